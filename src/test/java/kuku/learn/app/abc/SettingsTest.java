/*
 * Opens Settings from home and taps its three text items in turn, reading the intent each one
 * starts. Share wraps a text/plain ACTION_SEND intent in a chooser titled "Share using", rate
 * views url, and more apps views moreappurl.
 */
package kuku.learn.app.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void shareRateAndMoreAppsOpenTheirIntents() {
		Settings settings = FromHome.open(R.id.btnmore, Settings.class);

		settings.findViewById(R.id.txtshareapp).performClick();
		// Each getNextStartedActivity call consumes that intent, so later reads see only what
		// later clicks start.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// endsWith lets any message come before the link.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(settings.url));

		settings.findViewById(R.id.txtratemyapp).performClick();
		Intent rate = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(settings.url), rate.getData());

		settings.findViewById(R.id.txtmoreapps).performClick();
		Intent more = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Uri.parse(settings.moreappurl), more.getData());
	}
}

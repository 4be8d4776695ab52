/*
 * Covers the splash's timed hand-off and its cancellation, then the home screen's four buttons and
 * its back-key exit dialog. The paused main looper is stepped by exact durations to check timing.
 */
package kuku.learn.app.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashHandsOnToHomeScreenAfterFourSeconds() {
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		// At 3800 ms nothing has started; the next 200 ms reaches 4000 ms, when the splash starts
		// home and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3800));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(HomeScreen.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringSplashCancelsTheLaunch() {
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		// Back before the delay ends cancels the launch: five seconds later, well past 4000 ms,
		// nothing has been started.
		splash.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void homeButtonsOpenTheirScreensAndBackAsksBeforeExit() {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		int[] buttons = { R.id.btnabc, R.id.btndrawing, R.id.btnguesspic, R.id.btnmore };
		Class<?>[] screens = { LearnAbc.class, DrawActivity.class, Guessthepic.class, Settings.class };
		// buttons and screens are paired by index.
		for (int k = 0; k < buttons.length; k++) {
			home.findViewById(buttons[k]).performClick();
			assertEquals(screens[k].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Returning true marks the back key as handled by onKeyDown, which shows the exit dialog.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Really Exit?", shadowOf(dialog).getTitle().toString());
		// The negative button only dismisses: home neither finishes nor starts anything.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());

		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		// The positive button finishes home and starts the device launcher through ACTION_MAIN
		// with CATEGORY_HOME.
		Intent launcher = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, launcher.getAction());
		assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
	}
}

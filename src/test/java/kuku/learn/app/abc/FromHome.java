/*
 * Builds the real home screen, clicks the given button, then builds the caller's screen class with
 * the intent that the click recorded, so the screen gets whatever extras home sent.
 */
package kuku.learn.app.abc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.Robolectric;

/**
 * Opens a screen as the home menu does: a click on its button, then the intent that it starts.
 */
final class FromHome {

	static <T extends Activity> T open(int button, Class<T> screen) {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		home.findViewById(button).performClick();
		return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
	}
}

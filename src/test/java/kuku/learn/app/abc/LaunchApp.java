/*
 * Walks the chain of screens from the launch intent until a screen starts nothing. Each screen is
 * built and set up, its pending main-looper work is run, and it is named and pictured. The clock
 * then moves five seconds so that delayed hand-offs fire before the next started intent is read.
 */
package kuku.learn.app.abc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): Robolectric plays the Android host. It starts the app's launcher screen,
 * lets the splash's time pass and starts the screen that it hands on to, printing the name of
 * each screen shown and saving a picture of it as target/<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent is null if no launcher activity is declared, and the loop then does
		// nothing.
		while (intent != null) {
			Class<? extends Activity> screen =
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("Screen shown: " + screen.getSimpleName());
			save(activity.getWindow().getDecorView(), "target/" + screen.getSimpleName() + ".png");
			// Five seconds is past the splash's 4000 ms hand-off that StartTest checks.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void save(View view, String file) throws Exception {
		// createBitmap throws on a zero width or height, so the decor view must already be laid
		// out by setup.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if target
		// does not exist.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

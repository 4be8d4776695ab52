/*
 * Reaches the drawing screen through the home button and draws one horizontal stroke by
 * dispatching touch events. It then renders the view into a bitmap and checks for ink along the
 * stroke and white away from it.
 */
package kuku.learn.app.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas really rasterize, so getPixel sees the drawn stroke.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

	@Test
	public void aFingerMovedAcrossLeavesALine() {
		DrawActivity draw = FromHome.open(R.id.btndrawing, DrawActivity.class);
		// The content frame's first child is the DrawingView passed to setContentView.
		View canvas = ((ViewGroup) draw.findViewById(android.R.id.content)).getChildAt(0);

		long t = SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 100, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 260, 100, 0));

		Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.draw(new Canvas(shown));
		// (100,100) lies on the down-to-move segment from x 40 to 150, and (200,100) on the
		// move-to-up segment from 150 to 260, so both lineTo cases are checked; (100,200) is 100
		// px below the line.
		assertNotEquals(Color.WHITE, shown.getPixel(100, 100));
		assertNotEquals(Color.WHITE, shown.getPixel(200, 100));
		assertEquals(Color.WHITE, shown.getPixel(100, 200));
	}
}

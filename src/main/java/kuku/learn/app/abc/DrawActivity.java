/*
 * Shows a full-screen DrawingView. A touch going down starts a new sub-path at the finger, and
 * moves and the lift extend it with straight segments. Every handled event redraws the whole
 * accumulated path in blue, 12-pixel, round-capped strokes on white.
 */
package kuku.learn.app.abc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing screen: the child draws with a finger, and every stroke stays on the screen.
 */
public class DrawActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new DrawingView(this));
	}

	/**
	 * All strokes live in one path: a touch going down starts a new one, moving extends it.
	 */
	static class DrawingView extends View {
		private final Path path = new Path();
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		DrawingView(Context context) {
			super(context);
			setBackgroundColor(Color.WHITE);
			paint.setColor(Color.BLUE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(12);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawPath(path, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// getAction is not masked, so a second finger's down or up carries a pointer index,
			// matches no case and is refused; only the first pointer's x and y are used.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				path.moveTo(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				path.lineTo(event.getX(), event.getY());
				break;
			default:
				// Returning false, for a cancel for instance, also skips the redraw below.
				return false;
			}
			// invalidate schedules onDraw; without it a new segment would appear only at some
			// later unrelated redraw.
			invalidate();
			return true;
		}
	}
}

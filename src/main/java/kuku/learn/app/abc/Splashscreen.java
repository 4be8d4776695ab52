/*
 * Shows a splash layout without a title bar, then after SPLASH_DURATION opens HomeScreen and
 * finishes itself, unless back was pressed during the wait.
 */
package kuku.learn.app.abc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class Splashscreen extends Activity {

	/**
	 * Delay in milliseconds before HomeScreen opens.
	 */
	private static final int SPLASH_DURATION = 4000;
	
	private boolean mIsBackButtonPressed;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splashscreen);

		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {

				// Without this check, the posted task would still open HomeScreen after the user
				// had backed out.
				if (!mIsBackButtonPressed) {
					Intent i=new Intent(Splashscreen.this,HomeScreen.class);
					finish();
					startActivity(i);
				}
			
			}
		}, SPLASH_DURATION);
		
	}

	@Override
	public void onBackPressed() {
		mIsBackButtonPressed = true;

		super.onBackPressed();
	}
}

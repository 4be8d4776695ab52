/*
 * Shows the main menu with a banner ad and four buttons, each starting one screen: alphabet cards,
 * the picture quiz, drawing, and the share and rate screen. The back key is caught so that leaving
 * needs a confirmation.
 */
package kuku.learn.app.abc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HomeScreen extends Activity implements View.OnClickListener {

	Button btnabc, btndrawing, btnguesspic,btnmore;
	protected AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(DataManager.banneradmobid);
		LinearLayout ll=(LinearLayout)findViewById(R.id.ad);
		ll.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		btnabc=(Button) findViewById(R.id.btnabc);
		btndrawing=(Button) findViewById(R.id.btndrawing);
		btnguesspic=(Button) findViewById(R.id.btnguesspic);
		btnmore= (Button) findViewById(R.id.btnmore);
		btnabc.setOnClickListener(this);
		btndrawing.setOnClickListener(this);
		btnguesspic.setOnClickListener(this);
		btnmore.setOnClickListener(this);
			
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the fields set in onCreate, and a click from any
		// other view does nothing.
		if (v==btnabc) {
			Intent i=new Intent(HomeScreen.this,LearnAbc.class);
			startActivity(i);
		}else if(v==btnguesspic){
			Intent i=new Intent(HomeScreen.this, Guessthepic.class);
			startActivity(i);
			
		}else if (v==btndrawing) {
			Intent i=new Intent(HomeScreen.this,DrawActivity.class);
			startActivity(i);
		} else if (v==btnmore) {
			Intent i=new Intent(HomeScreen.this,Settings.class);
			startActivity(i);
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here, and returning true stops the system's default back action; any
		// other key returns false and gets default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			new AlertDialog.Builder(HomeScreen.this)
					.setTitle("Really Exit?")
					.setMessage("Are you sure you want to exit?")				
					.setNegativeButton(android.R.string.no, null)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// "Yes" finishes this menu and then opens the device's home
									// screen as a new task.
									Intent intent = new Intent("android.intent.action.MAIN");
					                intent.addCategory("android.intent.category.HOME");
					                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					                HomeScreen.this.finish();
					                startActivity(intent);
								}
							}).create().show();			

			return true;

		}

		return false;	
	}	

}

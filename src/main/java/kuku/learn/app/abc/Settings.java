/*
 * Offers three text links. One shares a download message through any app that accepts plain text,
 * one opens the app's store listing for rating, and one opens a store search for more apps. Each
 * tap builds an intent and passes it to the system.
 */
package kuku.learn.app.abc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Settings extends Activity implements View.OnClickListener {
	TextView txtshareapp,txtmoreapps,txtratemyapp;
	
	/**
	 * url is used both in the share message and by the rate action.
	 */
	String url="http://market.android.com/details?id=kuku.learn.app.abc";
	String moreappurl="https://play.google.com/store/search?q=Example%20Developer";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		txtshareapp=(TextView) findViewById(R.id.txtshareapp);
		txtmoreapps=(TextView) findViewById(R.id.txtmoreapps);
		txtratemyapp=(TextView) findViewById(R.id.txtratemyapp);
		
		txtshareapp.setOnClickListener(this);
		txtmoreapps.setOnClickListener(this);		
		txtratemyapp.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		if (v==txtshareapp) {
			shareapp();
			
		} else if(v==txtratemyapp) {
			ratemyapp();
			
		}else if (v==txtmoreapps) {
			moreapp();
		}
		
	}
	
	public void shareapp() {

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);

		sharingIntent.setType("text/plain");

		sharingIntent.putExtra(Intent.EXTRA_TEXT,
				"Learn ABC and Guess the Picture application for your kids. Download from here: "+ url);

		// The chooser lets the user pick a target app each time instead of going to a remembered
		// default.
		startActivity(Intent.createChooser(sharingIntent, "Share using"));

	}
	public void moreapp() {

		Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(moreappurl));
		startActivity(intent);
	}
	public void ratemyapp() {

		Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		startActivity(intent);
	}
}

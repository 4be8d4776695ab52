/*
 * Shows the quiz score from the "rightans" extra as a star rating, a face picture and a line of
 * text, along with a banner ad. An interstitial ad is requested in onCreate and shown at its end
 * only if it has already loaded. The home button returns to HomeScreen.
 */
package kuku.learn.app.abc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Result extends Activity {
	
	 protected AdView adView;
	private InterstitialAd interstitial;
	
	RatingBar ratingBar1;
	TextView txtresult;
	ImageView imgface;
	Button btnhome;
	int result = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
	
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(DataManager.banneradmobid);
		LinearLayout ll=(LinearLayout)findViewById(R.id.ad);
		ll.addView(adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(DataManager.interstitialadmobid);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
		
		ratingBar1 = (RatingBar) findViewById(R.id.ratingBar1);
		txtresult = (TextView) findViewById(R.id.txtresult);
		imgface= (ImageView) findViewById(R.id.imgface);
		btnhome=(Button) findViewById(R.id.btnhome);
		
		// With no extra the score defaults to 0.
		result = getIntent().getIntExtra("rightans", 0);
		
		// The score is passed straight in as the rating value.
		ratingBar1.setRating(result);		
		
		// Only scores 0 to 5 pick a face; any other value leaves the image as the layout set it.
		if (result==0){
			imgface.setImageResource(R.drawable.zerostar);
		} else if (result==1){
			imgface.setImageResource(R.drawable.onestar);
		}else if (result==2) {
			imgface.setImageResource(R.drawable.twostar);
		}else if (result==3) {
			imgface.setImageResource(R.drawable.threeestar);
		}else if (result==4) {
			imgface.setImageResource(R.drawable.fourstar);
		}else if (result==5) {
			imgface.setImageResource(R.drawable.fivestar);
		}
		
		txtresult.setText("Right Answers : " + result);
		
		btnhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Result.this, HomeScreen.class);
				// Finishing before starting HomeScreen keeps Result off the back stack.
				finish();
				startActivity(i);

			}
		});
		
		 // Loading began a few lines above, so the ad is shown only if it is ready by this point,
		 // and nothing shows it later.
		 if (interstitial.isLoaded()) {
		      interstitial.show();
		    }
	}
}

/*
 * Pages through alphabet cards, each showing a letter image and a matching photo loaded from
 * assets by the card's image name, with an optional spoken sound name. The 1-based position i
 * moves with the next and previous buttons or a horizontal fling, and it wraps at both ends of
 * counter, the card count read once in onCreate. getImage reads the card list from TestAdapter on
 * every call and loads the pictures through loadDataFromAsset. Speech uses the device locale once
 * the engine reports success.
 */
package kuku.learn.app.abc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class LearnAbc extends Activity implements View.OnClickListener,
		GestureDetector.OnGestureListener, TextToSpeech.OnInitListener {
	private ImageView imgview, imgobj;
	protected AdView adView;
	
	private ImageButton mButtonNext, mButtonPrev;
	private GestureDetector gd;
	Imagedetails imgdtl = null;
	private TextToSpeech mText2Speech;
	ToggleButton btnsound;
	AudioManager mAudioManager;
	String imagename, soundname;
	/**
	 * i starts at 1 to match the getImage(1) call in onCreate; counter does not change after
	 * onCreate.
	 */
	int i = 1, counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(DataManager.banneradmobid);
		LinearLayout ll=(LinearLayout)findViewById(R.id.ad);
		ll.addView(adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		

		mText2Speech = new TextToSpeech(this, this);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Makes the volume keys act on the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mButtonNext = (ImageButton) findViewById(R.id.next_button);
		mButtonPrev = (ImageButton) findViewById(R.id.prev_button);
		btnsound = (ToggleButton) findViewById(R.id.btnsound);
		gd = new GestureDetector(this, this);
		imgobj = (ImageView) findViewById(R.id.imgobj);
		imgview = (ImageView) findViewById(R.id.imgView);
		TestAdapter mDbHelper = new TestAdapter(this);
		mDbHelper.createDatabase();
		mDbHelper.open();
		counter = mDbHelper.numberofques();
		mDbHelper.close();
		getImage(1);
		mButtonNext.setOnClickListener(this);
		mButtonPrev.setOnClickListener(this);
		// btnsound also gets this listener, but onClick ignores it; getImage reads the toggle's
		// checked state whenever a card loads.
		btnsound.setOnClickListener(this);
	}

	public void getImage(int position) {
		TestAdapter mDbHelper = new TestAdapter(this);
		mDbHelper.createDatabase();
		mDbHelper.open();
		// Fetches every card on each load, and position 1 maps to index 0.
		List<Imagedetails> getimage = mDbHelper.getAllno();
		int value = position - 1;
		imgdtl = getimage.get(value);
		imagename = imgdtl.getImagename();
		soundname = imgdtl.getSoundname();
		// For an image name "a", this loads letters/a.png into imgview and photo/a.jpg into
		// imgobj.
		loadDataFromAsset("letters/" + imagename + ".png", "photo/" + imagename
				+ ".jpg");
		// Sound plays only when the toggle is on, so turning it on takes effect from the next card
		// loaded.
		if (btnsound.isChecked()) {
			audio(soundname);
		}
		mDbHelper.close();
	}

	public void loadDataFromAsset(String imgname, String imgobject) {

		// A missing asset throws IOException, which skips the remaining load; if the letter fails,
		// the photo keeps the previous card's picture.
		try {
			// get input stream
			InputStream ims = getAssets().open(imgname);
			// load image as Drawable
			Drawable d = Drawable.createFromStream(ims, "image");
			// set image to ImageView
			imgview.setImageDrawable(d);
			ims.close();

			// load image as Drawable
			InputStream imsObject = getAssets().open(imgobject);
			Drawable d1 = Drawable.createFromStream(imsObject, "image");
			imgobj.setImageDrawable(d1);
			imsObject.close();

		} catch (IOException ex) {

		}

	}

	public void audio(String message) {

		mText2Speech.speak(message, TextToSpeech.QUEUE_FLUSH, null);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == mButtonNext) {
			nextImage();
		} else if (v == mButtonPrev) {
			previousImage();
		}

	}

	public void nextImage() {
		// Wraps forward: with counter at 3, i goes 1, 2, 3 and then back to 1.
		if (i == counter) {
			i = 1;
			getImage(i);
		} else {
			i++;
			getImage(i);
		}
	}

	public void previousImage() {
		// Wraps backward: with counter at 3, i goes from 1 to 3.
		if (i == 1) {
			i = counter;
			getImage(i);
		} else {
			i--;
			getImage(i);
		}

	}

	@Override
	public void onInit(int status) {
		// The language is set only when the engine reports SUCCESS.
		if (status == TextToSpeech.SUCCESS) {
			mText2Speech.setLanguage(Locale.getDefault());

		}

	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling counts only when the finger travels more than 50 pixels along x; going from
		// x=300 to x=200 is 100 to the left and shows the next card. A shorter fling changes
		// nothing but is still reported as handled.
		float sensitivity = 50;
		System.out.println("Here...............................");
		if ((e1.getX() - e2.getX()) > sensitivity) {
			nextImage();
		} else if ((e2.getX() - e1.getX()) > sensitivity) {
			previousImage();
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Every touch event that reaches the activity reloads the current card, speaking it again
		// when sound is on, before the gesture detector sees the event and may move to another
		// card.
		getImage(i);
		return gd.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// "Yes" finishes this screen and starts HomeScreen; "No" only closes the dialog.
			new AlertDialog.Builder(LearnAbc.this)
					.setTitle("Really Exit?")
					.setMessage("Are you sure you want to exit?")				
					.setNegativeButton(android.R.string.no, null)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(LearnAbc.this,HomeScreen.class);
					               
					                LearnAbc.this.finish();
					                startActivity(intent);
								}
							}).create().show();
			// Back, volume up and volume down return true, so the system does not also act on
			// them; other keys return false.
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			// The volume keys are handled here, raising or lowering the music stream one step and
			// showing the system volume bar.
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		default:
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Releases the speech engine created in onCreate.
		mText2Speech.shutdown();
		super.onDestroy();
		finish();
	}

}

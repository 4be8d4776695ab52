/*
 * Runs a five-round picture quiz in which each round shows and speaks "Where is the X?" above four
 * shuffled pictures, one of which matches. The question list is read once from TestAdapter in
 * onCreate and indexed by currentQuestion. getImage sets up a round, loadDataFromAsset draws and
 * tags the pictures, onClick passes the tapped tag to selectanswer, and nextquestion advances
 * after a delay. Only the first tap of a round can score, and after round five the score goes to
 * Result as the "rightans" extra.
 */
package kuku.learn.app.abc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Guessthepic extends Activity implements View.OnClickListener {
	ImageView img1, img2, img3, img4;
	TextView taque;
	ToggleButton tgbtn;
	protected AdView adView;
	Imagedetails imgdtl = null;	
		
	String opt1,opt2,opt3;
	String imagename, soundname ,question, answer;
	private TextToSpeech mText2Speech;
	ToggleButton btnsound;
	/**
	 * currentQuestion is 1-based; getImage subtracts one from it to index getimage.
	 */
	int i = 1,currentQuestion=1,counter = 0;
	List<Imagedetails> getimage = null;		
	/**
	 * firsttime turns true only when a delayed repeat posted by audio has run; firstclick stays
	 * true until a wrong tap in the current round.
	 */
	boolean firsttime = false;
	boolean firstclick=true;

	String right="Right!";
	String wrong="Wrong!";
	/**
	 * Counts rounds answered right on the first tap, so it ranges from 0 to 5.
	 */
	int rightans=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guessthepic);	
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(DataManager.banneradmobid);
		LinearLayout ll=(LinearLayout)findViewById(R.id.ad);
		ll.addView(adView);		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);	
	
		// Speech switches to US English once the engine reports it started; on ERROR the engine
		// keeps its default language.
		mText2Speech = new TextToSpeech(this,
		new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					mText2Speech.setLanguage(Locale.US);
				}
			}
		});
			
		tgbtn = (ToggleButton) findViewById(R.id.tgbtn);
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		img4 = (ImageView) findViewById(R.id.img4);
		taque = (TextView) findViewById(R.id.taque);

		// All four images share one listener, and the image's tag, not its view id, tells which
		// answer was tapped.
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		img4.setOnClickListener(this);

		TestAdapter mDbHelper = new TestAdapter(this);			
		mDbHelper.createDatabase();
		mDbHelper.open();					
		// getimage keeps the whole question list for the activity's life; the quiz reads entries 0
		// to 4, so the list needs at least five.
		counter = mDbHelper.numberofques();
		getimage = mDbHelper.getquestions();
		mDbHelper.close();
		getImage(currentQuestion);
		
	}
	
	public void getImage(int position) {
		// Resets the round to no wrong tap, no green or red marks and every image tappable again,
		// since taps in the last round may have disabled some.
		firstclick =true;
		img1.setBackgroundResource(android.R.color.transparent);
		img2.setBackgroundResource(android.R.color.transparent);
		img3.setBackgroundResource(android.R.color.transparent);
		img4.setBackgroundResource(android.R.color.transparent);
		img1.setClickable(true);
		img2.setClickable(true);
		img3.setClickable(true);
		img4.setClickable(true);
		TestAdapter mDbHelper = new TestAdapter(this);
		mDbHelper.createDatabase();
		mDbHelper.open();
		int value = position - 1;
		imgdtl = getimage.get(value);
		imagename = imgdtl.getImagename();
		soundname = imgdtl.getSoundname();
		question = imgdtl.getQuestion().toUpperCase();
		// opt1 is also stored as answer, but selectanswer checks against question, not answer.
		answer = imgdtl.getOpt1();
		opt1 = imgdtl.getOpt1();
		opt2 = imgdtl.getOpt2();
		opt3 = imgdtl.getOpt3();
		
		// question was upper-cased above, so a question "cat" reads "Where is the CAT?".
		taque.setText("Where is the "+question+"?");

		loadDataFromAsset();
	
		mDbHelper.close();
	}
	public void loadDataFromAsset() {						
		try {
			TestAdapter mDbHelper = new TestAdapter(this);
			mDbHelper.createDatabase();
			mDbHelper.open();
			// The three option names and imagename are shuffled together, so any of the four slots
			// can hold the matching picture.
			ArrayList<String> optionlist=new ArrayList<String>();
			optionlist.add(opt1);
			optionlist.add(opt2);
			optionlist.add(opt3);
			optionlist.add(imagename);
			Collections.shuffle(optionlist);
			// Each slot repeats the same steps: open photo/<name>.jpg from assets, look up that
			// name's word with getquestionsofoption, show the picture and store the word as the
			// view's tag.
			InputStream ims = getAssets().open("photo/"+ optionlist.get(0) + ".jpg");
			String option1 = mDbHelper.getquestionsofoption(optionlist.get(0));
			// load image as Drawable
			Drawable d = Drawable.createFromStream(ims, "image");
			img1.setImageDrawable(d);
			// onClick compares this tag with question, so a slot is right when its looked-up word
			// equals the round's question.
			img1.setTag(option1);
			ims.close();
						
			ims = getAssets().open("photo/"+ optionlist.get(1) +".jpg");
			String option2 = mDbHelper.getquestionsofoption(optionlist.get(1));
			// load image as Drawable
			d = Drawable.createFromStream(ims, "image");
			img2.setImageDrawable(d);
			img2.setTag(option2);
			ims.close();
			
			ims = getAssets().open("photo/"+optionlist.get(2) +".jpg");
			String option3 = mDbHelper.getquestionsofoption(optionlist.get(2));
			// load image as Drawable
			d = Drawable.createFromStream(ims, "image");
			img3.setTag(option3);
			img3.setImageDrawable(d);
			ims.close();
			
			ims = getAssets().open("photo/"+ optionlist.get(3) + ".jpg");
			String option4 = mDbHelper.getquestionsofoption(optionlist.get(3));
			// load image as Drawable
			d = Drawable.createFromStream(ims, "image");
			
			img4.setTag(option4);
			img4.setImageDrawable(d);
			ims.close();
			// The prompt is spoken only after all four pictures are set; if any asset fails to
			// open, the IOException skips the rest, including this prompt.
			audio("Where is the "+question+"?");
			mDbHelper.close();

		} catch (IOException ex) { 
			
		}

	}
	
	/**
	 * Speaks message at once, flushing anything queued. Until a delayed run has happened, each
	 * call also posts a repeat of its message 4000 ms later, which then sets firsttime. The first
	 * prompt is heard twice, calls made within that wait each post their own repeat, and later
	 * calls are heard once.
	 */
	public void audio(final String message) {		

		if (!firsttime) {
			final 	Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mText2Speech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
					firsttime = true;
				}
			}, 4000);
			
		}
		
		mText2Speech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
	}
	
	
	@Override
	public void onPause() {
		if (mText2Speech != null) {
			mText2Speech.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mText2Speech.shutdown();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
	
		String sel;
		ImageView img;
		img= (ImageView) v;
		 // Reads the tag that loadDataFromAsset set on this image.
		 sel=img.getTag().toString();
		selectanswer(2000,img,sel);
	}
	
	public void selectanswer(int delay, ImageView imgViewsel,String selection) {

		// The match ignores case, which matters because question was upper-cased while tags come
		// as the lookup returned them.
		if (selection.equalsIgnoreCase(question)) {
			imgViewsel.setBackgroundResource(R.drawable.green);
			
			if (tgbtn.isChecked()) {
				// "Right!" is spoken only when the toggle is on, while "Wrong!" below is spoken
				// either way.
				audio(right);
			}
			// A right tap that follows a wrong one in the same round scores nothing; for example,
			// wrong then right leaves rightans unchanged.
			if (firstclick) {
				rightans++;
			}
			// No image takes a tap until getImage starts the next round.
			img1.setClickable(false);
			img2.setClickable(false);
			img3.setClickable(false);
			img4.setClickable(false);
			// After 4000 ms the next round loads or the result screen opens.
			nextquestion(4000);
		} else {
			// Marking the round lost and disabling only the tapped image lets the child keep
			// trying the others.
			firstclick=false;
			imgViewsel.setBackgroundResource(R.drawable.red);
			imgViewsel.setClickable(false);
			audio(wrong);					
		}
		


	}
	
	public void nextquestion(int delay) {		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {				
				// Incrementing before the check counts the round just played: after round 5
				// currentQuestion becomes 6 and the quiz ends.
				currentQuestion++;
				if (currentQuestion < 6) {
					getImage(currentQuestion);
				} else {							
					Intent iScore= new Intent(Guessthepic.this,Result.class);
					iScore.putExtra("rightans", rightans);
					// The quiz finishes before Result starts, so pressing back on Result does not
					// return to the finished quiz.
					finish();
					startActivity(iScore);
				}
			}
		}, delay);
	}
}

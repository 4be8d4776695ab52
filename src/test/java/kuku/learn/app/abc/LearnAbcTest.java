/*
 * Drives LearnAbc through taps, flings and keys, reading the shown letter from its imagename
 * field. It checks wrapping at both ends of the alphabet, and it queries TestAdapter directly for
 * the quiz table's contents.
 */
package kuku.learn.app.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class LearnAbcTest {

	@Test
	public void browsesTheLettersFromHomeScreen() {
		LearnAbc abc = FromHome.open(R.id.btnabc, LearnAbc.class);
		ImageView letter = abc.findViewById(R.id.imgView);
		ImageView photo = abc.findViewById(R.id.imgobj);
		assertEquals("a", abc.imagename);
		assertNotNull(letter.getDrawable());
		assertNotNull(photo.getDrawable());

		Object firstPhoto = photo.getDrawable();
		// Previous from a wraps to z, and the photo must change to a different drawable object.
		abc.findViewById(R.id.prev_button).performClick();
		assertEquals("z", abc.imagename);
		assertNotSame(firstPhoto, photo.getDrawable());
		abc.findViewById(R.id.next_button).performClick();
		assertEquals("a", abc.imagename);

		abc.findViewById(R.id.btnsound).performClick();
		// The 250-to-50 fling moves 200 px leftward and steps forward to b; the 50-to-250 fling
		// below steps back to a.
		fling(abc, 250, 50);
		assertEquals("b", abc.imagename);
		// The spoken text is read from the most recent TextToSpeech instance that the activity
		// created.
		assertEquals("B for Ball", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
		fling(abc, 50, 250);
		assertEquals("a", abc.imagename);

		AudioManager audio = (AudioManager) abc.getSystemService(Context.AUDIO_SERVICE);
		// The volume starts at 5 so there is room to step down; the result of 4 shows that
		// LearnAbc's onKeyDown lowers the music stream by one step.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		abc.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		abc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work that the dialog's positive button queued, after which the screen
		// finishes and starts the home screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(abc.isFinishing());
		assertEquals(HomeScreen.class.getName(),
				shadowOf(abc).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void nextWrapsFromTheLastEntryToTheFirst() {
		LearnAbc abc = Robolectric.buildActivity(LearnAbc.class).setup().get();
		// From a, 25 calls reach z, the 26th letter; one more call wraps to a.
		for (int k = 0; k < 25; k++) {
			abc.nextImage();
		}
		assertEquals("z", abc.imagename);
		abc.nextImage();
		assertEquals("a", abc.imagename);
	}

	@Test
	public void adapterServesQuestionsAndOptionWords() {
		TestAdapter adapter = new TestAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
		// numberofques counts 26, while the rows from getquestions name only 5 distinct letters
		// below.
		assertEquals(26, adapter.numberofques());
		List<Imagedetails> rows = adapter.getquestions();
		Set<String> letters = new HashSet<String>();
		for (Imagedetails row : rows) {
			letters.add(row.getImagename());
			Set<String> options = new HashSet<String>(List.of(row.getOpt1(), row.getOpt2(), row.getOpt3()));
			// The three options must differ from one another and from the row's own letter, so the
			// quiz always has four different photos.
			assertEquals(3, options.size());
			assertTrue(!options.contains(row.getImagename()));
		}
		assertEquals(5, letters.size());
		assertEquals("apple", adapter.getquestionsofoption("a"));
		// An unknown letter yields an empty string, not null.
		assertEquals("", adapter.getquestionsofoption("?"));
		adapter.close();
	}

	/**
	 * Three events 20 ms apart at y 200, with a move at the midpoint: 200 px in 40 ms, or 5000 px
	 * per second.
	 */
	private static void fling(LearnAbc abc, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		abc.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		abc.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		abc.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
	}
}

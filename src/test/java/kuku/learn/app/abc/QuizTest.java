/*
 * Plays the picture quiz from the home screen for five rounds, and checks Result's display for a
 * given count. Each round takes its word from the quiz's getimage list and compares the prompt and
 * the speech. It finds the right image and a wrong one by their tags against the option words from
 * TestAdapter, taps them, and moves the looper past the delay before the next round.
 */
package kuku.learn.app.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowInstrumentation.getInstrumentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	@Test
	public void fiveRoundsWithOneWrongTapScoreFour() {
		Guessthepic quiz = FromHome.open(R.id.btnguesspic, Guessthepic.class);
		// A second adapter on the same bundled database maps option letters to the words used as
		// image tags.
		TestAdapter words = new TestAdapter(quiz).createDatabase().open();
		int[] slots = { R.id.img1, R.id.img2, R.id.img3, R.id.img4 };
		for (int round = 1; round <= 5; round++) {
			// Rounds follow getimage in order, so round n uses entry n - 1.
			Imagedetails entry = quiz.getimage.get(round - 1);
			String word = entry.getQuestion();
			assertEquals("Where is the " + word.toUpperCase() + "?", ((TextView) quiz.findViewById(R.id.taque)).getText().toString());
			assertEquals("Where is the " + word.toUpperCase() + "?", lastSpoken());
			Set<Object> shown = new HashSet<Object>();
			// With four distinct tags exactly one slot is right; wrong ends as the last slot that
			// isn't.
			ImageView right = null, wrong = null;
			for (int slot : slots) {
				ImageView img = quiz.findViewById(slot);
				shown.add(img.getTag());
				if (word.equals(img.getTag())) {
					right = img;
				} else {
					wrong = img;
				}
			}
			assertEquals(new HashSet<Object>(List.of(word, words.getquestionsofoption(entry.getOpt1()),
					words.getquestionsofoption(entry.getOpt2()), words.getquestionsofoption(entry.getOpt3()))), shown);
			// In round 2 the quiz is paused and resumed before a wrong tap, which must turn that
			// image red, stop it taking taps and say Wrong!
			if (round == 2) {
				getInstrumentation().callActivityOnPause(quiz);
				getInstrumentation().callActivityOnResume(quiz);
				wrong.performClick();
				assertSame(background(quiz, R.drawable.red), wrong.getBackground().getConstantState());
				assertFalse(wrong.isClickable());
				assertEquals("Wrong!", lastSpoken());
			}
			// A right tap turns the image green and locks all four slots until the next round.
			right.performClick();
			assertSame(background(quiz, R.drawable.green), right.getBackground().getConstantState());
			for (int slot : slots) {
				assertFalse(quiz.findViewById(slot).isClickable());
			}
			// Four seconds lets the delayed next round run, or, after round five, the start of
			// Result.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		}
		words.close();
		Intent score = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Result.class.getName(), score.getComponent().getClassName());
		// Five rounds with one wrong tap give 4, so a round with a wrong tap earns no point even
		// though its right image is tapped afterwards.
		assertEquals(4, score.getIntExtra("rightans", -1));
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void resultShowsTheFaceAndTextForTheCount() {
		Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("rightans", 2);
		Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
		// A count of 2 shows as two rating stars, the count text and the twostar face.
		assertEquals(2f, ((RatingBar) result.findViewById(R.id.ratingBar1)).getRating(), 0f);
		assertEquals("Right Answers : 2", ((TextView) result.findViewById(R.id.txtresult)).getText().toString());
		assertSame(background(result, R.drawable.twostar),
				((ImageView) result.findViewById(R.id.imgface)).getDrawable().getConstantState());

		result.findViewById(R.id.btnhome).performClick();
		assertTrue(result.isFinishing());
		assertEquals(HomeScreen.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Drawables from one resource share a ConstantState, so assertSame on it tells which resource
	 * is shown without comparing pixels.
	 */
	private static Object background(Activity activity, int drawable) {
		return activity.getDrawable(drawable).getConstantState();
	}

	private static String lastSpoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}
}

/*
 * Drives the app under Robolectric, building each screen from the intent that the screen before it
 * started, so every QuizShow comes from a fresh MainActivity and QuizList, reached the way a user
 * reaches it. Helpers click list items, pick options by their shown text and read result.txt from
 * app storage. Virtual time on the main looper is advanced in whole seconds to run the 60-second
 * question timer, so timeouts, restarts and cancellation are tested without waiting. Expected
 * texts and answers are those of the bundled questions for each language and category.
 */
package com.zalvetro.programmingquizzes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import static java.util.concurrent.TimeUnit.SECONDS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app's screens, each reached the way the app reaches it: MainActivity, QuizList, QuizShow, Result. */
@RunWith(RobolectricTestRunner.class)
public class QuizzesTest {
	private static final int[] OPTIONS = {R.id.option_one, R.id.option_two, R.id.option_three, R.id.option_four};
	private static final int[] ARROWS = {R.id.option_one_arrow, R.id.option_two_arrow, R.id.option_three_arrow, R.id.option_four_arrow};

	/**
	 * Clicks the list item at position, passing the position as the id too, and returns the intent
	 * the activity then started, or null if it started none; Robolectric takes that intent off its
	 * queue, so each started activity is returned once.
	 */
	private static Intent click(Activity activity, int viewId, int position) {
		AdapterView<?> view = activity.findViewById(viewId);
		view.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static void assertRow(View row, String name, int icon) {
		assertEquals(name, ((TextView) row.findViewById(R.id.item_text)).getText().toString());
		assertEquals(icon, resId(((ImageView) row.findViewById(R.id.item_image)).getDrawable()));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Starts MainActivity from the manifest's launcher intent. */
	private static MainActivity main() {
		// This instance is built but never created: it only lends a PackageManager to look up the
		// launcher intent, which must name MainActivity before the real instance is set up with
		// it.
		MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
		Intent launch = probe.getPackageManager().getLaunchIntentForPackage(probe.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private static QuizList quizList(int languagePosition) {
		// Positions in gridView1 follow the grid order: 0 for Java and 1 for C#.
		return Robolectric.buildActivity(QuizList.class, click(main(), R.id.gridView1, languagePosition)).setup().get();
	}

	private static QuizShow quiz(int languagePosition, int titlePosition) {
		return Robolectric.buildActivity(QuizShow.class, click(quizList(languagePosition), R.id.list, titlePosition)).setup().get();
	}

	/**
	 * Clicks every option whose text equals option; with no match nothing is chosen, so a
	 * following Next takes the unanswered path.
	 */
	private static void choose(QuizShow quiz, String option) {
		for (int id : OPTIONS)
			if (text(quiz, id).equals(option))
				quiz.findViewById(id).performClick();
	}

	private static void answer(QuizShow quiz, String option) {
		choose(quiz, option);
		quiz.findViewById(R.id.next_button).performClick();
	}

	/** One second after (re)start the timer shows 59, less the few milliseconds the screens took to set up. */
	private static void assertCountingDownFrom60(QuizShow quiz) {
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.timer).getVisibility());
		int shown = Integer.parseInt(text(quiz, R.id.timer));
		// Example: the one idle second gives 60 - 1 = 59, and the range also accepts 58 so that
		// setup time can't fail the test.
		assertTrue("timer shows " + shown, shown >= 58 && shown <= 59);
	}

	private static String resultFile(Activity activity) throws Exception {
		try (FileInputStream in = activity.openFileInput("result.txt")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void mainScreenShowsLanguagesAndOpensTheirQuizList() {
		MainActivity activity = main();
		ListAdapter grid = ((AdapterView<ListAdapter>) activity.findViewById(R.id.gridView1)).getAdapter();
		assertEquals(2, grid.getCount());
		assertRow(grid.getView(0, null, activity.findViewById(R.id.gridView1)), "Java", R.drawable.java_icon);
		assertRow(grid.getView(1, null, activity.findViewById(R.id.gridView1)), "C#", R.drawable.c_sharp_icon);
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.getItem(0).getTitle().toString());

		Intent started = click(activity, R.id.gridView1, 1);
		assertEquals(QuizList.class.getName(), started.getComponent().getClassName());
		assertEquals("C#", started.getStringExtra("language"));
	}

	@Test
	public void quizListShowsTheLanguagesQuizzesAndStartsTheChosenOne() {
		String[][] titles = {{"Java", "Basics", "Collections"}, {"C#", "Basics", "LINQ"}};
		int[] icons = {R.drawable.java_icon, R.drawable.c_sharp_icon};
		// lang indexes both the grid position and titles, whose row holds the language and then
		// its quiz titles in list order.
		for (int lang = 0; lang < 2; lang++) {
			QuizList list = quizList(lang);
			assertEquals(titles[lang][0], text(list, R.id.language_name));
			ListAdapter adapter = ((AdapterView<ListAdapter>) list.findViewById(R.id.list)).getAdapter();
			assertEquals(2, adapter.getCount());
			for (int i = 0; i < 2; i++)
				assertRow(adapter.getView(i, null, list.findViewById(R.id.list)), titles[lang][i + 1], icons[lang]);
			Intent started = click(list, R.id.list, 1);
			assertEquals(QuizShow.class.getName(), started.getComponent().getClassName());
			assertEquals(titles[lang][0], started.getStringExtra("lang"));
			assertEquals(titles[lang][2], started.getStringExtra("cat"));
		}
	}

	/** Every listed quiz holds its own three questions only: the query keeps to language and category. */
	@Test
	public void everyQuizShowsItsFirstQuestionWithTheTimer() {
		for (int lang = 0; lang < 2; lang++)
			for (int title = 0; title < 2; title++) {
				QuizShow quiz = quiz(lang, title);
				assertEquals(quiz.getIntent().getStringExtra("cat"), text(quiz, R.id.category));
				assertEquals("Question 1 of 3", text(quiz, R.id.question_no_label));
				assertTrue(text(quiz, R.id.question_tv).endsWith("?"));
				for (int id : OPTIONS)
					assertTrue(text(quiz, id).length() > 0);
				// Idling one virtual second lets the countdown tick once before its value is read.
				ShadowLooper.idleMainLooper(1, SECONDS);
				assertCountingDownFrom60(quiz);
			}
	}

	@Test
	public void tappingAnOptionHighlightsItAndResetsTheOthers() {
		QuizShow quiz = quiz(0, 0);
		// Clicking option three after option two must move the highlight, so only index 2 may keep
		// the hover background and the green arrow; the others are back to plain white with the
		// plain arrow.
		quiz.findViewById(R.id.option_two).performClick();
		quiz.findViewById(R.id.option_three).performClick();
		for (int i = 0; i < 4; i++) {
			boolean chosen = i == 2;
			Drawable background = quiz.findViewById(OPTIONS[i]).getBackground();
			if (chosen)
				assertEquals(R.drawable.gradient_bg_hover, resId(background));
			else
				assertEquals(0xFFFFFFFF, ((ColorDrawable) background).getColor());
			int arrow = resId(((ImageView) quiz.findViewById(ARROWS[i])).getDrawable());
			assertEquals(chosen ? R.drawable.arrow_green : R.drawable.arrow, arrow);
		}
	}

	@Test
	public void nextWithoutAnAnswerWarnsAndStays() {
		QuizShow quiz = quiz(1, 1);
		quiz.findViewById(R.id.next_button).performClick();
		// The latest alert dialog shown is read; its title and message must be the warning raised
		// by Next.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Error", dialog.getTitle().toString());
		assertEquals("Please Answer The Question.", dialog.getMessage().toString());
		assertEquals("Question 1 of 3", text(quiz, R.id.question_no_label));
	}

	/** Java Basics: final, 0 and main() are right; "null" is wrong. */
	@Test
	public void answersAreScoredLoggedAndEndInResult() throws Exception {
		QuizShow quiz = quiz(0, 0);
		// Half the time passes first, so the check after Next shows the timer restarting at 60 for
		// question 2 rather than running on from 30.
		ShadowLooper.idleMainLooper(30, SECONDS);
		answer(quiz, "final");
		assertEquals("Question 2 of 3", text(quiz, R.id.question_no_label));
		ShadowLooper.idleMainLooper(1, SECONDS);
		assertCountingDownFrom60(quiz);
		answer(quiz, "null");
		// Null here: with one question left, the wrong answer must not open Result yet.
		assertNull(shadowOf(quiz).getNextStartedActivity());
		answer(quiz, "main()");
		assertEquals(Result.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		assertTrue("a finished quiz can't be answered again", quiz.isFinishing());
		// Each entry is three lines plus a blank one, and the summary counts 2 right (questions 1
		// and 3) and 1 wrong, with no newline after it.
		assertEquals("Question No.: 1\nYour Answer: final\nRight Answer: final\n\n"
				+ "Question No.: 2\nYour Answer: null\nRight Answer: 0\n\n"
				+ "Question No.: 3\nYour Answer: main()\nRight Answer: main()\n\n"
				+ "You have attempted 3 questions. Your 2 answers were right and 1 were wrong.", resultFile(quiz));
	}

	/** C# LINQ: Q1 runs out unanswered, Q2 runs out on its right answer, Q3 runs out unanswered. */
	@Test
	public void runningOutOfTimeScoresAndMovesOn() throws Exception {
		QuizShow quiz = quiz(1, 1);
		// 61 seconds passes the 60-second limit by one, so question 1 times out and is logged as
		// Not Attempted.
		ShadowLooper.idleMainLooper(61, SECONDS);
		assertEquals("Question 2 of 3", text(quiz, R.id.question_no_label));
		assertTrue(resultFile(quiz).startsWith("Question No.: 1\nYour Answer: Not Attempted\n"));
		// The option is only selected, never sent with Next; the summary's single right answer
		// shows that the timeout still scores the selection.
		choose(quiz, "Select");
		ShadowLooper.idleMainLooper(61, SECONDS);
		assertEquals("Question 3 of 3", text(quiz, R.id.question_no_label));
		ShadowLooper.idleMainLooper(61, SECONDS);
		assertEquals(Result.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		assertTrue(resultFile(quiz).endsWith("Your 1 answers were right and 2 were wrong."));
	}

	/** The timer stops when the screen closes, by back or by a rotation that recreates it. */
	@Test
	public void backCancelsTheTimerAndCloses() throws Exception {
		QuizShow quiz = quiz(0, 1);
		quiz.onBackPressed();
		assertTrue(quiz.isFinishing());
		// 200 seconds would outlast all three question timers; no started Result and an unchanged
		// label show that the finished screen's timer was cancelled.
		ShadowLooper.idleMainLooper(200, SECONDS);
		assertNull(shadowOf(quiz).getNextStartedActivity());
		assertEquals("Question 1 of 3", text(quiz, R.id.question_no_label));

		ActivityController<QuizShow> rotated = Robolectric.buildActivity(QuizShow.class, quiz.getIntent()).setup();
		rotated.recreate();
		ShadowLooper.idleMainLooper(30, SECONDS);
		answer(rotated.get(), "ArrayList");
		// 30 + 31 = 61 s passes the 60 s that a timer left from the destroyed instance would have
		// run, yet the log must still open with the answer given on the new one.
		ShadowLooper.idleMainLooper(31, SECONDS);
		// resultFile opens the file through the first screen, which shares the app's file storage
		// with the recreated instance.
		assertTrue(resultFile(quiz).startsWith("Question No.: 1\nYour Answer: ArrayList\n"));
	}

	@Test
	public void resultShowsTheWholeQuizLog() throws Exception {
		QuizShow quiz = quiz(1, 0);
		answer(quiz, "const");
		answer(quiz, "string");
		answer(quiz, "Main");
		Result result = Robolectric.buildActivity(Result.class, shadowOf(quiz).getNextStartedActivity()).setup().get();
		String shown = text(result, R.id.result_tv);
		// Result adds '\n' after every line it reads, so its text is the file plus one final
		// newline, since the file's summary line has none.
		assertEquals(resultFile(quiz) + "\n", shown);
		assertTrue(shown, shown.contains("Your Answer: string\nRight Answer: struct\n"));
		assertTrue(shown, shown.endsWith("You have attempted 3 questions. Your 2 answers were right and 1 were wrong.\n"));
	}
}

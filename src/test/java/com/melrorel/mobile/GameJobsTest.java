package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrorel.activity.MainActivity;
import com.melrorel.fragment.games.PersonalityTestIntroFragment;
import com.melrorel.fragment.games.PersonalityTestResultFragment;
import com.melrorel.fragment.games.TriviaDetailFragment;
import com.melrorel.fragment.games.TriviaLeaderboardFragment;
import com.melrorel.fragment.games.TriviaResultFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.TBSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 69: trivia and personality tests from More: played signed in, asked to join as a guest, opened by password. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** From the app's start: More, Trivia. */
    private static Activity openTrivia() throws Exception {
        Activity activity = AppRunner.run(null, MainActivity.class.getName(), AppRunner.WAIT);
        AppRunner.tapMenu(activity, "more");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Trivia");
        return activity;
    }

    /** Signed in, from the start: More, Trivia, a set; the first time, the player's game name. */
    private static Activity openSet(String name) throws Exception {
        AppRunner.loggedInUser();
        Activity activity = openTrivia();
        AppRunner.tapText(AppRunner.shown(activity).getView(), name);
        AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() != null); // the set's details loaded
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.name)).setText("ann" + System.nanoTime());
        nick.findViewById(R.id.save_button).performClick();
        AppRunner.idle(2000);
        return activity;
    }

    private static View question(Activity activity) {
        return ((TriviaDetailFragment) AppRunner.shown(activity)).getChildFragmentManager().findFragmentById(R.id.trivia_question_container).getView();
    }

    /** Taps an answer, then the button that goes on. */
    private static void answer(Activity activity, String text) throws Exception {
        AppRunner.tapText(AppRunner.await(() -> question(activity)), text);
        question(activity).findViewById(R.id.nextTriviaQuestion).performClick();
        AppRunner.idle(1500);
    }

    /** A right, a wrong and a right answer: the result and the leaderboard give the player's 20 of the set's 30 points. */
    @Test
    public void triviaScoresRightAnswersAndShowsTheLeaderboard() throws Exception {
        Activity activity = openSet("Lake quiz");
        AppRunner.awaitEquals("0 Points", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.trivia_points)).getText().toString());
        AppRunner.tap(activity, R.id.trivia_start);
        answer(activity, "120 m");
        answer(activity, "Once a year");
        answer(activity, "Lake shore walk");

        AppRunner.awaitPage(activity, TriviaResultFragment.class);
        AppRunner.awaitEquals("20", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.points)).getText().toString());
        AppRunner.tap(activity, R.id.leaderboard);
        AppRunner.awaitPage(activity, TriviaLeaderboardFragment.class);
        AppRunner.awaitEquals("20 Points", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.result_points)).getText().toString());
    }

    /** The answers' personality with the most rank wins. */
    @Test
    public void personalityTestGivesThePersonalityOfTheAnswers() throws Exception {
        Activity activity = openSet("What kind of visitor are you?");
        AppRunner.tap(activity, R.id.take_a_test);
        AppRunner.tapText(AppRunner.shown(activity).getView(), "A late breakfast");
        AppRunner.tap(activity, R.id.choose_this_answer);
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Boots and a map");
        AppRunner.tap(activity, R.id.choose_this_answer);

        AppRunner.awaitPage(activity, PersonalityTestResultFragment.class);
        AppRunner.awaitEquals("Lake lounger", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.result_title)).getText().toString());
    }

    /** A personality test whose answers name no personality ends on the result page, whose Close goes back to the test. */
    @Test
    public void aPersonalityTestWithoutRanksEndsOnTheResultPage() throws Exception {
        Activity activity = openSet("Which trail suits you?");
        AppRunner.tap(activity, R.id.take_a_test);
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Short and flat");
        AppRunner.tap(activity, R.id.choose_this_answer);

        AppRunner.awaitPage(activity, PersonalityTestResultFragment.class);
        AppRunner.tap(activity, R.id.close);
        AppRunner.awaitPage(activity, PersonalityTestIntroFragment.class);
    }

    /** A guest who taps a set is asked to sign in, and the sign-in leads to the join page. */
    @Test
    public void aGuestIsSentToJoinBeforePlaying() throws Exception {
        // The session object outlives a test's application: no player of another test is signed in here.
        TBSession.getInstance(RuntimeEnvironment.getApplication()).logout();
        AppRunner.returningUser();
        Activity activity = openTrivia();
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Lake quiz");
        AppRunner.tapText(AppRunner.await(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Sign in");
        AppRunner.awaitPage(activity, JoinNowFragment.class);
    }

    /** A set with a password opens only once its password is given; a wrong one keeps the dialog open. Its location question is answered by a tap on its map. */
    @Test
    public void aPasswordProtectedSetOpensWithItsPasswordOnly() throws Exception {
        Activity activity = openSet("Geyser walk");
        AppRunner.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.password));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.password)).setText("lake");
        password.findViewById(R.id.save_button).performClick();
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> password.findViewById(R.id.password).getAnimation() != null)); // it shakes
        assertTrue(password.isShowing());
        ((EditText) password.findViewById(R.id.password)).setText("geyser");
        password.findViewById(R.id.save_button).performClick();
        AppRunner.idle(2000);
        AppRunner.awaitPage(activity, TriviaDetailFragment.class);
        AppRunner.awaitEquals("Geyser walk", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.trivia_name)).getText().toString());

        // its location question: a tap on the map at the geyser is right
        assertEquals("+10", locationAnswer(activity, 44.4601, -110.8282));
        // another player on this phone, whose password the app kept, taps some 700 m north of it: wrong
        Activity another = openSet("Geyser walk");
        AppRunner.awaitPage(another, TriviaDetailFragment.class);
        assertEquals("+0", locationAnswer(another, 44.4663, -110.828));
    }

    /** Starts the set, taps its location question's map at {@code (lat, lng)}, checks the answer; the points it gave. */
    private static String locationAnswer(Activity activity, double lat, double lng) throws Exception {
        AppRunner.tap(activity, R.id.trivia_start);
        AppRunner.tapMap(question(activity), lat, lng);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> question(activity).findViewById(R.id.nextTriviaQuestion).isEnabled()));
        question(activity).findViewById(R.id.nextTriviaQuestion).performClick();
        TextView points = question(activity).findViewById(R.id.timeContainer);
        AppRunner.idleUntil(AppRunner.WAIT, () -> points.getText().toString().contains("+"));
        return points.getText().toString().replaceAll(".*\\+", "+");
    }
}

package com.melrorel.fragment.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.entities.TriviaDetailEntity;
import com.melrorel.mobile.AppRunner;
import com.melrorel.mobile.R;
import com.melrorel.stubserver.StubServer;
import com.melrorel.ws.WSTriviaSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** A trivia set from the stand-in, played as the trivia list opens it: question after question, then the result. */
@RunWith(RobolectricTestRunner.class)
public class TriviaDetailFragmentTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void eachDoneQuestionLeadsToTheNextAndTheLastToTheResult() throws Exception {
        AppRunner.returningUser();
        MainActivity activity = (MainActivity) AppRunner.run(null, "com.melrorel.activity.MainActivity", 30000);
        CompletableFuture<TriviaDetailEntity> answer = new CompletableFuture<>();
        new WSTriviaSet(activity, 1301, answer::complete).async();
        TriviaDetailEntity quiz = answer.get(30, TimeUnit.SECONDS);
        assertEquals(3, quiz.getTrivias().size());

        activity.addPage(TriviaDetailFragment.newInstance(quiz));
        idle();
        TriviaDetailFragment page = (TriviaDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        page.getView().findViewById(R.id.trivia_start).performClick();
        idle();
        Fragment question = page.getChildFragmentManager().findFragmentById(R.id.trivia_question_container);
        assertTrue(question instanceof TriviaQuestionBase);

        for (int i = 1; i < 3; i++) {
            activity.sendBroadcast(new Intent(GameHelper.SignalGameNextPage));
            idle();
            Fragment next = page.getChildFragmentManager().findFragmentById(R.id.trivia_question_container);
            assertTrue(next instanceof TriviaQuestionBase);
            assertNotSame(question, next);
            question = next;
        }
        activity.sendBroadcast(new Intent(GameHelper.SignalGameNextPage));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof TriviaResultFragment);
    }
}

package com.melrorel.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melrorel.entities.DreamEntity;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.BroadcastHelper;
import com.melrorel.utils.TBSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Sign-up, log-in and the want-to-do list through the app's own WS classes, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndListRoundTripTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** Waits for a callback that arrives on an OkHttp thread, running the main looper meanwhile. */
    private static void await(CountDownLatch done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no answer from the server", System.currentTimeMillis() < end);
        }
    }

    private static Object[] signUp(Context ctx, String email, String password) throws InterruptedException {
        Object[] out = new Object[2];
        CountDownLatch done = new CountDownLatch(1);
        new WSSignup(ctx, "Ann", "Lee", email, password, (ok, message) -> {
            out[0] = ok;
            out[1] = message;
            done.countDown();
        }).async();
        await(done);
        return out;
    }

    private static Object[] logIn(Context ctx, String email, String password) throws InterruptedException {
        Object[] out = new Object[3];
        CountDownLatch done = new CountDownLatch(1);
        new WSLogin(ctx, email, password, (logged, response, sessionid, userId) -> {
            out[0] = logged;
            out[1] = sessionid;
            out[2] = userId;
            done.countDown();
        }).async(null);
        await(done);
        return out;
    }

    @Test
    public void signUpLogInAndAddToListChangeWhatTheListShows() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String email = "list-" + System.nanoTime() + "@example.org";
        assertEquals(true, signUp(ctx, email, "secret")[0]);

        Object[] login = logIn(ctx, email, "secret");
        assertEquals(true, login[0]);
        assertNotNull(login[1]);
        // as the sign-in screen does with the answer
        TBSession.getInstance(ctx).login((String) login[1], email, (Long) login[2], 1);

        boolean[] added = new boolean[1];
        CountDownLatch addDone = new CountDownLatch(1);
        new WSAutoAddToList(ctx, 101, (String) login[1], (success, message, dream) -> {
            added[0] = success;
            addDone.countDown();
        }, "test").async();
        await(addDone);
        assertTrue(added[0]);
        // the list counts from the answer's headers go out to MainActivity's receiver
        Intent counts = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (BroadcastHelper.checkAndOnMyListAction.equals(i.getAction())) {
                counts = i;
            }
        }
        assertNotNull(counts);
        assertEquals(1, counts.getIntExtra("on_my_list", -1));
        assertEquals(0, counts.getIntExtra("checked_off", -1));

        List<DreamEntity> list = new ArrayList<>();
        CountDownLatch listDone = new CountDownLatch(1);
        new WSMyList(ctx, 0, 25, 5, new WSMyList.WSMyListResponse() {
            @Override
            public void myListResponse(ArrayList<DreamEntity> dreams, int offset) {
                list.addAll(dreams);
                listDone.countDown();
            }

            @Override
            public void myListError() {
                listDone.countDown();
            }
        }).async();
        await(listDone);
        assertEquals(1, list.size());
        assertEquals(101, list.get(0).getId());
        assertEquals(5, list.get(0).getStatus());
    }

    @Test
    public void aTakenEmailAndAWrongPasswordAreRefused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String email = "taken-" + System.nanoTime() + "@example.org";
        assertEquals(true, signUp(ctx, email, "secret")[0]);
        assertEquals(false, signUp(ctx, email, "other")[0]);

        Object[] login = logIn(ctx, email, "wrong");
        assertEquals(false, login[0]);
        assertNull(login[1]);
    }
}

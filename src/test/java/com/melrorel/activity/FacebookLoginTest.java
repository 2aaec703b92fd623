package com.melrorel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.melrorel.config.Companions;
import com.melrorel.mobile.AppRunner;
import com.melrorel.stubserver.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Facebook sign-in from the main screen: the signed-in account goes on to the backend's facebook_login. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** The app's statics outlive a test in this sandbox: no companion kept, signed out. */
    @After
    public void signedOut() {
        Companions.setCompanion(null, null);
        LoginManager.getInstance().logOut();
    }

    @Test
    public void aFacebookAccountLogsInToTheBackend() throws Exception {
        AppRunner.returningUser();
        MainActivity main = (MainActivity) AppRunner.run(null, "com.melrorel.activity.MainActivity", 30000);

        // the account the device's Facebook sign-in holds
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-1"));
        Profile.setCurrentProfile(new Profile("1001", "Ann", "Lee"));

        Object[] out = new Object[3];
        CountDownLatch done = new CountDownLatch(1);
        main.onFblogin(main, (user, success, message, sessionId, userId) -> {
            out[0] = success;
            out[1] = sessionId;
            out[2] = userId;
            done.countDown();
        });
        long end = System.currentTimeMillis() + 20000;
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no answer from the backend", System.currentTimeMillis() < end);
        }
        assertEquals(true, out[0]);
        assertNotNull(out[1]);
        // the backend account id, which the app reads from the answer's extra_data
        assertTrue(String.valueOf(out[2]), (Long) out[2] > 0);
    }
}

package com.melrorel.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.melrorel.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new push token reaches the app's FCMService and is registered with the backend. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void aNewTokenIsRegisteredAndRecorded() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1");
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);

        long end = System.currentTimeMillis() + 20000;
        while (!prefs.getBoolean("DEVICE_IS_REGISTERED", false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(prefs.getBoolean("DEVICE_IS_REGISTERED", false));
    }
}

package com.melrorel.ws;

import android.content.Context;

import com.melrorel.config.Config;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.TBSession;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/** Web-service tests on a destination (bluelake) of the backend stand-in. */
abstract class DestinationWsTest {

    Context context;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void companion() {
        context = RuntimeEnvironment.getApplication();
        Config.wsCompanion = "bluelake";
        Config.wsCompGroup = "";
    }

    /** The app's statics outlive a test in this sandbox: back to the hub, logged out. */
    @After
    public void hub() {
        Config.wsCompanion = "melrorel";
        Config.wsCompGroup = ""; // the app's own value
        TBSession.getInstance(context).logout();
    }
}

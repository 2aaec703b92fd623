package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.fragment.NewFancyHomeView;
import com.melrorel.fragment.WhatsNewFragment;
import com.melrorel.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: from the launcher through the splash's calls to the stand-in server, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void firstRunShowsTheServersWhatsNewPage() throws Exception {
        Activity activity = AppRunner.run(null, "com.melrorel.activity.MainActivity", 30000);
        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(String.valueOf(page), page instanceof WhatsNewFragment);
    }

    @Test
    public void returningUserGoesFromSplashToTheHubHomeWithTheServersCompanion() throws Exception {
        AppRunner.returningUser();

        Activity activity = AppRunner.run(null, "com.melrorel.activity.MainActivity", 30000);

        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(String.valueOf(page), page instanceof NewFancyHomeView);
        CompanionDetailRealm companion = Companions.getCompanion();
        assertNotNull(companion);
        assertEquals("melrorel", companion.getCode());
    }
}

package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.fragment.NewFancyHomeView;
import com.melrorel.fragment.WhatsNewFragment;
import com.melrorel.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: from the launcher through the splash's calls to the stand-in server, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void firstRunShowsTheServersWhatsNewPage() throws Exception {
        Activity activity = AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);
        AppRunner.awaitPage(activity, WhatsNewFragment.class);
    }

    @Test
    public void returningUserGoesFromSplashToTheHubHomeWithTheServersCompanion() throws Exception {
        AppRunner.returningUser();
        com.melrorel.utils.TBSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).logout(); // signed out

        Activity activity = AppRunner.run(null, "com.melrorel.activity.MainActivity", AppRunner.WAIT);

        AppRunner.awaitPage(activity, NewFancyHomeView.class);
        // no dialog over the page: the Play services check finds the app installed
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        // its side menu: the companion's items, less those kept from a signed-out user (My list, My trips, Profile, Add a place)
        AppRunner.awaitEquals(java.util.Arrays.asList("About", "Destinations", "Events", "Home", "More", "Most popular",
                "Newest", "News", "Search", "Services", "Tour packages"), () -> {
            android.view.ViewGroup menu = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.main_menu)).getChildAt(0);
            java.util.List<String> items = new java.util.ArrayList<>();
            for (int i = 0; i < menu.getChildCount(); i++)
                items.add(((android.widget.TextView) menu.getChildAt(i)).getText().toString());
            java.util.Collections.sort(items);
            return items;
        });
        CompanionDetailRealm companion = Companions.getCompanion();
        assertNotNull(companion);
        assertEquals("melrorel", companion.getCode());
    }
}

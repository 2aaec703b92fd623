package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.entities.DeeplinkEntity;
import com.melrorel.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each side-menu and "More" deep link opens its page on the main screen, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {

    private static final String[][] PAGES = {
            {"newslist", "LatestNews"}, {"mainmap", "MapWithListFragment"}, {"ticketing", "TicketsListFragment"},
            {"search", "NewSearchFragment"}, {"category/1", "MapWithListFragment"}, {"categories", "CategoriesFragment"},
            {"nearme", "MapWithListFragment"}, {"popular", "MapWithListFragment"}, {"account", "NewProfileFragment"},
            {"trails", "TrailsListFragment"}, {"feedback", "FeedbackFragment"}, {"preferences", "PreferencesFragment"},
            {"info", "HelfpullInfoCategoryFragment"}, {"more", "NewMoreFragment"}, {"newest", "MapWithListFragment"},
            {"events", "MapWithListFragment"}, {"facilitycategories", "FacilitiesCategoryListFragment"},
            {"foodanddrinks", "MapWithListFragment"}, {"happyhours", "HappyHoursFragment"},
            {"lodging", "MapWithListFragment"}, {"adddream", "AddDreamSearchFragment"},
            {"articles", "LatestArticlesFragment"}, {"packages", "MapWithListFragment"},
            {"findonmap", "FindMyCarFragment"}, {"weather", "CurrentWeatherFragment"}, {"faq", "FaqCategoriesFragment"},
            {"trips", "MyTripsListFragment"}, {"apps", "MasterAppManager"}, {"activities", "FriendsActivitiesFragment"},
            {"offline", "OfflineSettingsFragment"}, {"videos", "VideoListFragment"}, {"service", "ServicesListFragment"},
            {"about", "AboutFragment"}, {"auth", "JoinNowFragment"}, {"mylist", "MapWithListFragment"},
            {"trivia", "TriviaListFragment"}, {"home", "NewFancyHomeView"},
    };

    @Test
    public void everyMenuLinkOpensItsPage() throws Exception {
        StubServer.start();
        AppRunner.returningUser();
        MainActivity activity = (MainActivity) AppRunner.run(null, MainActivity.class.getName(), 60000);

        List<String> expected = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        for (String[] page : PAGES) {
            activity.menuClick(new DeeplinkEntity("melrorel://" + page[0]));
            for (int i = 0; i < 12; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(10);
            }
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            expected.add(page[0] + " " + page[1]);
            opened.add(page[0] + " " + (shown == null ? null : shown.getClass().getSimpleName()));
        }
        assertEquals(expected, opened);
    }
}

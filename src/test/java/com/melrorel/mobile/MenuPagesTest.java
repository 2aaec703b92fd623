package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.fragment.NewMoreFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each item of the side menu and of its "More" page, the hub's and a destination's, opens its page on the main screen, with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {

    /** A side menu item by its link's host, a "More" item by its name after "More/"; the page it opens. */
    private static final String[][] HUB = {
            {"newslist", "LatestNews"}, {"search", "NewSearchFragment"}, {"popular", "MapWithListFragment"},
            {"account", "NewProfileFragment"}, {"more", "NewMoreFragment"}, {"newest", "MapWithListFragment"},
            {"events", "MapWithListFragment"}, {"adddream", "AddDreamSearchFragment"}, {"packages", "MapWithListFragment"},
            {"trips", "MyTripsListFragment"}, {"service", "ServicesListFragment"}, {"about", "AboutFragment"},
            {"mylist", "MapWithListFragment"}, {"home", "NewFancyHomeView"}, {"apps", "MasterAppManager"},
            {"More/Articles", "LatestArticlesFragment"}, {"More/Weather", "CurrentWeatherFragment"}, {"More/FAQ", "FaqCategoriesFragment"},
            {"More/Feedback", "FeedbackFragment"}, {"More/Preferences", "PreferencesFragment"},
            {"More/Trails and tours", "TrailsListFragment"}, {"More/Trivia", "TriviaListFragment"},
            {"More/Friends' activity", "FriendsActivitiesFragment"}, {"More/Helpful info", "HelfpullInfoCategoryFragment"},
            {"More/Videos", "VideoListFragment"},
    };
    private static final String[][] BLUE_LAKE = {
            {"mainmap", "MapListFragment"}, {"categories", "CategoriesFragment"}, {"nearme", "MapWithListFragment"},
            {"foodanddrinks", "MapWithListFragment"}, {"lodging", "MapWithListFragment"}, {"findonmap", "FindMyCarFragment"},
            {"More/Happy hours", "HappyHoursFragment"}, {"More/Facilities", "FacilitiesCategoryListFragment"},
    };

    @Test
    public void everyMenuItemOpensItsPage() throws Exception {
        MainActivity activity = AppRunner.startLoggedInUser();
        List<String> expected = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        openAll(activity, HUB, expected, opened);
        AppRunner.openDestination(activity, "Blue Lake National Park");
        openAll(activity, BLUE_LAKE, expected, opened);
        assertEquals(expected, opened);
    }

    /** Taps each item as a user does, and notes the page that opened. */
    private static void openAll(MainActivity activity, String[][] pages, List<String> expected, List<String> opened) throws Exception {
        for (String[] page : pages) {
            Fragment before = AppRunner.shown(activity);
            if (page[0].startsWith("More/")) {
                AppRunner.tapMenu(activity, "more");
                AppRunner.tapText(AppRunner.awaitPage(activity, NewMoreFragment.class), page[0].substring(5));
            } else {
                AppRunner.tapMenu(activity, page[0]);
            }
            AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) != before
                    && page[1].equals(AppRunner.shown(activity).getClass().getSimpleName()));
            Fragment shown = AppRunner.shown(activity);
            expected.add(page[0] + " " + page[1]);
            opened.add(page[0] + " " + (shown == null ? null : shown.getClass().getSimpleName()));
        }
    }
}

package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.component.SlidingLayout;
import com.melrorel.fragment.CategoriesFragment;
import com.melrorel.fragment.NewFancyHomeView;
import com.melrorel.fragment.NewMoreFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each item of the side menu and of its "More" page, the hub's and a destination's, opens its page on the main screen, with the stand-in's data; the nav bar's menu icon opens the menu, its back arrow goes back. */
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

    /** The nav bar's menu icon on the hub opens the side menu and a second tap closes it; a page's back arrow brings the hub back. */
    @Test
    public void theNavBarsMenuIconOpensAndClosesTheSideMenuAndABackArrowGoesBack() throws Exception {
        MainActivity activity = AppRunner.startReturningUser();
        AppRunner.awaitPage(activity, NewFancyHomeView.class);
        SlidingLayout menu = activity.findViewById(R.id.slidingpanelayout);
        AppRunner.tap(activity, R.id.menu_back_button);
        assertTrue("menu open", AppRunner.idleUntil(AppRunner.WAIT, () -> { AppRunner.frame(menu); return menu.isOpen(); })); // it slides frame by frame
        AppRunner.tap(activity, R.id.menu_back_button);
        assertTrue("menu closed", AppRunner.idleUntil(AppRunner.WAIT, () -> { AppRunner.frame(menu); return !menu.isOpen(); }));
        AppRunner.tap(activity, R.id.cat_img); // the hub's Categories, stacked over it
        AppRunner.awaitPage(activity, CategoriesFragment.class);
        AppRunner.tap(activity, R.id.menu_back_button);
        AppRunner.awaitPage(activity, NewFancyHomeView.class);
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

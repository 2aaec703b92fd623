/*
 * Drives the app in Robolectric against a stub server that is started once for the class. It
 * covers the hub home, a destination's home, switching and downloading destinations through the
 * app manager, the home countdown and a destination's newest places. start launches MainActivity
 * as a returning user, and loaded then waits until the home's sections are in. open and opens tap
 * a view and wait for a different fragment to be shown, and back undoes that, so each test can
 * walk page to page from one home. switchTo chains these helpers through the download dialog.
 * Config.wsCompanion holds the key of the destination in use, and the tests read it to check each
 * switch.
 */
package com.melrorel.mobile;

import static com.melrorel.mobile.AppRunner.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.dialog.EmergencyMessageDialog;
import com.melrorel.dialog.SwitchAppDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HomeConteinerEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.fragment.CategoriesFragment;
import com.melrorel.fragment.CurrentWeatherFragment;
import com.melrorel.fragment.EventCountDownDetailFragment;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.LatestNews;
import com.melrorel.fragment.MasterAppManager;
import com.melrorel.fragment.NewFancyHomeView;
import com.melrorel.fragment.NewHomeViewBannersElementsFragment;
import com.melrorel.fragment.NewestDreamFragment;
import com.melrorel.fragment.Trip.MyTripsListFragment;
import com.melrorel.fragment.Trip.TripDetailsFragment;
import com.melrorel.fragment.UpcomingEventsFragment;
import com.melrorel.fragment.WhereToGoNextFragment;
import com.melrorel.fragment.dream.DreamT2DListFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.homescreen.HomeScreen;
import com.melrorel.fragment.homescreen.HomeSwipeFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsBuildingMapFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 17-22, 41: the hub home, a destination's home, switching destinations, the app manager, the countdown, newest places. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs once per class, before any test, so every test here talks to the same running stub
     * server.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    static MainActivity start() throws Exception {
        // The user is marked as returning before the activity runs, so the app starts on the hub
        // home; each call launches a new MainActivity.
        AppRunner.returningUser();
        return loaded((MainActivity) AppRunner.run(null, MainActivity.class.getName(), AppRunner.WAIT));
    }

    /** The hub's home once its sections are in. */
    static MainActivity loaded(MainActivity activity) throws Exception {
        // Polls up to AppRunner.WAIT. The adapter-null check comes first, so getItemCount is only
        // called once an adapter is set, and an adapter with zero sections keeps it waiting.
        AppRunner.idleUntil(AppRunner.WAIT, () -> ((RecyclerView) page(activity).findViewById(R.id.home_recycler)).getAdapter() != null
                && ((RecyclerView) page(activity).findViewById(R.id.home_recycler)).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Taps the view and returns the page it opened. */
    static Fragment open(MainActivity activity, View view) throws Exception {
        // A missing view fails here with an assertion instead of a NullPointerException at
        // performClick.
        assertNotNull(view);
        // The check is by identity, so a new instance of the same page class also counts as a
        // change of page.
        Fragment before = AppRunner.shown(activity);
        view.performClick();
        AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) != before);
        // After the page changes, one more second lets it load its data before callers look into
        // it.
        AppRunner.idle(1000);
        return AppRunner.shown(activity);
    }

    /** Taps the view and checks that it opened a page of the given class. */
    static Fragment opens(MainActivity activity, View view, Class<? extends Fragment> page) throws Exception {
        Fragment shown = open(activity, view);
        // When no page is shown, the class compared is null, so the failure message names the
        // expected class instead of throwing.
        assertEquals(page, shown == null ? null : shown.getClass());
        return shown;
    }

    /** Back to the page before: a first Back may only hide a hint (or a map) the page showed; the app pops the page at once. */
    static Fragment back(MainActivity activity) throws Exception {
        Fragment page = AppRunner.shown(activity);
        // There are at most two presses, and the loop stops as soon as the shown fragment changes.
        // If the page is still there after two presses, the method returns it without failing, and
        // callers that care check the page themselves.
        for (int i = 0; i < 2 && AppRunner.shown(activity) == page; i++) {
            activity.onBackPressed();
        }
        return AppRunner.shown(activity);
    }

    static View menu(MainActivity activity, String item) throws Exception {
        // The menu's items sit inside the first child of R.id.main_menu, and the item is matched
        // by its whole text.
        return text(((ViewGroup) activity.findViewById(R.id.main_menu)).getChildAt(0), item);
    }

    /** The view showing {@code text}, scrolling the page's lists to it. */
    static View text(View root, String text) throws Exception {
        // contentEquals matches the whole text only, so "Home" does not match a longer label that
        // starts with it.
        return AppRunner.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The tappable view (a row, a tile) that shows {@code text}. */
    static View tappable(View root, String text) throws Exception {
        // Both conditions hold on the same view, so the view returned is the clickable container
        // that holds the label, such as an icon's tile for the word under it.
        return AppRunner.find(root, v -> v.hasOnClickListeners() && has(v, text));
    }

    /** Taps the destination home's item showing {@code text}: a row of its list, scrolled to and touched, or a cell of its grid. */
    static Fragment homeItem(MainActivity activity, String text) throws Exception {
        // A destination home lays out its items in one of two ways. When R.id.list is shown, rows
        // are reached by scrolling R.id.scroll and touching them; otherwise the items are cells of
        // R.id.home_grid.
        View scroll = page(activity).findViewById(R.id.scroll);
        if (page(activity).findViewById(R.id.list).isShown()) {
            // Each search starts from the top, so a row above the last scroll position is not
            // missed.
            scroll.scrollTo(0, 0);
            android.graphics.Rect shown = new android.graphics.Rect();
            for (int i = 0; i < 20; i++) { // the finger moves the list up until the title shows
                AppRunner.idle(300);
                View title = AppRunner.withText(scroll, text);
                // getGlobalVisibleRect is false while the title is laid out but off screen, so
                // only a visible title is touched. It also fills shown with the screen rectangle
                // whose centre becomes the touch point.
                if (title != null && title.getGlobalVisibleRect(shown)) {
                    Fragment before = AppRunner.shown(activity);
                    // The touch goes to the window's decor view at screen coordinates, so it
                    // reaches the row through the views' own touch handling, as a finger would,
                    // and not by performClick.
                    AppRunner.touch(activity.getWindow().getDecorView(), shown.centerX(), shown.centerY());
                    AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) != before);
                    AppRunner.idle(1000);
                    return AppRunner.shown(activity);
                }
                // Each step moves the list by a third of the scroll view's height. Twenty steps
                // therefore cover about 6.7 heights, taking at least 6 s with the 300 ms idles,
                // before the search gives up.
                scroll.scrollBy(0, scroll.getHeight() / 3);
                // the frame a device draws after a scroll tells the scroll listeners; Robolectric draws none
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            }
            // The message names the title that never became visible, so a failed search says which
            // row is missing.
            throw new AssertionError("no row " + text);
        }
        // Each position is scrolled to first, because the layout manager holds views only for
        // laid-out positions. A null from findViewByPosition just fails has.
        RecyclerView grid = page(activity).findViewById(R.id.home_grid);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            AppRunner.idle(100);
            if (has(grid.getLayoutManager().findViewByPosition(i), text)) {
                Fragment before = AppRunner.shown(activity);
                AppRunner.tapRow(grid, i);
                AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) != before);
                return AppRunner.shown(activity);
            }
        }
        throw new AssertionError("no item " + text);
    }

    /**
     * Depth-first search of v and its children for a TextView showing exactly text. A null v
     * matches neither instanceof test, so it returns false.
     */
    static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** From the hub: side menu Destinations, the category, the app's Add, Download, then Open app. */
    static MainActivity switchTo(String appName) throws Exception {
        // A fresh hub is started each time, so switchTo always begins from the home regardless of
        // the page the caller was on.
        MainActivity activity = start();
        open(activity, menu(activity, "Destinations"));
        // Opens the first category of the app manager, whose rows then list the destinations.
        AppRunner.tapRow(page(activity).findViewById(R.id.apps_cat), 0);
        // Rows without a R.id.name TextView are skipped by the instanceof test, which is also
        // false when findViewById returns null.
        View row = AppRunner.await(() -> AppRunner.find(page(activity).findViewById(R.id.apps_cat),
                v -> v.findViewById(R.id.name) instanceof TextView && appName.contentEquals(((TextView) v.findViewById(R.id.name)).getText())));
        row.findViewById(com.facebook.R.id.add).performClick(); // its dialog opens
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof SwitchAppDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button's first TextView carries its state: "Download" while the destination is not
        // on the device, then "Open app" once it is downloaded.
        TextView button = (TextView) AppRunner.find(dialog.findViewById(R.id.first_btn), v -> v instanceof TextView);
        if (!"Download".contentEquals(button.getText())) { // added by an earlier run: the user removes it first
            dialog.findViewById(R.id.remove).performClick();
        }
        // This waits in both cases, for the removal to take effect or for the label that was
        // already "Download".
        AppRunner.awaitEquals("Download", () -> button.getText().toString());
        dialog.findViewById(R.id.first_btn).performClick();
        AppRunner.awaitEquals("Open app", () -> button.getText().toString()); // downloaded
        // Opening the downloaded destination changes the shown page, which open waits for.
        open(activity, dialog.findViewById(R.id.first_btn));
        View root = activity.getWindow().getDecorView(); // the home's hint on switching, over the page: Got it
        // The hint lies over the page in the window and not inside the fragment's view, so it is
        // searched for from the decor view.
        AppRunner.tapText(root, "Got it");
        return activity;
    }

    @Test
    public void job17_hubHomeSectionsBannersAndButtonsOpenTheirPages() throws Exception {
        // Each opens is followed by back, so the next lookup again searches the hub home.
        MainActivity activity = start();
        AppRunner.awaitPage(activity, NewFancyHomeView.class);

        opens(activity, page(activity).findViewById(R.id.cat_img), CategoriesFragment.class);
        back(activity);
        opens(activity, page(activity).findViewById(R.id.nearby_img), MapWithListFragment.class);
        back(activity);
        opens(activity, page(activity).findViewById(R.id.profile_img), JoinNowFragment.class);
        back(activity);
        // The weather entry is found by the link string set as its tag, not by an id.
        opens(activity, AppRunner.find(page(activity), v -> "melrorel://weather".equals(v.getTag())), CurrentWeatherFragment.class);
        back(activity);
        opens(activity, AppRunner.find(page(activity), v -> v.getId() == R.id.banner), NewHomeViewBannersElementsFragment.class);
        back(activity);
        opens(activity, AppRunner.await(() -> AppRunner.find(page(activity), v -> v.getTag() instanceof DreamEntity)), NewDreamFragment.class); // its places come on their own answer
        back(activity);
        // The deal view is found by its DreamPackageRealmModel tag and awaited as well, since it
        // appears only once the deals are loaded.
        opens(activity, AppRunner.await(() -> AppRunner.find(page(activity), v -> v.getTag() instanceof DreamPackageRealmModel)), com.melrorel.fragment.PackageFragment.class); // and its deals
        back(activity);
        // Several sections have a show-all button, so the tag's type picks the popular-places one;
        // only the class of the page it opens is checked.
        assertTrue(open(activity, AppRunner.await(() -> AppRunner.find(page(activity), v -> v.getId() == R.id.show_all_btn
                && v.getTag() instanceof HomeConteinerEntity && ((HomeConteinerEntity) v.getTag()).getType() == R.id.app_popular_dream))) instanceof MapWithListFragment);
    }

    @Test
    public void job17_theWordUnderAHomeIconOpensItsPageAsTheIconDoes() throws Exception {
        MainActivity activity = start();
        // The label is not clickable itself, so tappable returns the tile around it, which must
        // open the same page as the icon.
        opens(activity, tappable(page(activity), "Weather"), CurrentWeatherFragment.class);
    }

    @Test
    public void job17_aSignedInUsersHomeShowsTheirTripsAndItsShowAllOpensMyTrips() throws Exception {
        // The sign-in happens before the activity runs and start() is not used, so the home opens
        // signed in.
        AppRunner.loggedInAs("tess.rover@example.org", "secret12"); // the stand-in's account with trips
        MainActivity activity = (MainActivity) AppRunner.run(null, MainActivity.class.getName(), AppRunner.WAIT);
        // The trip tag may also sit on views without a listener, so only a clickable one is
        // tapped.
        opens(activity, AppRunner.await(() -> AppRunner.find(page(activity), v -> v.getTag() instanceof TripEntity && v.hasOnClickListeners())), TripDetailsFragment.class);
        back(activity);
        opens(activity, AppRunner.find(page(activity), v -> v.getId() == R.id.show_all_btn && v.getTag() instanceof HomeConteinerEntity
                && ((HomeConteinerEntity) v.getTag()).getType() == R.id.app_my_trip), MyTripsListFragment.class);
    }

    @Test
    public void job18_destinationHomeShowsItsItemsWhichOpenTheirPagesAndItsEmergencyMessage() throws Exception {
        MainActivity activity = switchTo("Blue Lake National Park");
        AppRunner.awaitPage(activity, HomeScreen.class);
        // Switching sets Config.wsCompanion to the destination's key, "bluelake" here.
        AppRunner.awaitEquals("bluelake", () -> Config.wsCompanion);

        // Each pair is a row title and the page it must open. Two titles lead to
        // MapWithListFragment, so each tap is checked separately.
        Object[][] sections = {{"Categories", CategoriesFragment.class}, {"Events", UpcomingEventsFragment.class},
                {"Most popular", MapWithListFragment.class}, {"Newest places", NewestDreamFragment.class},
                {"Tour packages", MapWithListFragment.class}, {"News", LatestNews.class},
                {"Where to go next", WhereToGoNextFragment.class}, {"Blue Lake", NewDreamFragment.class}};
        for (Object[] section : sections) { // each row of its list, as a finger finds and taps it
            // The assertion message is the row title, so a failure names the row that opened the
            // wrong page.
            assertEquals((String) section[0], section[1], homeItem(activity, (String) section[0]).getClass());
            back(activity);
        }
        // The events entry is found by its link tag, like the hub's weather entry.
        opens(activity, AppRunner.find(page(activity), v -> "melrorel://events".equals(v.getTag())), UpcomingEventsFragment.class);
        back(activity);
        opens(activity, page(activity).findViewById(R.id.event), EventDetailFragment.class);
        back(activity);
        opens(activity, page(activity).findViewById(R.id.highlight_dream), NewDreamFragment.class);

        // the destination's own menu: Home shows its emergency message once
        opens(activity, menu(activity, "Home"), HomeScreen.class);
        // The dialog opens after the page does, so it is polled for rather than read right away.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof EmergencyMessageDialog));
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        // The dialog's text is searched from its own window, since it is not part of the page's
        // view tree.
        assertNotNull(text(message.getWindow().getDecorView(), "North shore road closed at night."));
    }

    @Test
    public void job18_aDestinationsPagesHoldItsOwnDataAndEachItemOfItsMoreOpensAPage() throws Exception {
        // This helper path opens the destination directly, without going through the app manager
        // as switchTo does.
        MainActivity activity = AppRunner.startReturningUser();
        AppRunner.openDestination(activity, "Red Canyon");
        AppRunner.tapMenu(activity, "events");
        assertNotNull(AppRunner.await(() -> AppRunner.withText(page(activity), "Astronomy festival")));
        // This runs right after the festival appeared, so the list is already loaded, and an event
        // of the other destination must not be among its rows.
        assertNull(AppRunner.withText(page(activity), "Ranger talk: lake life")); // Blue Lake's

        AppRunner.tapMenu(activity, "more");
        // n starts at 1 and is replaced by the adapter's count once the list is shown, so the loop
        // visits every More item. at copies i because the lambda needs a value that doesn't
        // change.
        for (int i = 0, n = 1; i < n; i++) {
            int at = i;
            // The list is fetched again on each pass, because going back rebuilds the More page
            // and an older reference would be detached.
            RecyclerView more = (RecyclerView) AppRunner.await(() -> page(activity).findViewById(R.id.more_list)); // More shown (again)
            View item = AppRunner.await(() -> { more.scrollToPosition(at); return more.getLayoutManager().findViewByPosition(at); });
            n = more.getAdapter().getItemCount();
            Fragment before = AppRunner.shown(activity);
            item.performClick();
            // The message is the item's first text, so a failure names the item that opened no
            // page.
            assertTrue(((TextView) AppRunner.find(item, v -> v instanceof TextView)).getText().toString(),
                    AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) != before));
            AppRunner.idle(500); // the page has loaded
            back(activity);
        }

        AppRunner.tapMenu(activity, "nearme"); // its nearby offers the outdoor and the interior (beacon) pages
        // The interior entry appears later than the page, so it is awaited before tapping.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.withText(page(activity), "Nearby (Interior)") != null));
        opens(activity, tappable(page(activity), "Nearby (Interior)"), NearbyBeaconsBuildingMapFragment.class);
        back(activity);
        opens(activity, tappable(page(activity), "Nearby (outdoors)"), MapWithListFragment.class);
    }

    @Test
    public void job19_aThingToDosDestinationLogoOpensTheSwipeBetweenDestinations() throws Exception {
        // switchTo runs only to put the destination on the device. The hub is then started again,
        // so the test begins away from that destination.
        switchTo("Blue Lake National Park"); // the destination is on the device
        MainActivity activity = start(); // the app started again: the hub
        AppRunner.tapMenu(activity, "popular");
        View row = AppRunner.await(() -> AppRunner.scrollToText(page(activity).findViewById(R.id.recycler_big_cell), "Blue Lake"));
        // scrollToText may return a text inside the row, so the code climbs parents until a view
        // contains the row's swipeable part.
        while (row.findViewById(R.id.dream_cool_view) == null)
            row = (View) row.getParent();
        View actions = row.findViewById(R.id.dream_cool_view);
        AppRunner.idle(1000); // the list has settled
        // Starts the drag 10 dp from the right edge and ends 10 dp from the left, at half height,
        // then touches 70 dp from the right. On a 360 px wide view at density 1, that is a drag
        // from x 350 to 10 and a touch at x 290.
        float y = actions.getHeight() / 2f, dp = actions.getResources().getDisplayMetrics().density;
        AppRunner.drag(actions, actions.getWidth() - 10 * dp, 10 * dp, y); // swiped left, the row shows "Things to Do"
        AppRunner.touch(actions, actions.getWidth() - 70 * dp, y);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) instanceof DreamT2DListFragment));
        AppRunner.idle(1000);

        // The logo is picked by both its id and the destination key in its tag, so another
        // destination's logo is not tapped.
        opens(activity, AppRunner.find(page(activity), v -> v.getId() == R.id.companion_logo && "bluelake".equals(v.getTag())), HomeSwipeFragment.class);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> "bluelake".equals(Config.wsCompanion)));
        View hint = activity.findViewById(R.id.hint); // its first opening shows how to move on; Back hides the hint, and only it
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> hint.getVisibility() == View.VISIBLE));
        activity.onBackPressed();
        // Back is pressed once and only the hint goes; awaitPage then confirms the swipe page is
        // still shown.
        assertEquals(View.GONE, hint.getVisibility());
        AppRunner.awaitPage(activity, HomeSwipeFragment.class);
        ViewPager pager = page(activity).findViewById(R.id.viewpager);
        // The neighbour's key is one of two values, depending on the pager's order; the message
        // prints the value actually found.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true); // swiped to the next page
        AppRunner.idle(1000);
        assertTrue(Config.wsCompanion, AppRunner.idleUntil(AppRunner.WAIT, () -> java.util.Arrays.asList("melrorel", "redcanyon").contains(Config.wsCompanion)));
        pager.setCurrentItem(pager.getCurrentItem() - 1, true); // and back
        AppRunner.idle(1000);
        // Swiping back must restore the first destination's key, so moving between pages switches
        // the destination both ways.
        AppRunner.awaitEquals("bluelake", () -> Config.wsCompanion);
    }

    @Test
    public void job20_theAppManagerDownloadsADestinationAndOpensItsHome() throws Exception {
        MainActivity activity = switchTo("Red Canyon");
        AppRunner.awaitPage(activity, HomeScreen.class);
        AppRunner.awaitEquals("redcanyon", () -> Config.wsCompanion);
        // "Sunset Point" is awaited because the destination's items arrive after its home is
        // shown.
        assertNotNull(AppRunner.await(() -> text(page(activity), "Sunset Point")));
        // the home's switcher lists the other destinations on its first tap
        View switcher = page(activity).findViewById(R.id.switch_companion_btn);
        switcher.performClick();
        android.widget.GridView grid = page(activity).findViewById(R.id.grid);
        // The grid must both become visible and hold entries; either alone does not pass.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> grid.getVisibility() == View.VISIBLE && grid.getCount() > 0));
    }

    /** A destination removed and downloaded again: its button turns into its spinner, and takes no second tap, as on the first download. */
    @Test
    public void job20_aDestinationRemovedAndDownloadedAgainShowsItsProgressAsTheFirstTime() throws Exception {
        // The same steps as switchTo up to the dialog, but the app is never opened, so the dialog
        // stays up for both rounds.
        MainActivity activity = start();
        open(activity, menu(activity, "Destinations"));
        AppRunner.tapRow(page(activity).findViewById(R.id.apps_cat), 0);
        View row = AppRunner.await(() -> AppRunner.find(page(activity).findViewById(R.id.apps_cat),
                v -> v.findViewById(R.id.name) instanceof TextView && "Red Canyon".contentEquals(((TextView) v.findViewById(R.id.name)).getText())));
        row.findViewById(com.facebook.R.id.add).performClick();
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof SwitchAppDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View download = dialog.findViewById(R.id.first_btn);
        TextView button = (TextView) AppRunner.find(download, v -> v instanceof TextView);
        // Two rounds: the first starts from whatever state the destination is in, and the second
        // starts from a removal. Both must behave as a first download.
        for (int i = 1; i <= 2; i++) {
            if (!"Download".contentEquals(button.getText())) { // on the device: the user removes it
                dialog.findViewById(R.id.remove).performClick();
            }
            AppRunner.awaitEquals("Download", () -> button.getText().toString());
            download.performClick();
            // This is read right after the click, before any idling, so the button must stop
            // taking taps at once.
            assertFalse("download " + i, download.isClickable());
            AppRunner.awaitEquals("Open app", () -> button.getText().toString()); // downloaded
        }
    }

    @Test
    public void job21_theAppManagerListsTheAppsOfACategory() throws Exception {
        MainActivity activity = start();
        Fragment manager = open(activity, menu(activity, "Destinations"));
        assertTrue(manager instanceof MasterAppManager);
        assertNotNull(AppRunner.await(() -> text(page(activity), "Parks")));
        AppRunner.tapRow(page(activity).findViewById(R.id.apps_cat), 0);
        // Tapping the first category fills the list with exactly two apps.
        AppRunner.awaitEquals(2, () -> ((RecyclerView) page(activity).findViewById(R.id.apps_cat)).getAdapter().getItemCount());
        assertNotNull(AppRunner.await(() -> text(page(activity), "Red Canyon")));
    }

    @Test
    public void job22_theHomeCountdownOpensItsTimer() throws Exception {
        MainActivity activity = start();
        Fragment timer = open(activity, AppRunner.find(page(activity), v -> v.getId() == R.id.banner_count_down));
        assertTrue(timer instanceof EventCountDownDetailFragment);
        // Waits until the timer shows the days left to the event, "39", in R.id.days_nr.
        AppRunner.awaitEquals("39", () -> ((TextView) timer.getView().findViewById(R.id.days_nr)).getText().toString());
    }

    @Test
    public void job41_theDestinationsNewestPlacesComeNewestFirstAndOpenTheTappedPlace() throws Exception {
        MainActivity activity = switchTo("Blue Lake National Park");
        // The newest places are reached as a row of the destination's home, the same way as in the
        // earlier home test.
        assertEquals(NewestDreamFragment.class, homeItem(activity, "Newest places").getClass());
        RecyclerView list = (RecyclerView) AppRunner.await(() -> page(activity).findViewById(R.id.list));
        // Five rows: the count must match this destination's places only.
        AppRunner.awaitEquals(5, () -> list.getAdapter().getItemCount()); // its own places, not the other destination's
        AppRunner.awaitEquals("Lakeside Cafe", () -> ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.name_second_line)).getText().toString());
        list.scrollToPosition(1); // the first row plays its swipe demo
        AppRunner.idle(200);
        View second = AppRunner.await(() -> list.getLayoutManager().findViewByPosition(1));
        AppRunner.awaitEquals("Lake Lodge", () -> ((TextView) second.findViewById(R.id.name_second_line)).getText().toString());
        // The touch lands 10 px in from the top left of the row's swipeable part, so it hits the
        // row itself and not its swipe actions.
        AppRunner.touch(second.findViewById(R.id.dream_cool_view), 10, 10);
        AppRunner.idle(2000);
        AppRunner.awaitPage(activity, NewDreamFragment.class);
        // The opened page receives the tapped place's id in its "id" argument, and 104 is the
        // value expected for the second row.
        assertEquals(104, AppRunner.shown(activity).getArguments().getInt("id"));
    }
}

/*
 * Drives the list-and-map screens of a returning user's app through AppRunner and checks which
 * rows appear and in what order. A new MainActivity is started before each test. The helpers rows
 * and categories read a list by scrolling to every adapter position in turn, so rows outside the
 * screen are bound and read too. The helpers screen, search and tapChip reach the controls that
 * sit beside the list. Each test walks one user path, covering sort chips, search, the newest
 * list, the country-to-state map, the categories browser with its state filter, and a facility
 * category.
 */
package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.fragment.CategoriesFragment;
import com.melrorel.fragment.FacilitiesCategoryListFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.newview.MapWithListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 33-35: the list + map screen with each of its kinds of list, from the side menu, the home and the More page; the categories browser; facility categories. */
@RunWith(RobolectricTestRunner.class)
public class ListAndMapJobsTest {

    /**
     * Reassigned by start before every test, so no state carries over from one test to the next.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = AppRunner.startReturningUser();
    }

    private RecyclerView list() {
        // The fragment AppRunner.shown returns must already have its view; the rows of the
        // list-and-map screen live in this RecyclerView.
        return AppRunner.shown(activity).getView().findViewById(R.id.home_scroll_view);
    }

    /** The rows' names from the top of the list down, as the user scrolls it (a test waits for the rows it reads). */
    private List<String> rows() throws Exception {
        RecyclerView list = list();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position makes the layout manager bind that row, and the short
            // idle lets it lay out before findViewByPosition reads it.
            list.scrollToPosition(i);
            AppRunner.idle(30);
            View row = list.getLayoutManager().findViewByPosition(i);
            // Rows that are not bound, or that carry no tag, are left out. The result can
            // therefore be shorter than the adapter count, and an empty list is a valid answer.
            TextView name = row == null || row.getTag() == null ? null : row.findViewById(R.id.name_second_line);
            if (name != null)
                names.add(name.getText().toString());
        }
        return names;
    }

    /** The screen's own view {@code id}, not one of the same id in a row. */
    private View screen(int id) {
        // Only the direct children of the list's parent are checked. A view inside a row that
        // shares the id is never returned, and null comes back when no child has the id.
        ViewGroup screen = (ViewGroup) list().getParent();
        for (int i = 0; i < screen.getChildCount(); i++)
            if (screen.getChildAt(i).getId() == id)
                return screen.getChildAt(i);
        return null;
    }

    private void search(String text) throws Exception {
        SearchView search = (SearchView) screen(R.id.search);
        // Expands the search field as a user's tap would. setQuery with true then submits the
        // text, and the two-second idle gives the results time to arrive.
        search.setIconified(false);
        search.setQuery(text, true);
        AppRunner.idle(2000);
    }

    /** Scrolls the chips under the list to the one named {@code name} and taps it. */
    private void tapChip(String name) throws Exception {
        // AppRunner.await repeats scrollToText on the chip list until it finds the chip, so a chip
        // that is not laid out yet is still reached.
        AppRunner.await(() -> AppRunner.scrollToText((RecyclerView) screen(R.id.filterList), name)).performClick();
        AppRunner.idle(2000);
    }

    @Test
    public void job33_popularPlacesSortByNameBothWays() throws Exception {
        AppRunner.tapMenu(activity, "popular");
        // Waiting for the default first row confirms the list has loaded before a sort chip is
        // tapped.
        AppRunner.awaitEquals("Old Faithful Geyser", () -> rows().get(0));

        tapChip("Name (A-Z)");
        List<String> az = Arrays.asList("Blue Lake", "Firehole River", "Lake Lodge", "Lakeside Cafe", "Navajo Loop",
                "Old Faithful Geyser", "Sunset Point");
        AppRunner.awaitEquals(az, this::rows);
        tapChip("Name (Z-A)");
        // Reverses a copy. Reversing az itself would change the expected A-Z list, and the copy
        // starts with Sunset Point and ends with Blue Lake.
        List<String> za = new ArrayList<>(az);
        java.util.Collections.reverse(za);
        AppRunner.awaitEquals(za, this::rows);

        // a finger on a row opens its place
        RecyclerView cells = AppRunner.page(activity).findViewById(R.id.recycler_big_cell);
        AppRunner.touchRow(AppRunner.scrollToText(cells, "Sunset Point"));
        AppRunner.awaitPage(activity, NewDreamFragment.class);
        // The place page receives the tapped place's id, 201 for Sunset Point, in its arguments.
        assertEquals(201, AppRunner.shown(activity).getArguments().getInt("id"));

        // back on the list, a swipe to the right on a row shows its actions; its Check Off asks a guest to log in
        HomeJobsTest.back(activity);
        // The row is looked up again after going back, because the earlier view may no longer be
        // in the rebuilt list.
        View sunset = AppRunner.await(() -> AppRunner.scrollToText(AppRunner.page(activity).findViewById(R.id.recycler_big_cell), "Sunset Point"));
        android.graphics.Rect row = AppRunner.rowInWindow(sunset);
        float dp = sunset.getResources().getDisplayMetrics().density;
        // Drags right along the row's vertical middle from 20 dp to 300 dp past its left edge. At
        // density 2 that is 40 to 600 pixels. The touch at 40 dp then lands on the revealed
        // action.
        AppRunner.drag(sunset.getRootView(), row.left + 20 * dp, row.left + 300 * dp, row.centerY());
        AppRunner.touch(sunset.getRootView(), row.left + 40 * dp, row.centerY());
        assertNotNull(AppRunner.await(() -> AppRunner.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.you_have_login_checkoff))));
    }

    @Test
    public void job33_searchingPopularPlacesListsTheMatchesOnce() throws Exception {
        AppRunner.tapMenu(activity, "popular");
        search("lake");
        // The expected order is not alphabetical, and each match appears once with no repeats.
        AppRunner.awaitEquals(Arrays.asList("Blue Lake", "Lakeside Cafe", "Lake Lodge"), this::rows);
    }

    @Test
    public void job33_newestPlacesComeNewestFirst() throws Exception {
        AppRunner.tapMenu(activity, "newest");
        AppRunner.awaitEquals(Arrays.asList("Lakeside Cafe", "Lake Lodge", "Navajo Loop", "Firehole River", "Sunset Point",
                "Blue Lake", "Old Faithful Geyser"), this::rows);
    }

    @Test
    public void job33_theWorldMapGoesFromCountryToStateToEachOfItsPlacesOnce() throws Exception {
        AppRunner.tap(activity, R.id.map_img);
        // Each await scrolls the list until the country, then the state, is bound before tapText
        // taps it.
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(list(), "United States")), "United States");
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(list(), "Utah")), "Utah");
        AppRunner.awaitEquals(Arrays.asList("Sunset Point", "Navajo Loop"), this::rows);
    }

    /** The category names the browser shows, from the top down. */
    private List<String> categories() throws Exception {
        RecyclerView tree = AppRunner.shown(activity).getView().findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tree.getAdapter().getItemCount(); i++) {
            tree.scrollToPosition(i);
            AppRunner.idle(30);
            View row = tree.getLayoutManager().findViewByPosition(i);
            // Only rows whose tag is an Integer count as categories, so any other row in the
            // browser is skipped.
            TextView name = row == null || !(row.getTag() instanceof Integer) ? null : row.findViewById(R.id.titleLabel);
            if (name != null)
                names.add(name.getText().toString());
        }
        return names;
    }

    private void tapCategory(String name) throws Exception {
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(AppRunner.shown(activity).getView().findViewById(R.id.recycler), name)), name);
    }

    @Test
    public void job34_theCategoriesBrowserOpensASubCategorysPlacesAndFiltersByState() throws Exception {
        AppRunner.tap(activity, R.id.cat_img); // the hub home's Categories
        AppRunner.awaitPage(activity, CategoriesFragment.class);
        AppRunner.awaitEquals(Arrays.asList("Lakes and rivers", "Viewpoints", "Geysers", "Food and drinks", "Lodging"), this::categories);
        tapCategory("Lakes and rivers");
        AppRunner.awaitEquals(Arrays.asList("Beaches"), this::categories);
        tapCategory("Beaches");
        AppRunner.awaitPage(activity, MapWithListFragment.class);
        AppRunner.awaitEquals(Arrays.asList("Blue Lake"), this::rows);
        // The nonsense query must empty the list, which shows the results come from the server
        // search and not from the rows already loaded.
        search("xqzv"); // a search inside the category shows the server's matches: none
        AppRunner.awaitEquals(Arrays.asList(), this::rows);
        search("blue");
        AppRunner.awaitEquals(Arrays.asList("Blue Lake"), this::rows);
        // pinShown returns a boolean, and the conditional turns it into non-null or null so await
        // can wait on it.
        assertNotNull(AppRunner.await(() -> AppRunner.pinShown(AppRunner.page(activity), 44.601, -110.502) ? AppRunner.page() : null)); // its pin on the map
        View row = AppRunner.await(() -> AppRunner.scrollToText(list(), "Blue Lake"));
        // Climbs from the matched text to the enclosing view that holds the row's tag, whose
        // name_first_line is the action line.
        while (row.getTag() == null)
            row = (View) row.getParent();
        assertEquals("Swim in", ((TextView) row.findViewById(R.id.name_first_line)).getText().toString()); // its action line

        // Two backs leave the place list and the sub-category and return to the top of the
        // categories browser.
        HomeJobsTest.back(activity);
        HomeJobsTest.back(activity);
        AppRunner.tap(activity, R.id.states_filter);
        AppRunner.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list));
        android.app.Dialog states = ShadowDialog.getLatestDialog();
        // The state picker is a list in the latest dialog; picking Utah and saving narrows the
        // browser to Utah's categories.
        AppRunner.tapListItem(states.findViewById(R.id.list), "Utah");
        AppRunner.tapText(states.getWindow().getDecorView(), "Save");
        AppRunner.awaitEquals(Arrays.asList("Viewpoints"), this::categories);
    }

    @Test
    public void job35_aFacilityCategoryShowsItsFacilitiesOnly() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "more");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Facilities");
        AppRunner.awaitPage(activity, FacilitiesCategoryListFragment.class);
        AppRunner.tapListItem(AppRunner.shown(activity).getView().findViewById(R.id.facilities_category_list), "Restrooms");
        AppRunner.awaitPage(activity, MapWithListFragment.class);
        assertTrue(AppRunner.await(() -> AppRunner.scrollToText(list(), "Lakeshore restrooms")) != null);
        assertTrue(AppRunner.await(() -> AppRunner.scrollToText(list(), "Geyser basin restrooms")) != null);
        // Checked without a wait: the two restrooms already appeared, so the list has loaded and
        // the parking row must be absent.
        assertTrue(AppRunner.scrollToText(list(), "Lake Lodge parking") == null);
    }
}

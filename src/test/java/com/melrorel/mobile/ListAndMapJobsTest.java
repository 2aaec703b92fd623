package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.fragment.dream.NewDreamFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 33: the list + map screen with each of its kinds of list, from the side menu, the home and the More page. */
@RunWith(RobolectricTestRunner.class)
public class ListAndMapJobsTest {

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = AppRunner.startReturningUser();
    }

    private RecyclerView list() {
        return AppRunner.shown(activity).getView().findViewById(R.id.home_scroll_view);
    }

    /** The rows' names from the top of the list down, as the user scrolls it. */
    private List<String> rows() throws Exception {
        RecyclerView list = list();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRunner.idle(30);
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView name = row == null || row.getTag() == null ? null : row.findViewById(R.id.name_second_line);
            if (name != null)
                names.add(name.getText().toString());
        }
        return names;
    }

    /** Scrolls to the row named {@code name} and taps it. */
    private void tapRow(String name) throws Exception {
        View row = AppRunner.scrollToText(list(), name);
        while (row.getTag() == null)
            row = (View) row.getParent();
        row.performClick();
        AppRunner.idle(2000);
    }

    /** The screen's own view {@code id}, not one of the same id in a row. */
    private View screen(int id) {
        ViewGroup screen = (ViewGroup) list().getParent();
        for (int i = 0; i < screen.getChildCount(); i++)
            if (screen.getChildAt(i).getId() == id)
                return screen.getChildAt(i);
        return null;
    }

    private void search(String text) throws Exception {
        SearchView search = (SearchView) screen(R.id.search);
        search.setIconified(false);
        search.setQuery(text, true);
        AppRunner.idle(2000);
    }

    /** Scrolls the chips under the list to the one named {@code name} and taps it. */
    private void tapChip(String name) throws Exception {
        AppRunner.scrollToText((RecyclerView) screen(R.id.filterList), name).performClick();
        AppRunner.idle(2000);
    }

    @Test
    public void job33_popularPlacesSortByNameBothWays() throws Exception {
        AppRunner.tapMenu(activity, "popular");
        assertEquals("Old Faithful Geyser", rows().get(0));

        tapChip("Name (A-Z)");
        List<String> az = Arrays.asList("Blue Lake", "Firehole River", "Lake Lodge", "Lakeside Cafe", "Navajo Loop",
                "Old Faithful Geyser", "Sunset Point");
        assertEquals(az, rows());
        tapChip("Name (Z-A)");
        List<String> za = new ArrayList<>(az);
        java.util.Collections.reverse(za);
        assertEquals(za, rows());
    }

    @Test
    public void job33_searchingPopularPlacesListsTheMatchesOnce() throws Exception {
        AppRunner.tapMenu(activity, "popular");
        search("lake");
        assertEquals(Arrays.asList("Blue Lake", "Lakeside Cafe", "Lake Lodge"), rows());
    }

    @Test
    public void job33_newestPlacesComeNewestFirst() throws Exception {
        AppRunner.tapMenu(activity, "newest");
        assertEquals(Arrays.asList("Lakeside Cafe", "Lake Lodge", "Navajo Loop", "Firehole River", "Sunset Point",
                "Blue Lake", "Old Faithful Geyser"), rows());
    }

    @Test
    public void job33_theWorldMapGoesFromCountryToStateToEachOfItsPlacesOnce() throws Exception {
        AppRunner.tap(activity, R.id.map_img);
        AppRunner.tapText(AppRunner.scrollToText(list(), "United States"), "United States");
        AppRunner.tapText(AppRunner.scrollToText(list(), "Utah"), "Utah");
        assertEquals(Arrays.asList("Sunset Point", "Navajo Loop"), rows());
    }
}

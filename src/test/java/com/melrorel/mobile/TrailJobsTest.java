package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.trails.NewTrailsListAdapter;
import com.melrorel.fragment.TrailsListFragment;
import com.melrorel.fragment.trails.NewTrailDetailPage;
import com.melrorel.fragment.trails.TrailContentGateFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 63-68: the trail list, the content gate, the trail page, the tour, the trail maps and the step counter. */
@RunWith(RobolectricTestRunner.class)
public class TrailJobsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** The names of the trails the list shows, or none while "No ..." hides it. */
    private static List<String> shownTrails(Activity activity) {
        RecyclerView list = AppRunner.shown(activity).getView().findViewById(R.id.trailsList);
        List<String> names = new ArrayList<>();
        NewTrailsListAdapter rows = (NewTrailsListAdapter) list.getAdapter();
        for (int i = 0; list.getVisibility() == View.VISIBLE && list.getChildCount() > 0 && i < rows.getItemCount(); i++)
            names.add(rows.getItem(i).getName());
        return names;
    }

    private static void search(Activity activity, String text) throws Exception {
        ((EditText) AppRunner.shown(activity).getView().findViewById(R.id.edit_search)).setText(text);
        AppRunner.idle(1000);
    }

    /** From the app's start: More, Trails and tours. */
    private static Activity openTrailList() throws Exception {
        AppRunner.returningUser();
        Activity activity = AppRunner.run(null, MainActivity.class.getName(), 30000);
        AppRunner.tapMenu(activity, "more");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Trails and tours");
        return activity;
    }

    /** Job 63: a tag from the filter, then a search that finds nothing and its clearing. */
    @Test
    public void trailListFiltersByTagAndSearchesByName() throws Exception {
        Activity activity = openTrailList();
        assertTrue(AppRunner.shown(activity) instanceof TrailsListFragment);
        assertEquals("[Lake shore walk, Geyser basin tour, Rim trail]", shownTrails(activity).toString());

        AppRunner.tap(activity, R.id.filter_icon);
        DialogFragment filter = (DialogFragment) AppRunner.shown(activity).getChildFragmentManager().findFragmentByTag("FilterOptionDialogFragment");
        ViewGroup chips = filter.getView().findViewById(R.id.flow);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++)
            tags.add(((TextView) chips.getChildAt(i)).getText().toString());
        Collections.sort(tags);
        assertEquals("[audio, easy, family]", tags.toString());
        AppRunner.tapText(filter.getView(), "audio");
        filter.getView().findViewById(R.id.filter).performClick();
        AppRunner.idle(1000);
        assertEquals("[Geyser basin tour]", shownTrails(activity).toString());

        search(activity, "zz");
        assertEquals("[]", shownTrails(activity).toString());
        search(activity, "");
        assertEquals("[Geyser basin tour]", shownTrails(activity).toString());
    }

    /** Job 64: a tap on a trail of a list that holds a paid one opens its overview and cost; going on without paying opens the trail. */
    @Test
    public void contentGateShowsTheCostAndGoesOnWithoutPurchase() throws Exception {
        Activity activity = openTrailList();
        search(activity, "geyser");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Geyser basin tour");
        assertTrue(AppRunner.shown(activity) instanceof TrailContentGateFragment);
        View gate = AppRunner.shown(activity).getView();
        assertEquals("4.99 USD", ((TextView) gate.findViewById(R.id.price)).getText().toString());
        assertEquals("Guided · 2 Stops · 12.0", ((TextView) gate.findViewById(R.id.desc_dots)).getText().toString());

        AppRunner.tap(activity, R.id.no_thanks);
        assertTrue(AppRunner.shown(activity) instanceof TrailsDetailFragment);
        assertEquals("Geyser basin tour", ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.name)).getText().toString());
    }

    /** Taps the view {@code id} in the shown page's list of stops. */
    private static void tapInList(Activity activity, int list, int id) throws Exception {
        View button = AppRunner.shown(activity).getView().findViewById(list).findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        AppRunner.idle(1500);
    }

    private static String stopCounter(Activity activity) {
        return ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.stop_info_text)).getText().toString();
    }

    private static void back(Activity activity) throws Exception {
        activity.onBackPressed();
        AppRunner.idle(1500);
    }

    /** Jobs 65 and 66: the trail page by deep link; Start opens the tour, Continue opens it once at the stop reached, Finish ends it. */
    @Test
    public void trailPageStartsContinuesAndFinishesTheTour() throws Exception {
        AppRunner.returningUser();
        Activity activity = AppRunner.run("melrorel://trail/1", MainActivity.class.getName(), 30000);
        AppRunner.idle(1500);
        assertEquals("Lake shore walk", ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.name)).getText().toString());
        tapInList(activity, R.id.list, R.id.start_tour_btn);
        assertTrue(AppRunner.shown(activity) instanceof NewTrailDetailPage);
        assertEquals("1 of 3 Stops", stopCounter(activity));
        AppRunner.tap(activity, R.id.next_stop);
        assertEquals("2 of 3 Stops", stopCounter(activity));

        back(activity);
        assertTrue(AppRunner.shown(activity) instanceof TrailsDetailFragment);
        tapInList(activity, R.id.list, R.id.continue_tour_btn);
        assertEquals("2 of 3 Stops", stopCounter(activity));
        back(activity);
        assertTrue(AppRunner.shown(activity) instanceof TrailsDetailFragment);

        tapInList(activity, R.id.list, R.id.continue_tour_btn);
        AppRunner.tap(activity, R.id.next_stop);
        AppRunner.tap(activity, R.id.next_stop);
        assertTrue(AppRunner.shown(activity) instanceof TrailsDetailFragment);
        assertEquals(View.VISIBLE, AppRunner.shown(activity).getView().findViewById(R.id.start_tour_btn).getVisibility());
    }
}

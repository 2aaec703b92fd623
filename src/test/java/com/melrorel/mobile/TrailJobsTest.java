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

    static void dump(View v, String ind) {
        String t = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + id + t + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v.getTag() != null ? " tag=" + v.getTag().getClass().getSimpleName() : "") + (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? " items=" + ((RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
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

    /** Job 63: More, Trails and tours; a tag from the filter, then a search that finds nothing and its clearing. */
    @Test
    public void trailListFiltersByTagAndSearchesByName() throws Exception {
        AppRunner.returningUser();
        Activity activity = AppRunner.run(null, MainActivity.class.getName(), 30000);
        AppRunner.tapMenu(activity, "more");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Trails and tours");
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
}

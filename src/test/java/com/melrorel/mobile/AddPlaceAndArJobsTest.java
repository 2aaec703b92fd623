package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static com.melrorel.mobile.AppRunner.page;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.fragment.ArFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.adddream.AddDreamBasicInfoFragment;
import com.melrorel.fragment.armap.MapOfArGeoMapFragment;
import com.melrorel.fragment.adddream.AddDreamSumaryFragment;
import com.melrorel.fragment.dream.NewDreamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a place, and the AR and 360 map, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AddPlaceAndArJobsTest {

    private Activity activity;

    @Test
    public void job81_aPlaceIsAddedThenANameThatExistsIsShownAndKept() throws Exception {
        activity = AppRunner.startLoggedInUser();
        AppRunner.tapMenu(activity, "adddream");
        ((TextView) page().findViewById(R.id.dream_name)).setText("Hidden Falls");
        page().findViewById(R.id.next_button).performClick();
        AppRunner.idle(1500);
        ((TextView) page().findViewById(R.id.dream_desc)).setText("A tall waterfall");
        page().findViewById(R.id.next_button).performClick();
        AppRunner.idle(1000);
        // the address as typed
        ((TextView) page().findViewById(R.id.plus_view_city)).setText("Springfield");
        ((TextView) page().findViewById(R.id.plus_view_country)).setText("USA");
        addFromLocation();
        assertTrue(String.valueOf(AppRunner.shown(activity)), AppRunner.shown(activity) instanceof AddDreamSumaryFragment);

        page().findViewById(R.id.add_another_dream_button).performClick();
        AppRunner.idle(1000);
        ((TextView) page().findViewById(R.id.dream_name)).setText("Hidden Falls");
        page().findViewById(R.id.next_button).performClick();
        AppRunner.idle(1500);
        assertNotNull(AppRunner.scrollToText(page().findViewById(R.id.bottom_recycler), "Hidden Falls"));
        page().findViewById(R.id.next_button).performClick();
        AppRunner.idle(1000);
        assertTrue(AppRunner.shown(activity) instanceof AddDreamBasicInfoFragment);
        assertEquals("Hidden Falls", ((TextView) page().findViewById(R.id.dream_name)).getText().toString());

        // this one at the spot tapped on the map: the new place's page shows its pin there
        ((TextView) page().findViewById(R.id.dream_desc)).setText("Its upper falls");
        page().findViewById(R.id.next_button).performClick();
        AppRunner.idle(1000);
        AppRunner.tapMap(page(), 39.51, -98.34);
        ((TextView) page().findViewById(R.id.plus_view_city)).setText("Springfield");
        addFromLocation();
        AppRunner.tap(activity, R.id.go_to_dream_button);
        assertTrue(AppRunner.shown(activity) instanceof NewDreamFragment);
        assertTrue(AppRunner.pinShown(page(), 39.51, -98.34));
    }

    /** From the location step: on past the photos, and the privacy page accepted. */
    private void addFromLocation() throws Exception {
        page().findViewById(R.id.next_button).performClick();
        AppRunner.idle(1000);
        page().findViewById(R.id.next_button).performClick();
        AppRunner.idle(1000);
        ((ViewGroup) page().findViewById(R.id.fragment_view_container)).getChildAt(0).performClick();
        AppRunner.idle(1500);
    }

    /** The hub home's "AR & 360" icon, then the list under the map. */
    private RecyclerView openArMap() throws Exception {
        activity = AppRunner.startReturningUser();
        AppRunner.await(() -> page().findViewWithTag("melrorel://vrarmap")).performClick();
        AppRunner.idle(2000);
        assertTrue(AppRunner.shown(activity) instanceof MapOfArGeoMapFragment);
        AppRunner.tap(activity, R.id.smaller_map);
        return page().findViewById(R.id.list);
    }

    @Test
    public void job82_theArMapListsAPanoramaThatOpens() throws Exception {
        RecyclerView list = openArMap();
        assertNotNull(AppRunner.scrollToText(list, "360 Panorama"));
        AppRunner.tapText(AppRunner.scrollToText(list, "Lake shore panorama"), "Lake shore panorama");
        assertTrue(String.valueOf(AppRunner.shown(activity)), AppRunner.shown(activity) instanceof PanoramaDetailFragment);
    }

    @Test
    public void job83_anArPlaceShowsItsInstructionsAndArStaysOff() throws Exception {
        RecyclerView list = openArMap();
        AppRunner.tapText(AppRunner.scrollToText(list, "Old Faithful Geyser"), "Old Faithful Geyser");
        assertTrue(String.valueOf(AppRunner.shown(activity)), AppRunner.shown(activity) instanceof ArFragment);

        AppRunner.tap(activity, R.id.startButton);
        assertTrue(AppRunner.shown(activity) instanceof ArFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

package com.melrorel.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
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
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_name))).setText("Hidden Falls");
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick();
        AppRunner.idle(1500);
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_desc))).setText("A tall waterfall");
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick();
        AppRunner.idle(1000);
        // the address as typed
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.plus_view_city))).setText("Springfield");
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.plus_view_country))).setText("USA");
        addFromLocation();
        AppRunner.awaitPage(activity, AddDreamSumaryFragment.class);

        AppRunner.await(() -> page().findViewById(R.id.add_another_dream_button)).performClick();
        AppRunner.idle(1000);
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_name))).setText("Hidden Falls");
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick();
        AppRunner.idle(1500);
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.bottom_recycler), "Hidden Falls")));
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick();
        AppRunner.idle(1000);
        AppRunner.awaitPage(activity, AddDreamBasicInfoFragment.class);
        AppRunner.awaitEquals("Hidden Falls", () -> ((TextView) page().findViewById(R.id.dream_name)).getText().toString());

        // this one at the spot tapped on the map: the new place's page shows its pin there
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_desc))).setText("Its upper falls");
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick();
        AppRunner.idle(1000);
        AppRunner.tapMap(page(), 39.51, -98.34);
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.plus_view_city))).setText("Springfield");
        addFromLocation();
        AppRunner.tap(activity, R.id.go_to_dream_button);
        AppRunner.awaitPage(activity, NewDreamFragment.class);
        assertNotNull(AppRunner.await(() -> AppRunner.pinShown(page(), 39.51, -98.34) ? page() : null));
    }

    /** From the location step: on past the photos, and the privacy page accepted. */
    private void addFromLocation() throws Exception {
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick();
        AppRunner.idle(1000);
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick();
        AppRunner.idle(1000);
        AppRunner.await(() -> ((ViewGroup) page().findViewById(R.id.fragment_view_container)).getChildAt(0)).performClick();
        AppRunner.idle(1500);
    }

    /** The hub home's "AR & 360" icon, then the list under the map. */
    private RecyclerView openArMap() throws Exception {
        activity = AppRunner.startReturningUser();
        AppRunner.await(() -> page().findViewWithTag("melrorel://vrarmap")).performClick();
        AppRunner.idle(2000);
        AppRunner.awaitPage(activity, MapOfArGeoMapFragment.class);
        AppRunner.tap(activity, R.id.smaller_map);
        return page().findViewById(R.id.list);
    }

    @Test
    public void job82_theArMapListsAPanoramaThatOpens() throws Exception {
        RecyclerView list = openArMap();
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(list, "360 Panorama")));
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(list, "Lake shore panorama")), "Lake shore panorama");
        AppRunner.awaitPage(activity, PanoramaDetailFragment.class);
    }

    @Test
    public void job83_anArPlaceShowsItsInstructionsAndArStaysOff() throws Exception {
        RecyclerView list = openArMap();
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(list, "Old Faithful Geyser")), "Old Faithful Geyser");
        AppRunner.awaitPage(activity, ArFragment.class);

        AppRunner.tap(activity, R.id.startButton);
        AppRunner.awaitPage(activity, ArFragment.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

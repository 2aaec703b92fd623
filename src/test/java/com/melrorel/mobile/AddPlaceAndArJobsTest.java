/*
 * Drives the add-a-place wizard and the AR and 360 map list under Robolectric, starting from the
 * app's main screen. The add-place tests sign in through AppRunner, open the wizard from the side
 * menu, and step through the basic info, location, photos and privacy pages with next and
 * addFromLocation. Each step waits for the following page before it returns. The AR tests start as
 * a returning user, open the AR map from the home's icon, shrink the map, and pick rows from the
 * list beneath it.
 */
package com.melrorel.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.melrorel.fragment.adddream.AddDreamLocationFragment;
import com.melrorel.fragment.adddream.AddDreamPhotosFragment;
import com.melrorel.fragment.adddream.AddDreamPrivacyPolicyFragment;
import com.melrorel.fragment.adddream.AddDreamSearchFragment;
import com.melrorel.fragment.armap.MapOfArGeoMapFragment;
import com.melrorel.fragment.adddream.AddDreamSumaryFragment;
import com.melrorel.fragment.dream.NewDreamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a place, and the AR and 360 map, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AddPlaceAndArJobsTest {

    /**
     * Set when each test starts, and read by next and addFromLocation to wait for pages. page()
     * reads AppRunner's last activity, which is this same one.
     */
    private Activity activity;

    @Test
    public void job81_aPlaceIsAddedThenANameThatExistsIsShownAndKept() throws Exception {
        // Starts the server, signs up and logs in a new account, then launches MainActivity.
        activity = AppRunner.startLoggedInUser();
        AppRunner.tapMenu(activity, "adddream");
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_name))).setText("Hidden Falls");
        // No place is named Hidden Falls yet, so Next goes straight to the basic info page.
        next(AddDreamBasicInfoFragment.class); // no place of that name yet
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_desc))).setText("A tall waterfall");
        next(AddDreamLocationFragment.class);
        // the address as typed, which the geocoder can't reach here to place: the step waits for a spot on the map
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.plus_view_city))).setText("Springfield");
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.plus_view_country))).setText("USA");
        // Next with only a typed city and country must not leave the location step: after a second
        // of idling the location page is still shown.
        page().findViewById(R.id.next_button).performClick();
        AppRunner.idle(1000);
        assertTrue(AppRunner.shown(activity) instanceof AddDreamLocationFragment);
        // Tapping the map at these coordinates gives the location step its spot, so
        // addFromLocation can go on.
        AppRunner.tapMap(page(), 39.51, -98.34);
        addFromLocation();

        // Add another returns to the name search, where a second place is entered.
        AppRunner.await(() -> page().findViewById(R.id.add_another_dream_button)).performClick();
        AppRunner.awaitPage(activity, AddDreamSearchFragment.class);
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_name))).setText("Hidden Falls");
        // The name now matches the first place, so Next lists it in the search results instead of
        // moving on.
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick(); // its search lists the place
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(page().findViewById(R.id.bottom_recycler), "Hidden Falls")));
        // Next from the results opens basic info with the typed name kept.
        next(AddDreamBasicInfoFragment.class);
        AppRunner.awaitEquals("Hidden Falls", () -> ((TextView) page().findViewById(R.id.dream_name)).getText().toString());

        // this one at the spot tapped on the map: the new place's page shows its pin there
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_desc))).setText("Its upper falls");
        next(AddDreamLocationFragment.class);
        AppRunner.tapMap(page(), 39.51, -98.34);
        // pinShown accepts a marker within 0.001 degrees of the tapped point that is also drawn
        // inside the map view.
        assertNotNull(AppRunner.await(() -> AppRunner.pinShown(page(), 39.51, -98.34) ? page() : null)); // its marker there
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.plus_view_city))).setText("Springfield");
        // Only the city is typed this time; the tapped spot places the second place.
        addFromLocation();
        // The summary's button opens the new place's page, whose own map must show the pin at the
        // same coordinates.
        AppRunner.tap(activity, R.id.go_to_dream_button);
        AppRunner.awaitPage(activity, NewDreamFragment.class);
        assertNotNull(AppRunner.await(() -> AppRunner.pinShown(page(), 39.51, -98.34) ? page() : null));
    }

    @Test
    public void job81_aNameWithAnAmpersandIsSearchedWhole() throws Exception {
        activity = AppRunner.startLoggedInUser();
        AppRunner.tapMenu(activity, "adddream");
        ((TextView) AppRunner.await(() -> page().findViewById(R.id.dream_name))).setText("Blue Lake & dock");
        // Next must open basic info directly; landing on the search results instead would mean a
        // match was found.
        next(AddDreamBasicInfoFragment.class); // no place of that whole name, though "Blue Lake" exists
    }

    /** The page's Next, until the page it opens, a {@code type}, shows. */
    private void next(Class<?> type) throws Exception {
        // Clicks Next on the current page and waits at most AppRunner.WAIT for a page of the given
        // class. Any other page fails with the shown page's name.
        AppRunner.await(() -> page().findViewById(R.id.next_button)).performClick();
        AppRunner.awaitPage(activity, type);
    }

    /** From the location step: on past the photos, and the privacy page accepted, until the summary shows. */
    private void addFromLocation() throws Exception {
        // The photos and privacy steps are passed without adding any photo.
        next(AddDreamPhotosFragment.class);
        next(AddDreamPrivacyPolicyFragment.class);
        // Accepting means clicking the first child of the privacy page's container, so this helper
        // relies on that child staying at index 0.
        AppRunner.await(() -> ((ViewGroup) page().findViewById(R.id.fragment_view_container)).getChildAt(0)).performClick();
        AppRunner.awaitPage(activity, AddDreamSumaryFragment.class);
    }

    /** The hub home's "AR & 360" icon, then the list under the map. */
    private RecyclerView openArMap() throws Exception {
        // A returning user lands on the home hub with no first-run pages and no login.
        activity = AppRunner.startReturningUser();
        AppRunner.await(() -> page().findViewWithTag("melrorel://vrarmap")).performClick();
        // A fixed two-second idle gives the map page time to open before awaitPage polls for it.
        AppRunner.idle(2000);
        AppRunner.awaitPage(activity, MapOfArGeoMapFragment.class);
        // Shrinking the map brings the list below it into view, and the list is read after that.
        AppRunner.tap(activity, R.id.smaller_map);
        // The returned list may still be empty; callers use scrollToText, which waits for its
        // rows.
        return page().findViewById(R.id.list);
    }

    @Test
    public void job82_theArMapListsAPanoramaThatOpens() throws Exception {
        RecyclerView list = openArMap();
        // A 360 Panorama row must be listed before the panorama itself is tapped.
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(list, "360 Panorama")));
        // tapText climbs from the matching text to an ancestor that takes clicks, or to its list
        // row.
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(list, "Lake shore panorama")), "Lake shore panorama");
        AppRunner.awaitPage(activity, PanoramaDetailFragment.class);
    }

    @Test
    public void job83_anArPlaceShowsItsInstructionsAndArStaysOff() throws Exception {
        RecyclerView list = openArMap();
        // Tapping an AR place opens ArFragment with its instructions.
        AppRunner.tapText(AppRunner.await(() -> AppRunner.scrollToText(list, "Old Faithful Geyser")), "Old Faithful Geyser");
        AppRunner.awaitPage(activity, ArFragment.class);

        // Start must keep ArFragment shown and launch nothing else; a null next started activity
        // shows no activity was started.
        AppRunner.tap(activity, R.id.startButton);
        AppRunner.awaitPage(activity, ArFragment.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

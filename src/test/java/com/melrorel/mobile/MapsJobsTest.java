/*
 * Drives a destination's map features for a returning user whose device reports 44.6, -110.5.
 * Before each test, start gives the package manager an activity that answers http links to
 * maps.google.com, and gives the device an orientation sensor; only then does it start the app.
 * Tests open the maps list, a park map, a drawn map, the floors dialog, where to go next,
 * directions and find my car. They check pages, dialogs, started intents, saved preferences and
 * the map state, read by reflection through mapType. compassTurns feeds the sensor added in start,
 * so it depends on that setup.
 */
package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melrorel.mobile.AppRunner.page;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.MapTypeView;
import com.melrorel.dialog.PinPopupDialog;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.DrawingMapFragment;
import com.melrorel.fragment.DrawingMapListFragment;
import com.melrorel.fragment.FindMyCarFragment;
import com.melrorel.fragment.GetDirectionFragment;
import com.melrorel.fragment.MapListFragment;
import com.melrorel.fragment.WhereToGoNextFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.playservices.ShadowGoogleMap;
import com.melrorel.playservices.ShadowMapView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Jobs 36, 37, 40, 45, 46: a destination's maps list, its drawn maps, where to go next, the directions page and find my car. */
@RunWith(RobolectricTestRunner.class)
public class MapsJobsTest {

    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Set before the app starts so the location is already present when pages ask for it.
        AppRunner.deviceAt(44.6, -110.5); // at Blue Lake
        // the device has Google Maps, which opens maps.google.com links
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        // The filter matches VIEW intents in the DEFAULT category for http URIs on host
        // maps.google.com with any port, which is what the directions button sends.
        links.addDataAuthority("maps.google.com", null);
        // The activity is registered first, so the filter is attached to an activity entry that
        // exists.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, links);
        // and a compass
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Without this sensor, getDefaultSensor(TYPE_ORIENTATION) in compassTurns would return
        // null.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        activity = AppRunner.startReturningUser();
    }

    @Test
    public void job36_theMapsListOpensAGeographicMapWithItsPlacesAndADrawnMap() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "mainmap");
        AppRunner.awaitPage(activity, MapListFragment.class);

        AppRunner.tapText(page(), "Park map");
        AppRunner.awaitPage(activity, MapWithListFragment.class);
        RecyclerView places = page().findViewById(R.id.home_scroll_view);
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(places, "Blue Lake")));
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(places, "Lakeshore restrooms")));

        // Back returns to the maps list, and the idle lets it lay out before the next title is
        // tapped.
        activity.onBackPressed();
        AppRunner.idle(1000);
        AppRunner.tapText(page(), "Visitor center floors");
        AppRunner.awaitPage(activity, DrawingMapFragment.class);
        assertNotNull(AppRunner.await(() -> AppRunner.withText(page(), "1. Blue Lake")));
    }

    /** The map type the user picks on a map stays when a map is shown again. */
    @Test
    public void job36_theMapTypePickedOnAMapStaysWhenTheMapOpensAgain() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "mainmap");
        AppRunner.tapText(page(), "Park map");
        AppRunner.awaitPage(activity, MapWithListFragment.class);
        // Waits for the map's type control, then taps its "Map type" label to open the choices.
        AppRunner.tapText(AppRunner.await(() -> AppRunner.find(page(), v -> v instanceof MapTypeView)), "Map type");
        AppRunner.tapText(page(), "Satellite");
        AppRunner.awaitEquals(GoogleMap.MAP_TYPE_SATELLITE, this::mapType);

        activity.onBackPressed();
        AppRunner.idle(1000);
        AppRunner.tapText(page(), "Park map");
        AppRunner.awaitPage(activity, MapWithListFragment.class);
        // The map type control appears only once the map is ready. The type is read right after it
        // appears, with no wait, so the saved choice must already be applied.
        assertNotNull(AppRunner.await(() -> AppRunner.find(page(), v -> v instanceof MapTypeView))); // the map is ready
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, mapType());
    }

    /** The type of the map shown on the page, as the stand-in holds it. */
    private int mapType() throws Exception {
        // Finds the page's MapView and takes its shadow's map, then that map's own shadow, whose
        // private mapType field is read by reflection. The result is a GoogleMap constant;
        // MAP_TYPE_SATELLITE is 2. A field of another name throws NoSuchFieldException.
        View map = AppRunner.find(page(), v -> v instanceof com.google.android.gms.maps.MapView);
        Object shown = Shadow.extract(((ShadowMapView) Shadow.extract(map)).getMap());
        java.lang.reflect.Field type = ShadowGoogleMap.class.getDeclaredField("mapType");
        type.setAccessible(true);
        return type.getInt(shown);
    }

    /** The park map's search finds a place whatever the case of the letters typed. */
    @Test
    public void job36_theParkMapsSearchFindsAPlaceTypedWithCapitals() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "mainmap");
        AppRunner.tapText(page(), "Park map");
        AppRunner.awaitPage(activity, MapWithListFragment.class);
        RecyclerView places = page().findViewById(R.id.home_scroll_view);
        // Waiting for a place that the search will drop shows the full list loaded before the
        // query.
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(places, "Lakeshore restrooms")));

        ((SearchView) page().findViewById(R.id.search)).setQuery("Blue", true);
        AppRunner.idle(1000);
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(places, "Blue Lake")));
        // Checked at once: the match has already appeared, so the filtered list is in place.
        assertNull(AppRunner.scrollToText(places, "Lakeshore restrooms"));
    }

    @Test
    public void job32_aPinWhereTwoPlacesStandOpensThePinPopupWhoseRowsOpenThePlaces() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "mainmap");
        AppRunner.tapText(page(), "Park map");

        // Both places stand at this point, so the tap has to produce the grouped pin popup rather
        // than a single place.
        AppRunner.tapMap(page(), 44.61, -110.48); // Lake Lodge and the Lakeside Cafe kiosk
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof PinPopupDialog));
        View rows = ShadowDialog.getLatestDialog().findViewById(R.id.rows);
        assertNotNull(AppRunner.await(() -> AppRunner.withText(rows, "Lake Lodge")));
        AppRunner.tapText(rows, "Lakeside Cafe kiosk");
        AppRunner.awaitPage(activity, NewDreamFragment.class);
        // The tapped kiosk row opens the place with id 103.
        assertEquals(103, AppRunner.shown(activity).getArguments().getInt("id"));
    }

    @Test
    public void job37_theFloorsDialogSwitchesADrawnMapToAnotherFloor() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "mainmap");
        AppRunner.tapText(page(), "Visitor center floors");

        AppRunner.tap(activity, R.id.change_group);
        // The first opening of the floors dialog has the ground floor checked.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> floorPicked("Ground floor(Level 1)")));
        AppRunner.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Upper floor(Level 2)");

        AppRunner.tap(activity, R.id.change_group);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> floorPicked("Upper floor(Level 2)")));
        // Picking the upper floor unchecks the ground floor, so only one floor is checked at a
        // time.
        assertFalse(floorPicked("Ground floor(Level 1)"));
    }

    private static boolean floorPicked(String floor) {
        // The label's parent is taken as the floor's row, and its level_pick radio button shows
        // whether that floor is picked.
        View row = (View) AppRunner.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), floor).getParent();
        return ((RadioButton) row.findViewById(R.id.level_pick)).isChecked();
    }

    @Test
    public void job40_whereToGoNextListsThePlacesNearTheDevicesFix() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapText(page(), "Where to go next");
        AppRunner.awaitPage(activity, WhereToGoNextFragment.class);
        RecyclerView near = page().findViewById(R.id.list);
        // The list is read only after its adapter exists and holds rows.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> near.getAdapter() != null && near.getAdapter().getItemCount() > 0));
        // nearest first: Blue Lake is a few hundred metres from the fix, Old Faithful Geyser about 30 km
        assertNotNull(AppRunner.await(() -> AppRunner.withText(near.getLayoutManager().findViewByPosition(0), "Blue Lake")));
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(near, "Old Faithful Geyser")));

        // its distance in miles, as its page gives it (the row to the whole mile)
        View geyser = near.findContainingItemView(AppRunner.scrollToText(near, "Old Faithful Geyser"));
        // The value and unit views are joined with nothing between them, so the expected text
        // includes whatever spacing the two views carry.
        AppRunner.awaitEquals("19.0 miles away", () -> ((TextView) geyser.findViewById(R.id.distance_value_text)).getText() + "" + ((TextView) geyser.findViewById(R.id.distance_text)).getText());

        // a finger on a row opens its place
        AppRunner.touchRow(AppRunner.scrollToText(near, "Old Faithful Geyser"));
        AppRunner.awaitPage(activity, NewDreamFragment.class);
        assertEquals(102, AppRunner.shown(activity).getArguments().getInt("id"));
        // The inner await waits for the distance view to exist; the outer one waits for its text
        // to match.
        AppRunner.awaitEquals("18.9 MILES AWAY", () -> ((TextView) AppRunner.await(() -> page().findViewById(R.id.distance))).getText().toString());
    }

    @Test
    public void job45_theDirectionsPageShowsTheAddressAndPhoneAndItsButtonOpensMapsThere() throws Exception {
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "mainmap");

        AppRunner.tapText(page(), "Get Directions");
        AppRunner.awaitPage(activity, GetDirectionFragment.class);
        TextView address = page().findViewById(R.id.address), phone = page().findViewById(R.id.phone);
        // contains rather than equals, so surrounding text in the address or phone views is
        // allowed.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> address.getText().toString().contains("100 Park Road")));
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> phone.getText().toString().contains("307 555 0100")));

        AppRunner.tap(activity, R.id.get_direction_button);
        // The intent resolves to the maps package because of the filter registered in start.
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        // saddr is the device location, 44.6,-110.5, and daddr is 44.602,-110.501. That places the
        // destination about 0.2 km north of the device.
        assertEquals("http://maps.google.com/maps/?saddr=44.6,-110.5&daddr=44.602,-110.501&dirflg=w", maps.getDataString());
    }

    @Test
    public void job46_findMyCarForgetsTheSavedCarOnResetAndSavesAtADroppedPinOrWhereTheUserStands() throws Exception {
        // Writes the preference file and key the page reads; commit is synchronous, so the saved
        // car is present before the page opens.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        prefs.edit().putString("car_location", "{\"lat\":44.6,\"lng\":-110.5,\"timestamp\":1765000000000}").commit();
        AppRunner.openDestination(activity, "Blue Lake National Park");
        AppRunner.tapMenu(activity, "findonmap");
        AppRunner.awaitPage(activity, FindMyCarFragment.class);
        // a car saved earlier shows its panel
        AppRunner.awaitEquals(View.VISIBLE, () -> page().findViewById(R.id.car_location_layout).getVisibility());

        AppRunner.tap(activity, R.id.reset);
        // Reset has to remove the key entirely, not just clear its value.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> !prefs.contains("car_location")));
        AppRunner.awaitEquals(View.VISIBLE, () -> page().findViewById(R.id.add_location_layout).getVisibility());
        View saveHere = page().findViewById(R.id.save_on_my_position); // the panel opens with its save buttons
        // Also requires the panel to be at least as tall as the save button's bottom, so the
        // button is shown in full and not clipped while the panel opens.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> saveHere.isShown() && saveHere.getHeight() > 0
                && page().findViewById(R.id.add_location_layout).getHeight() >= saveHere.getBottom()));

        // a pin dropped by a tap on the map, south of the user's own pin (drawn above its point, so clear of it at any zoom the
        // map came up at), saved there; the compass turns and the distance back shows
        AppRunner.tapMap(page(), 44.59, -110.49);
        AppRunner.tap(activity, R.id.save_on_marker_position);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> prefs.contains("car_location")));
        JSONObject car = new JSONObject(prefs.getString("car_location", null));
        // A tolerance of 0.001 degrees allows for the tapped point going through the map's screen
        // projection.
        assertEquals(44.59, car.getDouble("lat"), 0.001);
        assertEquals(-110.49, car.getDouble("lng"), 0.001);
        compassTurns();
        AppRunner.awaitEquals("0.8 mile (1.4 km)", () -> ((TextView) page().findViewById(R.id.distance)).getText().toString());

        // saved where the user stands
        AppRunner.tap(activity, R.id.reset);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> !prefs.contains("car_location")));
        AppRunner.tap(activity, R.id.save_on_my_position);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> prefs.contains("car_location")));
        car = new JSONObject(prefs.getString("car_location", null));
        // Saved from the device location itself, so the coordinates match to 1e-9 and the distance
        // shown is zero.
        assertEquals(44.6, car.getDouble("lat"), 1e-9);
        assertEquals(-110.5, car.getDouble("lng"), 1e-9);
        compassTurns();
        AppRunner.awaitEquals("0 yds (0 m)", () -> ((TextView) page().findViewById(R.id.distance)).getText().toString());
    }

    /** The device's compass reports a heading, as when the user turns. */
    private static void compassTurns() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // For TYPE_ORIENTATION the first value is the azimuth, so 90 reports a heading of east to
        // every listener registered on the SensorManager.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION), new float[]{90, 0, 0}).build());
        // The idle lets the page handle the event before the caller reads the distance text.
        AppRunner.idle(500);
    }
}

package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.trails.NewTrailsListAdapter;
import com.melrorel.component.ScaleImageViewForMap;
import com.melrorel.fragment.TrailsListFragment;
import com.melrorel.fragment.TourPhotoGallery;
import com.melrorel.fragment.trails.NewTrailDetailPage;
import com.melrorel.fragment.trails.TrailContentGateFragment;
import com.melrorel.fragment.trails.TrailDetailMapFragment;
import com.melrorel.fragment.trails.TrailDrawingMainMapFragment;
import com.melrorel.fragment.trails.TrailStepCounterMapFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.stubserver.StubServer;
import com.sylenor.stepcounter.StepCounter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** Jobs 63-68 and 89: the trail list, the content gate, the trail page, the tour, the trail maps, the step counter and its midnight save. */
@RunWith(RobolectricTestRunner.class)
public class TrailJobsTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @After
    public void zone() {
        TimeZone.setDefault(null); // the JVM's own again, after a step counter test set the phone's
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
        Activity activity = AppRunner.run(null, MainActivity.class.getName(), AppRunner.WAIT);
        AppRunner.tapMenu(activity, "more");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Trails and tours");
        AppRunner.idleUntil(AppRunner.WAIT, () -> !shownTrails(activity).isEmpty()); // the list loaded: a search sent before it hides the list for good
        return activity;
    }

    /** Job 63: a tag from the filter, then a search that finds nothing and its clearing. */
    @Test
    public void trailListFiltersByTagAndSearchesByName() throws Exception {
        Activity activity = openTrailList();
        AppRunner.awaitPage(activity, TrailsListFragment.class);
        AppRunner.idleUntil(AppRunner.WAIT, () -> !shownTrails(activity).isEmpty());
        AppRunner.awaitEquals("[Lake shore walk, Geyser basin tour, Rim trail]", () -> shownTrails(activity).toString());

        AppRunner.tap(activity, R.id.filter_icon);
        AppRunner.await(() -> ((DialogFragment) AppRunner.shown(activity).getChildFragmentManager().findFragmentByTag("FilterOptionDialogFragment")).getView());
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
        AppRunner.awaitEquals("[Geyser basin tour]", () -> shownTrails(activity).toString());

        search(activity, "zz");
        AppRunner.awaitEquals("[]", () -> shownTrails(activity).toString());
        search(activity, "");
        AppRunner.awaitEquals("[Geyser basin tour]", () -> shownTrails(activity).toString());
    }

    /** Job 63 from a launch link: a link whose path is /trails opens the trail list. */
    @Test
    public void trailsLaunchLinkOpensTheTrailList() throws Exception {
        AppRunner.returningUser();
        Activity activity = AppRunner.run("melrorel://app/trails", MainActivity.class.getName(), AppRunner.WAIT);
        AppRunner.awaitPage(activity, TrailsListFragment.class);
        AppRunner.idleUntil(AppRunner.WAIT, () -> !shownTrails(activity).isEmpty());
        AppRunner.awaitEquals("[Lake shore walk, Geyser basin tour, Rim trail]", () -> shownTrails(activity).toString());
    }

    /** Job 64: a tap on a trail of a list that holds a paid one opens its overview and cost; going on without paying opens the trail. */
    @Test
    public void contentGateShowsTheCostAndGoesOnWithoutPurchase() throws Exception {
        Activity activity = openTrailList();
        search(activity, "geyser");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Geyser basin tour");
        AppRunner.awaitPage(activity, TrailContentGateFragment.class);
        View gate = AppRunner.shown(activity).getView();
        AppRunner.awaitEquals("4.99 USD", () -> ((TextView) gate.findViewById(R.id.price)).getText().toString());
        AppRunner.awaitEquals("Guided · 2 Stops · 12.0", () -> ((TextView) gate.findViewById(R.id.desc_dots)).getText().toString());

        AppRunner.tap(activity, R.id.no_thanks);
        AppRunner.awaitPage(activity, TrailsDetailFragment.class);
        assertEquals("Geyser basin tour", trailName(activity));
    }

    /** The trail's name as its page shows it, atop its list under the header photo, once the page has loaded. */
    private static String trailName(Activity activity) throws Exception {
        return ((TextView) AppRunner.await(() -> ((TextView) AppRunner.page(activity).findViewById(R.id.list).findViewById(R.id.trail_name)).length() > 0
                ? AppRunner.page(activity).findViewById(R.id.list).findViewById(R.id.trail_name) : null)).getText().toString();
    }

    /** Job 63's favourites: the trail page's heart marks the trail; the list's Favorite tab then shows it alone, and its page shows it marked. */
    @Test
    public void aTrailMarkedFavouriteShowsInTheFavouriteList() throws Exception {
        Activity activity = openTrailList();
        search(activity, "rim");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Rim trail");
        AppRunner.tap(activity, R.id.pay_g_pay);
        AppRunner.awaitPage(activity, TrailsDetailFragment.class);
        View heart = AppRunner.tap(activity, R.id.favorite);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, heart::isSelected));
        back(activity);
        while (!(AppRunner.shown(activity) instanceof TrailsListFragment))
            back(activity);
        AppRunner.tap(activity, R.id.favorite_list);
        AppRunner.awaitEquals("[Rim trail]", () -> shownTrails(activity).toString());
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Rim trail");
        AppRunner.tap(activity, R.id.pay_g_pay);
        AppRunner.awaitPage(activity, TrailsDetailFragment.class);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.page(activity).findViewById(R.id.favorite).isSelected()));
    }

    /** Taps the view {@code id} in the shown page's list of stops. */
    private static void tapInList(Activity activity, int list, int id) throws Exception {
        AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.page(activity).findViewById(list).findViewById(id) != null
                && AppRunner.page(activity).findViewById(list).findViewById(id).getVisibility() == View.VISIBLE); // the trail's page loads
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

    /** In a list that holds a paid trail a free one opens the overview too: it reads FREE, and No thanks goes back to the list. */
    @Test
    public void aFreeTrailsOverviewReadsFreeAndNoThanksGoesBack() throws Exception {
        Activity activity = openTrailList();
        search(activity, "rim");
        AppRunner.tapText(AppRunner.shown(activity).getView(), "Rim trail");
        AppRunner.awaitEquals("FREE", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.price)).getText().toString());
        AppRunner.tap(activity, R.id.no_thanks);
        AppRunner.awaitPage(activity, TrailsListFragment.class);
    }

    /** Jobs 65 and 66: the trail page by deep link; Start opens the tour, Continue opens it once at the stop reached, Finish ends it. */
    @Test
    public void trailPageStartsContinuesAndFinishesTheTour() throws Exception {
        AppRunner.returningUser();
        PlacePageJobsTest.headsetOn();
        Activity activity = AppRunner.run("melrorel://trail/1", MainActivity.class.getName(), AppRunner.WAIT);
        assertEquals("Lake shore walk", trailName(activity));
        assertTrue(AppRunner.await(() -> AppRunner.withText(AppRunner.page(activity).findViewById(R.id.list), "Blue Lake South Shore")) != null); // the first stop, with its area
        tapInList(activity, R.id.list, R.id.start_tour_btn);
        AppRunner.awaitPage(activity, NewTrailDetailPage.class);
        AppRunner.awaitEquals("1 of 3 Stops", () -> stopCounter(activity));
        PlacePageJobsTest.playsAudio(AppRunner.page(activity)); // the first stop's audio guide
        AppRunner.tap(activity, R.id.next_stop);
        AppRunner.awaitEquals("2 of 3 Stops", () -> stopCounter(activity));
        AppRunner.tap(activity, R.id.prev_stop);
        PlacePageJobsTest.playsAudio(AppRunner.page(activity)); // back at the first stop, its audio plays again
        AppRunner.tap(activity, R.id.next_stop);

        back(activity);
        AppRunner.awaitPage(activity, TrailsDetailFragment.class);
        tapInList(activity, R.id.list, R.id.continue_tour_btn);
        AppRunner.awaitEquals("2 of 3 Stops", () -> stopCounter(activity));
        back(activity);
        AppRunner.awaitPage(activity, TrailsDetailFragment.class);

        tapInList(activity, R.id.list, R.id.continue_tour_btn);
        AppRunner.tap(activity, R.id.next_stop);
        AppRunner.tap(activity, R.id.next_stop);
        AppRunner.awaitPage(activity, TrailsDetailFragment.class);
        AppRunner.awaitEquals(View.VISIBLE, () -> AppRunner.shown(activity).getView().findViewById(R.id.start_tour_btn).getVisibility());
    }

    /** Job 65: trail 12 with path 7 and trail 10 with path 9 (ids that sum alike): finishing trail 10's tour leaves trail 12's at its stop. */
    @Test
    public void finishingOneTrailsTourLeavesAnotherTrailsTourToContinue() throws Exception {
        AppRunner.returningUser();
        Activity first = AppRunner.run("melrorel://trail/12", MainActivity.class.getName(), AppRunner.WAIT);
        tapInList(first, R.id.list, R.id.start_tour_btn);
        AppRunner.tap(first, R.id.next_stop);
        AppRunner.awaitEquals("2 of 2 Stops", () -> stopCounter(first));

        Activity other = AppRunner.run("melrorel://trail/10", MainActivity.class.getName(), AppRunner.WAIT);
        tapInList(other, R.id.list, R.id.start_tour_btn);
        AppRunner.tap(other, R.id.next_stop);
        AppRunner.tap(other, R.id.next_stop); // past the last stop: the tour ends
        AppRunner.awaitPage(other, TrailsDetailFragment.class);

        Activity again = AppRunner.run("melrorel://trail/12", MainActivity.class.getName(), AppRunner.WAIT);
        tapInList(again, R.id.list, R.id.continue_tour_btn);
        AppRunner.awaitEquals("2 of 2 Stops", () -> stopCounter(again));
    }

    /** The stop page's sections, scrolled to the one that holds {@code text} (its buttons change on the stand-in's answer); that view. */
    private static View section(Activity activity, String text) throws Exception {
        RecyclerView[] sections = new RecyclerView[1];
        if (AppRunner.await(() -> (sections[0] = AppRunner.page(activity).findViewById(R.id.stop_adapter)) == null ? null // the stop's page opens
                : AppRunner.scrollToText(sections[0], text)) != null)
            return sections[0];
        throw new AssertionError("no section with " + text);
    }

    /** Job 66: a signed-in user reads a stop's description, checks it off, takes it off the list, adds it to the list and opens its photos. */
    @Test
    public void tourStopIsCheckedOffRemovedAndShowsItsPhotos() throws Exception {
        AppRunner.loggedInUser();
        Activity activity = AppRunner.run("melrorel://trail/1", MainActivity.class.getName(), AppRunner.WAIT);
        tapInList(activity, R.id.list, R.id.start_tour_btn);
        section(activity, "Start at the beach and follow the shore path east."); // the stop's description
        AppRunner.tap(activity, R.id.next_stop);
        section(activity, "Stop for a coffee on the cafe's deck over the water."); // a stop whose place has no audio has its description too
        AppRunner.tap(activity, R.id.prev_stop);

        AppRunner.tapText(section(activity, "Check off"), "Check off");
        AppRunner.tapText(section(activity, "Remove from List"), "Remove from List");
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.confirm_button).performClick();
        AppRunner.idle(1500);
        AppRunner.tapText(section(activity, "Add To List"), "Add To List");
        assertTrue(AppRunner.withText(section(activity, "Remove from List"), "Check off") != null);

        View photo = section(activity, "Gallery").findViewById(R.id.recycler);
        AppRunner.await(() -> ((ViewGroup) photo).getChildAt(0)).performClick(); // the photos loaded
        AppRunner.idle(1500);
        AppRunner.awaitPage(activity, TourPhotoGallery.class);
    }

    /** The first view of class {@code type} under {@code root}. */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    /** From the rim trail's page by deep link: its globe, until its drawn map shows. */
    private static Activity openRimTrailMap() throws Exception {
        AppRunner.returningUser();
        Activity activity = AppRunner.run("melrorel://trail/3", MainActivity.class.getName(), AppRunner.WAIT);
        AppRunner.tap(activity, R.id.globe_icon);
        AppRunner.awaitPage(activity, TrailDrawingMainMapFragment.class);
        return activity;
    }

    /** Job 67: the rim trail's globe opens its drawn map, with the map's picture and the trail's stops. */
    @Test
    public void globeOpensTheDrawnTrailMapWithItsStops() throws Exception {
        Activity activity = openRimTrailMap();
        View map = AppRunner.shown(activity).getView();
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> first(map, ScaleImageViewForMap.class).getDrawable() != null));
        assertTrue(AppRunner.await(() -> AppRunner.withText(map, "1. Sunset Point")) != null);
        AppRunner.awaitEquals(2, () -> ((RecyclerView) map.findViewById(R.id.stops_recycler)).getAdapter().getItemCount());
    }

    /** Job 67: on the rim trail's drawn map, a finger on stop 2's pin opens its cloud, and the cloud opens the tour at that stop. */
    @Test
    public void drawnTrailMapsPinAndCloudOpenTheTourAtThatStop() throws Exception {
        Activity activity = openRimTrailMap();
        View page = AppRunner.page(activity);
        ScaleImageViewForMap map = (ScaleImageViewForMap) AppRunner.await(() -> first(page, ScaleImageViewForMap.class).getDrawable() != null
                && first(page, ScaleImageViewForMap.class).isLaidOut() ? first(page, ScaleImageViewForMap.class) : null);
        int[] at = new int[2];
        map.getLocationInWindow(at);
        AppRunner.touch(map.getRootView(), at[0] + map.getTranslateX() + 210 * map.getScale(), at[1] + map.getTranslateY() + 98 * map.getScale()); // where the map draws stop 2's pin
        AppRunner.tapText((View) map.getParent(), "Navajo Loop"); // its cloud
        AppRunner.awaitPage(activity, NewTrailDetailPage.class);
        AppRunner.awaitEquals("2 of 2 Stops", () -> stopCounter(activity));
    }

    /** From the lake trail's page by deep link: its globe, until its geographic map shows. */
    private static Activity openLakeTrailMap() throws Exception {
        AppRunner.returningUser();
        Activity activity = AppRunner.run("melrorel://trail/1", MainActivity.class.getName(), AppRunner.WAIT);
        AppRunner.tap(activity, R.id.globe_icon);
        AppRunner.awaitPage(activity, TrailDetailMapFragment.class);
        return activity;
    }

    /**
     * Job 67: the lake trail's globe opens its geographic map; a tap on each stop's pin in turn opens that stop's window,
     * at the start command's screen (the map fits its stops with 200 px of padding on each side).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void globeOpensTheGeographicTrailMapWhoseStopPinOpensTheStop() throws Exception {
        Activity activity = openLakeTrailMap();
        assertTrue(AppRunner.await(() -> AppRunner.pinShown(AppRunner.page(activity), 44.601, -110.502) ? AppRunner.page(activity) : null) != null);
        // at stop 1: no previous arrow, and Next without Finish over it
        AppRunner.awaitEquals(View.GONE, () -> AppRunner.page(activity).findViewById(R.id.prev_stop).getVisibility());
        AppRunner.awaitEquals(View.GONE, () -> AppRunner.page(activity).findViewById(R.id.finish_trail).getVisibility());
        String[] stops = {"Blue Lake", "Lakeside Cafe", "Lake Lodge"};
        double[][] pins = {{44.601, -110.502}, {44.605, -110.49}, {44.61, -110.48}};
        for (int i = 0; i < stops.length; i++) {
            assertTrue(stops[i], AppRunner.pinShown(AppRunner.page(activity), pins[i][0], pins[i][1]));
            AppRunner.tapMap(AppRunner.page(activity), pins[i][0], pins[i][1]);
            String stop = stops[i];
            AppRunner.awaitEquals(stop, () -> ((TextView) AppRunner.page(activity).findViewById(R.id.map_container).findViewById(R.id.name)).getText().toString());
        }
    }

    /**
     * Job 67: on the lake trail's geographic map, the stops list swiped to stop 2 reads "2 of 3 Stops" with both
     * arrows; a tap on cell 3 opens the tour at stop 3.
     */
    @Test
    public void geographicMapsStopsListFollowsTheSwipeAndItsCellOpensThatStop() throws Exception {
        Activity activity = openLakeTrailMap();
        View map = AppRunner.page(activity);
        RecyclerView stops = map.findViewById(R.id.stops_recycler);
        AppRunner.idleUntil(AppRunner.WAIT, () -> stops.getChildCount() > 0); // the stops loaded
        AppRunner.drag(stops, stops.getWidth() * 0.8f, stops.getWidth() * 0.2f, stops.getHeight() / 2f); // swiped to the next stop
        AppRunner.awaitEquals("2 of 3 Stops", () -> stopCounter(activity));
        assertEquals(View.VISIBLE, map.findViewById(R.id.prev_stop).getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.next_stop).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.finish_trail).getVisibility());

        AppRunner.tapRow(stops, 2);
        AppRunner.awaitPage(activity, NewTrailDetailPage.class);
        AppRunner.awaitEquals("3 of 3 Stops", () -> stopCounter(activity));
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** From a trail's tour on a phone with a step sensor, with location and activity allowed, where it is 1 PM now: the step counter. */
    private static Activity openStepCounter() throws Exception {
        // far from midnight, whenever the test runs: the counter's day ends at midnight, and its "today" starts at 0:00 and the current seconds
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 13 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        AppRunner.returningUser();
        Activity activity = AppRunner.run("melrorel://trail/1", MainActivity.class.getName(), AppRunner.WAIT);
        tapInList(activity, R.id.list, R.id.start_tour_btn);
        AppRunner.tap(activity, R.id.step_counter);
        return activity;
    }

    /** The phone's step sensor reports its count since the phone started. */
    private static void walk(int stepsSinceBoot) {
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors().getDefaultSensor(Sensor.TYPE_STEP_COUNTER), new float[]{stepsSinceBoot}).build());
    }

    /** Job 68: from the tour, the step counter shows the steps the phone's step sensor has counted, with location and activity allowed. */
    @Test
    public void stepCounterShowsTheStepsTheSensorCounted() throws Exception {
        Activity activity = openStepCounter();
        AppRunner.awaitPage(activity, TrailStepCounterMapFragment.class);
        AppRunner.awaitEquals("0 steps", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.so_far_today)).getText().toString());
        View under = ((MainActivity) activity).getSupportFragmentManager().findFragmentByTag(NewTrailDetailPage.class.getName()).getView().findViewById(R.id.step_counter);
        int[] at = new int[2];
        under.getLocationInWindow(at);
        int pages = ((MainActivity) activity).getSupportFragmentManager().getBackStackEntryCount();
        AppRunner.touch(under.getRootView(), at[0] + under.getWidth() / 2f, at[1] + under.getHeight() / 2f); // a finger where the tour's button lies, under this page
        AppRunner.idle(1000);
        assertEquals("the tour under this page takes no finger", pages, ((MainActivity) activity).getSupportFragmentManager().getBackStackEntryCount());

        walk(3450); // the first count seen: the day's start
        walk(3570);
        back(activity);
        AppRunner.tap(activity, R.id.step_counter);
        AppRunner.awaitEquals("120 steps", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.so_far_today)).getText().toString());
        AppRunner.awaitEquals("120 steps", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.this_week)).getText().toString());
        AppRunner.awaitEquals("120 steps", () -> ((TextView) AppRunner.shown(activity).getView().findViewById(R.id.total_steps)).getText().toString());
    }

    /** Job 89: the step counter sets a daily alarm at midnight; its broadcast, as the system delivers it, saves the day's steps. */
    @Test
    public void stepCounterSetsTheMidnightAlarmThatSavesTheDaysSteps() throws Exception {
        openStepCounter();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        AppRunner.idleUntil(AppRunner.WAIT, () -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm midnight = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, midnight.getIntervalMs());

        walk(3450);
        walk(3570);
        alarms.fireAlarm(midnight);
        AppRunner.idle(500);
        AppRunner.awaitEquals(120, () -> StepCounter.readHistoryStatistic().getToday().getSteps());
        assertEquals(120, RuntimeEnvironment.getApplication().getSharedPreferences("StepCounterStorage", Context.MODE_PRIVATE)
                .getInt("h_" + java.time.LocalDate.now(), -1)); // the daily history
    }
}

/*
 * Runs the app under Robolectric against the StubServer, which is started once for the class, and
 * walks through a place's page opened by its deep link. Each test calls place or placeSignedIn,
 * which start the app on that link and return the activity once the page's list has rows. The test
 * then finds tappable views by their tag, taps them, and checks which fragment is shown or what
 * text appears. The audio tests set up shadow media players, broadcasts, sensors and audio focus
 * first, then tap the page's audio row and watch its seek bar. Fragment opening and going back are
 * handed to HomeJobsTest.
 */
package com.melrorel.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrorel.activity.MainActivity;
import com.melrorel.dialog.AddPhoto;
import com.melrorel.dialog.InfoDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.ActivitiesRealmModel;
import com.melrorel.entities.realm.ArticleRealmModel;
import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.PhotoOrVideoRealmModel;
import com.melrorel.fragment.AddReviewFragment;
import com.melrorel.fragment.ArticleDetailFragment;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FacilitiesCategoryListFragment;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FacilityMapFragment;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.LocationFragment;
import com.melrorel.fragment.NewestDreamFragment;
import com.melrorel.fragment.PackageFragment;
import com.melrorel.fragment.PanoramaVideoPlayerFragment;
import com.melrorel.fragment.ReviewDetail;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.TourPhotoGallery;
import com.melrorel.fragment.TransitInfoFragament;
import com.melrorel.fragment.Trip.AddDreamToTripListFragment;
import com.melrorel.fragment.Trip.AddTripAddDreams;
import com.melrorel.fragment.Trip.TripDetailsFragment;
import com.melrorel.fragment.dream.DreamArticlesList;
import com.melrorel.fragment.dream.DreamEventList;
import com.melrorel.fragment.dream.DreamHoursFragment;
import com.melrorel.fragment.dream.DreamPackagesList;
import com.melrorel.fragment.dream.DreamReviewList;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.dream.dream_view_elements.NewDreamMapFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaListFragment;
import com.melrorel.stubserver.StubServer;
import com.melrorel.utils.TBSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Jobs 23-31, 71-73, 75: a place page opened by its link, its sections and the pages they open, its list and trip actions, a review and a photo added. */
@RunWith(RobolectricTestRunner.class)
public class PlacePageJobsTest {

    @BeforeClass
    public static void server() {
        // The server is started once before any test, so every place id and account used below is
        // served for the whole class.
        StubServer.start();
    }

    /** A logged-out returning user opens the place's link. */
    static MainActivity place(int id) throws Exception {
        // The session is logged out after returningUser, so the page opens as a visitor and its
        // list and check-off buttons lead to JoinNowFragment.
        AppRunner.returningUser();
        TBSession.getInstance(RuntimeEnvironment.getApplication()).logout();
        MainActivity activity = (MainActivity) AppRunner.run("melrorel://dream/" + id, MainActivity.class.getName(), AppRunner.WAIT);
        AppRunner.awaitPage(activity, NewDreamFragment.class);
        return loaded(activity);
    }

    /** The place's page once its sections are in. */
    static MainActivity loaded(MainActivity activity) throws Exception {
        // Polls until the page's RecyclerView has an adapter and at least one item. The null check
        // runs first, and because && short-circuits, getItemCount is never called on a missing
        // adapter.
        AppRunner.idleUntil(AppRunner.WAIT, () -> ((androidx.recyclerview.widget.RecyclerView) AppRunner.page(activity).findViewById(R.id.view_recycler)).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) AppRunner.page(activity).findViewById(R.id.view_recycler)).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The view of the page that carries this tag (a button's id, or the item a row shows). */
    /** A signed-in returning user opens the place's link. */
    static MainActivity placeSignedIn(int id) throws Exception {
        // Unlike place, no logout happens here, so the page opens with the signed-in session that
        // loggedInUser sets up.
        AppRunner.loggedInUser();
        MainActivity activity = (MainActivity) AppRunner.run("melrorel://dream/" + id, MainActivity.class.getName(), AppRunner.WAIT);
        AppRunner.awaitPage(activity, NewDreamFragment.class);
        return loaded(activity);
    }

    /**
     * Returns the first view on the current page whose tag equals the given object and that has a
     * click listener. An R.id passed here is boxed to an Integer, so it matches only a tag stored
     * as an Integer of the same value.
     */
    static View tagged(MainActivity activity, Object tag) throws Exception {
        return AppRunner.find(AppRunner.page(activity), v -> tag.equals(v.getTag()) && v.hasOnClickListeners());
    }

    /**
     * Matches on the tag's class rather than its value, so any row carrying such a model
     * qualifies. A null tag never matches, because isInstance(null) is false.
     */
    static View taggedWith(MainActivity activity, Class<?> type) throws Exception {
        return AppRunner.find(AppRunner.page(activity), v -> type.isInstance(v.getTag()) && v.hasOnClickListeners());
    }

    /**
     * Both helpers delegate to HomeJobsTest, so tapping and waiting for the next fragment work the
     * same way as on the home pages.
     */
    static Fragment open(MainActivity activity, View view) throws Exception {
        return HomeJobsTest.open(activity, view);
    }

    static Fragment opens(MainActivity activity, View view, Class<? extends Fragment> page) throws Exception {
        return HomeJobsTest.opens(activity, view, page);
    }

    /** A wired headset is plugged in (the sticky broadcast a device keeps); the device's player takes the served clip as a minute long. */
    static void headsetOn() {
        // MediaInfo(60000, 0) gives every clip a 60 000 ms duration and no preparation delay. This
        // lets the audio row show a length and advance its progress bar.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The broadcast is sent as sticky, so a receiver the page registers later still gets the
        // plugged state (state 1) when it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
    }

    /** Taps play on the audio row under {@code root} and waits until the clip plays on; that play button. */
    static View playsAudio(View root) throws Exception {
        // The play button is searched for under the given root, so a caller can pass either the
        // whole page or a single recycled row.
        View play = AppRunner.find(root, v -> v.getId() == R.id.play && v.hasOnClickListeners());
        assertNotNull("no audio row", play);
        // The length label and the seek bar are found through the play button's parent, so they
        // are the ones in the same audio row.
        TextView length = ((View) play.getParent()).findViewById(R.id.audio_time);
        // Play is tapped only once the label reads like "1:00", which shows the clip has been
        // prepared and its duration is known.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> length.getText().toString().matches("\\d+:\\d+"))); // the clip is ready
        play.performClick();
        SeekBar progress = ((View) play.getParent()).findViewById(R.id.progress);
        // Progress above 0 shows that playback has actually advanced, not merely that the tap was
        // handled.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> progress.getProgress() > 0));
        return play;
    }

    @Test
    public void job23_aPlacePageShowsItsSectionsAndAsksALoggedOutUserToJoin() throws Exception {
        headsetOn();
        MainActivity activity = place(101);
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(), "A cold mountain lake with a sand beach.")));
        View play = playsAudio(AppRunner.page(activity));
        // a second tap pauses the clip, a third resumes it
        SeekBar progress = ((View) play.getParent()).findViewById(R.id.progress);
        play.performClick();
        AppRunner.idle(500);
        // The position is read after 500 ms of idling, so the pause has taken effect. A further
        // second must leave it unchanged.
        int pausedAt = progress.getProgress();
        AppRunner.idle(1000);
        assertEquals(pausedAt, progress.getProgress());
        play.performClick();
        // The third tap must move progress past the paused position, which shows it resumed rather
        // than restarted from zero.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> progress.getProgress() > pausedAt));
        // the app is left (Home) and come back to: the audio row in view plays again
        AppRunner.leaveAndComeBack();
        androidx.recyclerview.widget.RecyclerView list = AppRunner.page(activity).findViewById(R.id.view_recycler);
        // After returning to the app, the old play button may belong to a recycled row. The audio
        // row is found again through the adapter's getAudioPlayerPosition and the view holder at
        // that layout position.
        playsAudio(AppRunner.await(() -> list.findViewHolderForLayoutPosition(((com.melrorel.adapters.commonviewadapter.DreamViewFragmentAdapter) list.getAdapter()).getAudioPlayerPosition()).itemView));
        // The coordinates are those of place 101. The lambda returns null until the pin is shown,
        // so await keeps retrying.
        assertNotNull(AppRunner.await(() -> AppRunner.pinShown(AppRunner.page(), 44.601, -110.502) ? AppRunner.page() : null)); // its map shows its pin
        // Both the list button and the check-off button must lead a logged-out user to the join
        // page. Going back between them returns to the place page.
        opens(activity, activity.findViewById(R.id.want_to_do_dream), JoinNowFragment.class);
        HomeJobsTest.back(activity);
        opens(activity, activity.findViewById(R.id.check_off_dream), JoinNowFragment.class);

        // its status goes by today's row of its hours (8 AM - 6 PM): on a phone where it is 1 PM now, it closes at 6
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The default zone is set to GMT plus (13 minus the current UTC hour), so the local hour
        // is 13. For example, at 09:xx UTC the zone is "GMT+04:00", and at 20:xx UTC it is
        // "GMT-07:00" (the %+03d format always adds a sign and two digits). The minutes stay as
        // they are, so the local time falls inside the 8 AM to 6 PM hours.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+03d:00", 13 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        String status;
        try {
            // The place is reopened after the zone change, so the page works out its status from
            // the shifted clock.
            activity = place(101);
            MainActivity at1pm = activity;
            // The status text is the second child of the row whose label is the opening-hours
            // string.
            View hoursRow = (View) AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(at1pm), at1pm.getString(R.string.opening_hours))).getParent();
            status = ((TextView) ((ViewGroup) hoursRow).getChildAt(1)).getText().toString();
        } finally {
            // The original zone is restored in finally, so later tests and the rest of this test
            // see the real clock even if a lookup fails.
            java.util.TimeZone.setDefault(zone);
        }
        assertEquals("Closes at 06:00 PM", status);

        // Place 201 is used to check that rows tagged with activity and event models appear and
        // can be tapped.
        MainActivity sunset = place(201);
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(sunset), "Sunset Point")));
        assertNotNull(AppRunner.await(() -> taggedWith(sunset, ActivitiesRealmModel.class)));
        assertNotNull(AppRunner.await(() -> taggedWith(sunset, EventRealmModel.class)));
    }

    @Test
    public void job23_theClipPausedOnAPlaceIsLetGoWhenTheAppIsLeft() throws Exception {
        headsetOn();
        // A CopyOnWriteArrayList lets the create listener add players while the list is being
        // read.
        java.util.List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The listener is set before the place opens, so every player the page creates is
        // recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        playsAudio(AppRunner.page(place(101))).performClick(); // played, then paused
        AppRunner.idle(500);
        // The players are copied before leaving the app. Only players that existed before Home
        // must end, and players made on return are not checked.
        java.util.List<ShadowMediaPlayer> made = new java.util.ArrayList<>(players);
        AppRunner.leaveAndComeBack();
        for (ShadowMediaPlayer player : made) {
            // END is the state the shadow player reaches once release has been called on it.
            assertEquals(ShadowMediaPlayer.State.END, player.getState()); // the device's players are given back
        }
    }

    @Test
    public void job23_aClipThePhoneCannotReadIsLetGo() throws Exception {
        // Unlike the other audio tests, no media info provider or headset is set up here.
        java.util.List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>(); // the device reads no clip
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The play button must still be shown, even though the clip cannot be played.
        assertNotNull(AppRunner.find(AppRunner.page(place(101)), v -> v.getId() == R.id.play && v.hasOnClickListeners()));
        // The wait succeeds only once at least one player exists and every recorded player is in
        // END. An empty list fails the check instead of passing it trivially.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> !players.isEmpty() && players.stream().allMatch(p -> p.getState() == ShadowMediaPlayer.State.END)));
    }

    @Test
    public void job23_aClipPlayingOnAHeadsetPlaysOnAtTheEarOnceItIsUnplugged() throws Exception {
        // No headset broadcast is sent up front, so playback starts with neither a headset nor the
        // phone held near the ear.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // A proximity sensor with a maximum range of 5 is registered, so the page can listen for
        // near readings.
        shadowOf(proximity).setMaximumRange(5);
        shadowOf(sensors).addSensor(proximity);
        View play = AppRunner.find(AppRunner.page(place(101)), v -> v.getId() == R.id.play && v.hasOnClickListeners());
        TextView length = ((View) play.getParent()).findViewById(R.id.audio_time);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> length.getText().toString().matches("\\d+:\\d+")));
        play.performClick(); // no headset yet, the phone not at the ear
        SeekBar progress = ((View) play.getParent()).findViewById(R.id.progress);
        // Plain broadcasts are sent here rather than sticky ones, so the plug and unplug reach
        // only receivers that are already registered.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> progress.getProgress() > 0)); // plays on the headset
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        AppRunner.idle(500);
        // After unplugging and 500 ms of idling, the progress is recorded as the paused position.
        int pausedAt = progress.getProgress();
        // A proximity reading of 0 is below the sensor's maximum range of 5.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0}).build()); // held to the ear
        // Progress past the recorded position shows that playback went on after the near reading.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> progress.getProgress() > pausedAt));
    }

    @Test
    public void job23_aClipLoweredUnderANotificationPlaysAtFullVolumeOnceItIsDone() throws Exception {
        headsetOn();
        java.util.List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity activity = place(101);
        playsAudio(AppRunner.page(activity));
        // The player now playing is picked by its STARTED state among all the players created.
        ShadowMediaPlayer playing = players.stream().filter(p -> p.getState() == ShadowMediaPlayer.State.STARTED).findFirst().get();
        // Audio focus is assumed to have been requested when play was tapped. Its listener is
        // called directly to simulate other sounds taking focus.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK); // a notification sounds over the clip
        // A duckable transient loss must lower the clip to 0.1 of full volume. Regaining focus
        // must put both channels back at 1.
        assertEquals(0.1f, playing.getLeftVolume(), 0.001f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN); // and is done
        assertEquals(1f, playing.getLeftVolume(), 0.001f);
        assertEquals(1f, playing.getRightVolume(), 0.001f);
    }

    @Test
    public void job23_theScreenBlankedAtTheEarIsLetGoWhenTheAppIsLeft() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5);
        shadowOf(sensors).addSensor(proximity);
        // The same proximity set-up as above, but here the near reading comes right after play is
        // tapped.
        View play = AppRunner.find(AppRunner.page(place(101)), v -> v.getId() == R.id.play && v.hasOnClickListeners());
        TextView length = ((View) play.getParent()).findViewById(R.id.audio_time);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> length.getText().toString().matches("\\d+:\\d+")));
        play.performClick();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0}).build()); // held to the ear
        SeekBar progress = ((View) play.getParent()).findViewById(R.id.progress);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> progress.getProgress() > 0)); // plays at the ear
        // The newest wake lock is the one taken for the near reading. Leaving the app must release
        // it.
        PowerManager.WakeLock screenOff = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenOff.isHeld()); // the screen is blanked
        AppRunner.leaveAndComeBack();
        assertFalse(screenOff.isHeld());
    }

    @Test
    public void job23_aPhoneWithoutBluetoothPlaysThePlacesClip() throws Exception {
        // With Bluetooth reported as unsupported, the clip must still play through the headset.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        headsetOn();
        playsAudio(AppRunner.page(place(101)));
    }

    @Test
    public void job23_thePlacesMapLeftBeforeItsMapCameShowsItsPinOnReturn() throws Exception {
        MainActivity activity = place(101);
        // The map row is found by its R.id tag. Leaving happens right after the map page appears,
        // before its map has had time to load.
        AppRunner.await(() -> tagged(activity, R.id.dream_detail_map_item)).performClick();
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) instanceof NewDreamMapFragment));
        AppRunner.leaveAndComeBack(); // the app is left (Home) at once and come back to
        // The pin at place 101's coordinates must be shown once the app is back in front.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.pinShown(AppRunner.page(activity), 44.601, -110.502)));
    }

    @Test
    public void job24_aPlaceWithLimitedFeaturesOpensItsReducedPageWhichAsksALoggedOutUserToJoin() throws Exception {
        // The user is logged out before switching destinations, so the reduced page's check-off
        // leads to the join page.
        TBSession.getInstance(RuntimeEnvironment.getApplication()).logout();
        MainActivity activity = HomeJobsTest.switchTo("Red Canyon");
        opens(activity, AppRunner.page(activity).findViewById(R.id.highlight_dream), LimitedFeaturesDreamPageFragment.class); // the home's highlight
        HomeJobsTest.back(activity);
        assertTrue(HomeJobsTest.homeItem(activity, "Newest places") instanceof NewestDreamFragment);
        View row = AppRunner.await(() -> AppRunner.scrollToText(AppRunner.page(activity).findViewById(R.id.list), "Navajo Loop"));
        // The loop climbs from the matched text up its parents until it reaches the row that
        // contains dream_cool_view.
        while (row.findViewById(R.id.dream_cool_view) == null)
            row = (View) row.getParent();
        View actions = row.findViewById(R.id.dream_cool_view);
        // The row's action view is touched at its centre rather than clicked, so the gesture path
        // through its touch handling is exercised.
        AppRunner.touch(actions, actions.getWidth() / 2f, actions.getHeight() / 2f);
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) instanceof LimitedFeaturesDreamPageFragment));
        // The wait gives the reduced page time to load the tapped place before its name is
        // compared.
        AppRunner.idle(1000);
        AppRunner.awaitEquals("Navajo Loop", () -> ((TextView) AppRunner.page(activity).findViewById(R.id.name)).getText().toString());
        opens(activity, AppRunner.page(activity).findViewById(R.id.checkoff), JoinNowFragment.class);
    }

    @Test
    public void job25_thePlacesReviewsAreListedAndOneOpens() throws Exception {
        MainActivity activity = place(101);
        opens(activity, tagged(activity, R.id.dream_detail_all_item_review), DreamReviewList.class);
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(activity), "Busy at noon, come early.")));
        HomeJobsTest.back(activity);
        // A row tagged with an ActivitiesRealmModel on the place page is expected to open
        // ReviewDetail.
        opens(activity, taggedWith(activity, ActivitiesRealmModel.class), ReviewDetail.class);
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(activity), "Clear water and a quiet beach.")));
    }

    @Test
    public void job26_aPhotoOpensTheGallery() throws Exception {
        MainActivity activity = place(101);
        // Only photos whose model is not 360 are picked, so the tap must open the flat photo
        // gallery.
        View photo = AppRunner.await(() -> AppRunner.find(AppRunner.page(activity), v -> v.getTag() instanceof PhotoOrVideoRealmModel
                && !((PhotoOrVideoRealmModel) v.getTag()).is360() && v.hasOnClickListeners()));
        opens(activity, photo, TourPhotoGallery.class);
    }

    @Test
    public void job27_a360PhotoOpensThePanoramasAndTheVideoItsPlayer() throws Exception {
        MainActivity activity = place(201);
        View pano = AppRunner.await(() -> AppRunner.find(AppRunner.page(activity), v -> v.getTag() instanceof PhotoOrVideoRealmModel
                && ((PhotoOrVideoRealmModel) v.getTag()).is360() && v.hasOnClickListeners()));
        // Place 201's 360 item opens a list that must reach three rows. Row 0 opens the panorama
        // detail and row 2 opens the video player.
        Fragment panoramas = opens(activity, pano, PanoramaListFragment.class);
        android.widget.ListView rows = panoramas.getView().findViewById(R.id.list);
        AppRunner.awaitEquals(3, rows::getCount);
        AppRunner.tapItem(rows, 0);
        AppRunner.awaitEquals(PanoramaDetailFragment.class, () -> AppRunner.shown(activity).getClass());
        // Going back returns to the panorama list, so rows keeps pointing at the same ListView for
        // the second tap.
        HomeJobsTest.back(activity);
        AppRunner.tapItem(rows, 2);
        AppRunner.awaitEquals(PanoramaVideoPlayerFragment.class, () -> AppRunner.shown(activity).getClass());
    }

    @Test
    public void job28_theSubListsHoursAndTransitOpen() throws Exception {
        MainActivity activity = place(101);
        // Each section is opened through its "all" row, and then its first item. Two backs return
        // to the place page before the next section.
        opens(activity, tagged(activity, R.id.dream_detail_all_item_event), DreamEventList.class);
        opens(activity, taggedWith(activity, EventRealmModel.class), EventDetailFragment.class);
        HomeJobsTest.back(activity);
        HomeJobsTest.back(activity);
        opens(activity, tagged(activity, R.id.dream_detail_all_item_articles), DreamArticlesList.class);
        opens(activity, taggedWith(activity, ArticleRealmModel.class), ArticleDetailFragment.class);
        HomeJobsTest.back(activity);
        HomeJobsTest.back(activity);
        opens(activity, tagged(activity, R.id.dream_detail_all_item_tours), DreamPackagesList.class);
        opens(activity, taggedWith(activity, DreamPackageRealmModel.class), PackageFragment.class);
        HomeJobsTest.back(activity);
        HomeJobsTest.back(activity);

        // Hours and transit are opened with open rather than opens, and the fragment's type is
        // checked afterwards.
        Fragment hours = open(activity, tagged(activity, R.id.dream_details_action_opening_hours));
        assertTrue(hours instanceof DreamHoursFragment);
        // Sunday and Saturday must both appear in the placeholder, and a line must start with
        // "Open Monday".
        ViewGroup week = hours.getView().findViewById(R.id.placeholder); // the week by day name, Sunday first
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(week, "Sunday")));
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(week, "Saturday")));
        assertNotNull(AppRunner.await(() -> AppRunner.find(hours.getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Open Monday"))));
        // No TextView on the hours page may contain a "{" character.
        assertFalse(AppRunner.find(hours.getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("{")) != null);
        HomeJobsTest.back(activity);
        Fragment transit = open(activity, tagged(activity, R.id.dream_details_action_transit));
        assertTrue(transit instanceof TransitInfoFragament);
        assertNotNull(AppRunner.await(() -> AppRunner.find(transit.getView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Bus 7"))));
    }

    @Test
    public void job28_transitDirectionsGoToThePlacesOneLocation() throws Exception {
        MainActivity activity = place(101);
        Fragment transit = open(activity, tagged(activity, R.id.dream_details_action_transit));
        // The directions button is awaited, because the transit page may build its views after it
        // opens.
        AppRunner.await(() -> transit.getView().findViewById(R.id.open_direction)).performClick();
        String geo = null;
        // The loop drains every activity started so far and keeps the last one with a geo: URI, so
        // any other launches are skipped.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
            if (started.getDataString() != null && started.getDataString().startsWith("geo:"))
                geo = started.getDataString();
        // The expected URI repeats place 101's point as both the location and the query labelled
        // Blue Lake, with dirflg=r.
        assertEquals("geo:44.601,-110.502?q=44.601,-110.502(Blue Lake)&dirflg=r", geo);
    }

    @Test
    public void job29_theThingsToDoOfAPlaceAreListed() throws Exception {
        MainActivity activity = place(102);
        // Place 102 is used here, and its things-to-do row opens a map-with-list page.
        Fragment list = open(activity, tagged(activity, R.id.dream_detail_all_item_things_to_do));
        assertTrue(list instanceof MapWithListFragment);
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(list.getView(), "Time an eruption")));
    }

    @Test
    public void job30_aThingToDoOpensItsDetail() throws Exception {
        MainActivity activity = place(101);
        // The first view tagged with a ThingsToDo on place 101 opens T2Ddetaildream.
        Fragment detail = open(activity, taggedWith(activity, ThingsToDo.class));
        assertTrue(detail instanceof T2Ddetaildream);
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(detail.getView(), "Rent a kayak at the south dock.")));
    }

    @Test
    public void job31_aFacilityOfTheDestinationOpensItsDetail() throws Exception {
        MainActivity activity = HomeJobsTest.switchTo("Blue Lake National Park");
        // Facilities are reached through the "more" menu item of the Blue Lake National Park
        // destination.
        AppRunner.tapMenu(activity, "more");
        opens(activity, AppRunner.await(() -> HomeJobsTest.tappable(AppRunner.page(activity), "Facilities")), FacilitiesCategoryListFragment.class);
        // The first AbsListView on the page is taken as the category list, and its row 0 is
        // tapped.
        AppRunner.tapItem((AbsListView) AppRunner.await(() -> AppRunner.find(AppRunner.page(activity), v -> v instanceof AbsListView)), 0);
        AppRunner.awaitEquals(MapWithListFragment.class, () -> AppRunner.shown(activity).getClass());
        // taggedWith is awaited, because the facility rows arrive after the map-with-list page is
        // shown.
        Fragment detail = opens(activity, AppRunner.await(() -> taggedWith(activity, FacilityRealmModelNew.class)), FacilityDetailsFragment.class); // the list loads late
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(detail.getView(), "Lakeshore restrooms")));

        // a place with two locations lists them, and a finger on one opens it
        MainActivity cafe = place(103);
        // Place 103 shows a "2 locations" text that opens a map-with-list page of its locations.
        opens(cafe, AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(cafe), "2 locations")), MapWithListFragment.class);
        // touchRow is used on the scrolled-to row, and then the app waits for LocationFragment.
        AppRunner.touchRow(AppRunner.await(() -> AppRunner.scrollToText(AppRunner.page(cafe).findViewById(R.id.recycler_big_cell), "Lakeside Cafe kiosk")));
        AppRunner.awaitPage(cafe, LocationFragment.class);
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(cafe), "Lakeside Cafe kiosk")));
    }

    @Test
    public void job31_aFacilityWithoutAPointOpensItsDetail() throws Exception {
        MainActivity activity = HomeJobsTest.switchTo("Blue Lake National Park");
        AppRunner.tapMenu(activity, "more");
        opens(activity, AppRunner.await(() -> HomeJobsTest.tappable(AppRunner.page(activity), "Facilities")), FacilitiesCategoryListFragment.class);
        // This time the Parking category is picked by its text rather than by its position.
        AppRunner.tapListItem(AppRunner.page(activity).findViewById(R.id.facilities_category_list), "Parking");
        AppRunner.awaitEquals(MapWithListFragment.class, () -> AppRunner.shown(activity).getClass());
        // The facility is matched by the name in its model, so the tap reaches the Overflow
        // parking facility, which has no point.
        View overflow = AppRunner.await(() -> AppRunner.find(AppRunner.page(activity), v -> v.getTag() instanceof FacilityRealmModelNew
                && "Overflow parking".equals(((FacilityRealmModelNew) v.getTag()).getName()) && v.hasOnClickListeners())); // the server gives it no point
        Fragment detail = opens(activity, overflow, FacilityDetailsFragment.class);
        // Two seconds of idling let the detail page's small map finish before its text is checked.
        AppRunner.idle(2000); // its small map comes up
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(detail.getView(), "Overflow parking when the lodge lot is full.")));
    }

    @Test
    public void job31_aFacilitysMapShowsHowFarAwayItIs() throws Exception {
        // The device is placed north of the facility, and the comment's 3.3 km comes to about 2.05
        // miles.
        AppRunner.deviceAt(44.63, -110.5015); // 3.3 km north of the Lakeshore restrooms
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An orientation sensor is added, so the facility map can register a compass listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)); // and a compass
        MainActivity activity = HomeJobsTest.switchTo("Blue Lake National Park");
        AppRunner.tapMenu(activity, "more");
        opens(activity, AppRunner.await(() -> HomeJobsTest.tappable(AppRunner.page(activity), "Facilities")), FacilitiesCategoryListFragment.class);
        AppRunner.tapItem((AbsListView) AppRunner.await(() -> AppRunner.find(AppRunner.page(activity), v -> v instanceof AbsListView)), 0);
        AppRunner.awaitEquals(MapWithListFragment.class, () -> AppRunner.shown(activity).getClass());
        Fragment detail = opens(activity, AppRunner.await(() -> taggedWith(activity, FacilityRealmModelNew.class)), FacilityDetailsFragment.class);
        opens(activity, AppRunner.await(() -> AppRunner.withText(detail.getView(), "Facility map")), FacilityMapFragment.class);

        // the compass reports a heading: the page gives the facility's distance
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION), new float[]{90, 0, 0}).build());
        // A heading of 90 degrees is sent to all listeners. The distance text is expected to read
        // "2.0 miles away", one decimal of about 2.05 miles.
        AppRunner.awaitEquals("2.0 miles away", () -> ((TextView) AppRunner.page(activity).findViewById(R.id.distance)).getText().toString());
    }

    @Test
    public void job72_aSignedInUserRatesAndReviewsThePlace() throws Exception {
        MainActivity activity = placeSignedIn(102);
        // Tapping the fourth star on a signed-in place page opens the review form.
        View form = opens(activity, tagged(activity, R.id.star4), AddReviewFragment.class).getView();
        ((EditText) form.findViewById(R.id.review)).setText("Worth the early start.");
        // Submit stays disabled until the policy box is tapped, even with review text entered.
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        form.findViewById(R.id.policy).performClick();
        form.findViewById(R.id.submit).performClick();
        // An InfoDialog confirms the review. Tapping its OK button returns to the place page.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof InfoDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) instanceof NewDreamFragment));
        // the place, opened again, shows the review as the stand-in stored it
        MainActivity again = (MainActivity) AppRunner.run("melrorel://dream/102", MainActivity.class.getName(), AppRunner.WAIT);
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(again), "Worth the early start.")));
        assertNotNull(AppRunner.await(() -> HomeJobsTest.text(AppRunner.page(again), activity.getString(R.string.your_rating))));
    }

    @Test
    public void job73_aSignedInUserAddsAPhotoFromTheGallery() throws Exception {
        MainActivity activity = placeSignedIn(103);
        AppRunner.await(() -> tagged(activity, R.id.dream_details_action_add_photo)).performClick();
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() instanceof AddPhoto));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.photo_from_gallery_button).performClick();
        AppRunner.idle(300);
        // the system's picker answers with an image in the app's cache
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery button must launch an ACTION_GET_CONTENT request, and its result is answered
        // below.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        // A 64 by 48 solid blue bitmap is written as a JPEG at quality 90 into the app's cache
        // directory.
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered for the same intent with RESULT_OK and a file URI, as the picker
        // would return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppRunner.idle(500);
        // The dialog's photo view must become visible before add_photo is tapped.
        AppRunner.awaitEquals(View.VISIBLE, () -> dialog.findViewById(R.id.photo).getVisibility());
        dialog.findViewById(R.id.add_photo).performClick();
        // The wait ends once a newer dialog replaces the add-photo dialog.
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> ShadowDialog.getLatestDialog() != dialog)); // the upload's answer

        // the place, opened again, shows the photo as the stand-in stored it
        MainActivity again = (MainActivity) AppRunner.run("melrorel://dream/103", MainActivity.class.getName(), AppRunner.WAIT);
        // String.valueOf turns a null feature URL into "null", so photos without a URL simply fail
        // the match.
        View added = AppRunner.await(() -> AppRunner.find(AppRunner.page(again), v -> v.getTag() instanceof PhotoOrVideoRealmModel
                && String.valueOf(((PhotoOrVideoRealmModel) v.getTag()).getFeatureUrl()).contains("/media/upload/")));
        assertNotNull(added);
        // the JPEG sent: the picked image scaled so that its longer side is 1920 px
        try (InputStream in = new URL(((PhotoOrVideoRealmModel) added.getTag()).getFeatureUrl()).openStream()) {
            Bitmap sent = BitmapFactory.decodeStream(in);
            // The 64 by 48 image is scaled by 30 to 1920 by 1440, so its longer side is 1920.
            assertEquals(1920, Math.max(sent.getWidth(), sent.getHeight()));
        }
    }

    /** Opens the page's FAB menu by its button on top, then taps the menu's item {@code item} once the menu has slid it up. */
    static void fab(MainActivity activity, int item) throws Exception {
        // The fab container's last child is taken as the menu button that was added most recently.
        ViewGroup fabs = activity.findViewById(R.id.floating_button_container);
        AppRunner.await(() -> fabs.getChildAt(fabs.getChildCount() - 1).findViewById(R.id.fab_menu_id)).performClick();
        AppRunner.await(() -> {
            View shown = null; // the item of the newest menu, the last one the page added
            // Every child is checked and the last one holding the item is kept, so the newest
            // menu's item wins over any older copy.
            for (int i = 0; i < fabs.getChildCount(); i++)
                if (fabs.getChildAt(i).findViewById(item) != null)
                    shown = fabs.getChildAt(i).findViewById(item);
            // The lambda returns null until the item's parent has a negative translationY, which
            // means it has slid up. await retries until then.
            return ((View) shown.getParent()).getTranslationY() < 0 ? shown : null;
        }).performClick();
        // Two seconds of idling let the list change reach the server and the session before the
        // caller checks them.
        AppRunner.idle(2000);
    }

    @Test
    public void job71_theFabMenuPutsThePlaceOnTheListAndTakesItOff() throws Exception {
        MainActivity activity = placeSignedIn(101);
        fab(activity, R.id.fab_add_to_list_id);
        // The want-to-do count goes from 1 back to 0, and the page's want_to_do_dream button
        // follows with its selected state.
        AppRunner.awaitEquals(1, () -> TBSession.getInstance(activity).getWantToDoCount());
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> activity.findViewById(R.id.want_to_do_dream).isSelected()));
        fab(activity, R.id.fab_remove_from_list_id);
        AppRunner.awaitEquals(0, () -> TBSession.getInstance(activity).getWantToDoCount());
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> !activity.findViewById(R.id.want_to_do_dream).isSelected()));
    }

    @Test
    public void job75_thePlacesAddToTripPutsItOnADayOfATrip() throws Exception {
        // This signed-in account owns the "Canyon weekend" trip that is picked below.
        AppRunner.loggedInAs("tess.rover@example.org", "secret12");
        MainActivity activity = (MainActivity) AppRunner.run("melrorel://dream/101", MainActivity.class.getName(), AppRunner.WAIT);
        opens(activity, AppRunner.await(() -> tagged(activity, R.id.dream_details_action_add_trip)), AddDreamToTripListFragment.class);
        ((View) AppRunner.await(() -> AppRunner.withText(AppRunner.page(), "Canyon weekend")).getParent()).findViewById(R.id.main_content).performClick();
        AppRunner.idle(1500);
        AppRunner.awaitPage(activity, AddTripAddDreams.class);
        // The first added place's day-and-hours button opens the day picker. There day_1 is
        // chosen, then saved.
        AppRunner.await(() -> ((ListView) AppRunner.page().findViewById(R.id.added_dreams)).getChildAt(0).findViewById(R.id.set_days_and_hours)).performClick();
        AppRunner.idle(500);
        AppRunner.await(() -> AppRunner.page().findViewById(R.id.day_1)).performClick();
        AppRunner.await(() -> AppRunner.page().findViewById(R.id.save)).performClick();
        AppRunner.idle(500);
        // The second tap on save adds the place to the trip and returns to the place page.
        AppRunner.await(() -> AppRunner.page().findViewById(R.id.save)).performClick(); // "Add to trip"
        assertTrue(AppRunner.idleUntil(AppRunner.WAIT, () -> AppRunner.shown(activity) instanceof NewDreamFragment));

        AppRunner.tapMenu(activity, "trips");
        // The trip is found in the trips menu's bottom list, and the loop climbs to its cell's
        // dream_cool_view.
        View cell = AppRunner.await(() -> AppRunner.scrollToText(AppRunner.page().findViewById(R.id.bottom_recycler), "Canyon weekend"));
        while (cell.findViewById(R.id.dream_cool_view) == null)
            cell = (View) cell.getParent();
        // The touch lands at 10,10 inside the cell's action view, and the trip's details page must
        // then list Blue Lake.
        AppRunner.touch(cell.findViewById(R.id.dream_cool_view), 10, 10);
        AppRunner.idle(1500);
        AppRunner.awaitPage(activity, TripDetailsFragment.class);
        assertNotNull(AppRunner.await(() -> AppRunner.scrollToText(AppRunner.page().findViewById(R.id.list), "Blue Lake")));
    }

    @Test
    public void job23_aPlaceWithTwoLocationsGivesDirectionsToThePickedOne() throws Exception {
        MainActivity activity = placeSignedIn(105);
        AppRunner.await(() -> tagged(activity, R.id.dream_details_action_website)).performClick();
        // Place 105's website button must launch a URI ending with its page path.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/pages/firehole-river.html"));
        AppRunner.await(() -> tagged(activity, R.id.dream_details_action_directions)).performClick();
        // The directions dialog lists the place's locations. Picking Firehole Canyon Drive and
        // tapping Go must launch a maps URI with that location's daddr and dirflg=r.
        Dialog dialog = AppRunner.awaitDialog();
        AppRunner.tapText(dialog.getWindow().getDecorView(), "Firehole Canyon Drive");
        AppRunner.tapText(dialog.getWindow().getDecorView(), "Go");
        assertEquals("http://maps.google.com/maps?f=d&daddr=44.62,-110.86&dirflg=r", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

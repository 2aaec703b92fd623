/*
 * Runs the map screen for a single treasure-hunt stop. The screen shows the user's marker, a
 * compass and distance text toward the stop, and lets the user claim the stop by distance or by a
 * matching beacon. onCreate resolves the trail model and an optional stop from the arguments. The
 * map's setMapSettings callback then calls prepareMap, which sorts the trail's dreams along the
 * active path into dreamsInStop and renders the chosen index through updateStopView. Location
 * updates drive the marker, the distance text and the compass visibility, while sensor updates
 * rotate the compass. A claim goes through TreasureHuntInfoDialog and WSTreasureHunt, and a found
 * response advances to the next undiscovered stop.
 */
package com.melrorel.fragment.treasureHunt;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.activity.MainActivity;
import com.melrorel.activity.ProximityHelper;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TBMapView;
import com.melrorel.dialog.TreasureHuntInfoDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.BeaconTHEntity;
import com.melrorel.entities.DirectionEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.BlurTransformation;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TrailHelper;
import com.melrorel.ws.WSDirection;
import com.melrorel.ws.WSTreasureHunt;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Sensor and location listeners are attached through MainActivity only between onResume and
 * onPause. The proximity listener is attached in onStart and removed in onDestroy, and
 * updateStopView also toggles it for each stop.
 */
public class TreasureHuntMapStopFragment extends BaseFragment implements SensorEventListener,
                                                                         MainActivity.locationInterface,
                                                                         WSDirection.GetDirectionResponse,
                                                                         WSTreasureHunt.WSTreasureHuntFoundResponse,
                                                                         ProximityHelper.ProximityListener {

    /**
     * Argument key for the trail id that onCreate loads as the trail model.
     */
    private static final String KEY_TRAIL_ID = "TRAIL_ID";
    /**
     * Argument key for a dream id; when present it overrides the trail's own plan-to-visit stop on
     * first map setup.
     */
    private static final String KEY_STOP_DREAM_ID = "STOP_DREAM_ID";
    private TBMapView map;
    /**
     * The trail's dreams in active-path order, indexed by currentStop. It stays null until
     * prepareMap or prepareDreams receives a non-null list, and refresh does nothing before then.
     */
    private ArrayList<DreamEntity> dreamsInStop;
    /**
     * Index into dreamsInStop of the stop being shown; moveToStop keeps it within the list bounds.
     */
    private int currentStop;
    /**
     * Last rotation applied to the compass image, already negated, which serves as the start angle
     * of the next animation.
     */
    private float currentDegree = 0.f;
    private boolean beaconConnected = false;
    /**
     * Set once a discovered beacon has opened a claim dialog, so later discovery callbacks open no
     * more dialogs. Both found paths clear it after advancing.
     */
    private boolean beaconFound = false;
    private NewTrailRealmModel model;
    /**
     * Last location received by locationChange; unlockTreasure falls back to getLocation when it
     * is still null.
     */
    private Location lastLocation;
    /**
     * The stop currently shown and claimed; it starts from the arguments and is replaced on every
     * updateStopView.
     */
    private DreamEntity stop;

    @Override
    public java.lang.String getTitle(Resources resources) {
        return "Treasure Hunt Map";
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    /**
     * The dream id is stored as an int and resolved in onCreate, so an id with no matching record
     * leaves stop null.
     */
    public static TreasureHuntMapStopFragment newInstance(int trailID, int planToVisitId) {
        Bundle args = new Bundle();
        args.putInt(KEY_TRAIL_ID, trailID);
        args.putInt(KEY_STOP_DREAM_ID, planToVisitId);
        TreasureHuntMapStopFragment fragment = new TreasureHuntMapStopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the trail and rebuilds the stop list, then reselects the trail's plan-to-visit stop.
     * If every stop is discovered, the trail is marked discovered and the congratulations card
     * replaces the stop card.
     */
    @Override public void refresh() {
        super.refresh();
        if (dreamsInStop == null)
            return;
        if(model == null) return;

        // Re-fetches the trail by its id; a null result ends the refresh without touching the
        // view.
        model = RealmManager.getSingleObject(model.getId(), NewTrailRealmModel.class);
        if(model == null) return;
        prepareDreams(model.getAssignedDreamObjects(getContext()), TrailHelper.getActivePath(model.getActivePathId(), model.getPaths(
                getContext())));
        DreamEntity inStop = TrailHelper.findDream(model.getPlanToVisit(getContext()), dreamsInStop);
        // A plan-to-visit dream that is missing from the sorted list falls back to the first stop.
        currentStop = dreamsInStop.contains(inStop) ? dreamsInStop.indexOf(inStop) : 0;
        if (TrailHelper.checkIfStopsAreDiscovered(dreamsInStop, model)) {
            model.setDiscovered(true);
            showCongratulations(getView());
            return;
        }
        updateStopView(getView(), dreamsInStop, currentStop);
    }

    @Override public void onStart() {
        super.onStart();
        // The map view exists only after createContentView, so each lifecycle forward is guarded
        // against null.
        if (map != null)
            map.onStart();
        connectBeacon();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (map != null)
            map.onDestroy();
        disconnectBeacon();
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        if (map != null)
            map.onLowMemory();
    }

    @Override public void onResume() {
        super.onResume();
        // Registration is skipped when the host activity is not a MainActivity, and onPause
        // mirrors this check.
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).registerSensorListener(this);
            ((MainActivity) getLifecycleActivity()).addLocationInterface(this);
        }
        if (map != null)
            map.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).unregisterSensorListener(this);
            ((MainActivity) getLifecycleActivity()).removeLocationInterface(this);
        }
        if (map != null)
            map.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either lookup can leave its field null; later code guards model and stop separately.
        if (getArguments() != null && getArguments().containsKey(KEY_TRAIL_ID)) {
            model = RealmManager.getSingleObject(getArguments().getInt(KEY_TRAIL_ID), NewTrailRealmModel.class);
        }
        if (getArguments() != null && getArguments().containsKey(KEY_STOP_DREAM_ID)) {
            stop = RealmManager.getSingleObject(getArguments().getInt(KEY_STOP_DREAM_ID), DreamEntity.class);
        }
        if (map != null)
            map.onCreate(savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.treasure_hunt_map_stop_fragment, container, false);
        map = root.findViewById(R.id.map);
        map.setTbMapViewListener(new TBMapView.TBMapViewListener() {
            @Override public Location requestLocation() {
                return getLocation();
            }

            // An argument-supplied stop takes precedence over the trail's stored plan-to-visit id
            // when the map first lays out its stops.
            @Override public void setMapSettings() {
                if (model != null) {
                    int assignedStopId = model.getPlanToVisit(getContext());
                    if (stop != null)
                        assignedStopId = stop.getId();
                    prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()), model.getActivePathId(),
                            assignedStopId, model.getMapZoom());
                }
            }

            // Street View requests from the map are ignored on this screen.
            @Override
            public void startStreetViewActivity(Intent intent) {
            }
        });
        map.setupMap(null, inflater, savedInstanceState, false, true);
        root.findViewById(R.id.i_found_it_btn).setOnClickListener(this);
        root.findViewById(R.id.give_me_hint_btn).setOnClickListener(this);
        // The hint button shows only for stops that have a hint. Without it, the found button gets
        // a 10 dp start margin so it does not sit flush against the edge; updateStopView repeats
        // this for each new stop.
        if (stop != null) {
            root.findViewById(R.id.give_me_hint_btn).setVisibility(stop.hasTrailHint() ? View.VISIBLE : View.GONE);
            if (!stop.hasTrailHint()) {
                ((LinearLayout.LayoutParams) root.findViewById(R.id.i_found_it_btn).getLayoutParams()).setMarginStart(convertDpToPx(10));
            }
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.i_found_it_btn:
                // The found button is selected only by showCongratulations, after which it works
                // as a back button.
                if (v.isSelected()) {
                    goBack();
                    return;
                }
                unlockTreasure();
                break;
            case R.id.give_me_hint_btn:
                if (stop != null)
                    showHint(getView(), stop.getTrailDreamData_hint_name(), stop.getTrailDreamData_hint_text());
                break;
            default:
                super.onClick(v);
        }
    }

    @Override public void onSensorChanged(SensorEvent sensorEvent) {
        // Subtracts the bearing to the current stop from the first sensor value, rounded to whole
        // degrees. For example, a value of 90.4 rounds to 90, and a bearing of 30 leaves 60.
        float degree = Math.round(sensorEvent.values[0]) - (float) getCarBearing();
        if (degree != currentDegree)
            rotateCompass(getView(), degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void locationChange(Location location) {
        // Ignores a repeat of the stored location; otherwise it keeps the location for
        // unlockTreasure and redraws the marker and distance text.
        if (!location.equals(lastLocation)) {
            lastLocation = location;
            changeMyPosition(location);
        }
    }

    /**
     * Rotates the image about its centre, from the stored angle to the negated new angle, over 210
     * ms; fillAfter holds the final pose. currentDegree is updated even while the compass is
     * hidden, so the next animation starts from the current heading.
     */
    private void rotateCompass(View root, float angle) {
        if (root == null)
            return;
        ImageView imageView = root.findViewById(R.id.small_compass);
        if (imageView.getVisibility() == View.VISIBLE) {
            RotateAnimation rotateAnimation = new RotateAnimation(currentDegree, -angle, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(210);
            rotateAnimation.setFillAfter(true);
            imageView.startAnimation(rotateAnimation);
        }
        currentDegree = -angle;
    }


    /**
     * Location.distanceBetween writes the distance into results[0], the initial bearing into
     * results[1] and the final bearing into results[2]. The final bearing, in degrees, from the
     * user to the stop's first coordinate is returned. Without a location or coordinates the
     * result is 0, which leaves the compass following the raw sensor value.
     */
    private double getCarBearing() {
        Location last = getLocation();
        if (last != null && dreamsInStop != null && dreamsInStop.get(currentStop).getCoordinates_extra(getContext()) != null
                && dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).size() != 0) {
            float[] results = new float[3];
            Location.distanceBetween(last.getLatitude(), last.getLongitude(),
                    dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLat(),
                    dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLon(), results);
            return results[2];
        }
        return 0;
    }

    /**
     * Replaces the previous user marker rather than adding a second one. The icon is the
     * trail_human drawable rasterised at its intrinsic size into an ARGB_8888 bitmap.
     */
    private void changeMyPosition(Location location) {
        if (location == null || map == null) {
            return;
        }

        if (map.getMyPosition() != null) {
            map.getMyPosition().remove();
        }

        UniLatLng coordinates = new UniLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        UniMarkerOptions uniMarkerOptions = new UniMarkerOptions();
        uniMarkerOptions.position(coordinates);
        uniMarkerOptions.userPosition(true).snippet("You are here");
        Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.trail_human);
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            uniMarkerOptions.icon(bitmap);
        }
        map.addMyPosition(uniMarkerOptions);
        // Distance text and compass visibility need a stop with at least one coordinate; otherwise
        // only the marker changes.
        if (stop == null || stop.getCoordinates_extra(getContext()) == null || stop.getCoordinates_extra(getContext()).size() <= 0)
            return;
        // The target is the stop's first coordinate, the same point that getCarBearing and
        // unlockTreasure measure against.
        Location target = new Location("Target Location");
        target.setLatitude(stop.getCoordinates_extra(getContext()).get(0).getLat());
        target.setLongitude(stop.getCoordinates_extra(getContext()).get(0).getLon());

        updateBound(getView(), location, target);

    }

    /**
     * A null list leaves dreamsInStop unchanged, including any list built earlier.
     */
    private void prepareDreams(ArrayList<com.melrorel.entities.DreamEntity> nearByDreams, PathRealmModel path) {
        if (nearByDreams == null)
            return;
        dreamsInStop = TrailHelper.sortDreams(nearByDreams, null, path);
    }

    /**
     * An empty or null list leaves the map as it is.
     */
    private void prepareMap(ArrayList<com.melrorel.entities.DreamEntity> nearByDreams, ArrayList<PathRealmModel> paths, long activePathId,
            int stopToVisitId, double zoom) {
        if (nearByDreams == null || nearByDreams.size() == 0)
            return;

        dreamsInStop = TrailHelper.sortDreams(nearByDreams, null, TrailHelper.getActivePath(activePathId, paths));
        DreamEntity inStop = TrailHelper.findDream(stopToVisitId, dreamsInStop);
        // The index is taken from the requested stop only while it is still 0 or less, so a stop
        // already advanced to survives a repeat of the map setup.
        if (currentStop <= 0)
            currentStop = dreamsInStop.contains(inStop) ? dreamsInStop.indexOf(inStop) : 0;
        Location gpsLocation = getLocation();
        if (gpsLocation != null) {
            // Centres the camera on the GPS position at the trail's stored zoom with no animation
            // duration.
            map.animateCamera(MapBaseFragment.getZoomBounds(new UniLatLng(gpsLocation.getLatitude(), gpsLocation.getLongitude()), zoom), 0);

            changeMyPosition(gpsLocation);
        }
        updateStopView(getView(), dreamsInStop, currentStop);
    }

    /**
     * Renders the stop card for an index and makes it the active stop. An index past the end jumps
     * to the first undiscovered dream, or to 0 when none is found. A negative index becomes 0.
     * With 5 dreams, index 7 goes to the first undiscovered stop and index -1 goes to 0.
     */
    private void updateStopView(View root, ArrayList<DreamEntity> dreams, int currentStop) {
        if (root == null)
            return;

        int dreamsSize = dreams != null ? dreams.size() : 0;
        if (currentStop >= dreamsSize) {
            if (dreams != null) {
                int firstUnDiscovered = TrailHelper.getFirstUnDiscoveredId(dreams);
                DreamEntity correctEntity = TrailHelper.findDream(firstUnDiscovered, dreams);
                currentStop = dreams.indexOf(correctEntity);
            } else
                currentStop = 0;
            currentStop = currentStop < 0 ? 0 : currentStop;
        } else
            currentStop = currentStop < 0 ? 0 : currentStop;

        // Later hint, claim, bearing and beacon handling all act on this newly chosen stop.
        stop = dreams.get(currentStop);
        if (stop != null) {
            root.findViewById(R.id.give_me_hint_btn).setVisibility(stop.hasTrailHint() ? View.VISIBLE : View.GONE);
            if (!stop.hasTrailHint()) {
                ((LinearLayout.LayoutParams) root.findViewById(R.id.i_found_it_btn).getLayoutParams()).setMarginStart(convertDpToPx(10));
            }
        }
        TextView cardName = root.findViewById(R.id.stop_name);
        ResourceImageView cardImage = root.findViewById(com.facebook.R.id.image);

        if (cardName != null) {
            // A hunted stop shows its partial short name, or else its name cut at the first comma,
            // so "Old Mill, North Gate" shows "Old Mill". An unhunted stop shows its hint name, or
            // else a 1-based label, so index 2 shows "Stop #3".
            if (model.isHuntedItem(stop.getId())) {
                cardName.setText(stop.getPartial_short_name() != null && stop.getPartial_short_name().length() > 0 ? stop
                        .getPartial_short_name() : (stop.getName().contains(",")) ? stop.getName().substring(0, stop
                        .getName().indexOf(",")) : stop.getName());
            } else {
                cardName.setText(stop.getTrailDreamData_hint_name() != null && stop.getTrailDreamData_hint_name().length() > 0 ? stop
                        .getTrailDreamData_hint_name() : String.format(Locale.getDefault(),"Stop #%d", currentStop + 1));
            }
        }
        if (cardImage != null && stop != null) {
            // The image stays blurred until the stop is hunted.
            if (!model.isHuntedItem(stop.getId())) {
                cardImage.setTransformation(new BlurTransformation(getLifecycleActivity()));
            }

            cardImage.setDefaultImage(com.melrorel.nationalparks.R.drawable.noimage160).setScaleType(RESOURCE_RESIZE.CENTER_CROP).setImageUrl(stop.getImage(getContext()));
        }

        // Stores the clamped index and records the stop as the trail's plan-to-visit.
        moveToStop(currentStop, dreamsSize);

        // Beacon scanning follows the stop: it is subscribed only while the shown stop lists
        // beacons.
        ArrayList<BeaconTHEntity> beacon = stop.getTrailDreamData_beacon();
        if (beacon != null && beacon.size() > 0) {
            connectBeacon();
        } else {
            disconnectBeacon();
        }
    }

    /**
     * Wraps out-of-range indexes: with size 4, index 4 becomes 0 and index -1 becomes 3. A size of
     * 0 changes nothing.
     */
    private void moveToStop(int currentStop, int size) {
        if (size == 0)
            return;
        if (currentStop >= size) {
            this.currentStop = 0;
        } else if (currentStop < 0) {
            this.currentStop = size - 1;
        } else {
            this.currentStop = currentStop;
        }

        changeTreasureHuntProgress(this.currentStop);
    }

    /**
     * Asks TrailHelper for the next undiscovered index after the current one; updateStopView
     * clamps whatever comes back.
     */
    private void moveNext() {
        int next = TrailHelper.findNextUndiscoveredDreamIndex(dreamsInStop, currentStop);
        updateStopView(getView(), dreamsInStop, next);
    }

    /**
     * Writes the shown stop's id to the trail as its plan-to-visit, which refresh later reads to
     * reselect it.
     */
    private void changeTreasureHuntProgress(int currentStopIndex) {
        if (dreamsInStop == null)
            return;
        DreamEntity dreamEntityInClosestStop = dreamsInStop.get(currentStopIndex);
        if (model != null && dreamEntityInClosestStop != null)
            model.setPlanToVisitId(dreamEntityInClosestStop.getId());
    }

    private void updateBound(View root, Location openLoc, Location parkLocation) {
        if (openLoc == null || parkLocation == null)
            return;
        if (root == null)
            return;

        TextView compassText = root.findViewById(R.id.compass_bound);
        if (compassText == null)
            return;
        // The distance is in metres. mil divides it by 1000, and bound divides that by 1.621371,
        // so 3243 m gives 3.243 and about 2.0. Both go to getDistanceBounds together with the
        // metric preference.
        float distanceInMeters = openLoc.distanceTo(parkLocation);
        double k = 1.621371;
        double mil = (double) distanceInMeters / 1000.0f;
        double bound = mil / k;
        // With no stop the threshold is -1, which hideCompassView treats as leaving the compass
        // views unchanged.
        hideCompassView(root, openLoc.distanceTo(parkLocation), stop != null ? stop.getTrailDreamData_stop_displaying_compass() : -1);

        LLog.INSTANCE.e("Trail", "getDistanceBounds: " + distanceInMeters);

        // Within 200 m a fixed encouragement replaces the distance range text; hideCompassView
        // uses the same 200 m cutoff for its extra text view.
        if (distanceInMeters < 200) {
            compassText.setText("You’re getting close. Keep searching!");
        } else {
            String distanceBounds = TrailHelper.getDistanceBounds(bound, mil, DreamHelper.showMetric(getLifecycleActivity()));
            compassText.setText(distanceBounds);
        }
    }

    /**
     * Both name and hint must be present, although only the hint text, converted from HTML,
     * appears under a fixed "Hint!" title.
     */
    private void showHint(View root, String name, String hint) {
        if (root == null || name == null || hint == null)
            return;

        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.NORMAL_TYPE).setTitleText("Hint!")
                .setContentText(convertToHTML(hint).toString()).show();
    }

    /**
     * The compass hides once the user is closer than the stop's threshold; with a threshold of 50,
     * a distance of 30 hides it and 80 shows it. A threshold of 0 or less disables this toggling.
     */
    private void hideCompassView(View root, float distanceToStop, float displayCompass) {
        if (root == null || displayCompass <= 0)
            return;

        View compass = root.findViewById(R.id.small_compass);
        View text = root.findViewById(R.id.compass_text_1);

        if (compass != null) {
            // Drops the held rotation before changing visibility; rotateCompass starts a new one
            // when the compass is visible again.
            compass.clearAnimation();
            compass.setVisibility(distanceToStop < displayCompass ? View.GONE : View.VISIBLE);
        }
        if (text != null)
            text.setVisibility(distanceToStop > 200 ? View.VISIBLE : View.GONE);
    }

    /**
     * Measures metres from the last location to the stop's first coordinate and compares the
     * result with the stop's found-if-within radius. For example, 12 m against a radius of 20 lets
     * the dialog unlock. The dialog opens even when out of range, with that flag false.
     */
    private void unlockTreasure() {
        if (lastLocation == null)
            lastLocation = getLocation();
        if (stop == null || stop.getCoordinates_extra(getContext()) == null
                || stop.getCoordinates_extra(getContext()).size() <= 0 || lastLocation == null)
            return;

        float[] dist = new float[1];
        Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(),
                stop.getCoordinates_extra(getContext()).get(0).getLat(),
                stop.getCoordinates_extra(getContext()).get(0).getLon(), dist);


        boolean wouldBeUnLocked = dist[0] <= stop.getTrailDreamData_found_if_within();

        TreasureHuntInfoDialog dialog = new TreasureHuntInfoDialog(getLifecycleActivity(), stop, new TreasureHuntInfoDialog.UnlockListener() {
            @Override
            public void unlockDream(int id) {
                if (model == null || stop == null)
                    return;

                // A stop whose treasure is already marked found skips the web call and goes
                // straight to treasureFound.
                if (!stop.isTreasure_found()) {
                    new WSTreasureHunt(getLifecycleActivity(), model.getId(), stop.getId(), TreasureHuntMapStopFragment.this)
                            .async(FragmentHelper.getNewProgress(TreasureHuntMapStopFragment.this));
                }
                else
                    treasureFound();
            }
        }, wouldBeUnLocked);
        dialog.show();
    }

    /**
     * After registering, the last devices seen are replayed through onDiscovered, so a beacon
     * already in range triggers without waiting for a new scan.
     */
    private void connectBeacon() {
        if (getLifecycleActivity() instanceof MainActivity) {
            ProximityHelper proximityHelper = ((MainActivity) getLifecycleActivity()).getProximityHelper();
            if (proximityHelper != null) {
                proximityHelper.addProximityListener(this);
                onDiscovered(proximityHelper.getLastDevices());
            }
        }
    }

    private void disconnectBeacon() {
        if (getLifecycleActivity() instanceof MainActivity) {
            ProximityHelper proximityHelper = ((MainActivity) getLifecycleActivity()).getProximityHelper();
            if (proximityHelper != null) {
                proximityHelper.removeProximityListener(this);
            }
        }
    }

    /**
     * Local completion path: it marks the stop discovered and hunted, opens its dream page and
     * advances. beaconFound is cleared so the next stop's beacons can open a dialog.
     */
    private void treasureFound() {
        if (stop != null) {
            stop.setDiscovered(true, getContext());
            if (model != null) {
                model.addHuntedItem(stop.getId(), getContext());
            }
            addPage(NewDreamFragment.newInstance(stop.getId()), R.anim.slide_from_right, R.anim.slide_to_right);
            moveNext();
            beaconFound = false;
        }
    }

    /**
     * Turns the stop card into a trail-complete card using the trail's name and photo. It hides
     * the hint button and selects the found button, which onClick then treats as back.
     */
    private void showCongratulations(View root) {
        if (root == null || model == null) return;
        TextView masterText = root.findViewById(R.id.stop_name);
        TextView masterSubText = root.findViewById(R.id.stop_second_line);
        ResourceImageView navigate = root.findViewById(com.facebook.R.id.image);
        View gimeHint = root.findViewById(R.id.give_me_hint_btn);
        if (gimeHint != null) gimeHint.setVisibility(View.GONE);
        TextView iFoundIt = root.findViewById(R.id.i_found_it_btn);

        if (masterText != null)
            masterText.setText(R.string.Congratulations);
        if (masterSubText != null)
            masterSubText.setText(getString(R.string.th_con_text, model.getName()));
        if (navigate != null)
            navigate.setImageUrl(model.getPhotoUrl(getContext()));
        if (iFoundIt != null) {
            iFoundIt.setSelected(true);
            iFoundIt.setText(R.string.go_back);
        }
    }

    @Override
    public void responseDirection(DirectionEntity direction) {

    }

    /**
     * The web response is moved onto the UI thread. Unlike treasureFound, it also sets the
     * treasure-found flag, so a later claim on this stop skips the web call. It advances even when
     * stop is null.
     */
    @Override
    public void responseFound() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (stop != null) {
                    stop.setDiscovered(true, getContext());
                    stop.setTreasureFound(true, getContext());
                    if (model != null) {
                        model.addHuntedItem(stop.getId(), getContext());
                    }
                    addPage(NewDreamFragment.newInstance(stop.getId()), R.anim.slide_from_right, R.anim.slide_to_right);
                }
                moveNext();
                beaconFound = false;
            });
        }
    }

    /**
     * The callback is also invoked directly from connectBeacon, and its work is posted to the UI
     * thread. It matches the stop's beacon MACs against the discovered set and returns at once
     * while beaconFound is set.
     */
    @Override public void onDiscovered(Set<String> macs) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    ArrayList<BeaconTHEntity> beacons = null;
                    if (stop != null)
                        beacons = stop.getTrailDreamData_beacon();
                    if (beaconFound)
                        return;
                    if (beacons != null && macs != null && beacons.size() > 0 && macs.size() > 0) {
                        for (BeaconTHEntity beacon : beacons) {
                            // Only the first matching beacon opens a dialog; the flag also stops
                            // later discovery callbacks.
                            if (macs.contains(beacon.getMac())) {
                                beaconFound = true;
                                // The dialog is always told it may unlock, because a matched
                                // beacon replaces the distance check. It calls the web service
                                // without consulting isTreasure_found.
                                TreasureHuntInfoDialog dialog = new TreasureHuntInfoDialog(getLifecycleActivity(), stop,
                                        new TreasureHuntInfoDialog.UnlockListener() {
                                            @Override
                                            public void unlockDream(int id) {
                                                if (model == null || stop == null)
                                                    return;

                                                new WSTreasureHunt(getLifecycleActivity(), model.getId(), stop.getId(),
                                                        TreasureHuntMapStopFragment.this).async(FragmentHelper.getNewProgress(TreasureHuntMapStopFragment.this));
                                            }
                                        }, true);
                                dialog.show();
                                break;
                            }
                        }
                    }
                }
            });
        }
    }
}

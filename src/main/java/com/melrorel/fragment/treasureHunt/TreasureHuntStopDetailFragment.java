/*
 * Shows one stop of a hunt trail: a map with the device position and, once the stop is hunted, its
 * pin, plus a compass, a distance label, and a name and image that stay hinted and blurred until
 * the stop is hunted. onCreate loads the trail and an optional starting stop from Realm by the
 * argument ids. The map's settings callback runs prepareMap, which sorts the dreams along the
 * active path, picks the current stop index and draws it through updateStopView. Sensor and
 * location callbacks, registered with MainActivity between onResume and onPause, turn the compass
 * and move the position marker. The info window's check button calls web services whose responses
 * set the stop status and call refresh.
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.MapWrapperLayout;
import com.melrorel.component.ResourceImageView;
import com.melrorel.component.TBMapView;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DirectionEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.BlurTransformation;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.TrailHelper;
import com.melrorel.utils.maps.MapClickOnTouchListener;
import com.melrorel.utils.maps.MapPinInfoWindowAdapter;
import com.melrorel.utils.maps.UniOnMapClickListener;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSDirection;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;
import java.util.Locale;

public class TreasureHuntStopDetailFragment extends BaseFragment implements  SensorEventListener, MainActivity.locationInterface, WSDirection.GetDirectionResponse, WSRemoveFromList.WSRemoveFromListResponse, WSAutoCheckOff.WSAutoCheckOffWithChangeStatus {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_TRAIL_ID = "TRAIL_ID";
    private static final String KEY_STOP_DREAM_ID = "STOP_DREAM_ID";

    private TBMapView map;

    private MapWrapperLayout mapWrapperLayout;
    /**
     * Trail whose stops are shown; loaded in onCreate and reloaded from Realm on every refresh.
     */
    private NewTrailRealmModel model;
    /**
     * Trail dreams sorted along the active path; null until prepareMap or refresh builds it, and
     * indexed by currentStop in getCarBearing and changeTreasureHuntProgress.
     */
    private ArrayList<DreamEntity> dreamsInStop;
    /**
     * Index into dreamsInStop of the displayed stop; prepareMap recomputes it only while it is
     * zero or less, so a positive index survives later map setups.
     */
    private int currentStop;
    /**
     * Displayed dream: first the one named by the argument id, then replaced by updateStopView
     * with the dream at the clamped index, so buttons and distance follow that dream.
     */
    private DreamEntity stop;
    /**
     * Info window content, inflated once; its buttons are wired in createContentView and it is
     * handed to MapPinInfoWindowAdapter in addPin.
     */
    private View showInfoView;
    private Location lastLocation;
    /**
     * Rotation last applied to the compass image, stored negated, and used as the start angle of
     * the next animation.
     */
    private float currentDegree = 0.0f;


    public TreasureHuntStopDetailFragment() {
    }

    /**
     * Both ids go into the arguments bundle, which onCreate reads back.
     */
    public static TreasureHuntStopDetailFragment newInstance(int trailId, int dreamId) {
        Bundle args = new Bundle();
        args.putInt(KEY_TRAIL_ID, trailId);
        args.putInt(KEY_STOP_DREAM_ID, dreamId);
        TreasureHuntStopDetailFragment fragment = new TreasureHuntStopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    @Override
    public void refresh() {
        super.refresh();
        // Acts only after dreamsInStop has been built and a trail is loaded; returns early if the
        // trail no longer exists in Realm.
        if (dreamsInStop != null && model != null){
            model = RealmManager.getSingleObject(model.getId(),NewTrailRealmModel.class);
            if (model == null)
                return;
            // Re-sorts the freshly loaded dreams along the active path before the index is
            // computed, so the index refers to the new list order.
            prepareDreams(model.getAssignedDreamObjects(getContext()), TrailHelper.getActivePath(model.getActivePathId(), model.getPaths(getContext())));
            // Unlike prepareMap, the index is always recomputed here from the trail's
            // plan-to-visit dream, falling back to 0 when that dream is not in the list; e.g. if
            // it is third in the sorted list, currentStop becomes 2.
            int dreamIdInStop = model.getPlanToVisit(getContext());
            DreamEntity stopDream = TrailHelper.findDream(dreamIdInStop, dreamsInStop);
            currentStop = dreamsInStop.contains(stopDream) ? dreamsInStop.indexOf(stopDream) : 0;
            updateStopView(getView(), dreamsInStop,currentStop);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (map != null)
            map.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (map != null)
            map.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (map != null)
            map.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here and removal in onPause keep sensor and location callbacks limited to
        // the resumed state.
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).registerSensorListener(this);
            ((MainActivity) getLifecycleActivity()).addLocationInterface(this);
        }
        if (map != null)
            map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).unregisterSensorListener(this);
            ((MainActivity) getLifecycleActivity()).removeLocationInterface(this);
        }
        if (map != null)
            map.onPause();


    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a trail id the model stays null, and setMapSettings then draws nothing; the stop
        // id is optional.
        if (getArguments() != null && getArguments().containsKey(KEY_TRAIL_ID))
            model = RealmManager.getSingleObject(getArguments().getInt(KEY_TRAIL_ID), NewTrailRealmModel.class);
        if (getArguments() != null && getArguments().containsKey(KEY_STOP_DREAM_ID))
            stop = RealmManager.getSingleObject(getArguments().getInt(KEY_STOP_DREAM_ID), DreamEntity.class);
        if (map != null)
            map.onCreate(savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.treasure_hunt_detail_stop_fragment, container, false);
        // Inflated without a parent because it is not placed in the layout; addPin passes it to
        // the info window adapter.
        showInfoView = inflater.inflate(R.layout.pin_info_view, null);
        // A stop with status 1 asks for confirmation and then calls WSRemoveFromList; any other
        // status calls WSAutoCheckOff at once. Logged-out users get JoinNowFragment instead.
        // Results return through removeFromListResponse and autoCheckOffResponse.
        showInfoView.findViewById(R.id.button_checked).setOnTouchListener(new MapClickOnTouchListener() {
            @Override
            public void onViewClick(View v) {
                if (stop == null)
                    return;
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                    if (stop.getStatus() == 1) {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText("Are you sure?")
                                .setCancelText("  NO  ")
                                .setConfirmText("  YES  ")
                                .setContentText("Are you sure you want to remove this from your list?")
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismissWithAnimation();
                                    new WSRemoveFromList(getLifecycleActivity(), stop.getId(), TreasureHuntStopDetailFragment.this, "trail.details.screen").async(FragmentHelper.getNewProgress(TreasureHuntStopDetailFragment.this));
                                })
                                .show();
                    } else {
                        new WSAutoCheckOff(getLifecycleActivity(), stop.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), TreasureHuntStopDetailFragment.this, "trail.details.screen", stop.getParents()).async(FragmentHelper.getNewProgress(TreasureHuntStopDetailFragment.this));
                    }

                } else {
                    addPage(JoinNowFragment.newInstance());
                }
            }
        });
        showInfoView.findViewById(R.id.button_info).setOnTouchListener( new MapClickOnTouchListener(){
            @Override
            public void onViewClick(View v) {
                if (stop != null) {
                    addPage(NewDreamFragment.newInstance(stop.getId()), R.anim.slide_from_right, R.anim.slide_to_right);
                }
            }
        });
        mapWrapperLayout = v.findViewById(R.id.map_wrapper);
        map = v.findViewById(R.id.map);
        // Map callbacks: settings draw the trail, and location requests go to getLocation.
        map.setTbMapViewListener(new TBMapView.TBMapViewListener() {
            @Override
            public void setMapSettings() {
                if (model != null) {
                    int dreamIdInStop = model.getPlanToVisit(getContext());
                    // A stop passed in the arguments takes priority over the trail's plan-to-visit
                    // dream as the starting stop.
                    dreamIdInStop = stop != null ? stop.getId() : dreamIdInStop;
                    prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()), model.getActivePathId(), dreamIdInStop, model.getMapZoom());
                }
            }

            @Override
            public void startStreetViewActivity(Intent startStreetViewIntent) {

            }

            @Override
            public Location requestLocation() {
                return getLocation();
            }
        });
        map.setupMap(null, inflater, savedInstanceState,false,true);
        TextView goToDreamBtn = v.findViewById(R.id.got_to_dream_btn);
        // The go-to button appears only for a discovered stop, labelled with that stop's name; its
        // click is handled in onClick.
        if (stop != null
                && stop.isDiscovered()
                && goToDreamBtn != null) {
            goToDreamBtn.setText(String.format(Locale.getDefault(), "Go to %s", stop.getName()));
            goToDreamBtn.setVisibility(View.VISIBLE);
            goToDreamBtn.setOnClickListener(TreasureHuntStopDetailFragment.this);
        }
        v.findViewById(R.id.stop_container).setOnClickListener(TreasureHuntStopDetailFragment.this);
        return v;
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Taps on the stop container are consumed here so they do not reach super.onClick.
            case R.id.stop_container:
                break;
            case R.id.got_to_dream_btn:
                // Opens the current stop, which updateStopView may have replaced since the button
                // label was set.
                addPage(NewDreamFragment.newInstance(stop.getId()), R.anim.slide_from_right, R.anim.slide_to_right);
                break;
            default:
                super.onClick(view);
                break;
        }
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Degree is the rounded first sensor value minus the bearing to the current stop; e.g. a
        // value of 90.4 with a bearing of 30 gives 60, and the compass is turned to -60.
        float degree = (float)Math.round(event.values[0]) - (float)getCarBearing();
        if (degree != currentDegree) {
            rotateCompass(getView(), degree);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public void locationChange(Location location) {
        // Only a location that differs from the last one redraws the marker and the distance.
        if (!location.equals(lastLocation)) {
            lastLocation = location;
            changeMyPosition(location);
        }
    }

    @Override
    public void responseDirection(DirectionEntity pathDirection) {

    }
    /**
     * Turns the compass around its centre from the previous angle to -degree over 210 ms;
     * fillAfter keeps the final angle, and currentDegree records it as the next start angle.
     */
    private void rotateCompass(View v, float degree) {
        if (v == null)
            return;
        ImageView imageView = v.findViewById(R.id.small_compass);
        RotateAnimation rotateAnimation = new RotateAnimation(currentDegree, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(210);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
        currentDegree = -degree;
    }

    /**
     * Bearing from the current location to the first extra coordinate of the current stop; returns
     * 0 when location, list or coordinates are missing, so the compass then follows the raw sensor
     * value.
     */
    private double getCarBearing() {
        Location carLocation = getLocation();
        if (carLocation != null
                && dreamsInStop != null
                && dreamsInStop.get(currentStop).getCoordinates_extra(getContext()) != null
                && dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).size() > 0) {
            float[] mBearing = new float[3];
            Location.distanceBetween(carLocation.getLatitude(), carLocation.getLongitude(), dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLat(), dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLon(), mBearing);
            // Location.distanceBetween fills index 0 with distance, 1 with initial bearing and 2
            // with final bearing in degrees; the final bearing is used.
            return mBearing[2];
        }
        return 0;
    }

    /**
     * Replaces the previous position marker with a new one, then refreshes the distance label
     * against the stop's first extra coordinate.
     */
    private void changeMyPosition(Location location) {
        if (location != null && map != null) {
            if (map.getMyPosition() != null)
                map.getMyPosition().remove();
            UniLatLng latLng = new UniLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            markerOptions.position(latLng);
            // The vector icon is drawn onto an ARGB_8888 bitmap of its intrinsic size because the
            // marker options take a bitmap; if it fails to load, the marker is added without an
            // icon.
            Drawable vectorDrawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_youareherepin, null);
            if (vectorDrawable != null) {
                Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                        vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                vectorDrawable.draw(canvas);
                markerOptions.icon(bitmap);
            }
            map.addMyPosition(markerOptions);
            if (stop != null && stop.getCoordinates_extra(getContext())  != null && stop.getCoordinates_extra(getContext()).size() > 0) {
                Location point = new Location("Target Location");
                point.setLatitude(stop.getCoordinates_extra(getContext()).get(0).getLat());
                point.setLongitude(stop.getCoordinates_extra(getContext()).get(0).getLon());
                updateBound(getView(), location, point);
            }
        }
    }

    private void prepareDreams(ArrayList<DreamEntity> dreams, PathRealmModel activePath) {
        // A null list leaves the previous dreamsInStop untouched.
        if (dreams == null)
            return;
        dreamsInStop = TrailHelper.sortDreams(dreams, null, activePath);
    }

    private void prepareMap(ArrayList<DreamEntity> dreams, ArrayList<PathRealmModel> paths, long activePathId, int dreamInStopId, double zoom) {
        // A null or empty dream list leaves the map and stop view unchanged.
        if (dreams != null && dreams.size() != 0) {
            dreamsInStop = TrailHelper.sortDreams(dreams, null, TrailHelper.getActivePath(activePathId, paths));
            DreamEntity stopDream = TrailHelper.findDream(dreamInStopId, dreamsInStop);
            // Index 0 and an unset index look the same, so a stop at index 0 is recomputed each
            // time while any positive index from earlier is kept.
            if (currentStop <= 0) {
                currentStop = dreamsInStop.contains(stopDream) ? dreamsInStop.indexOf(stopDream) : 0;
            }
            Location myPosition = getLocation();
            if (myPosition != null) {
                changeMyPosition(myPosition);
                // Centres the camera on the device position at the trail's stored zoom.
                map.animateCamera(MapBaseFragment.getZoomBounds(new UniLatLng(myPosition.getLatitude(), myPosition.getLongitude()), zoom),0);
            }
            updateStopView(getView(), dreamsInStop,currentStop);
        }
    }

    /**
     * Clamps the index into the list rather than wrapping; e.g. with 5 dreams, index 7 becomes 4
     * and -1 becomes 0.
     */
    private void updateStopView(final View v, ArrayList<DreamEntity> dreamList, int stopIndex) {
        if (v == null || dreamList == null)
            return;
        int dreamsCount = dreamList != null ? dreamList.size() : 0;
        if (stopIndex >= dreamsCount) {
            stopIndex = dreamsCount - 1;
        } else if (stopIndex < 0) {
            stopIndex = 0;
        }

        stop = dreamList.get(stopIndex);

        final TextView stopButton = v.findViewById(R.id.stop_name);
        final ResourceImageView dreamImageView = v.findViewById(R.id.image);
        if (stopButton != null) {
            // A hunted stop shows its partial short name, or else its name up to the first comma,
            // so "Old Mill, Riverside" shows "Old Mill"; an unhunted stop shows its hint name, or
            // "Stop #n" with n one more than the index.
            if (model.isHuntedItem(stop.getId())) {
                stopButton.setText((stop.getPartial_short_name() != null && stop.getPartial_short_name().length() > 0) ? stop.getPartial_short_name() : stop.getName().contains(",") ? stop.getName().substring(0, stop.getName().indexOf(",")) : stop.getName());
            } else {
                stopButton.setText(stop.getTrailDreamData_hint_name() != null && stop.getTrailDreamData_hint_name().length() > 0 ? stop.getTrailDreamData_hint_name() : String.format(Locale.getDefault(), "Stop #%d", stopIndex + 1));
            }
        }
        if (dreamImageView != null && stop != null) {
            // Unhunted stops get a blurred image so it does not give the place away.
            if (!model.isHuntedItem(stop.getId()))
                dreamImageView.setTransformation(new BlurTransformation(getLifecycleActivity()));
            dreamImageView.setDefaultImage(R.drawable.noimage160).setScaleType(RESOURCE_RESIZE.CENTER_CROP).setImageUrl(stop.getImage(getContext()));
        }
        // The index is already clamped, so moveToStop only records it and updates the trail's
        // plan-to-visit; the pin is placed only for hunted stops.
        moveToStop(stopIndex, dreamsCount);
        if (model.isHuntedItem(stop.getId()))
            addPin(stop);
    }

    /**
     * Clears the map, then adds one marker for the dream's first extra coordinate, wires a map tap
     * to reopen its info window, and shows that window at once.
     */
    private void addPin(DreamEntity dreamEntity) {
        if (dreamEntity != null && map != null && dreamEntity.getCoordinates_extra(getContext()) != null && dreamEntity.getCoordinates_extra(getContext()).size() > 0) {
            map.clear(getLocation());
            CoordinateExtraRealmModel coordinates = dreamEntity.getCoordinates_extra(getContext()).get(0);
            UniLatLng latLng = new UniLatLng(coordinates.getLat(), coordinates.getLon());
            // Wraps the dream in a pin model with id 0 so the info window adapter can read its
            // name and description.
            PinRealmModel pinRealmModel = new PinRealmModel(0, latLng, dreamEntity.getName(), dreamEntity.getDescription(), dreamEntity);
            Drawable vectorDrawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_mappinelement, null);
            UniMarkerOptions markerOptions = new UniMarkerOptions();
            if (vectorDrawable != null) {
                Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                        vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                vectorDrawable.draw(canvas);
                // Position, icon and title are set only when the vector icon loads; otherwise the
                // marker options are left empty.
                markerOptions.position(pinRealmModel.getUniPosition()).icon(bitmap).title(pinRealmModel.getName());
            }
            ArrayList<PinRealmModel> realmModels = new ArrayList<>();
            realmModels.add(pinRealmModel);
            final UniMarkerEntity marker = map.addMarker(markerOptions, pinRealmModel, null);
            map.setOnMapClickListener(new UniOnMapClickListener() {
                @Override
                public void onMapClick(UniLatLng latLng) {
                    marker.showInfoWindow(map);
                }
            });
            if (mapWrapperLayout != null){
                mapWrapperLayout.init(map,convertDpToPx(0));
            }
            // The adapter gets a one-element list holding this pin and the shared showInfoView
            // with its check and info buttons.
            map.setInfoWindowAdapter(new MapPinInfoWindowAdapter(mapWrapperLayout,showInfoView, realmModels, getContext()));
            marker.showInfoWindow(map);
        }
    }

    /**
     * Wraps out-of-range indexes: with 4 dreams, index 4 becomes 0 and -1 becomes 3; zero dreams
     * leave currentStop unchanged.
     */
    private void moveToStop(int i, int dreamsCount) {
        if (dreamsCount == 0)
            return;
        if (i >= dreamsCount) {
            currentStop = 0;
        } else if (i < 0) {
            currentStop = dreamsCount - 1;
        } else {
            currentStop = i;
        }
        changeTreasureHuntProgress(currentStop);
    }

    private void moveNext() {
        // Goes through updateStopView, which clamps, so on the last stop this stays on the last
        // stop instead of wrapping to the first.
        updateStopView(getView(), dreamsInStop, currentStop + 1);

    }

    /**
     * Records the stop as the trail's plan-to-visit via setPlanToVisitId; refresh reads it back
     * through getPlanToVisit.
     */
    private void changeTreasureHuntProgress(int currentStop) {
        if (dreamsInStop == null)
            return;
        DreamEntity stopToGo = dreamsInStop.get(currentStop);
        if (model != null && stopToGo != null) {
            model.setPlanToVisitId(stopToGo.getId());
        }
    }

    private void updateBound(View bottomView, Location myPosition, Location activeStopPosition) {
        if (myPosition == null || activeStopPosition == null || bottomView == null)
            return;
        TextView compassText = bottomView.findViewById(R.id.compass_bound);
        if (compassText != null) {
            // Metres converted to kilometres; e.g. 3242.742 m gives 3.242742, and divided by
            // 1.621371 that gives 2.0, which is passed with the kilometre value and the metric
            // flag to getDistanceBounds.
            float dist = myPosition.distanceTo(activeStopPosition) / 1000;
            compassText.setText(TrailHelper.getDistanceBounds(dist / 1.621371, dist, DreamHelper.showMetric(getLifecycleActivity())));
        }
    }

    @Override
    public void dreamStatusChanged() {}

    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity dreamEntity) {
        // Work is posted with runOnUiThread so the status change and refresh run on the main
        // thread; nothing happens without an activity or on failure.
        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        if (stop != null)
                            stop.setStatus(getContext(), 0);
                        refresh();
                    }
                }
            });
        }
    }

    @Override
    public void autoCheckOffResponse(boolean success, String message, boolean isCheckOff, DreamEntity response) {
        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        if (stop != null)
                            stop.setStatus(getContext(), 1);
                        refresh();
                    }
                }
            });
        }
    }
}

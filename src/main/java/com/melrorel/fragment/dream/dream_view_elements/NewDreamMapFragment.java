/*
 * Shows one dream on a map. If the dream has locations or geo‑placed drawn maps, or is opened as a
 * trail map, it uses a Google map with pins, trail polylines, a distance label and a compass;
 * otherwise it shows the dream's first drawn map image with its pin. createContentView loads the
 * DreamEntity from Realm and may start a things‑to‑do fetch, then onViewCreated calls preperMap to
 * pick the view. The filter dialog hands chosen trail ids back through chosenTrailArray, and the
 * fetch response rebuilds the whole map. While hosted by MainActivity, sensor events rotate the
 * compass and refresh the distance.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.component.DrawingMapView;
import com.melrorel.component.TrailFilterView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.trail_option.TrailChosenInterface;
import com.melrorel.dialog.trail_option.TrailsDialogFragment;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniPolylineEntity;
import com.melrorel.entities.UniPolylineOptions;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm.PointRealmModel;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.trails.TrailsDetailFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapPinHelperFromWS;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TrailHelper;
import com.melrorel.ws.WSThingsToDo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NewDreamMapFragment extends MapBaseFragment implements WSThingsToDo.WSThingsToDoResponse, TrailChosenInterface, SensorEventListener {

    /**
     * Loaded in createContentView and replaced by the merged copy in responseWSThingsToDo;
     * preperMap dereferences it on the non‑trail path, so it must be set before the view is
     * created.
     */
    private DreamEntity dreamEntity;
    private AppCompatTextView distanceLabel;
    private View mainView, distanceConteiner, bigCompass;
    private int dreamId;
    /**
     * Trail ids that addTrailToMap draws: every trail of the dream after geoMapContent, the
     * dialog's selection after chosenTrailArray, and null again after a things‑to‑do response; it
     * is also handed to the filter dialog.
     */
    private ArrayList<Integer> trailsIdsToShow;
    /**
     * One random opaque colour per trail, in trail order; addTrailToMap picks from it per path,
     * cycling through it.
     */
    private ArrayList<Integer> colorArrays;
    /**
     * Polylines currently on the map, kept so removePolyline can take them off before a redraw.
     */
    private ArrayList<UniPolylineEntity> polylineArray;
    private FrameLayout drawingsMapView;
    private DrawingMapView drawingMapView;
    /**
     * Dream's first location, set by addPinsToMap; while null the compass bearing is 0 and the
     * distance label is not refreshed by sensor events.
     */
    private Location marker = null;
    /**
     * Rotation last applied to the compass image, used as the start angle of the next animation.
     */
    private float currentDegree = 0f;
    private TrailFilterView trailFilterButton;
    private boolean isTrailMap = false;

    /**
     * Stores only the id, so isTrailMap stays false and the normal pin and drawn‑map logic runs.
     */
    public static NewDreamMapFragment newInstance(int id) {

        Bundle args = new Bundle();
        args.putInt("dreamId", id);
        NewDreamMapFragment fragment = new NewDreamMapFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * With isTrailMap true, preperMap goes straight to the Google map and addPinsToMap draws only
     * the mini map from coordinates, with no pins, distance, camera move or building maps.
     */
    public static NewDreamMapFragment newInstance(int id, boolean isTrailMap) {

        Bundle args = new Bundle();
        args.putInt("dreamId", id);
        args.putBoolean("isTrailMap", isTrailMap);
        NewDreamMapFragment fragment = new NewDreamMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        // Falls back to "Map" while no dream has been loaded.
        return dreamEntity != null ? dreamEntity.getPartial_short_name() : "Map";
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause dropped any pending retry, so a retry that was waiting is restarted at once;
        // clearing callbacks first keeps a second copy from running.
        if (geoMapRetryPending) {
            handler.removeCallbacksAndMessages(null);
            geoMapContent();
        }
        // Only a MainActivity host registers this fragment for sensor events; under any other host
        // the compass never turns.
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).registerSensorListener(this);
        }
    }

    @Override
    public void onPause() {
        // Stops pending map retries and sensor updates while the fragment is not in front.
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).unregisterSensorListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters again when the view goes away, so no sensor event reaches a fragment without
        // views.
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).unregisterSensorListener(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceStatw) {
        super.onCreate(savedInstanceStatw);
        // Without arguments, dreamId stays 0 and isTrailMap stays false.
        if (getArguments() != null && getArguments().containsKey("dreamId")) {
            dreamId = getArguments().getInt("dreamId");
        }
        if (getArguments() != null && getArguments().containsKey("isTrailMap")) {
            isTrailMap = getArguments().getBoolean("isTrailMap");
        }
    }

    /**
     * Shared by geoMapContent for its delayed retries and cleared in onResume and onPause; the
     * no‑argument constructor ties it to the looper of the thread that builds the fragment.
     */
    private Handler handler = new Handler();
    /**
     * True while geoMapContent is waiting for the Google map; onResume reads it to restart the
     * wait.
     */
    private boolean geoMapRetryPending = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.dream_map_fragment, null);


        // Screen density turns dp into pixels: 35 dp of map padding is 70 px at density 2.0 and
        // 105 px at 3.0.
        float dp = inflater.getContext().getResources().getDisplayMetrics().density;

        int padding = (int) (35 * dp);
        distanceConteiner = mainView.findViewById(R.id.distance_conteiner);
        distanceLabel = mainView.findViewById(R.id.distance);
        bigCompass = mainView.findViewById(R.id.big_compass);
        drawingsMapView = mainView.findViewById(R.id.drawing_map);
        setupMap(mainView.findViewById(R.id.map_fragment), inflater, container, savedInstanceState, true, padding);
        FragmentHelper.analytic(this, "map.screen");
        LLog.INSTANCE.e("DreamID", this.dreamId);

        // Offline mode reads the dream through the offline Realm lookup; otherwise through the
        // normal one.
        if (OfflineUtils.isOffline(getContext())) {
            dreamEntity = RealmManager.getSingleObjectForOffline("id", dreamId, DreamEntity.class);
        } else {
            dreamEntity = RealmManager.getSingleObject("id", dreamId, DreamEntity.class);
        }

        // Starts a fetch only when fewer things to do are stored than the dream's count says, for
        // example 3 stored against a count of 5; a null list or a missing dream skips it, and the
        // result arrives in responseWSThingsToDo.
        if (dreamEntity != null && dreamEntity.getThings_to_do() != null && dreamEntity.getThings_to_do().size() < dreamEntity.getThings_to_do_count()) {
            WSThingsToDo wsThingsToDo = new WSThingsToDo(getLifecycleActivity(), this, dreamId);
            wsThingsToDo.async(FragmentHelper.getNewProgress(this));
        }

        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after createContentView has loaded dreamEntity and found the views that preperMap
        // uses.
        preperMap();
    }

    @Override
    public void setMapSettings() {
        super.setMapSettings();
        setZoomControlsEnabled(false);
    }

    /**
     * Picks the view in this order: trail map, then dream locations, then drawn maps, which count
     * as geo if any of them has an overlay point; if none of these apply, nothing is drawn.
     */
    private void preperMap() {
        if (isTrailMap) {
            geoMapContent();
        } else if (dreamEntity.getLocations(getContext()) != null && dreamEntity.getLocations(getContext()).size() > 0) {
            geoMapContent();
        } else if (dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0) {
            boolean isGeo = false;
            for (MapDrawingsEntity mapDrawingsEntity : dreamEntity.getMapsArray()) {
                if (mapDrawingsEntity.getMapOverlayPoint() != null)
                    isGeo = true;
            }
            if (isGeo) {
                geoMapContent();
            } else {
                // Hides the Google map and shows the container for the drawn map; only the first
                // drawn map is used.
                drawingsMapView.setVisibility(View.VISIBLE);
                mainView.findViewById(R.id.map_fragment).setVisibility(View.GONE);
                drawingMapView = new DrawingMapView(getContext());
                drawingMapView.dontCloseCloudOverClick(false);
                // Offline, the image is decoded from the file path the map entity gives; online,
                // from the bytes cached in Realm under the image URL.
                if (OfflineUtils.isOffline(getContext())) {
                    Bitmap bitmap = BitmapFactory.decodeFile(dreamEntity.getMapsArray().get(0).getImage(getContext()));
                    drawingMapView.init(getContext(), bitmap, dreamEntity.getMapsArray().get(0).getId(), LayoutInflater.from(getContext()), null, true, true);
                } else {
                    ImageByte imageByte = RealmManager.getSingleObject("url", dreamEntity.getMapsArray().get(0).getImageUrl(), ImageByte.class);
                    if (imageByte != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageByte.getaByte(), 0, imageByte.getaByte().length);
                        drawingMapView.init(getContext(), bitmap, dreamEntity.getMapsArray().get(0).getId(), LayoutInflater.from(getContext()), null, true, true);
                    }
                }
                // The list holds a single pin: the one among the first map's pins that belongs to
                // this dream.
                ArrayList<PinsForDrawMap> pins = new ArrayList<>();
                PinsForDrawMap pin = TrailHelper.findPinByDreamId(new ArrayList<>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", dreamEntity.getMapsArray().get(0).getId())), dreamEntity.getId());
                pins.add(pin);
                drawingMapView.changePins(pins, true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Inserted at index 0 so the drawn map sits below the container's other children.
                drawingsMapView.addView(drawingMapView, 0, params);
            }
        }
    }

    /**
     * Draws the Google map content only once the map exists; otherwise it sets the pending flag
     * and tries again after 2000 ms, again and again until the map appears or onPause clears the
     * handler.
     */
    private void geoMapContent() {
        if (getMapView() == null || getMapView().getGoogleMap() == null) {
            // map not ready yet, retry later
            geoMapRetryPending = true;
            handler.postDelayed(() -> geoMapContent(), 2000);
        } else {
            geoMapRetryPending = false;
            addPinsToMap();
            if (dreamEntity != null && dreamEntity.getTrails() != null && dreamEntity.getTrails().size() > 0) {
                // Every trail id is appended, so trailsIdsToShow holds all trail ids of the dream
                // after this; a second pass appends them again, so the things-to-do response
                // resets the list first.
                if (trailsIdsToShow == null) trailsIdsToShow = new ArrayList<>();
                // Colours are rebuilt on every pass, one per trail, each RGB part random in 0..255
                // with full alpha.
                colorArrays = new ArrayList<>();
                Random rnd = new Random();
                for (int i = 0; i < dreamEntity.getTrails().size(); i++) {
                    trailsIdsToShow.add(dreamEntity.getTrails().get(i).getId());
                    int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                    colorArrays.add(color);
                }
                addTrailToMap();
                try {
                    addbutton(getMapView(), getLayoutInflater());
                } catch (Exception e) {

                }

            }
            // Runs whether or not trails exist, and addTrailToMap also adds a button; each add
            // replaces the previous filter button.
            addbutton(getMapView(), getLayoutInflater());
        }
    }

    /**
     * On a trail map, only the mini map is drawn. Otherwise it adds the pins, positions and
     * animates the camera, shows the distance to the dream and adds building maps.
     */
    private void addPinsToMap() {
        if (isTrailMap) {
            DreamHelper.prepareMiniMapFromCoordinate(dreamEntity, getMapView().getGoogleMap(), getContext(), null);
        } else {
            // Pins come from the dream's facilities and things to do; clustering is on when the
            // companion's map_clustering list contains 8.
            setPinForDreamPage(new MapPinHelperFromWS.PinListBuilder(dreamEntity).facilities(dreamEntity.getFacilityEntityArrayList()).thingsToDo(dreamEntity.getThings_to_do()).build(getContext()), Companions.getCompanion().getMap_clustering().contains(8), false);

            // The camera is placed only when the first location's latitude and longitude are both
            // neither NaN nor exactly 0.
            if (dreamEntity.getLocations(getContext()) != null && dreamEntity.getLocations(getContext()).size() > 0 && !Double.isNaN(dreamEntity.getLocations(getContext()).get(0).getLat()) && dreamEntity.getLocations(getContext()).get(0).getLat() != 0 && !Double.isNaN(dreamEntity.getLocations(getContext()).get(0).getLon()) && dreamEntity.getLocations(getContext()).get(0).getLon() != 0) {
                // Zoom distance defaults to 10 and is replaced by the companion's dream zoom
                // distance when a companion exists.
                double d = 10;

                if (Companions.getCompanion() != null) {

                    d = Companions.getCompanion().getDream_zoom_distance();
                }

                setMapPosition(dreamEntity.getLocations(getContext()).get(0).getLat(), dreamEntity.getLocations(getContext()).get(0).getLon(), d);

            }


            if (dreamEntity != null && dreamEntity.getLocations(getContext()) != null && dreamEntity.getLocations(getContext()).size() > 0) {
                try {
                    // The user location comes from the BaseActivity host; a missing location or a
                    // different host throws, the exception is swallowed and the label keeps its
                    // old text.
                    Location location = ((BaseActivity) getLifecycleActivity()).getlocation();
                    Location m = new Location("");
                    distanceConteiner.setVisibility(View.VISIBLE);
                    m.setLatitude(dreamEntity.getLocations(location, getContext()).get(0).getLat());
                    m.setLongitude(dreamEntity.getLocations(location, getContext()).get(0).getLon());
                    // Saved for the compass bearing and for the distance updates in
                    // onSensorChanged.
                    marker = m;
                    // The label is the formatted distance plus a unit suffix, " km away" or "
                    // miles away", chosen by the metric setting.
                    distanceLabel.setText(DreamHelper.getDreamDistanceValueMeters(location.distanceTo(m), DreamHelper.showMetric(getContext())) + (DreamHelper.showMetric(getContext()) ? " km away" : " miles away"));

                } catch (Exception e) {

                }
            }


            if (dreamEntity.getLocations(getContext()) != null && dreamEntity.getLocations(getContext()).size() > 0 && dreamEntity.getLocations(getContext()).get(0) != null) {
                UniLatLng latLng = new UniLatLng(dreamEntity.getLocations(getContext()).get(0).getLat(), dreamEntity.getLocations(getContext()).get(0).getLon());
                CameraUpdate cu = latLng.getGoogleZoom(24140.16);
                if (cu != null) {

                    if (getMapView() != null) {
                        try {
                            // The camera animation runs for 500 ms; its callbacks do nothing and
                            // any failure is only logged.
                            getMapView().getGoogleMap().animateCamera(cu, 500, new GoogleMap.CancelableCallback() {
                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } catch (Exception e) {
                            LLog.INSTANCE.e("animateCamer", e.toString());
                        }

                    } else {
                        LLog.INSTANCE.e("smallmpa", "google null");
                    }

                } else {
                    LLog.INSTANCE.e("smallmpa", "smallmpa null");
                }
            }


            // Building maps are drawn only when the dream has both drawn maps and groups.
            if (dreamEntity.getMapsArray() != null && dreamEntity.getMapsArray().size() > 0 && dreamEntity.getGroupsArray() != null && dreamEntity.getGroupsArray() != null && dreamEntity.getGroupsArray().size() > 0) {
                addBldgMap(getContext(), getMapView().getGoogleMap(), mainView.findViewById(R.id.map_fragment), dreamEntity.getMapsArray(), dreamEntity.getGroupsArray(), false, dreamEntity.getId());
            }
        }
    }


    /**
     * Draws one polyline per path of each trail whose id is in trailsIdsToShow, and makes each
     * line open its trail's detail page when tapped.
     */
    private void addTrailToMap() {
        Map<String, NewTrailRealmModel> polylinesOnMap = new HashMap<>();
        ArrayList<UniPolylineOptions> lineOptionsArray = new ArrayList<>();
        ArrayList<NewTrailRealmModel> trails = new ArrayList<>();
        int colorIndex = 0;


        if (trailsIdsToShow != null && trailsIdsToShow.size() > 0) {
            if (dreamEntity != null && dreamEntity.getTrails() != null) {
                ArrayList<NewTrailRealmModel> arrayList = dreamEntity.getTrails();
                if (arrayList != null) {
                    // Trails are collected in the order of the ids, so a duplicate id adds the
                    // same trail again.
                    for (int i = 0; i < trailsIdsToShow.size(); i++) {
                        for (int t = 0; t < arrayList.size(); t++) {
                            if (trailsIdsToShow.get(i) == arrayList.get(t).getId()) {
                                trails.add(arrayList.get(t));
                            }
                        }
                    }
                }
                if (trails.size() > 0) {
                    for (int j = 0; j < trails.size(); j++) {

                        for (int p = 0; p < trails.get(j).getPaths(getContext()).size(); p++) {
                            // The index moves before it is used, so with 2 colours three paths get
                            // colours 1, 0, 1; with a single colour every path gets colour 0.
                            colorIndex++;
                            if (colorIndex >= colorArrays.size()) {
                                colorIndex = 0;
                            }

                            UniPolylineOptions lineOptions = new UniPolylineOptions()
                                    .width(10)
                                    .clickable(true)
                                    .color(colorArrays.get(colorIndex));

                            for (int i = 0; i < trails.get(j).getPaths(getContext()).get(p).getPoints().size(); i++) {
                                // A point whose latitude or longitude is exactly 0 is left out of
                                // the line.
                                if (trails.get(j).getPaths(getContext()).get(p).getPoints().get(i).getLat() != 0 && trails.get(j).getPaths(getContext()).get(p).getPoints().get(i).getLon() != 0) {

                                    lineOptions.add(new UniLatLng(trails.get(j).getPaths(getContext()).get(p).getPoints().get(i).getLat(),
                                            trails.get(j).getPaths(getContext()).get(p).getPoints().get(i).getLon()));
                                }
                            }
                            // The text form of the point list is the key that links a tapped
                            // polyline back to its trail; paths with identical points share a key,
                            // and the last trail put wins.
                            polylinesOnMap.put(lineOptions.getPoints().toString(), trails.get(j));
                            if (polylineArray == null)
                                polylineArray = new ArrayList<>();
                            polylineArray.add(addPolyline(lineOptions));
                        }
                    }
                }
            }

        }
        try {
            // Adds a fresh filter button after every redraw; addbutton removes the previous one
            // first.
            addbutton(getMapView(), getLayoutInflater());
        } catch (Exception e) {

        }
        // Replaces the click listener on each call; a tapped line whose points are not a key is
        // ignored, otherwise the tap is logged to analytics and the trail's detail page opens.
        setOnPolylineClickListener(polyline -> {
            if (polylinesOnMap.containsKey(polyline.getPoints().toString())) {
                FragmentHelper.selectContentFirebaseAnalitics(getContext(), Integer.toString(polylinesOnMap.get(polyline.getPoints().toString()).getId()), polylinesOnMap.get(polyline.getPoints().toString()).getName(),
                        "dream",
                        "tour");
                addPage(TrailsDetailFragment.newInstance(polylinesOnMap.get(polyline.getPoints().toString()).getId()));
            }
        });
    }


    /**
     * Removes every polyline from the map and empties the list while keeping the list object.
     */
    private void removePolyline() {
        if (polylineArray != null) {
            for (int i = 0; i < polylineArray.size(); i++) {
                polylineArray.get(i).remove();
            }
            polylineArray.clear();
        }
    }


    @Override
    public void responseWSThingsToDo(ArrayList<ThingsToDo> arTDo, int thingToDoNumber) {

        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                DreamEntity updatedDream = RealmManager.getSingleObject(dreamId, DreamEntity.class);
                updatedDream.addt2d(arTDo);
                RealmManager.insertRecordinRealm(updatedDream);
                dreamEntity = updatedDream;
                removePolyline();
                trailsIdsToShow = null;
                if (drawingMapView != null) drawingsMapView.removeView(drawingMapView);
                preperMap();
            });
        }

    }

    @Override
    public void responseWSThingsToDoError() {

    }

    /**
     * Removing the old button from its parent keeps only one button on screen. A tap opens
     * TrailsDialogFragment with the current ids and this fragment as callback, which leads to
     * chosenTrailArray.
     */
    private void addbutton(FrameLayout frameLayout, LayoutInflater inflater) {
        if (trailFilterButton != null && trailFilterButton.getParent() != null) ((ViewGroup) trailFilterButton.getParent()).removeView(trailFilterButton);
        trailFilterButton = new TrailFilterView(view -> TrailsDialogFragment.newInstance(dreamId, trailsIdsToShow, this).show(getChildFragmentManager(), "TrailsDialogFragment"), inflater.getContext());
        trailFilterButton.setTrailChange(status -> {
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float dp = inflater.getContext().getResources().getDisplayMetrics().density;
        int ps = (int) (10 * dp);
        // Margins are 85 dp at the top and 10 dp at the end, for example 255 px and 30 px at
        // density 3.0, with the button in the top end corner.
        int topMargin = (int) (85 * dp);
        if (topMargin > 0) {
            params.setMargins(0, topMargin, ps, 0);

        } else {
            params.setMargins(0, ps, ps, 0);
        }

        params.gravity = Gravity.END | Gravity.TOP;
        frameLayout.addView(trailFilterButton, params);
    }


    /**
     * Returns the final bearing in degrees from the user to the dream, the third element that
     * Location.distanceBetween writes, which is why the array has three slots; it returns 0 when
     * the activity, the user location or marker is missing, and assumes a BaseActivity host.
     */
    private double getCarBearing() {
        double result = 0;
        if (getLifecycleActivity() != null && ((BaseActivity) getLifecycleActivity()).getlocation() != null && marker != null) {
            float[] getBear = new float[3];
            Location.distanceBetween(((BaseActivity) getLifecycleActivity()).getlocation().getLatitude(), ((BaseActivity) getLifecycleActivity()).getlocation().getLongitude(), marker.getLatitude(), marker.getLongitude(), getBear);
            result = getBear[2];
        }
        return result;
    }


    @Override
    public void chosenTrailArray(ArrayList<Integer> ids) {
        if (trailsIdsToShow == null) trailsIdsToShow = new ArrayList<>();
        trailsIdsToShow = ids;
        removePolyline();
        addTrailToMap();
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Azimuth is the rounded sensor heading minus the bearing to the dream: heading 90.4
        // rounds to 90, and with bearing 30 the compass turns to -60; equal angles skip the
        // animation.
        float azimuth = (float) Math.round(sensorEvent.values[0]) - (float) getCarBearing();
        if (-azimuth != currentDegree) {
            rotateCompass(mainView, azimuth);
        }

        // On each sensor event, once both the user location and marker exist, the distance label
        // is refreshed in the same format as in addPinsToMap; this assumes a BaseActivity host.
        if (((BaseActivity) getLifecycleActivity()).getlocation() != null && marker != null && marker != null) {
            float[] getBear = new float[1];
            Location.distanceBetween(((BaseActivity) getLifecycleActivity()).getlocation().getLatitude(), ((BaseActivity) getLifecycleActivity()).getlocation().getLongitude(), marker.getLatitude(), marker.getLongitude(), getBear);
            distanceLabel.setText(DreamHelper.getDreamDistanceValueMeters(((BaseActivity) getLifecycleActivity()).getlocation().distanceTo(marker), DreamHelper.showMetric(getContext())) + (DreamHelper.showMetric(getContext()) ? " km away" : " miles away"));
        }
    }

    /**
     * Animates the compass from the last angle to the negated degree around its centre over 210
     * ms; fillAfter keeps the final rotation on screen after the animation ends. A null view,
     * which is possible before the content view exists, skips the animation.
     */
    private void rotateCompass(View view, float degree) {
        if (view == null) {
            return;
        }
        AppCompatImageView iv = (AppCompatImageView) view.findViewById(R.id.big_compass);
        RotateAnimation ra = new RotateAnimation(currentDegree, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(210);
        ra.setFillAfter(true);
        iv.startAnimation(ra);
        // Stores the negated value, which onSensorChanged compares against the negated azimuth.
        currentDegree = -degree;
    }

    /**
     * Accuracy changes are ignored; only heading values are used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Asks the host to show the menu button for this screen.
     */
    @Override
    public boolean showMenuButton() {
        return true;
    }
}

/*
 * Shows a trail on a map next to step-count statistics, and lets a logged-in user check stops off
 * or remove them from their list. onCreate loads the trail model by the id passed to newInstance.
 * createContentView sets up the map, the pin info window and the step-counter permission flow;
 * setMapSettings then calls prepareMap, which draws the paths, sorts the dreams into stops, and
 * adds numbered pins and the user's position. The total walked distance that startFitness reads
 * from step history is kept in currentDistance, and createTrailLine uses it to split each path
 * into walked and unwalked polylines. Web-service responses and path clicks rebuild the map by
 * calling prepareMap again.
 */
package com.melrorel.fragment.trails;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.gms.maps.model.LatLng;
import com.sylenor.stepcounter.StatisticPackage;
import com.sylenor.stepcounter.StepCounter;
import com.melrorel.component.MapWrapperLayout;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.UniPolylineEntity;
import com.melrorel.entities.UniPolylineOptions;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.PointRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapHelper;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.TrailHelper;
import com.melrorel.utils.maps.MapClickOnTouchListener;
import com.melrorel.utils.maps.MapPinInfoWindowAdapter;
import com.melrorel.utils.maps.UniOnInfoWindowCloseListener;
import com.melrorel.utils.maps.UniOnMarkerClickListener;
import com.melrorel.utils.maps.UniOnPolylineClickListener;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Receives the remove-from-list and auto-check-off responses itself, so the requests started from
 * the pin info window report back to this fragment.
 */
public class TrailStepCounterMapFragment extends MapBaseFragment implements WSRemoveFromList.WSRemoveFromListResponse, WSAutoCheckOff.WSAutoCheckOffWithChangeStatus {
    /**
     * Argument key for the trail id that onCreate uses to load the model from Realm.
     */
    private static final String KEY_TRAIL_DETAIL_MAP_ID = "TRAIL_DETAIL_MAP_ID";

    private MapWrapperLayout mapWrapperLayout;
    /**
     * Index of the selected stop in dreamsInStop; moveToStop wraps it into range and uses the old
     * value to restore that stop's pin icon.
     */
    private int currentStop;
    private int currentPathId;
    /**
     * Polylines drawn for the current map. A split path adds two entries, so this list can be
     * longer than the list of paths.
     */
    private ArrayList<UniPolylineOptions> trailsPath;
    /**
     * Kept in step with trailsPath: entry i is the pathsWS index of polyline i. The click listener
     * relies on the two lists staying the same length.
     */
    private final ArrayList<Integer> trailsPathIndex = new ArrayList<>();
    /**
     * Dreams in stop order as returned by TrailHelper.sortDreams; stop numbers and onClick's stop
     * index both come from positions in this list.
     */
    private ArrayList<DreamEntity> dreamsInStop;
    private NewTrailRealmModel model;
    /**
     * Pins built from dreams that have coordinates. Dreams without coordinates are skipped, so
     * positions here can differ from positions in dreamsInStop.
     */
    private ArrayList<PinRealmModel> markers;
    /**
     * Dream whose request is in flight; the response callbacks update its status and then clear
     * it.
     */
    private DreamEntity clickedDream;

    /**
     * View shown inside a pin's info window; its check button starts the remove or check-off
     * request.
     */
    private View showInfoView;
    private TextView so_far_today;
    private TextView this_week;
    private TextView total_steps;
    private TextView total_distance;

    /**
     * Total walked distance in metres from step history. It stays 0 until startFitness has read
     * the statistics, and no walked part is drawn while it is 0.
     */
    private float currentDistance;

    public static TrailStepCounterMapFragment newInstance(int trailDetailMapId) {

        Bundle args = new Bundle();
        args.putInt(KEY_TRAIL_DETAIL_MAP_ID, trailDetailMapId);
        TrailStepCounterMapFragment fragment = new TrailStepCounterMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources res) {
        // The res argument is not used; the title string is read from the activity's resources.
        return getLifecycleActivity().getResources().getString(R.string.step_counter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, model stays null and setMapSettings draws nothing.
        if (getArguments() != null && getArguments().containsKey(KEY_TRAIL_DETAIL_MAP_ID)) {
            model = RealmManager.getSingleObject(getArguments().getInt(KEY_TRAIL_DETAIL_MAP_ID), NewTrailRealmModel.class);
        }

    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trail_step_counter_map_fragment, container, false);

        mapWrapperLayout =  view.findViewById(R.id.map_wrapper);
        FrameLayout rl = view.findViewById(R.id.map_container);
        setupMap(rl, inflater, container, savedInstanceState, true);

        // Inflated without a parent because the info window adapter, not a view group, displays
        // it.
        showInfoView = inflater.inflate(R.layout.pin_info_view, null);
        View info = showInfoView.findViewById(R.id.button_checked);
        info.setOnTouchListener(new MapClickOnTouchListener() {

            @Override
            public void onViewClick(View v) {
                LLog.INSTANCE.e("TrailDetailMapFragment", "onViewClick: ");
                // Acts only when the button's tag holds a DreamEntity; other tags are ignored.
                if (v.getTag() instanceof DreamEntity) {
                    DreamEntity tag = (DreamEntity) v.getTag();
                    // Guests are sent to JoinNowFragment instead of sending a request.
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // Status 1 means the dream is already checked off, so the click asks for
                        // confirmation and then removes it; any other status checks it off at
                        // once.
                        if (tag.getStatus() == 1) {
                            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                    .setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure))
                                    .setCancelText("  "+getLifecycleActivity().getResources().getString(R.string.no_big)+"  ")
                                    .setConfirmText("  "+getLifecycleActivity().getResources().getString(R.string.yes_big)+"  ")
                                    .setContentText(getLifecycleActivity().getResources().getString(R.string.remove_text_question))
                                    .setConfirmClickListener(new MelrorelAlertDialog.OnAlertClickListener() {
                                        @Override
                                        public void onClick(MelrorelAlertDialog alertDialog) {
                                            alertDialog.dismissWithAnimation();
                                            // Set before the request starts so that
                                            // removeFromListResponse knows which dream to reset to
                                            // status 0.
                                            clickedDream = tag;
                                            new WSRemoveFromList(getLifecycleActivity(), tag.getId(),
                                                    TrailStepCounterMapFragment.this, "trail.details.screen").async(FragmentHelper.getNewProgress(TrailStepCounterMapFragment.this));
                                        }
                                    }).show();
                        } else {
                            // autoCheckOffResponse later sets this dream's status to 1.
                            clickedDream = tag;
                            new WSAutoCheckOff(getLifecycleActivity(), tag.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), TrailStepCounterMapFragment.this,"trail.details.screen", tag.getParents()).async(FragmentHelper.getNewProgress(TrailStepCounterMapFragment.this));
                        }
                    } else {
                        addPage(JoinNowFragment.newInstance());
                    }

                }
            }
        });

        View infoUrl = showInfoView.findViewById(R.id.button_info);
        infoUrl.setOnTouchListener(new MapClickOnTouchListener() {

            @Override
            public void onViewClick(View v) {

            }
        });

        so_far_today = view.findViewById(R.id.so_far_today);
        this_week = view.findViewById(R.id.this_week);
        total_steps = view.findViewById(R.id.total_steps);
        total_distance = view.findViewById(R.id.total_distance);

        Button activateButton = view.findViewById(R.id.activate);
        // StepCounter must be initialised before its permission state is queried.
        StepCounter.init(getLifecycleActivity());
        boolean permission_check = StepCounter.hasPermision();
        // If permission is already held, the button is hidden and statistics load at once;
        // otherwise a tap checks again and requests permission if needed, and
        // onRequestPermissionsResult finishes the flow.
        if (permission_check) {
            activateButton.setVisibility(View.GONE);
            startFitness();
        }
        else {
            activateButton.setVisibility(View.VISIBLE);
            activateButton.setOnClickListener((b) -> {
                boolean permison = StepCounter.checkPermissions(getLifecycleActivity());
                if (permison) {
                    startFitness();
                } else {
                    StepCounter.requestPermissions(TrailStepCounterMapFragment.this);
                }
            });
        }
        return view;
    }

    /**
     * Starts step tracking, runs the history jobs, then fills the four statistics views and stores
     * the total distance that createTrailLine uses for the walked/unwalked split.
     */
    void startFitness() {
        StepCounter.startFitness(TrailStepCounterMapFragment.this);
        StepCounter.runHistoryJobs();

        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(()->{
                // A start time is stored per trail id, and only if none is stored yet (a stored
                // value of 0 or less counts as none), so the first visit's time is kept. commit
                // writes it synchronously.
                String key = "start_time_for_"+model.getId();
                SharedPreferences prefs = getLifecycleActivity().getSharedPreferences("TrialSteps", Context.MODE_PRIVATE);
                long value = prefs.getLong(key, 0);
                if (value <= 0) {
                    long new_value = System.currentTimeMillis();
                    prefs.edit().putLong(key, new_value).commit();
                }

                StatisticPackage sp = StepCounter.readHistoryStatistic();
                so_far_today.setText(sp.getToday().getSteps()+" steps");
                this_week.setText(sp.getLast_week().getSteps()+" steps");
                total_steps.setText(sp.getAll().getSteps()+" steps");
                total_distance.setText(sp.getAll().getDistance()+"m");
                // Only affects drawing when prepareMap runs again, for example after a path click
                // or a service response.
                currentDistance = sp.getAll().getDistance();

            });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.d("StepCounter - map", "StepCounter.onActivityResult "+requestCode+"  "+resultCode);
        // Passed to StepCounter first so that it can handle its own request codes before the base
        // class sees the result.
        StepCounter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d("StepCounter - map", "onRequestPermissionsResult "+requestCode);
        // For the step-counter code, permission is checked again rather than read from
        // grantResults. Other request codes go to the base class.
        if (requestCode == StepCounter.REQUEST_PERMISSIONS_CODE) {
            boolean permison = StepCounter.checkPermissions(getLifecycleActivity());
            if (permison) {
                startFitness();
            }
        }
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
        // In step-by-step mode a stop cell opens the trail detail page at that stop; otherwise it
        // opens the dream itself.
        if (viewId == R.id.trail_stop_cell) {
            if (!model.isNo_step_by_step_flag()) {

                // Falls back to the current stop when the cell's tag is not one of the sorted
                // dreams.
                int stopIndex=currentStop;
                if (dreamsInStop != null && dreamsInStop.contains(v.getTag())) {
                    stopIndex = dreamsInStop.indexOf(v.getTag());
                }
                addPage(NewTrailDetailPage.newInstance(model.getId(),stopIndex));

            } else {
                Object clickTag = v.getTag();
                if (clickTag instanceof DreamEntity) {
                    addPage(NewDreamFragment.newInstance(((DreamEntity) clickTag).getId()));
                }

            }
        }
    }

    @Override
    public void setMapSettings() {
        super.setMapSettings();
        // Redraws from the stored model; with no model the base settings are all that is applied.
        if (model != null) {
            prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()),
                    model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
        }
    }

    /**
     * Rebuilds the whole map. Paths are drawn first because createTrailLine sets each path's
     * active flag, and getActivePath and sortDreams depend on those flags and ids. The stops are
     * then sorted, pinned and joined by the user's position.
     */
    private void prepareMap(ArrayList<DreamEntity> sortedDreams, ArrayList<PathRealmModel> pathsWS, long
             lastActivePathID, ArrayList<PointRealmModel> pointsWS, ArrayList<MapDrawingsEntity>
                                    map_drawings, float mapZoom) {
        // With no dreams the method returns before clear(), so whatever is on the map stays there.
        if (sortedDreams == null || sortedDreams.size() == 0)
            return;

        // The map, markers and both path lists are emptied so that a repeated call does not add
        // duplicate pins or polylines.
        clear();

        if (markers == null)
            markers = new ArrayList<>();
        else
            markers.clear();

        if (trailsPath == null)
            trailsPath = new ArrayList<>();
        else
            trailsPath.clear();
        trailsPathIndex.clear();

        createTrailLine(pathsWS, lastActivePathID, pointsWS);

        PathRealmModel activePath = getActivePath(lastActivePathID, pathsWS);

        MapDrawingsEntity stepByStepSetting = null;

        // Only the first map drawing is used, as the step-by-step setting; if there are none,
        // sortDreams gets null.
        if (map_drawings != null && map_drawings.size() > 0) {
            stepByStepSetting = map_drawings.get(0);
        }

        dreamsInStop = TrailHelper.sortDreams(sortedDreams,
                stepByStepSetting, activePath);


        addPins(dreamsInStop);
        addMyPosition();
    }

    private UniLatLng findPoint(double x, double y, double x2, double y2, float distance) {
        // Uses 20 halvings; each one halves the interval, so the result lies within segment length
        // / 2^20 of the exact point.
        return findPoint(x, y, x2, y2, distance, 20);
    }

    // Bisects the segment to find the point lying the given distance from its start.
    private UniLatLng findPoint(double x, double y, double x2, double y2, float distance, int depth) {
        // x and y are latitude and longitude in degrees. The midpoint is their plain average, and
        // Location.distanceBetween gives the metres from the start to it.
        double xm = (x + x2) / 2;
        double ym = (y + y2) / 2;
        if (depth <= 0) {
            return new UniLatLng(xm, ym);
        }

        float[] results = {0};
        Location.distanceBetween(x, y, xm, ym, results);
        // Example: a 100 m segment with distance 30. The half-way point is 50 m away, which is not
        // under 30, so the search keeps the first half. Its midpoint is 25 m away, which is under
        // 30, so it continues in the second half looking for the remaining 5 m, and so on.
        if (results[0] < distance) {
            return findPoint(xm, ym, x2, y2, distance - results[0], depth - 1);
        } else {
            return findPoint(x, y, xm, ym, distance, depth - 1);
        }
    }

    private void createTrailLine(ArrayList<PathRealmModel> pathsWS, long lastActivePathID,
                                 ArrayList<PointRealmModel> pointsWS) {

        // Collects every drawn point so that the camera can be fitted to all paths at the end.
        UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
        if (pathsWS != null) {

            int pathCount = 0;

            for (PathRealmModel pathRealmModel : pathsWS) {
                // A stored active id of 0 makes the first path active. The change is to this local
                // copy only, so it is not saved to the model.
                if (lastActivePathID == 0)
                    lastActivePathID = pathRealmModel.getId();

                pathRealmModel.setActive(lastActivePathID == pathRealmModel.getId());

                // The active path gets a fixed colour; the other paths cycle through these seven
                // colours by their position in the list.
                String[] paths_colors = {"#e53935", "#ab47bc", "#5e35b1", "#0d47a1", "#1565c0", "#faa825", "#ff8a65"};
                int activeColor = Color.parseColor(pathRealmModel.isActive() ? "#00d900" : paths_colors[pathCount % paths_colors.length]);

                // The part already walked is drawn in red.
                UniPolylineOptions polylineOptions = new UniPolylineOptions().width(8).clickable(true).color(activeColor);
                if (currentDistance > 0.001)
                    polylineOptions.color(0xFFD90000);

                // Counted before the points are read, so pathCount - 1 is this path's index in
                // pathsWS for trailsPathIndex.
                pathCount++;
                int count = 0;
                UniLatLng firstLatLng = null;
                boolean inWalkedPart = true;
                float totalDist = 0;
                float[] results = {0};
                UniLatLng latlng;
                // Example: points A, B, C with A–B 40 m, B–C 60 m and 70 m walked. At B the total
                // is 40, so nothing happens; at C it is 100, so the split is made 30 m along B–C.
                while (count < pathRealmModel.getPoints().size()) {
                    latlng = new UniLatLng(pathRealmModel.getPoints().get(count).getLat(), pathRealmModel.getPoints().get(count).getLon());
                    if (inWalkedPart && firstLatLng != null) {
                        Location.distanceBetween(firstLatLng.latitude, firstLatLng.longitude, latlng.latitude, latlng.longitude, results);
                        totalDist = totalDist + results[0];
                        // Once the running total passes the walked distance, the current segment
                        // is split: the part up to the split point closes the walked polyline, and
                        // a new polyline in the path colour starts at that same point. This runs
                        // once per path, because inWalkedPart is then cleared. It only applies when a
                        // walked distance above 0.001 m was read from the step history.
                        if (totalDist > currentDistance && currentDistance > 0.001) {
                            // Distance still to go inside this segment: walked distance minus the
                            // total up to the previous point. With the numbers above, 70 - 100 +
                            // 60 = 30.
                            float d = currentDistance - totalDist + results[0];
                            UniLatLng newLatlng = findPoint(firstLatLng.latitude, firstLatLng.longitude, latlng.latitude, latlng.longitude, d);
                            polylineOptions.add(new UniLatLng(newLatlng));
                            trailsPath.add(polylineOptions);
                            trailsPathIndex.add(pathCount - 1);
                            addPolyline(polylineOptions);
                            inWalkedPart = false;
                            polylineOptions = new UniPolylineOptions().width(8).clickable(true).color(activeColor);
                            polylineOptions.add(new UniLatLng(newLatlng));

                        }

                    }

                    // Every point is added to whichever polyline is open at that moment, so after
                    // a split the remaining points go to the unwalked line.
                    polylineOptions.add(new UniLatLng(latlng));
                    builder.include(new UniLatLng(latlng));
                    count++;
                    firstLatLng = latlng;
                }

                // Adds the last open polyline. If the walked distance exceeds the path's length,
                // this is the only polyline, and it keeps the walked colour.
                trailsPath.add(polylineOptions);
                trailsPathIndex.add(pathCount - 1);
                addPolyline(polylineOptions);

                // Registered on every loop pass. Each listener captures the same lists, so
                // whichever is registered last behaves the same.
                setOnPolylineClickListener(new UniOnPolylineClickListener() {
                    @Override
                    public void onPolylineClick(UniPolylineEntity mPolyline) {
                        // Path selection by click only matters when there is more than one
                        // polyline. Note that a split path adds two entries to trailsPath, so
                        // trailsPathIndex maps each polyline back to its index in pathsWS.
                        if (trailsPath == null || trailsPath.size() <= 1) {
                            return;
                        }
                        for (int i = 0; i < trailsPath.size(); i++) {
                            int pathIndex = trailsPathIndex.get(i);
                            // A polyline is matched by comparing its point list with the stored
                            // options, and trailsPathIndex then gives its path index.
                            if (mPolyline.getPoints().equals(trailsPath.get(i).getPoints())
                                    && model != null && pathsWS.size() > pathIndex) {

                                // The clicked path is saved as the active one and the whole map is
                                // rebuilt, so the new path gets the active colour and the stops
                                // are sorted again.
                                model.setActivePathId(pathsWS.get(pathIndex).getId(), getContext());
                                prepareMap(model.getAssignedDreamObjects(getContext()), pathsWS, model.getActivePathId(), pointsWS, model.getMap_drawings(), model.getMapZoom());
                                currentPathId = pathIndex;

                                return;
                            }
                        }
                    }
                });
            }

        } else if (pointsWS != null) {
            // When the trail has no paths, its plain point list is drawn as one non-clickable
            // line. It is recorded as index 0 so the parallel lists stay aligned.
            UniPolylineOptions polylineOptions = new UniPolylineOptions().width(5).color(Color.GREEN);
            for (int p = 0; p < pointsWS.size(); p++) {
                polylineOptions.add(new UniLatLng(pointsWS.get(p).getLat(), pointsWS.get(p).getLon()));
                builder.include(new UniLatLng(pointsWS.get(p).getLat(), pointsWS.get(p).getLon()));
            }
            trailsPath.add(polylineOptions);
            trailsPathIndex.add(0);
            addPolyline(polylineOptions);
        }
        // A padding of a third of the screen width keeps the trail away from the edges.
        moveCamera(builder.build(), getResources().getDisplayMetrics().widthPixels / 3);
    }

    /**
     * Returns the path with the given id, or the first path if no id matches; returns null when
     * there are no paths.
     */
    private PathRealmModel getActivePath(long lastActivePathID, ArrayList<PathRealmModel>
            pathsWS) {
        if (pathsWS != null && pathsWS.size() > 0) {
            for (PathRealmModel pathRealmModel : pathsWS) {
                if (pathRealmModel.getId() == lastActivePathID)
                    return pathRealmModel;
            }
            return pathsWS.get(0);
        } else return null;
    }

    /**
     * Builds one pin per dream that has coordinates, using the dream's first coordinate and its
     * position i in the sorted list, then hands all pins to MapPinHelper.
     */
    private void addPins(ArrayList<DreamEntity> currentDreams) {
        if (markers == null) {
            markers = new ArrayList<>();
        }
        if (getLifecycleActivity() == null) {
            return;
        }
        if (currentDreams != null && currentDreams.size() > 0) {
            UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
            for (int i = 0; i < currentDreams.size(); i++) {
                DreamEntity dream = currentDreams.get(i);
                if (dream.getCoordinates_extra(getContext()) == null || dream.getCoordinates_extra(getContext()).size() <= 0)
                    continue;
                PinRealmModel pin = MapHelper.getMarkerFromCoords(i, dream.getCoordinates_extra(getContext()).get(0), dream.getName(), dream);
                markers.add(pin);
            }
            // The bounds are built here but are not used to move the camera in this method.
            for (int i = 0; i < markers.size(); i++)
                builder.include(markers.get(i).getUniPosition());
            MapPinHelper.addTrailsMap(getResources(), markers, this);
            // The wrapper layout needs the map view and a 10 dp offset before the info window
            // adapter can use it.
            if (mapWrapperLayout != null)
                mapWrapperLayout.init(getMapView(), convertDpToPx(10));
            setInfoWindowAdapter(new MapPinInfoWindowAdapter(mapWrapperLayout, showInfoView, markers, getContext()));

            setOnMarkerClickListener(new UniOnMarkerClickListener() {

                @Override
                public boolean onMarkerClick(UniMarkerEntity marker) {
                    return true;
                }

            });
            setOnInfoWindowCloseListener(new UniOnInfoWindowCloseListener() {
                @Override
                public void onInfoWindowClose(UniMarkerEntity marker) {

                    // The closed marker is found in markers by exact latitude and longitude
                    // equality. If nothing matches, count stays 0 and the pin is labelled 1.
                    double currentLat = marker.getPosition().latitude;
                    double currentLng = marker.getPosition().longitude;

                    int count = 0;
                    for (int j = 0; j < markers.size(); j++) {
                        double markerLat = markers.get(j).getUniPosition().latitude;
                        double markerLng = markers.get(j).getUniPosition().longitude;
                        if (currentLat == markerLat && currentLng == markerLng) {
                            count = j;
                            break;
                        }
                    }
                    // The user's position marker gets its person icon back; any other marker is
                    // redrawn as a plain numbered pin and its window is hidden.
                    if (marker.equals(getMyPosition()))
                        marker.setIcon(R.drawable.trail_human, getContext());
                    else {
                        marker.setIcon(MapPinHelper.writeTextOnDrawable(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, ""
                                + (count + 1), Color.BLACK), getContext());
                        marker.hideInfoWindow();
                    }
                }
            });

        }
    }

    private void addMyPosition() {
        // Nothing is added when no location is available yet.
        Location myLoc = getLocation();
        if (myLoc != null) {
            UniLatLng pos = new UniLatLng(new LatLng(myLoc.getLatitude(), myLoc.getLongitude()));
            addMyPosition(new UniMarkerOptions()
                    .position(pos)
                    .icon(R.drawable.trail_human)
                    .title(getLifecycleActivity().getResources().getString(R.string.you_are_here))
                    .snippet("")
                    .userPosition(true));
        }
    }

    /**
     * Clamps the index into the stop range, shows or hides the previous, next and finish controls,
     * writes the "n of m Stops" text and moves the camera to that stop. With no stops the index
     * becomes -1 and moveToStop returns at once.
     */
    private void updateStopView(View view, ArrayList<DreamEntity> dreamsInStop, int stop_index, float
            stopNumberInfo) {
        if (view == null)
            return;
        final int count = dreamsInStop != null ? dreamsInStop.size() : 0;
        if (stop_index >= count) {
            stop_index = count - 1;
        } else if (stop_index < 0) {
            stop_index = 0;
        }
        int oldIndex = currentStop;

        View prev_holder = view.findViewById(R.id.prev_stop);
        View next_holder = view.findViewById(R.id.next_stop);
        TextView finish = view.findViewById(R.id.finish_trail);

        if (prev_holder != null) {
            if (stop_index == 0) {
                prev_holder.setVisibility(View.GONE);
            } else {
                prev_holder.setVisibility(View.VISIBLE);
            }
        }
        if (next_holder != null && finish != null) {
            if (stop_index == count - 1) {
                next_holder.setVisibility(View.GONE);
                finish.setVisibility(View.VISIBLE);
            } else {
                next_holder.setVisibility(View.VISIBLE);
                finish.setVisibility(View.GONE);
            }
        }

        TextView stopInfo = view.findViewById(R.id.stop_info_text);

        // Example: index 2 of 5 stops shows "3 of 5 Stops".
        if (dreamsInStop != null)
            safeSetTextInTextHolder(stopInfo, String.format(Locale.getDefault(), "%d of %d " +
                    "Stops", stop_index + 1, dreamsInStop.size()));
        else
            safeSetTextInTextHolder(stopInfo, "");

        moveToStop(stop_index, count);
    }

    private void moveToStop(int stop_index, final int count) {

        if (count == 0) {
            return;
        }

        CompanionDetailRealm companionDetailRealm = Companions.getOrLoad(getLifecycleActivity());
        // Zoom comes from the companion settings when present, and the trail model's own zoom
        // overrides it.
        double zoom = 1.0;
        if (companionDetailRealm != null) {
            zoom = companionDetailRealm.getZoom_distance();
        }
        if (model != null)
            zoom = model.getMapZoom();

        int oldIndex = currentStop;
        // Out-of-range indices wrap around: past the end goes to the first stop, below 0 goes to
        // the last.
        if (stop_index >= count) {
            currentStop = 0;

        } else if (stop_index < 0) {
            currentStop = count - 1;

        } else {
            currentStop = stop_index;
        }

        if (getMarkers() != null && getMarkers().size() > 0) {
            // The previously selected marker is restored to its plain numbered pin before the new
            // one is highlighted. Stop indices are mapped to marker indices, skipping stops that
            // have no pin.
            int oldMarkerIndex = TrailHelper.getMarkerIndexForStop(getContext(), dreamsInStop, oldIndex);
            UniMarkerEntity oldMarker = (oldMarkerIndex >= 0 && oldMarkerIndex < getMarkers().size()) ? getMarkers().get(oldMarkerIndex) : null;
            if (oldMarker != null) {
                oldMarker.setIcon(MapPinHelper.writeTextOnDrawable(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, "" + (oldIndex + 1), Color.BLACK), getLifecycleActivity());
            }
            int currentMarkerIndex = TrailHelper.getMarkerIndexForStop(getContext(), dreamsInStop, currentStop);
            UniMarkerEntity marker = (currentMarkerIndex >= 0 && currentMarkerIndex < getMarkers().size()) ? getMarkers().get(currentMarkerIndex) : null;
            if (marker != null) {

                Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_pin, null);
                Drawable marker_drawable = VectorDrawableCompat.create(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, null);
                if (drawable != null) {
                    // The icon bitmap is 10% larger than the drawable's intrinsic size in each
                    // dimension; for example, 40×50 gives 44×55.
                    Bitmap bitmap = Bitmap.createBitmap(
                            (int) (drawable.getIntrinsicWidth() +
                                    drawable.getIntrinsicWidth() * 0.1), (int) (drawable.getIntrinsicHeight() +
                                    drawable.getIntrinsicHeight() * 0.1f), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    // The highlighted pin shows the 1-based stop number on the larger icon.
                    marker.setIcon(MapPinHelper.writeTextOnDrawable(getResources(), bitmap, Integer.toString(currentStop + 1), Color.BLACK), getContext());
                }
                // A padding of 0 lets the zoom bounds alone set how close the camera goes.
                moveCamera(getZoomBounds(new UniLatLng(marker.getPosition().latitude, marker.getPosition().longitude), zoom), 0);
            }

        }
    }


    @Override
    public void removeFromListResponse(boolean success, String msg, DreamEntity dream) {
        // Service callbacks may arrive off the UI thread, so the map is rebuilt on it, and only
        // while the fragment is still attached.
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On failure, clickedDream is left as it was until the next button press
                    // replaces it.
                    if (success && model != null) {
                        if (clickedDream != null)
                            clickedDream.setStatus(getLifecycleActivity(), 0);
                        clickedDream = null;
                        prepareMap(model.getAssignedDreamObjects(getLifecycleActivity()), model.getPaths(getLifecycleActivity()),
                                model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
                    }
                }
            });
    }

    @Override
    public void autoCheckOffResponse(boolean success, String msg, boolean pin, DreamEntity dream) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success && model != null) {
                        if (clickedDream != null)
                            clickedDream.setStatus(getLifecycleActivity(), 1);
                        clickedDream = null;
                        prepareMap(model.getAssignedDreamObjects(getLifecycleActivity()), model.getPaths(getLifecycleActivity()),
                                model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
                    }
                }
            });
    }

    @Override
    public void dreamStatusChanged() {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The model's current data is read again, so status changes stored elsewhere
                    // appear in the pins.
                    if (model != null) {
                        prepareMap(model.getAssignedDreamObjects(getLifecycleActivity()), model.getPaths(getLifecycleActivity()),
                                model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
                    }
                }
            });
    }

}

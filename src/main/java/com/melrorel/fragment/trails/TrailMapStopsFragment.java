/*
 * Shows a trail's stops on a map, with a horizontal snapping card list, numbered pins, the path
 * polyline, a distance label and a compass arrow. onCreate loads the trail from Realm and restores
 * the starting stop. setMapSettings then calls prepareMap, which sorts the stops along the chosen
 * path, fills the list and adds the pins. When the markers are added, updateStopView runs; it
 * clamps the stop index and calls moveToStop, which sets currentStop, highlights the pin, moves
 * the camera and saves the plan-to-visit stop. Sensor, location and web-service callbacks,
 * registered between onResume and onPause, then update the compass, the distance and the stop
 * statuses.
 */
package com.melrorel.fragment.trails;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.RoundCap;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.trails.TrailListOnMapAdapter;
import com.melrorel.component.MapWrapperLayout;
import com.melrorel.component.TBMapView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DirectionEntity;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.UniPolylineEntity;
import com.melrorel.entities.UniPolylineOptions;
import com.melrorel.entities.realm.PathRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.MapHelper;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.TrailHelper;
import com.melrorel.utils.maps.MapClickOnTouchListener;
import com.melrorel.utils.maps.MapPinInfoWindowAdapter;
import com.melrorel.utils.maps.UniOnMarkerClickListener;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSDirection;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Receives the remove-from-list, auto check-off and directions web-service callbacks, plus sensor
 * and location updates from MainActivity, all of which feed the same stop state.
 */
public class TrailMapStopsFragment extends MapBaseFragment implements WSRemoveFromList.WSRemoveFromListResponse, WSAutoCheckOff.WSAutoCheckOffWithChangeStatus, SensorEventListener, MainActivity.locationInterface, WSDirection.GetDirectionResponse {
    /**
     * Argument key for the Realm id of the trail loaded in onCreate.
     */
    private static final String KEY_MAP_STOP_TRAIL_ID = "MAP_STOP_TRAIL_ID";

    /**
     * Optional argument key holding a dream id whose stop should be shown first.
     */
    private static final String KEY_DREAM_TO_SHOW = "DREAM_TO_SHOW";

    /**
     * Argument key for the path id, used to find the matching started path and to choose the path
     * drawn and sorted along.
     */
    private static final String KEY_CURRENT_PATH_ID = "CURRENT_PATH_ID";
    private View showInfoView;
    /**
     * Index into dreamsInStop of the stop on screen; moveToStop also uses it as an index into the
     * map's marker list.
     */
    private int currentStop;
    private long currentPathId;
    /**
     * Rotation last applied to the compass arrow; each new animation starts from this value.
     */
    private float currentDegree = 0f;
    private RecyclerView trailsStopsList;
    private ArrayList<DreamEntity> dreamsInStop;
    private TrailListOnMapAdapter trailStopsAdapter;
    private RecyclerView.LayoutManager dreamLayoutManager;
    /**
     * False only while updateStopView is moving the map to a stop.
     */
    private boolean donHide = true;
    private NewTrailRealmModel model;
    private DreamEntity dreamToShow;
    private MapWrapperLayout mapWrapperLayout;
    /**
     * Pin models built by addPins and shared with the info window adapter and the marker click
     * listener, which maps a clicked marker back to a list position.
     */
    private ArrayList<PinRealmModel> markers;
    /**
     * Last sensor reading, kept so updateStopView can turn the compass toward a new stop without
     * waiting for the next reading.
     */
    private SensorEvent event;
    private AppCompatTextView distance;
    private Location lastLocation;
    private View distanceContainer;
    private UniPolylineEntity guideLine;
    /**
     * Set when a directions response had no route, so checkIfNeedNewPath stops asking for one.
     */
    private boolean notFoundPath;

    public TrailMapStopsFragment() {
    }

    public static TrailMapStopsFragment newInstance(int trailId, long currentPathId) {
        Bundle args = new Bundle();
        args.putInt(KEY_MAP_STOP_TRAIL_ID, trailId);
        args.putLong(KEY_CURRENT_PATH_ID, currentPathId);
        TrailMapStopsFragment fragment = new TrailMapStopsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory, but also passes a dream id; setMapSettings lets that
     * dream's stop take priority over the trail's plan-to-visit stop.
     */
    public static TrailMapStopsFragment newInstance(int trailId, long currentPathId, int dreamToShowId) {
        Bundle args = new Bundle();
        args.putInt(KEY_MAP_STOP_TRAIL_ID, trailId);
        args.putInt(KEY_DREAM_TO_SHOW, dreamToShowId);
        args.putLong(KEY_CURRENT_PATH_ID, currentPathId);
        TrailMapStopsFragment fragment = new TrailMapStopsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refresh() {
        // Acts only after prepareMap or prepareDreams has built the stop list, and returns early
        // if the trail no longer exists in Realm.
        super.refresh();
        if (dreamsInStop != null && model != null) {
            model = RealmManager.getSingleObject(model.getId(), NewTrailRealmModel.class);
            if (model == null) return;
            // Here the active path comes from the model's own active path id, while prepareMap
            // uses currentPathId.
            prepareDreams(model.getAssignedDreamObjects(getContext()), TrailHelper.getActivePath(model.getActivePathId(), model.getPaths(getContext())));
            int dreamId = model.getPlanToVisit(getContext());
            DreamEntity dream = TrailHelper.findDream(dreamId, dreamsInStop);
            // findDream may return null or a dream not in the sorted list; the contains check
            // turns both cases into stop 0 instead of an indexOf result of -1.
            currentStop = dreamsInStop.contains(dream) ? dreamsInStop.indexOf(dream) : 0;
            updateStopView(getView(), dreamsInStop, currentStop, currentDegree);
        }
    }

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.map_of_tours_stops);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with removal in onPause, so no sensor or location callback
        // reaches the fragment while it is paused.
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).registerSensorListener(this);
            ((MainActivity) getLifecycleActivity()).addLocationInterface(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).unregisterSensorListener(this);
            ((MainActivity) getLifecycleActivity()).removeLocationInterface(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The model must be loaded before the path-id block below, which reads its started
            // paths.
            if (getArguments().containsKey(KEY_MAP_STOP_TRAIL_ID))
                model = RealmManager.getSingleObject(getArguments().getInt(KEY_MAP_STOP_TRAIL_ID), NewTrailRealmModel.class);
            if (getArguments().containsKey(KEY_DREAM_TO_SHOW))
                dreamToShow = RealmManager.getSingleObject(getArguments().getInt(KEY_DREAM_TO_SHOW), DreamEntity.class);
            // Scans the started paths for the requested path id; if several match, the last one
            // wins. If none match, currentStop stays 0.
            if (getArguments().containsKey(KEY_CURRENT_PATH_ID)) {
                currentPathId = getArguments().getLong(KEY_CURRENT_PATH_ID);
                if (model != null && model.getStartedPaths() != null && model.getStartedPaths().size() > 0) {
                    for (int z = 0; z < model.getStartedPaths().size(); z++) {
                        if (model.getStartedPaths().get(z).getPathId() == currentPathId) {
                            currentStop = model.getStartedPaths().get(z).getCurrentStopNumber();
                        }
                    }
                }
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trip_stop_map_fragment, container, false);
        // Inflated with no parent because the info window adapter renders it; its check button
        // gets the touch listener below.
        showInfoView = inflater.inflate(R.layout.pin_info_view, null);
        mapWrapperLayout = view.findViewById(R.id.map_wrapper);
        setupMap(view.findViewById(R.id.map_container), inflater, container, savedInstanceState, true);
        // Touches on the info window's button arrive through this listener, whose onViewClick
        // reads the dream stored in the view's tag.
        View.OnTouchListener clickLisstener = new MapClickOnTouchListener() {

            @Override
            public void onViewClick(View view) {
                if (view.getTag() instanceof DreamEntity) {
                    DreamEntity dreamEntity = (DreamEntity) view.getTag();
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        // Status 1 counts as already checked off, so the user is asked to confirm
                        // removal; any other status starts an auto check-off. Both calls report
                        // back to removeFromListResponse or autoCheckOffResponse.
                        if (dreamEntity.getStatus() == 1) {
                            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                    .setTitleText("Are you sure?")
                                    .setCancelText("  NO  ")
                                    .setConfirmText("  YES  ")
                                    .setContentText("Are you sure you want to remove this from your list?")
                                    .setConfirmClickListener(new MelrorelAlertDialog.OnAlertClickListener() {
                                        @Override
                                        public void onClick(MelrorelAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                            new WSRemoveFromList(getLifecycleActivity(), dreamEntity.getId(), TrailMapStopsFragment.this, "trail.details.screen").async(FragmentHelper.getNewProgress(TrailMapStopsFragment.this));
                                        }
                                    }).show();

                        } else {
                            new WSAutoCheckOff(getLifecycleActivity(), dreamEntity.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), TrailMapStopsFragment.this, "trail.details.screen", dreamEntity.getParents()).async(FragmentHelper.getNewProgress(TrailMapStopsFragment.this));
                        }
                    } else {
                        // Users who are not logged in get the join page instead of a status
                        // change.
                        addPage(JoinNowFragment.newInstance());
                    }
                }
            }
        };
        showInfoView.findViewById(R.id.button_checked).setOnTouchListener(clickLisstener);
        trailsStopsList = view.findViewById(R.id.stops_recycler);
        trailStopsAdapter = new TrailListOnMapAdapter(inflater, this, getContext());
        dreamLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        trailsStopsList.setLayoutManager(dreamLayoutManager);
        trailsStopsList.setAdapter(trailStopsAdapter);
        final PagerSnapHelper snapHelperImage = new PagerSnapHelper();
        snapHelperImage.attachToRecyclerView(trailsStopsList);
        // Once a swipe settles, the card snapped to the centre becomes the current stop.
        trailsStopsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelperImage.findSnapView(dreamLayoutManager);
                    int pos = dreamLayoutManager.getPosition(centerView);
                    // updateStopView already moves the camera through moveToStop; the moveCamera
                    // call below then zooms closer, to a quarter of the companion zoom distance
                    // around the stop's first coordinate.
                    updateStopView(getView(), dreamsInStop, pos, currentDegree);
                    if (null != trailStopsAdapter.getDreamFromPosition(pos) && null != trailStopsAdapter.getDreamFromPosition(pos).getCoordinates_extra(getContext()) && trailStopsAdapter.getDreamFromPosition(pos).getCoordinates_extra(getContext()).size() > 0) {
                        moveCamera(MapBaseFragment.getZoomBounds(new UniLatLng(trailStopsAdapter.getDreamFromPosition(pos).getCoordinates_extra(getContext()).get(0).getLat(), trailStopsAdapter.getDreamFromPosition(pos).getCoordinates_extra(getContext()).get(0).getLon()), Companions.getZoomDistance() / 4.0), 20);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The distance row is shown only when MainActivity reports GPS as available.
        if (!((MainActivity) getLifecycleActivity()).checkgps()) {
            view.findViewById(R.id.distance_conteiner).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.distance_conteiner).setVisibility(View.VISIBLE);
        }
        distance = view.findViewById(R.id.distance_text);
        return view;
    }

    @Override
    public void setMapSettings() {
        super.setMapSettings();
        if (model != null) {
            int dreamIdToShow = model.getPlanToVisit(getContext());
            // An explicit dream to show overrides the trail's plan-to-visit stop.
            if (null != dreamToShow) {
                dreamIdToShow = dreamToShow.getId();
            }
            prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()), model.getActivePathId(), dreamIdToShow, model.getMapZoom());
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.next_stop:
                moveNext();
                break;
            case R.id.prev_stop:
                movePrev();
                break;
            case R.id.finish_trail:
                if (model != null) {
                    // Clears the saved plan-to-visit stop and the started flag before leaving the
                    // trail.
                    model.setPlanToVisitId(-1);
                    model.setStarted_tour(false, getContext());
                }
                if (getLifecycleActivity() instanceof MainActivity)
                    ((MainActivity) getLifecycleActivity()).backToIntro();
                break;
            case R.id.trail_stop_cell:
                // Trails without the step-by-step flag open the tapped dream directly; otherwise
                // the detail page opens at the tapped card's index, or at currentStop if the
                // tapped dream is not in the list.
                if (model.isNo_step_by_step_flag()) {
                    addPage(NewDreamFragment.newInstance(((DreamEntity) view.getTag()).getId()));
                } else {
                    int stop = currentStop;
                    if (dreamsInStop != null && dreamsInStop.contains(view.getTag())) {
                        stop = dreamsInStop.indexOf(view.getTag());
                    }
                    addPage(NewTrailDetailPage.newInstance(model.getId(), (int) currentPathId, stop));
                }
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * A null list leaves the current stops unchanged; otherwise the stops are re-sorted along the
     * given path.
     */
    private void prepareDreams(ArrayList<DreamEntity> dreams, PathRealmModel activePath) {
        if (null == dreams) return;
        dreamsInStop = TrailHelper.sortDreams(dreams, null, activePath);
    }

    private void prepareMap(ArrayList<DreamEntity> dreams, ArrayList<PathRealmModel> paths, long activePathId, int dreamToShowId, double zoomDistance) {
        // With no dreams the map is not cleared and nothing is rebuilt.
        if (null == dreams || dreams.size() == 0) return;
        clear();
        // The pin list is emptied here because addPins only appends to it.
        if (markers == null) {
            markers = new ArrayList<>();
        } else {
            markers.clear();
        }
        // The path comes from currentPathId, the id passed in the arguments.
        PathRealmModel activePath = TrailHelper.getActivePath(currentPathId, paths);
        createTrailLine(activePath);
        dreamsInStop = TrailHelper.sortDreams(dreams, null, activePath);
        DreamEntity dream = TrailHelper.findDream(dreamToShowId, dreamsInStop);
        // Only an unset stop takes its value from the dream to show. If onCreate restored stop 3
        // and the dream to show sits at index 1, stop 3 is kept. A restored stop 0 cannot be told
        // apart from an unset one.
        if (currentStop <= 0) {
            currentStop = dreamsInStop.contains(dream) ? dreamsInStop.indexOf(dream) : 0;
        }

        trailStopsAdapter.refresh(dreamsInStop);
        trailsStopsList.scrollToPosition(currentStop);

        addPins(dreamsInStop);
        setInfoWindowAdapter(new MapPinInfoWindowAdapter(mapWrapperLayout, showInfoView, markers, getContext()));
        // Clicks on a marker whose info window is open are consumed with no change. Otherwise the
        // clicked marker's id is matched against the pins, and that pin's list position becomes
        // the stop.
        setOnMarkerClickListener(new UniOnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final UniMarkerEntity marker) {
                if (markers != null && markers.size() > 0 && marker != null) {
                    for (int i = 0; i < markers.size(); i++) {
                        if (!marker.isInfoWindowShown()) {
                            if (markers.get(i).getMarkerId() != null && marker.getId().equals(markers.get(i).getMarkerId())) {
                                dreamToShow = null;
                                updateStopView(getView(), dreamsInStop, i, currentDegree);
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }
                    return true;
                } else {
                    // With no pins or no marker, the map is re-centred on the current stop.
                    moveToStop(currentStop, dreamsInStop.size());
                    return true;
                }
            }
        });

        // Centres on the chosen dream's first coordinate, or else on the first coordinate of the
        // first dream in its unsorted order.
        if (dream != null && dream.getCoordinates_extra(getContext()) != null && dream.getCoordinates_extra(getContext()).size() > 0) {
            setMapPosition(dream.getCoordinates_extra(getContext()).get(0).getLat(), dream.getCoordinates_extra(getContext()).get(0).getLon(), zoomDistance);
        } else if (dreams != null && dreams.size() > 0 && dreams.get(0).getCoordinates_extra(getContext()) != null && dreams.get(0).getCoordinates_extra(getContext()).size() > 0) {
            setMapPosition(dreams.get(0).getCoordinates_extra(getContext()).get(0).getLat(), dreams.get(0).getCoordinates_extra(getContext()).get(0).getLon(), zoomDistance);
        }
        // Seeds the location from the base class so the distance can show before the first
        // location callback.
        lastLocation = getLocation();
        changeDistance();
    }

    private void updateStopView(View view, ArrayList<DreamEntity> dreams, int newStop, float currentDegree) {
        if (view == null) return;

        // The index is clamped, not wrapped. With 5 stops, moveNext from index 4 asks for 5 and
        // gets 4, so the wrap-around in moveToStop is never reached from here. With no stops,
        // newStop becomes -1 and moveToStop returns early.
        int count = dreams != null ? dreams.size() : 0;
        if (newStop >= count) {
            newStop = count - 1;
        } else if (newStop < 0) {
            newStop = 0;
        }
        int oldStop = currentStop;

        donHide = false;
        View prevButton = view.findViewById(R.id.prev_stop);
        View nextButton = view.findViewById(R.id.next_stop);
        TextView finishButton = view.findViewById(R.id.finish_trail);

        // Set visibility of Next and Prev buttons
        if (prevButton != null) {
            if (newStop == 0) {
                prevButton.setVisibility(View.GONE);
            } else {
                prevButton.setVisibility(View.VISIBLE);
            }
        }
        if (nextButton != null && finishButton != null) {
            // At the last stop, Finish replaces Next.
            if (newStop == count - 1) {
                nextButton.setVisibility(View.GONE);
                finishButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                finishButton.setVisibility(View.GONE);
            }
        }

        TextView stopInfo = view.findViewById(R.id.stop_info_text);
        if (dreams != null) {
            // Shows a 1-based position; index 2 of 5 reads "3 of 5 Stops".
            safeSetTextInTextHolder(stopInfo, String.format(Locale.getDefault(), "%d of %d Stops", newStop + 1, dreams.size()));
        } else {
            safeSetTextInTextHolder(stopInfo, "");
        }
        moveToStop(newStop, count);
        donHide = true;
        changeDistance();
        // The bearing depends on the current stop, so the compass is turned again right after the
        // stop changes.
        if (event != null) {
            float degree = Math.round(event.values[0]) - (float) getCarBearing();
            if (degree != this.currentDegree) {
                rotateCompass(getView(), degree);
            }
        }
    }

    private void rotateCompass(View view, float degree) {
        if (view == null) return;
        AppCompatImageView compassArrow = view.findViewById(R.id.compass_arrow);
        // Rotates about the arrow's centre, from the last applied angle to the negated target. For
        // example, a rounded sensor value of 90 and a bearing of 30 give a degree of 60, so the
        // arrow turns to -60.
        RotateAnimation rotateAnimation = new RotateAnimation(
                currentDegree,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(210);
        // Keeps the arrow at its end rotation after the animation; storing -degree below lets the
        // next animation start from there.
        rotateAnimation.setFillAfter(true);
        compassArrow.startAnimation(rotateAnimation);
        currentDegree = -degree;
    }

    private void changeMyPosition(Location location) {
        if (location != null) {
            if (getMyPosition() != null) {
                // Removes the previous you-are-here marker so that only one is shown.
                getMyPosition().remove();
            }
            UniLatLng uniLatLng = new UniLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            UniMarkerOptions options = new UniMarkerOptions();
            options.position(uniLatLng);
            Drawable mDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_youareherepin, null);
            if (mDrawable != null) {
                // Draws the vector drawable at its intrinsic size into an ARGB bitmap for the
                // marker icon; if the drawable cannot be created, the marker is added without this
                // icon.
                Bitmap bitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                mDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                mDrawable.draw(canvas);
                options.icon(bitmap);
            }
            addMyPosition(options);
        }
    }

    private void changeDistance() {
        // Needs the label, a known location, a stop list and at least one coordinate for the
        // current stop; otherwise the old text stays.
        if (distance != null && lastLocation != null && dreamsInStop != null && null != dreamsInStop.get(currentStop).getCoordinates_extra(getContext()) && dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).size() > 0) {
            Location destination = new Location("");
            destination.setLongitude(dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLon());
            destination.setLatitude(dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLat());
            // distanceTo returns metres, so 2500 m reaches the formatter below as 2.5 together
            // with the user's metric preference.
            double dist = lastLocation.distanceTo(destination);
            float[] fLoc = new float[3];
            Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(), dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLat(), dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLon(), fLoc);
            distance.setText(DreamHelper.getDreamDistance(dist / 1000.0, DreamHelper.showMetric(getContext())));
        }
    }

    private void drawGuideLine(List<UniLatLng> points) {
        // The first call with points creates a dashed line of 15 dp dashes and 10 dp gaps with
        // round joints and caps. Later calls replace its points, or remove it when given null.
        if (guideLine == null) {
            if (null == points || points.size() == 0) return;
            UniPolylineOptions options = new UniPolylineOptions();
            List<PatternItem> pattern = new ArrayList<>();
            pattern.add(new Dash(convertDpToPx(15)));
            pattern.add(new Gap(convertDpToPx(10)));
            for (UniLatLng latLng : points) options.add(latLng);
            options.color(Color.parseColor("#1b97d7"))
                    .pattern(pattern)
                    .jointType(JointType.ROUND)
                    .endCap(new RoundCap())
                    .startCap(new RoundCap());
            guideLine = addPolyline(options);
        } else {
            if (points != null) {
                guideLine.setPoints(points);
            } else {
                guideLine.remove();
            }
        }
    }

    private void changeGuideLineProgress(UniLatLng begin, UniLatLng end, UniLatLng at, int currentStep) {
        //Find progress
        double u = ((at.latitude - begin.latitude) * (end.latitude - begin.latitude) + (at.longitude - begin.longitude) * (end.longitude - begin.longitude)) / sickDistance2d(begin, end);
        UniLatLng point = plus(begin, product(minus(end, begin), u));
        if (guideLine != null) {
            List<UniLatLng> points = guideLine.getPoints();
            for (int i = 0; i < currentStep + 1; i++) {
                if (points.size() < i) {
                    points.remove(i);
                }
            }
            // The projected point is put at the front of the line's points.
            points.add(0, point);
            guideLine.setPoints(points);
        }
    }

    private boolean checkIfNeedNewPath(UniPolylineEntity guideLine, UniLatLng to) {
        // Asks for a new route only while no guide line exists and the last directions request did
        // not come back empty.
        if (notFoundPath) return false;
        return guideLine == null;
    }

    /* STOP MAP LOGIC */

    private void moveNext() {
        // Clearing the dream to show stops an explicit target from overriding manual navigation.
        dreamToShow = null;
        updateStopView(getView(), dreamsInStop, currentStop + 1, currentDegree);
    }

    private void movePrev() {
        dreamToShow = null;
        updateStopView(getView(), dreamsInStop, currentStop - 1, currentDegree);
    }

    private void moveToStop(int stop, int size) {
        if (size == 0) return;
        CompanionDetailRealm companionDetailRealm = Companions.getOrLoad(getLifecycleActivity());
        // Falls back to the companion zoom distance, or 1.0 without one, but the trail's own map
        // zoom wins whenever a model is loaded.
        double zoomDistance = companionDetailRealm != null ? companionDetailRealm.getZoom_distance() : 1.0;
        if (model != null) {
            zoomDistance = model.getMapZoom();
        }
        int oldStop = currentStop;
        // Wraps out-of-range indices: with 5 stops, 5 becomes 0 and -1 becomes 4.
        if (stop >= size) {
            currentStop = 0;
        } else if (stop < 0) {
            currentStop = size - 1;
        } else {
            currentStop = stop;
        }
        if (null != trailsStopsList) {
            trailsStopsList.scrollToPosition(currentStop);
        }
        // The marker list is indexed by stop position. This assumes every stop produced a marker;
        // a stop without coordinates shifts the indices. The index oldStop is checked against the
        // list size before it is read.
        if (getMarkers() != null && getMarkers().size() > 0 && getMarkers().size() - 1 >= currentStop) {
            UniMarkerEntity marker = oldStop >= 0 && oldStop < getMarkers().size() ? getMarkers().get(oldStop) : null;
            if (marker != null) {
                // Resets the previous stop's pin to the plain numbered pin, labelled oldStop + 1.
                marker.setIcon(MapPinHelper.writeTextOnDrawable(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, oldStop + 1 + "", Color.BLACK)
                        , getLifecycleActivity());
            }
            marker = getMarkers().get(currentStop);
            if (marker != null) {
                Drawable mDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_pin, null);
                Drawable mDrawable1 = VectorDrawableCompat.create(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, null);
                if (mDrawable != null) {
                    // The highlighted pin is drawn 10% larger than the drawable's intrinsic size;
                    // 40 x 50 px becomes 44 x 55 px, with the 1-based stop number written on it.
                    Bitmap bitmap = Bitmap.createBitmap((int) (mDrawable.getIntrinsicWidth() + mDrawable.getIntrinsicWidth() * 0.1), (int) (mDrawable.getIntrinsicHeight() + mDrawable.getIntrinsicHeight() * 0.1f), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);

                    mDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    mDrawable.draw(canvas);
                    marker.setIcon(MapPinHelper.writeTextOnDrawable(getResources(), bitmap, Integer.toString(currentStop + 1), Color.BLACK), getContext());
                }

                moveCamera(getZoomBounds(new UniLatLng(marker.getPosition().latitude, marker.getPosition().longitude), zoomDistance), 0);
            }
        }
        // Runs even when no marker matched, so the plan-to-visit stop still follows the index.
        changeTrailProgress(oldStop, currentStop);
    }

    private void changeTrailProgress(int oldStop, int currentStop) {
        if (dreamsInStop != null) {
            // Saves the current stop's dream as the plan-to-visit stop, which refresh and
            // setMapSettings read back later.
            DreamEntity dream = dreamsInStop.get(currentStop);
            if (model != null && dream != null) {
                model.setPlanToVisitId(dream.getId());
            }
        }
    }

    private void createTrailLine(PathRealmModel pathRealmModel) {
        if (null == pathRealmModel) return;
        // Width 10 and a colour chosen by whether the path is active; the points are added in
        // their stored order.
        UniPolylineOptions options = new UniPolylineOptions().width(10).clickable(true).
                color(pathRealmModel.isActive() ? Color.parseColor("#00d900") : Color.parseColor("#323232"));
        for (int i = 0; i < pathRealmModel.getPoints().size(); i++) {
            options.add(new UniLatLng(pathRealmModel.getPoints().get(i).getLat(), pathRealmModel.getPoints().get(i).getLon()));
        }
        addPolyline(options);
    }

    /* END OF STOP MAP LOGIC */

    /* PIN HELPER FUNCTIONS */
    private void addPins(final ArrayList<DreamEntity> dreams) {
        if (markers == null) {
            markers = new ArrayList<>();
        }
        if (getLifecycleActivity() == null || dreams == null || dreams.size() <= 0)
            return;
        UniLatLngBounds.Builder boundsBuilder = new UniLatLngBounds.Builder();
        for (int i = 0; i < dreams.size(); i++) {
            DreamEntity dream = dreams.get(i);
            // Dreams without coordinates get no pin, but each pin keeps its dream index i, so the
            // labels still match the stop numbers.
            if (dream.getCoordinates_extra(getContext()) != null && dream.getCoordinates_extra(getContext()).size() > 0) {
                PinRealmModel pin = MapHelper.getMarkerFromCoords(i, dream.getCoordinates_extra(getContext()).get(0), dream.getName(), dream);
                markers.add(pin);

            }
        }

        ArrayList<UniMarkerOptions> options = new ArrayList<>();
        for (int i = 0; i < markers.size(); i++) {
            final PinRealmModel pin = markers.get(i);
            options.add(new UniMarkerOptions()
                    .position(pin.getUniPosition())
                    .icon(MapPinHelper.writeTextOnDrawable(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, Integer.toString(
                            pin.getNumber() + 1), Color.BLACK)
                    ));
            boundsBuilder.include(markers.get(i).getUniPosition());
        }
        // The markers exist only once this callback runs, so the current stop can then be
        // highlighted by updateStopView, which reaches moveToStop's getMarkers.
        addMarkers(options, markers, new TBMapView.MarkerPinAddedMultipleListener() {
            @Override
            public void onMarkersAdded(List<UniMarkerEntity> markers, List<PinRealmModel> markerModels) {
                updateStopView(getView(), dreamsInStop, currentStop, currentDegree);
            }
        });
        if (mapWrapperLayout != null) {
            mapWrapperLayout.init(getMapView(), convertDpToPx(0));
        }
    }
    /* END OF PIN HELPER FUNCTIONS */

    private double getCarBearing() {
        Location lastKnown = getLocation();
        float[] result = new float[3];
        if (lastKnown != null && null != dreamsInStop && null != dreamsInStop.get(currentStop).getCoordinates_extra(getContext()) && dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).size() != 0) {
            Location.distanceBetween(lastKnown.getLatitude(), lastKnown.getLongitude(), dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLat(), dreamsInStop.get(currentStop).getCoordinates_extra(getContext()).get(0).getLon(), result);
            return result[2];

        }
        return 0;
    }

    @Override
    public void dreamStatusChanged() {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        event = sensorEvent;
        // The first sensor value, rounded, minus the bearing to the current stop gives the arrow
        // angle; 89.6 rounds to 90.
        float degree = Math.round(sensorEvent.values[0]) - ((float) getCarBearing());
        if (degree != currentDegree) {
            rotateCompass(getView(), degree);
        }
    }

    @Override
    public void removeFromListResponse(final boolean success, String result, DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        if (dreamsInStop != null) {
                            dreamsInStop.get(currentStop).setStatus(getContext(), 0);
                        }
                        refresh();
                    }
                }
            });
        }
    }

    @Override
    public void autoCheckOffResponse(final boolean success, String result, boolean autoCheck, DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        if (dreamsInStop != null)
                            dreamsInStop.get(currentStop).setStatus(getContext(), 1);
                        refresh();
                    }
                }
            });
        }
    }

    @Override
    public void locationChange(Location location) {
        // A repeated location is ignored; a new one moves the you-are-here marker and updates the
        // distance.
        if (!location.equals(lastLocation)) {
            lastLocation = location;
            changeMyPosition(location);
            changeDistance();
        }
    }

    @Override
    public void responseDirection(final DirectionEntity directionEntity) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first route is drawn. An empty or missing result sets notFoundPath,
                    // so checkIfNeedNewPath returns false from then on.
                    if (directionEntity != null && directionEntity.getRoutes() != null && directionEntity.getRoutes().size() > 0) {
                        notFoundPath = false;
                        drawGuideLine(directionEntity.getRoutes().get(0).getPoints());
                    } else {
                        notFoundPath = true;
                    }
                }
            });
        }
    }


    /**
     * Dot product of two coordinates taken as plane vectors.
     */
    private double product(UniLatLng begin, UniLatLng end) {
        return begin.latitude * end.latitude + begin.longitude * end.longitude;
    }

    /**
     * Scales both components by koff; changeGuideLineProgress uses it to step a fraction u along a
     * segment.
     */
    private UniLatLng product(UniLatLng begin, double koff) {
        return new UniLatLng(begin.latitude * koff, begin.longitude * koff);
    }

    /**
     * Squared plane distance in degrees, with no square root, which is the denominator the
     * projection needs.
     */
    private double sickDistance2d(UniLatLng begin, UniLatLng end) {
        return Math.pow(begin.latitude - end.latitude, 2) + Math.pow(begin.longitude - end.longitude, 2);
    }

    /**
     * Component-wise difference, min minus deduct.
     */
    private UniLatLng minus(UniLatLng min, UniLatLng deduct) {
        return new UniLatLng(min.latitude - deduct.latitude, min.longitude - deduct.longitude);
    }

    private UniLatLng plus(UniLatLng min, UniLatLng plus) {
        return new UniLatLng(min.latitude + plus.latitude, min.longitude + plus.longitude);
    }


}

/*
 * Shows one trail on a map with numbered pins for its stops, a line for each route and a
 * horizontal, one-card-at-a-time list of stop cards. onCreate loads the trail from the local store
 * and, when it is not fully loaded, starts a WSTrails request. setMapSettings and every web-call
 * response all redraw through prepareMap, which clears the map and rebuilds the lines, the sorted
 * stops, the list contents, the pins and the user's own marker. Snapping the list to a card runs
 * updateStopView and then moveToStop, which highlight that stop's pin and move the camera to it.
 * The fields dreamsInStop, markers, trailsPath, currentStop and currentPathId are shared by these
 * steps. clickedDream is set before a status change is sent and is consumed by its response.
 */
package com.melrorel.fragment.trails;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.gms.maps.model.LatLng;
import com.melrorel.adapters.trails.TrailListOnMapAdapter;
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
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapHelper;
import com.melrorel.utils.MapPinHelper;
import com.melrorel.utils.OfflineUtils;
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
import com.melrorel.ws.WSTrails;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements three web-call response interfaces so that requests started here report back to this
 * fragment; each response redraws the map on the UI thread.
 */
public class TrailDetailMapFragment extends MapBaseFragment implements
        WSRemoveFromList.WSRemoveFromListResponse,
        WSAutoCheckOff.WSAutoCheckOffWithChangeStatus,
        WSTrails.WSTrailsDetailsResponse {
    /**
     * Argument key under which newInstance stores the trail id and onCreate reads it back.
     */
    private static final String KEY_TRAIL_DETAIL_MAP_ID = "TRAIL_DETAIL_MAP_ID";
    /**
     * Trail being shown; onTrailDetailsResponse replaces it with the server's full version. Most
     * methods check it for null before use.
     */
    private NewTrailRealmModel model;
    private TrailListOnMapAdapter trailStopsAdapter;
    private RecyclerView trailsStopsList;
    private MapWrapperLayout mapWrapperLayout;
    private View showInfoView;
    /**
     * Index into dreamsInStop of the highlighted stop. moveToStop reads the old value to reset the
     * previous pin before it stores the new one.
     */
    private int currentStop;
    /**
     * Stops sorted in trail order; prepareMap makes it the same list object as currentDreams. It
     * is used to map stops to markers and to find a tapped stop's index.
     */
    private ArrayList<DreamEntity> dreamsInStop;

    private ArrayList<DreamEntity> currentDreams;
    /**
     * One polyline options entry per drawn line, added in the same order as the paths list, so
     * that a clicked line's index i selects paths.get(i).
     */
    private ArrayList<UniPolylineOptions> trailsPath;
    /**
     * Stop whose status change is waiting for a server reply. It is set just before the request,
     * and the response writes the new status and clears it.
     */
    private DreamEntity clickedDream;
    /**
     * Pins for the stops that have at least one extra coordinate, in stop order. prepareMap clears
     * this list because addPins only appends to it.
     */
    private ArrayList<PinRealmModel> markers;
    /**
     * Position of the shown path inside the paths list, not the path's id. It is passed to
     * NewTrailDetailPage when a stop cell is tapped.
     */
    private int currentPathId;
    /**
     * Layout manager of the stop list, kept so that the snap helper can find the centred card once
     * scrolling stops.
     */
    private RecyclerView.LayoutManager dreamLayoutManager;


    public TrailDetailMapFragment() {
    }

    /**
     * Stores the trail id in the fragment arguments, which the framework restores when it
     * recreates the fragment; onCreate reads the id from there.
     */
    public static TrailDetailMapFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(KEY_TRAIL_DETAIL_MAP_ID, id);
        TrailDetailMapFragment fragment = new TrailDetailMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getResources().getString(R.string.map_of_trail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Offline, the trail is looked up by an "id" field query; online, it is looked up by
        // primary id. A model that is not fully loaded triggers a WSTrails request with a progress
        // indicator. onTrailDetailsResponse then swaps in the result and redraws.
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_TRAIL_DETAIL_MAP_ID)) {
                if (OfflineUtils.isOffline(getContext())) {
                    model = RealmManager.getSingleObjectForOffline("id", getArguments().getInt(KEY_TRAIL_DETAIL_MAP_ID), NewTrailRealmModel.class);
                } else {
                    model = RealmManager.getSingleObject(getArguments().getInt(KEY_TRAIL_DETAIL_MAP_ID), NewTrailRealmModel.class);
                }

                if (!model.isFullLoad()) { //not full load, ask server for info and reloadViews after
                    (new WSTrails(getLifecycleActivity(), model.getId(), -1L, this))
                            .async(FragmentHelper.getNewProgress(TrailDetailMapFragment.this));
                }
            }
        }
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Builds the map inside map_container, the info-window view used for pins, and the
        // snapping stop list. The map itself is drawn later, in setMapSettings.
        View view = inflater.inflate(R.layout.trip_details_map_fragment, container, false);
        mapWrapperLayout = view.findViewById(R.id.map_wrapper);
        FrameLayout mapFrame = (FrameLayout) view.findViewById(R.id.map_container);

        setupMap(mapFrame, inflater, container, savedInstanceState, true);

        // Inflated without a parent because it is handed to MapPinInfoWindowAdapter in addPins.
        // Its buttons learn which stop they act on from the view tag.
        showInfoView = inflater.inflate(R.layout.pin_info_view, null);

        // Check button. For a logged-in user, a stop with status 1 is removed after a confirmation
        // dialog; any other status is checked off directly. A guest is sent to the join page
        // instead.
        showInfoView.findViewById(R.id.button_checked).setOnTouchListener(new MapClickOnTouchListener() {
            @Override
            public void onViewClick(View view) {
                LLog.INSTANCE.e("TrailDetailMapFragment", "onViewClick: ");
                if (view.getTag() instanceof DreamEntity) {
                    DreamEntity dream = (DreamEntity) view.getTag();
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        if (dream.getStatus() == 1) {
                            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                    .setTitleText(getLifecycleActivity().getResources().getString(R.string.are_you_sure))
                                    .setCancelText("  " + getLifecycleActivity().getResources().getString(R.string.no_big) + "  ")
                                    .setConfirmText(("  " + getLifecycleActivity().getResources().getString(R.string.yes_big) + "  "))
                                    .setContentText(getLifecycleActivity().getResources().getString(R.string.remove_text_question))
                                    .setConfirmClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        // clickedDream is set only once the user confirms, so
                                        // cancelling the dialog leaves no pending stop.
                                        clickedDream = dream;
                                        WSRemoveFromList wsRemoveFromList = new WSRemoveFromList(
                                                getLifecycleActivity(),
                                                dream.getId(),
                                                TrailDetailMapFragment.this, "trail.details.screen");
                                        wsRemoveFromList.async(FragmentHelper.getNewProgress(TrailDetailMapFragment.this));
                                    }).show();
                        } else {
                            clickedDream = dream;
                            WSAutoCheckOff autoCheckOff = new WSAutoCheckOff(getLifecycleActivity(), dream.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), TrailDetailMapFragment.this, "trail.details.screen", dream.getParents());
                            autoCheckOff.async(FragmentHelper.getNewProgress(TrailDetailMapFragment.this));
                        }
                    } else {
                        addPage(JoinNowFragment.newInstance());
                    }
                }
            }
        });

        showInfoView.findViewById(R.id.button_info).setOnTouchListener(new MapClickOnTouchListener() {
            @Override
            public void onViewClick(View view) {

            }
        });

        trailsStopsList = view.findViewById(R.id.stops_recycler);
        trailStopsAdapter = new TrailListOnMapAdapter(inflater, this, getContext());
        // The horizontal layout and the PagerSnapHelper below together make the list move one stop
        // card per swipe.
        trailsStopsList.setLayoutManager(dreamLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        trailsStopsList.setAdapter(trailStopsAdapter);
        PagerSnapHelper snapHelperImage = new PagerSnapHelper();
        snapHelperImage.attachToRecyclerView(trailsStopsList);
        trailsStopsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, because that is when the snap helper has settled
                // on a centred card. Its adapter position is the chosen stop index. updateStopView
                // clamps that index, updates the arrows and counter, highlights the stop and moves
                // the camera.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelperImage.findSnapView(dreamLayoutManager);
                    int pos = dreamLayoutManager.getPosition(centerView);
                    updateStopView(getView(), dreamsInStop, pos, 0f);
                    // The first extra coordinate of the snapped stop, if it has one, is used as
                    // its map position.
                    DreamEntity snappedDream = trailStopsAdapter.getDreamFromPosition(pos);
                    if (snappedDream != null && snappedDream.getCoordinates_extra(getContext()) != null && snappedDream.getCoordinates_extra(getContext()).size() > 0) {
                        CoordinateExtraRealmModel coordinateExtraRealmModel = snappedDream.getCoordinates_extra(getContext()).get(0);
                        UniLatLng position = new UniLatLng(coordinateExtraRealmModel.getLat(), coordinateExtraRealmModel.getLon());
                        // A quarter of the companion zoom distance gives a tighter box around the
                        // stop than the full distance. The camera moves again with 20 padding
                        // after moveToStop has already moved it.
                        UniLatLngBounds zoomBounds = MapBaseFragment.getZoomBounds(position, Companions.getZoomDistance() / 4.0);
                        moveCamera(zoomBounds, 20);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        return view;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tapped stop cell opens the stop's own page when the trail's no-step-by-step flag is
        // set. Otherwise it opens the trail detail page at that stop on the current path.
        if (v.getId() == R.id.trail_stop_cell) {
            if (model.isNo_step_by_step_flag()) {
                Object tag = v.getTag();
                if (tag instanceof DreamEntity) {
                    // jump to stop detail page
                    addPage(NewDreamFragment.newInstance(((DreamEntity) tag).getId()));
                }
            } else {
                int stopNo = 0;
                // indexOf uses DreamEntity equality, so a duplicated stop resolves to its first
                // position. A tag that is not in the list falls back to the highlighted stop.
                if (dreamsInStop != null && dreamsInStop.contains(v.getTag())) {
                    stopNo = dreamsInStop.indexOf(v.getTag());
                } else {
                    stopNo = currentStop;
                }

                // jump to the trail detail page
                addPage(NewTrailDetailPage.newInstance(model.getId(), currentPathId, stopNo));
            }
        }
    }

    @Override
    public void setMapSettings() {
        // After the base map settings are applied, the trail is drawn only if the model is already
        // loaded. A model that arrives later is drawn by onTrailDetailsResponse.
        super.setMapSettings();
        if (model != null) {
            prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()), model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
        }
    }

    /**
     * Rebuilds all map state from the given data. It does nothing when there are no stops, which
     * leaves any earlier drawing in place.
     */
    private void prepareMap(ArrayList<DreamEntity> dreams, ArrayList<PathRealmModel> paths, long activePath, ArrayList<PointRealmModel> points, ArrayList<MapDrawingsEntity> map_drawings, float map_zoom) {
        if (dreams != null && dreams.size() != 0) {
            // The map and both lists are cleared first, so that repeated redraws do not stack
            // lines or pins. trailsPath must exist before createTrailLine, because that method
            // appends to it.
            clear();
            if (markers == null) {
                markers = new ArrayList<>();
            } else {
                markers.clear();
            }

            if (trailsPath == null) {
                trailsPath = new ArrayList<>();
            } else {
                trailsPath.clear();
            }

            createTrailLine(paths, activePath, points);
            // Picks the same path that createTrailLine marked active. prepareMap also runs from
            // the line-click handler, so currentPathId follows the line the user chose.
            PathRealmModel pathRealmModel = getActivePath(activePath, paths);
            // The tour opened from a stop cell follows the path shown, also when it was chosen before.
            if (paths != null) currentPathId = paths.indexOf(pathRealmModel);
            // The first map drawing, or null when there are none, and the active path decide the
            // stop order. Pins and cards are numbered from this sorted list.
            dreamsInStop = currentDreams = TrailHelper.sortDreams(dreams, (map_drawings != null) ? ((map_drawings.size() > 0) ? map_drawings.get(0) : null) : null, pathRealmModel);
            trailStopsAdapter.refresh(currentDreams);
            addPins(currentDreams, map_zoom);
            addMyPosition();
        }
    }

    private void createTrailLine(ArrayList<PathRealmModel> pathsWS, long activePath, ArrayList<PointRealmModel> points) {
        if (pathsWS != null) {
            int position = 0;
            for (PathRealmModel path : pathsWS) {
                // An activePath of 0 means no choice was stored, so the first path's id is taken.
                // Because activePath is reassigned, every later path then compares as inactive.
                if (activePath == 0) activePath = path.getId();
                path.setActive(activePath == path.getId());

                String[] colorsTemplate = new String[]{"#e53935", "#ab47bc", "#5e35b1", "#0d47a1", "#1565c0", "#faa825", "#ff8a65"};
                String isActiveColor = "#00d900";
                // The active path is green; the others cycle through the palette by list position,
                // and the position also advances for the active path. For example, with three
                // paths and the second active, the first takes palette entry 0, the second is
                // green and the third takes entry 2.
                String currentColor = path.isActive() ? isActiveColor : colorsTemplate[position % colorsTemplate.length];
                int mColor = Color.parseColor(currentColor);

                UniPolylineOptions polyOption = new UniPolylineOptions().width(8).clickable(true).color(mColor);
                position++;

                for (int i = 0; i < path.getPoints().size(); i++) {
                    polyOption.add(new UniLatLng(path.getPoints().get(i).getLat(), path.getPoints().get(i).getLon()));
                }

                trailsPath.add(polyOption);
                addPolyline(polyOption);
                // The listener is set again on every pass. Each instance captures the same pathsWS
                // and points, so the one left in place behaves like any other.
                setOnPolylineClickListener(new UniOnPolylineClickListener() {
                    @Override
                    public void onPolylineClick(UniPolylineEntity polylineEntity) {
                        // Clicks matter only when more than one line is drawn. The clicked line is
                        // matched to its path by comparing point lists, and the first equal list
                        // wins. The match becomes the model's active path, and the map is redrawn.
                        if (trailsPath != null && trailsPath.size() > 1)
                            for (int i = 0; i < trailsPath.size(); i++) {
                                if (polylineEntity.getPoints().equals(trailsPath.get(i).getPoints())) {
                                    if (model != null && pathsWS.size() > i) {
                                        model.setActivePathId(pathsWS.get(i).getId(), TrailDetailMapFragment.this.getContext());
                                        prepareMap(model.getAssignedDreamObjects(getContext()), pathsWS, model.getActivePathId(), points, model.getMap_drawings(), model.getMapZoom());
                                        currentPathId = i;
                                        // The loop must stop here, because prepareMap has just
                                        // cleared and refilled trailsPath.
                                        break;
                                    }

                                }
                            }
                    }
                });

            }
        } else {
            if (points != null) {
                UniPolylineOptions polyOption = new UniPolylineOptions().width(5).color(Color.GREEN);
                for (int i = 0; i < points.size(); i++) {
                    polyOption.add(new UniLatLng(points.get(i).getLat(), points.get(i).getLon()));
                }
                trailsPath.add(polyOption);
                addPolyline(polyOption);

            }
        }
    }

    /**
     * Returns the path whose id matches activePath, else the first path, or null when there are
     * none. For example, activePath 0 with path ids 7 and 9 gives path 7, the same choice
     * createTrailLine makes.
     */
    private PathRealmModel getActivePath(long activePath, ArrayList<PathRealmModel> paths) {
        if (paths != null && paths.size() > 0) {
            for (PathRealmModel path : paths) {
                if (path.getId() == activePath) return path;
            }
            return paths.get(0);
        }
        return null;
    }

    /**
     * Adds a pin for each stop that has an extra coordinate, placing it at the first coordinate
     * and passing the stop index i. The camera then fits all pins with 200 padding. It returns
     * early when the fragment is detached, since resources and context are needed.
     */
    private void addPins(ArrayList<DreamEntity> dreams, float map_zoom) {
        if (markers == null) markers = new ArrayList<>();

        if (getLifecycleActivity() == null) return;

        if (dreams != null && dreams.size() > 0) {
            UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();

            for (int i = 0; i < dreams.size(); i++) {
                DreamEntity dream = dreams.get(i);
                if (dream.getCoordinates_extra(getContext()) != null && dream.getCoordinates_extra(getContext()).size() > 0) {
                    PinRealmModel marker = MapHelper.getMarkerFromCoords(i, dream.getCoordinates_extra(getContext()).get(0), dream.getName(), dream);
                    markers.add(marker);
                }
            }

            for (int i = 0; i < markers.size(); i++) {
                builder.include(markers.get(i).getUniPosition());
            }

            MapPinHelper.addTrailsMap(getResources(), markers, this);

            if (null != mapWrapperLayout) {
                // The wrapper layout receives the map view and a 10 dp value before the
                // info-window adapter below is given it.
                mapWrapperLayout.init(getMapView(), convertDpToPx(10.0F));
            }


            setInfoWindowAdapter(new MapPinInfoWindowAdapter(mapWrapperLayout, showInfoView, markers, getContext()));

            // Clicks on the user's own marker are ignored. Any other pin gets the ic_mappinelement
            // icon drawn at its intrinsic size, the camera centres on it at the trail zoom, and
            // its info window opens. Every click is reported as handled, the user's own marker
            // included.
            setOnMarkerClickListener(new UniOnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(UniMarkerEntity marker) {
                    LLog.INSTANCE.e("onMarkerClick", "onMarkerClick");
                    if (!marker.getId().equals(getMyPosition().getId())) {
                        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.ic_mappinelement, null);
                        if (vectorDrawableCompat != null) {
                            Bitmap bm = Bitmap.createBitmap(vectorDrawableCompat.getIntrinsicWidth(),
                                    vectorDrawableCompat.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bm);
                            vectorDrawableCompat.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            vectorDrawableCompat.draw(canvas);
                            marker.setIcon(bm, getContext());
                        }


                        if (model != null)
                            setMapPosition(marker.getPosition().latitude, marker.getPosition().longitude, model.getMapZoom());
                        marker.showInfoWindow(getMapView());
                    }
                    return true;
                }
            });

            // Finds the closed pin's index in markers by exact latitude and longitude equality;
            // the index stays 0 when nothing matches. The pin then goes back to the numbered icon
            // with label index + 1, so the third marker reads "3".
            setOnInfoWindowCloseListener(new UniOnInfoWindowCloseListener() {
                @Override
                public void onInfoWindowClose(UniMarkerEntity marker) {
                    //handle close event on infoWindow for markers
                    double lat = marker.getPosition().latitude;
                    double lon = marker.getPosition().longitude;
                    int position = 0;
                    for (int i = 0; i < markers.size(); i++) {
                        double lat1 = markers.get(i).getUniPosition().latitude;
                        double lon1 = markers.get(i).getUniPosition().longitude;
                        if (lat == lat1 && lon == lon1) {
                            position = i;
                            break;
                        }
                    }
                    // The user's own marker returns to the walking-figure icon instead of a
                    // numbered pin.
                    if (marker.equals(getMyPosition())) {
                        marker.setIcon(R.drawable.trail_human, getContext());
                    } else {
                        marker.setIcon(MapPinHelper.writeTextOnDrawable(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, "" + (position + 1), Color.BLACK), getContext());
                        marker.hideInfoWindow();
                    }
                }
            });

            moveCamera(builder.build(), 200);
        }
    }

    /**
     * Adds the user's marker only when a location is known, flagged as the user position and
     * titled with the "you are here" text.
     */
    private void addMyPosition() {
        Location location = getLocation();
        if (location != null) {
            UniLatLng loc = new UniLatLng(new LatLng(location.getLatitude(),
                    location.getLongitude()));

            addMyPosition(new UniMarkerOptions().position(loc)
                    .icon(R.drawable.trail_human)
                    .title(getLifecycleActivity().getResources().getString(R.string.you_are_here))
                    .snippet("")
                    .userPosition(true));

        }
    }

    /**
     * Clamps stopNo into the range 0 to size - 1; for example, 7 with five stops becomes 4. With
     * no stops it becomes -1, and moveToStop then returns early because the size is 0. The method
     * then sets the arrows and the "n of m Stops" counter and moves to the stop.
     */
    private void updateStopView(final View view, ArrayList<DreamEntity> dreams, int stopNo, float popupHeight) {
        if (view == null)
            return;

        final int allSize = dreams != null ? dreams.size() : 0;
        if (stopNo >= allSize) {
            stopNo = allSize - 1;
        } else if (stopNo < 0) {
            stopNo = 0;
        }

        final int stopNoToUse = stopNo;

        final View previousArrow = view.findViewById(R.id.prev_stop);
        final View nextArrow = view.findViewById(R.id.next_stop);
        final TextView finishTV = (TextView) view.findViewById(R.id.finish_trail);

        if (previousArrow != null) {
            // The previous arrow is hidden on the first stop. On the last stop, the next arrow is
            // swapped for the finish label.
            previousArrow.setVisibility(stopNoToUse == 0 ? View.GONE : View.VISIBLE);
        }
        if (nextArrow != null && finishTV != null) {
            if (stopNoToUse == allSize - 1) {
                nextArrow.setVisibility(View.GONE);
                finishTV.setVisibility(View.VISIBLE);
            } else {
                nextArrow.setVisibility(View.VISIBLE);
                finishTV.setVisibility(View.GONE);
            }
        }

        final TextView stopInfoTV = (TextView) view.findViewById(R.id.stop_info_text);
        if (dreams != null) {
            safeSetTextInTextHolder(stopInfoTV, String.format(Locale.getDefault(), "%d of %d Stops", stopNoToUse + 1, dreams.size()));
        } else {
            safeSetTextInTextHolder(stopInfoTV, "");
        }
        moveToStop(stopNoToUse, allSize);
    }

    /**
     * Stores the highlighted stop, scrolls the list to it, restores the previous pin and
     * highlights the new one. The stop index wraps instead of clamping: with four stops, 4 becomes
     * 0 and -1 becomes 3.
     */
    private void moveToStop(int stop, int sizeOfDreams) {
        if (sizeOfDreams == 0)
            return;

        int prevStop = currentStop;

        CompanionDetailRealm companion = Companions.getOrLoad(getLifecycleActivity());
        // The companion zoom distance is the fallback, or 1.0 when no companion loads. The trail's
        // own map zoom overrides both whenever the model exists.
        double zoom = companion != null ? companion.getZoom_distance() : 1.0;

        if (model != null) {
            zoom = model.getMapZoom();
        }

        if (stop >= sizeOfDreams) {
            currentStop = 0;
        } else if (stop < 0) {
            currentStop = sizeOfDreams - 1;
        } else {
            currentStop = stop;
        }
        if (trailsStopsList != null) {
            trailsStopsList.scrollToPosition(currentStop);
        }

        if (getMarkers() != null && getMarkers().size() > 0) {
            // The previous stop's pin goes back to the plain numbered pin; stop indices are mapped
            // to marker indices, skipping stops that have no pin.
            int prevMarker = TrailHelper.getMarkerIndexForStop(getContext(), dreamsInStop, prevStop);
            UniMarkerEntity marker = (prevMarker >= 0 && prevMarker < getMarkers().size()) ? getMarkers().get(prevMarker) : null;
            if (marker != null) {
                marker.setIcon(MapPinHelper.writeTextOnDrawable(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, "" + (prevStop + 1), Color.BLACK), getLifecycleActivity());
            }


            // The highlight draws ic_pin 10% larger than its intrinsic size and writes the stop
            // number on it. For example, 40 by 48 becomes 44 by 52 after the int casts. The camera
            // then centres on the pin with 0 padding.
            int currentMarker = TrailHelper.getMarkerIndexForStop(getContext(), dreamsInStop, currentStop);
            marker = (currentMarker >= 0 && currentMarker < getMarkers().size()) ? getMarkers().get(currentMarker) : null;
            if (marker != null) {

                VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.ic_pin, null);
                VectorDrawableCompat vectorDrawableCompatb = VectorDrawableCompat.create(getResources(), com.melrorel.nationalparks.R.drawable.pin_medium, null);
                if (vectorDrawableCompat != null) {
                    Bitmap bm = Bitmap.createBitmap(((int) (vectorDrawableCompat.getIntrinsicWidth() + vectorDrawableCompat.getIntrinsicWidth() * 0.1)),
                            ((int) (vectorDrawableCompat.getIntrinsicHeight() + vectorDrawableCompat.getIntrinsicHeight() * 0.1f)), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bm);
                    vectorDrawableCompat.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vectorDrawableCompat.draw(canvas);
                    marker.setIcon(MapPinHelper.writeTextOnDrawable(getResources(), bm, Integer.toString(currentStop + 1), Color.BLACK), getContext());
                }
                UniLatLngBounds zoomBounds = MapBaseFragment.getZoomBounds(new UniLatLng(marker.getPosition().latitude, marker.getPosition().longitude), zoom);
                moveCamera(zoomBounds, 0);
            }
        }
    }

    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // update UI for remove from wishlist or checkoff
                    if (success && model != null) {
                        if (clickedDream != null) clickedDream.setStatus(getLifecycleActivity(), 0);
                        clickedDream = null;
                        prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()), model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
                    }
                }
            });
        }
    }

    @Override
    public void autoCheckOffResponse(boolean success, String message, boolean checkedOff, DreamEntity dream) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // update UI for remove from wishlist or checkoff
                    if (success && model != null) {
                        if (clickedDream != null) clickedDream.setStatus(getLifecycleActivity(), 1);
                        clickedDream = null;
                        prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()), model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
                    }
                }
            });
        }
    }

    @Override
    public void dreamStatusChanged() {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // update UI for remove from wishlist or checkoff
                    if (model != null) {
                        prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()), model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
                    }
                }
            });
        }
    }

    @Override
    public void onTrailDetailsResponse(NewTrailRealmModel newTrailRealmModel) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                model = newTrailRealmModel;
                prepareMap(model.getAssignedDreamObjects(getContext()), model.getPaths(getContext()), model.getActivePathId(), model.getPoints(), model.getMap_drawings(), model.getMapZoom());
            });
        }
    }

    @Override
    public void onError() {

    }


}

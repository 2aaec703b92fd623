/*
 * Shows a trail's stops on one or more drawn maps, with a horizontal, page-snapping list of stop
 * cards, and keeps the card list, the map's pan position and the trail's planned next stop in
 * step. onCreate loads the trail, path id and optional focus dream from the arguments.
 * createContentView builds the list and calls populateView, which orders the dreams, picks the
 * starting stop and the drawing that holds its pin, and has prepareMap insert a DrawingMapView
 * beneath the list. List scrolls, pin taps and refresh all go through updateStop, moveToStop and
 * changeTrailProgress, which share currentStop, currentMap and dreamsInStop. The check-off and
 * remove buttons store the tapped dream and pin in fields that the web-service callbacks read and
 * clear on the UI thread.
 */
package com.melrorel.fragment.trails;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.trails.TrailListOnMapAdapter;
import com.melrorel.component.DrawingMapView;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.PinsPositionDigitalMap;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.TrailHelper;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;

public class TrailStopMapDrawingsFragment extends BaseFragment implements WSRemoveFromList.WSRemoveFromListResponse, WSAutoCheckOff.WSAutoCheckOffResponse, DrawingMapView.OnPinClickListener {
    private static final String KEY_TRAIL_ID = "TRAIL_ID";
    public static final String KEY_CURRENT_PATH_ID = "current_path_id";
    public static final String KEY_DREAM_TO_SHOW = "dream_to_show";

    /**
     * Trail loaded from Realm in onCreate and reloaded in refresh; most handlers do nothing while
     * it is null.
     */
    private NewTrailRealmModel model;
    private DrawingMapView mapView;
    /**
     * Path id passed through to the detail pages, narrowed to int at each call.
     */
    private long currentPathId;
    private DreamEntity dreamToShow;
    /**
     * Set together with clickedDream just before a check-off or remove request, so the callback
     * can update that marker; both are cleared only on success.
     */
    private PinsForDrawMap pin;
    private DreamEntity clickedDream;
    /**
     * Drawing now shown; moveToStop and onPinClick only look at pins whose position.map_id equals
     * this drawing's id.
     */
    private MapDrawingsEntity currentMap;
    /**
     * Index into dreamsInStop of the focused stop; a value of 0 or less also means "not chosen",
     * so the dream-to-show and plan-to-visit fallbacks run only in that case.
     */
    private int currentStop;
    private RecyclerView trailsStopsList;
    /**
     * Stops ordered by the active path, built in populateView and null until then; the adapter,
     * the map pins and every stop index refer to this list.
     */
    private ArrayList<DreamEntity> dreamsInStop;
    private TrailListOnMapAdapter trailStopsAdapter;
    private RecyclerView.LayoutManager dreamLayoutManager;

    /**
     * Leaves KEY_DREAM_TO_SHOW out, so dreamToShow stays null and the screen starts at the trail's
     * planned stop.
     */
    public static TrailStopMapDrawingsFragment newInstance(int trailId, long pathId) {
        Bundle args = new Bundle();
        args.putInt(KEY_TRAIL_ID, trailId);
        args.putLong(KEY_CURRENT_PATH_ID, pathId);
        TrailStopMapDrawingsFragment fragment = new TrailStopMapDrawingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dream id given here overrides the trail's planned stop as the starting focus.
     */
    public static TrailStopMapDrawingsFragment newInstance(int trailId, long pathId, int dreamIdToShow) {
        Bundle args = new Bundle();
        args.putInt(KEY_TRAIL_ID, trailId);
        args.putInt(KEY_DREAM_TO_SHOW, dreamIdToShow);
        args.putLong(KEY_CURRENT_PATH_ID, pathId);
        TrailStopMapDrawingsFragment fragment = new TrailStopMapDrawingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        if (dreamsInStop == null || model == null) return;
        model = RealmManager.getSingleObject(model.getId(), NewTrailRealmModel.class);
        if (model == null) return;
        if (currentStop <= 0) {
            if (dreamToShow != null) {
                currentStop = dreamsInStop.contains(dreamToShow) ? dreamsInStop.indexOf(dreamToShow) : 0;
            }
        }
        DreamEntity dreamByStatusGo = TrailHelper.findDream(model.getPlanToVisit(getContext()), dreamsInStop);
        currentStop = dreamsInStop.contains(dreamByStatusGo) ? dreamsInStop.indexOf(dreamByStatusGo) : 0;
        updateStop(getView(), currentStop, dreamsInStop);
    }

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.map_of_tours_stops);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_TRAIL_ID)) {
                model = RealmManager.getSingleObject(getArguments().getInt(KEY_TRAIL_ID), NewTrailRealmModel.class);
            }
            if (getArguments().containsKey(KEY_DREAM_TO_SHOW)) {
                dreamToShow = RealmManager.getSingleObject(getArguments().getInt(KEY_DREAM_TO_SHOW), DreamEntity.class);
            }
            if (getArguments().containsKey(KEY_CURRENT_PATH_ID)) {
                currentPathId = getArguments().getLong(KEY_CURRENT_PATH_ID);
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.trail_drawings_map_stop, container, false);
        trailsStopsList = root.findViewById(R.id.stops_recycler);
        trailStopsAdapter = new TrailListOnMapAdapter(inflater, this, getContext());
        dreamLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        trailsStopsList.setLayoutManager(dreamLayoutManager);
        trailsStopsList.setAdapter(trailStopsAdapter);
        final PagerSnapHelper snapHelperImage = new PagerSnapHelper();
        snapHelperImage.attachToRecyclerView(trailsStopsList);
        trailsStopsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops does the centred card's adapter position become the
                // new stop; its dream's pin gives the drawing it lives on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelperImage.findSnapView(dreamLayoutManager);
                    int pos = dreamLayoutManager.getPosition(centerView);
                    // Stays -1 when the dream has no pin, in which case no drawing matches below
                    // and the current map is kept.
                    int mapWherePlace = -1;
                    for (int i = 0; i < model.getPinsArray().size(); i++) {
                        if (model.getPinsArray().get(i).getDreamObject().getDream_id() == dreamsInStop.get(pos).getId()) {
                            mapWherePlace = model.getPinsArray().get(i).getPosition().getMap_id();
                            break;
                        }
                    }
                    // switch to the drawing that holds the snapped stop, if it is not shown yet
                    for (int i = 0; i < model.getMap_drawings().size(); i++) {
                        if (model.getMap_drawings().get(i).getId() != mapWherePlace || model.getMap_drawings().get(i).getId() == currentMap.getId())
                            continue;
                        currentMap = model.getMap_drawings().get(i);
                        prepareMap(root, currentMap, inflater);
                        break;
                    }
                    // If the drawing was just rebuilt, prepareMap already panned to the old
                    // currentStop; this call then pans to the snapped position and records it.
                    updateStop(getView(), pos, dreamsInStop);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        populateView(root, inflater);
        return root;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_info:
                // With the no-step-by-step flag set, the dream page opens alone; otherwise the
                // trail detail page opens at the dream's index in dreamsInStop.
                if (v.getTag() instanceof Integer) {
                    DreamEntity dream = TrailHelper.findDream((Integer) v.getTag(), dreamsInStop);
                    if (dream == null) return;
                    if (model.isNo_step_by_step_flag()) {
                        addPage(NewDreamFragment.newInstance(dream.getId()), R.anim.slide_from_right, R.anim.slide_to_right);
                    } else {
                        if (model != null) {
                            int currentDreamPosition = dreamsInStop != null ? dreamsInStop.indexOf(dream) : 0;
                            addPage(NewTrailDetailPage.newInstance(model.getId(), (int) currentPathId, currentDreamPosition), R.anim.slide_from_right, R.anim.slide_to_right);
                        } else {
                            addPage(NewTrailDetailPage.newInstance(model.getId(), (int) currentPathId), R.anim.slide_from_right, R.anim.slide_to_right);
                        }
                    }
                } else {
                    // An info button without an Integer tag opens the detail page with no starting
                    // position.
                    addPage(NewTrailDetailPage.newInstance(model.getId(), (int) currentPathId), R.anim.slide_from_right, R.anim.slide_to_right);
                }
                break;
            case R.id.button_checked:
                // A status of 1 is treated as already on the list: the user confirms, then the
                // dream is removed. Any other status sends a check-off request. Users who are not
                // logged in get the join page instead.
                if (v.getTag() instanceof Integer) {
                    DreamEntity dream = TrailHelper.findDream((Integer) v.getTag(), dreamsInStop);
                    if (dream == null) return;
                    if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()) {
                        if (dream.getStatus() == 1) {
                            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                    .setTitleText("Are you sure?")
                                    .setCancelText("  NO  ")
                                    .setConfirmText("  YES  ").setContentText("Are you sure you want to remove this from your list?")
                                    .setConfirmClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        {
                                            // The pin is looked up among pins on the first drawing
                                            // in model order, not on currentMap.
                                            clickedDream = dream;
                                            if (model != null && model.getMap_drawings() != null && model.getMap_drawings().size() > 0)
                                                pin = TrailHelper.findPinByDreamId(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", model.getMap_drawings().get(0).getId())), dream.getId());
                                            new WSRemoveFromList(getLifecycleActivity(), dream.getId(), this, "trail.details.screen").async(FragmentHelper.getNewProgress(this));
                                        }
                                    })
                                    .show();
                        } else {
                            clickedDream = dream;
                            if (model != null && model.getMap_drawings() != null && model.getMap_drawings().size() > 0)
                                pin = TrailHelper.findPinByDreamId(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", model.getMap_drawings().get(0).getId())), dream.getId());
                            // Sends the session id and the dream's parents; the outcome arrives in
                            // autoCheckOffResponse.
                            new WSAutoCheckOff(getLifecycleActivity(), dream.getId(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), this, "trail.details.screen", dream.getParents()).async(FragmentHelper.getNewProgress(this));
                        }
                    } else {
                        addPage(JoinNowFragment.newInstance());
                    }
                }
                break;
            // The card's DreamEntity tag is located in dreamsInStop; if it is not found, the
            // detail page opens at currentStop.
            case R.id.trail_stop_cell:
                if (model.isNo_step_by_step_flag()) {
                    addPage(NewDreamFragment.newInstance(((DreamEntity) v.getTag()).getId()));
                } else {
                    int currentDreamPosition = dreamsInStop != null && dreamsInStop.contains(v.getTag()) ? dreamsInStop.indexOf(v.getTag()) : currentStop;
                    addPage(NewTrailDetailPage.newInstance(model.getId(), (int) currentPathId, currentDreamPosition));
                }
                break;
            default:
                // Pin buttons on the map open the same pages as cards. super.onClick runs for
                // every id that reaches this branch, including pin taps.
                if (v.getTag() instanceof PinsForDrawMap && model != null) {
                    DreamEntity dream = TrailHelper.findDream(((PinsForDrawMap) v.getTag()).getDreamObject().getDream_id(), dreamsInStop);
                    if (dream == null) return;
                    if (model.isNo_step_by_step_flag()) {
                        addPage(NewDreamFragment.newInstance(dream.getId()));
                    } else {
                        if (model != null) {
                            int currentDreamPosition = dreamsInStop != null && dreamsInStop.contains(dream) ? dreamsInStop.indexOf(dream) : currentStop;
                            addPage(NewTrailDetailPage.newInstance(model.getId(), (int) currentPathId, currentDreamPosition));
                        } else {
                            int currentDreamPosition = dreamsInStop != null && dreamsInStop.contains(v.getTag()) ? dreamsInStop.indexOf(v.getTag()) : currentStop;
                            addPage(NewTrailDetailPage.newInstance(model.getId(), (int) currentPathId, currentDreamPosition));
                        }
                    }
                }
                super.onClick(v);
                break;
        }
    }

    /**
     * Needs at least one drawing; with none, nothing is built and dreamsInStop stays null, which
     * makes refresh and the stop methods return early.
     */
    private void populateView(FrameLayout root, LayoutInflater inflater) {
        if (model == null || model.getMap_drawings() == null || model.getMap_drawings().size() <= 0)
            return;
        int dreamToVisit = model.getPlanToVisit(getContext());
        // An explicit dream to show takes priority over the trail's planned stop.
        if (dreamToShow != null) dreamToVisit = dreamToShow.getId();
        // The order comes from the trail's active path, so card positions and stop indexes follow
        // that path.
        dreamsInStop = TrailHelper.sortDreams(model.getAssignedDreamObjects(getContext()), null, TrailHelper.getActivePath(model.getActivePathId(), model.getPaths(getContext())));
        DreamEntity dreamByStatusGo = TrailHelper.findDream(dreamToVisit, dreamsInStop);
        trailStopsAdapter.refresh(dreamsInStop);
        if (dreamsInStop == null) return;
        // Because dreamToVisit already holds the dreamToShow id when one is given, both branches
        // aim at the same dream. Example: dreamToShow at index 3 gives currentStop 3; if it is
        // absent, both checks yield 0.
        if (currentStop <= 0) {
            if (dreamToShow != null) {
                currentStop = dreamsInStop.contains(dreamToShow) ? dreamsInStop.indexOf(dreamToShow) : 0;
            }
        }
        if (currentStop <= 0) {
            currentStop = dreamsInStop.contains(dreamByStatusGo) ? dreamsInStop.indexOf(dreamByStatusGo) : 0;
        }
        int mapWherePlace = -1;
        // There is no break, so if several pins belong to the focused dream, the last one decides
        // the drawing.
        for (int i = 0; i < model.getPinsArray().size(); i++) {
            if (currentStop < dreamsInStop.size() && model.getPinsArray().get(i).getDreamObject().getDream_id() == dreamsInStop.get(currentStop).getId()) {
                mapWherePlace = model.getPinsArray().get(i).getPosition().getMap_id();
            }
        }
        // A stop without a pin falls back to the first drawing.
        if (mapWherePlace == -1) {
            currentMap = model.getMap_drawings().get(0);
            prepareMap(root, currentMap, inflater);
        } else {
            for (int j = 0; j < model.getMap_drawings().size(); j++) {
                if (model.getMap_drawings().get(j).getId() == mapWherePlace) {
                    currentMap = model.getMap_drawings().get(j);
                    prepareMap(root, currentMap, inflater);
                }
            }
        }

    }

    /**
     * Rebuilds the map view for the given drawing and pans it to currentStop. The old view is
     * removed only when child 0 is a DrawingMapView and other children (the list) remain.
     */
    private void prepareMap(FrameLayout root, MapDrawingsEntity map, LayoutInflater inflater) {
        if (root == null || map == null || inflater == null) return;
        if (root.getChildCount() > 1 && root.getChildAt(0) instanceof DrawingMapView) {
            root.removeViewAt(0);
        }
        mapView = new DrawingMapView(getLifecycleActivity());
        mapView.setButtonListener(this);
        mapView.dontCloseCloudOverClick(false);
        LLog.INSTANCE.e("drwawi", map.getId() + "");
        // Offline, the image is decoded from a local file path. Online, it comes from bytes cached
        // in Realm under the drawing's URL; with no cached entry, init is skipped and the view
        // gets no image.
        if (OfflineUtils.isOffline(getContext())) {
            Bitmap bitmap = BitmapFactory.decodeFile(map.getImage(getContext()));
            mapView.init(getLifecycleActivity(), bitmap, map.getId(), inflater, this, true, true);
        } else {
            ImageByte imagesForMap = RealmManager.getSingleObject("url", map.getImageUrl(), ImageByte.class);
            if (imagesForMap != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(imagesForMap.getaByte(), 0, imagesForMap.getaByte().length);
                mapView.init(getLifecycleActivity(), bitmap, map.getId(), inflater, this, true, true);
            }
        }


        // Only pins that belong to both this drawing and a stop in dreamsInStop are drawn, in stop
        // order.
        ArrayList<PinsForDrawMap> pins = new ArrayList<>();
        if (dreamsInStop != null) {
            for (DreamEntity dream : dreamsInStop) {
                PinsForDrawMap pin = TrailHelper.findPinByDreamId(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", map.getId())), dream.getId());
                if (pin != null)
                    pins.add(pin);
            }

            mapView.changePins(pins, true);
        }

        ViewGroup.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 places the map under the stop list, so the cards overlay it.
        root.addView(mapView, 0, imgParams);
        updateStop(root, currentStop, dreamsInStop);
    }

    /**
     * Clamps negative positions to 0, so movePrev at stop 0 or an unmatched pin (-1) lands on the
     * first stop. Indexes past the end are not clamped here; moveToStop and changeTrailProgress
     * ignore them. root only serves as a null check.
     */
    private void updateStop(View root, final int stopPosition, ArrayList<DreamEntity> dreams) {
        if (root == null) root = getView();
        if (root == null || dreams == null || dreams.size() == 0) return;
        int last = dreams.size() - 1;
        int newStep = stopPosition;
        if (newStep < 0) newStep = 0;
        moveToStop(newStep);
    }

    /**
     * Steps forward one stop; at the last stop the index is past the end and nothing changes.
     */
    private void moveNext() {
        updateStop(getView(), currentStop + 1, dreamsInStop);
    }

    private void movePrev() {
        updateStop(getView(), currentStop - 1, dreamsInStop);
    }

    /**
     * Pans the map to the stop's pin when the map, trail, drawing and an in-range index are all
     * present. changeTrailProgress runs on every path, and it does its own bounds check.
     */
    private void moveToStop(int stepIndex) {
        if (mapView == null || model == null || currentMap == null) {
            changeTrailProgress(stepIndex);
            return;
        }
        if (dreamsInStop == null || dreamsInStop.size() <= 0 || dreamsInStop.size() <= stepIndex) {
            changeTrailProgress(stepIndex);
            return;
        }
        LLog.INSTANCE.e("currentStop", stepIndex + " dream id " + dreamsInStop.get(stepIndex).getId());
        // The pin must be on the drawing now shown; for a stop pinned elsewhere the map does not
        // move, but the progress is still recorded.
        PinsForDrawMap pin = TrailHelper.findPinByDreamId(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", currentMap.getId())), dreamsInStop.get(stepIndex).getId());
        if (pin != null) {
            PinsPositionDigitalMap location = pin.getSinglePositionForMap(currentMap.getId());
            mapView.animateToAndScaleMaxPosition(location.getMap_x(), location.getMap_y(), pin.getId(), true);
        }

        changeTrailProgress(stepIndex);
    }

    /**
     * Stores the stop's dream as the trail's plan-to-visit, which refresh and populateView later
     * use as the starting stop. Example: with 5 stops, a progress of 5 or -1 leaves both model and
     * currentStop unchanged.
     */
    private void changeTrailProgress(int progress) {
        if (this.model == null || dreamsInStop == null || dreamsInStop.size() <= progress || progress < 0)
            return;
        model.setPlanToVisitId(dreamsInStop.get(progress).getId());
        currentStop = progress;
    }

    @Override
    public void onPinClick(int pinId) {
        if (pinId <= 0 || dreamsInStop == null || model == null || model.getMap_drawings() == null || model.getMap_drawings().size() <= 0 || currentMap == null)
            return;
        // Pins are looked up on the drawing currently shown.
        if (RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", currentMap.getId()) == null)
            return;
        if (RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", currentMap.getId()).size() <= 0)
            return;
        PinsForDrawMap pin = null;
        // Only pins of the shown drawing are searched, so a pin id from another drawing finds no
        // match and the tap is ignored.
        ArrayList<PinsForDrawMap> pins = new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", currentMap.getId()));
        for (PinsForDrawMap pinForMap : pins) {
            if (pinId == pinForMap.getId()) {
                pin = pinForMap;
                break;
            }
        }
        if(pin==null)return;
        int newCurrentStop = -1;
        for (int i=0;i<dreamsInStop.size();i++){
            DreamEntity dream = dreamsInStop.get(i);
            if(dream==null)continue;
            if(pin.getDreamObject()==null)continue;
            if(dream.getId()==pin.getDreamObject().getDream_id()) {
                newCurrentStop=i;
                break;}
        }
        updateStop(getView(),newCurrentStop,dreamsInStop);
    }

    @Override
    public void autoCheckOffResponse(boolean success, String message, boolean transport, DreamEntity dream) {
        if (getLifecycleActivity() == null) return;
        getLifecycleActivity().runOnUiThread(() -> {
            if (success && model != null) {
                if (clickedDream != null)
                    clickedDream.setStatus(getLifecycleActivity(), 1);
                if (pin != null && mapView != null)
                    mapView.updatePinStatus(pin.getId(), 1);
                pin = null;
                clickedDream = null;
            }
        });
    }

    @Override
    public void removeFromListResponse(boolean success, String message, DreamEntity dream) {
        if (getLifecycleActivity() == null) return;
        getLifecycleActivity().runOnUiThread(() -> {
            if (success) {
                if (clickedDream != null)
                    clickedDream.setStatus(getLifecycleActivity(), 0);
                if (pin != null && mapView != null)
                    mapView.updatePinStatus(pin.getId(), 0);
                clickedDream = null;
                pin = null;
            }
        });
    }
}

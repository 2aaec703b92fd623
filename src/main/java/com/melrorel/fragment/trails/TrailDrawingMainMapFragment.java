/*
 * Shows a trail's drawn map with its stop pins, under a horizontal pager of the trail's stops, and
 * lets the user open a stop or check it off. onCreate loads the trail from the offline or online
 * Realm store, picks its first drawing, numbers its pins and sorts the assigned dreams into stops
 * along the active path. createContentView builds the map and the snapping stop list, and
 * populateView chooses the drawing that holds the starting stop. Each settled scroll swaps to the
 * snapped stop's drawing when needed and animates to its pin. Check-off and removal go through web
 * services: clickedDream and pin are held from the click until the response callback updates the
 * dream's status and the pin.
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
import com.melrorel.entities.realm.PathRealmModel;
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

public class TrailDrawingMainMapFragment extends BaseFragment implements WSAutoCheckOff.WSAutoCheckOffResponse ,
        WSRemoveFromList.WSRemoveFromListResponse {

    /**
     * Argument key under which newInstance stores the trail id that onCreate reads back.
     */
    public static final String TRAIL_ID = "trail_id";

    /**
     * Trail loaded in onCreate; when it is null no drawing is chosen and createContentView returns
     * the bare layout.
     */
    private NewTrailRealmModel trailEntity;
    /**
     * Drawing now on screen: the first of the trail's drawings at first, replaced when the shown
     * stop lies on another drawing.
     */
    private MapDrawingsEntity drawingsEntity;
    /**
     * Stops in path order; the pager positions, the adapter rows and the pin numbers drawn in
     * prepareMap all index into this list.
     */
    private ArrayList<DreamEntity> dreamsInStop;
    private LayoutInflater inflater;
    private DrawingMapView drawingMapView;
    private RecyclerView trailsStopsList;
    private TrailListOnMapAdapter trailStopsAdapter;
    private FrameLayout root;
    /**
     * Index into dreamsInStop of the stop to show first; populateView replaces values of 0 or less
     * with the index of the plan-to-visit dream.
     */
    private int currentStop = 0;
    /**
     * Dream whose check-off or removal request is in flight; the response callbacks update its
     * status and clear it on success.
     */
    private DreamEntity clickedDream;
    private RecyclerView.LayoutManager dreamLayoutManager;
    /**
     * Pin of clickedDream on the drawing shown at click time, or null when the dream has no pin
     * there.
     */
    private PinsForDrawMap pin;
    /**
     * Trail id saved when check-off needs a login first; a positive value makes refresh reload the
     * trail once, then it goes back to 0.
     */
    private int trailEntityIdAfterLogin = 0;

    public static TrailDrawingMainMapFragment newInstance(int trail_id) {
        Bundle bundle = new Bundle();
        // The id travels in the fragment arguments, which the framework restores with the
        // fragment, so onCreate can reload the trail after recreation.
        bundle.putInt(TRAIL_ID, trail_id);
        TrailDrawingMainMapFragment baseMapFragment = new TrailDrawingMainMapFragment();
        baseMapFragment.setArguments(bundle);
        return baseMapFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null && getArguments().containsKey(TRAIL_ID)){
            // Offline, the trail comes from the offline copy of the store; otherwise from the
            // regular Realm store.
            if(OfflineUtils.isOffline(getContext())){
                trailEntity = RealmManager.getSingleOfflineObject(getArguments().getInt(TRAIL_ID),NewTrailRealmModel.class);
            }else {
                trailEntity = RealmManager.getSingleObject(getArguments().getInt(TRAIL_ID),NewTrailRealmModel.class);
            }
            if(trailEntity != null){
                if(trailEntity.getMap_drawings() != null && trailEntity.getMap_drawings().size() > 0){
                    drawingsEntity = trailEntity.getMap_drawings().get(0);

                }
                if(trailEntity != null && trailEntity.getPinsArray() != null && trailEntity.getPinsArray().size() > 0){
                    // Numbers the trail's pins from 1 in pin-array order, so three pins get 1, 2
                    // and 3. Pins drawn by prepareMap are renumbered from their stop index,
                    // starting at 0.
                    for (int i = 0; i < trailEntity.getPinsArray().size(); i++) {
                        trailEntity.getPinsArray().get(i).setPositionNumber(i+1,getContext());
                    }
                }
                if(trailEntity != null) {
                    // Fills dreamsInStop before any view exists; populateView computes the list
                    // again when the view is built.
                    prepareOtherData(trailEntity);
                }
            }

        }
    }



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout holds stops_recycler; map views are inserted at index 0 so they sit
        // under the layout's own children.
        root = (FrameLayout) inflater.inflate(R.layout.trail_drawing_maps_fragment,container,false);
        this.inflater = inflater;
        // Without a drawing there is no map and the stop list is never set up, so later view code
        // finds trailsStopsList and drawingMapView null.
        if(drawingsEntity == null){
            return root;
        }
        drawingMapView = new DrawingMapView(getLifecycleActivity());
        drawingMapView.setButtonListener(this);
        // This first map view is replaced by prepareMap, which populateView calls for the drawing
        // of the starting stop.
        root.addView(drawingMapView,0,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        trailsStopsList = (RecyclerView) root.findViewById(R.id.stops_recycler);
        trailStopsAdapter = new TrailListOnMapAdapter(inflater, this, getContext());
        dreamLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        trailsStopsList.setLayoutManager(dreamLayoutManager);
        trailsStopsList.setAdapter(trailStopsAdapter);
        // The snap helper makes the pager settle on exactly one stop, so findSnapView yields a
        // single card to read the position from.
        final PagerSnapHelper snapHelperImage = new PagerSnapHelper();
        snapHelperImage.attachToRecyclerView(trailsStopsList);
        // when the stop list settles, switch to the map holding the snapped stop and move to it
        trailsStopsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    View snapView = snapHelperImage.findSnapView(dreamLayoutManager);
                    // The adapter was refreshed with dreamsInStop, so the snapped card's position
                    // is also the index of its stop in that list.
                    int position = dreamLayoutManager.getPosition(snapView);
                    LLog.INSTANCE.e("Pos", position + "");
                    int currentMapId = -1;
                    // Finds the drawing id of the first pin belonging to the snapped stop; it
                    // stays -1 when the stop has no pin, and then no drawing matches below.
                    for (int i = 0; i < trailEntity.getPinsArray().size(); i++) {
                        if (trailEntity.getPinsArray().get(i).getDreamObject().getDream_id() == dreamsInStop.get(position).getId()) {
                            currentMapId = trailEntity.getPinsArray().get(i).getPosition().getMap_id();
                            break;
                        }
                    }
                    for (int i = 0; i < trailEntity.getMap_drawings().size(); i++) {
                        // The map is rebuilt only when the stop lies on a different drawing;
                        // within the same drawing the scroll just animates the existing map.
                        if(trailEntity.getMap_drawings().get(i).getId() == currentMapId && trailEntity.getMap_drawings().get(i).getId() != drawingsEntity.getId()){
                            drawingsEntity = trailEntity.getMap_drawings().get(i);
                            prepareMap(root,drawingsEntity,inflater);
                            break;
                        }
                    }
                    // updateStop clamps the position and moves the map, now possibly the new one,
                    // to the stop's pin.
                    updateStop(getView(),position,dreamsInStop);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        populateView(root,inflater);
        return root;
    }

    /**
     * Replaces the map view with a new one for the given drawing, loads the drawing's image into
     * it and draws the pins of the stops placed on that drawing.
     */
    private void prepareMap(FrameLayout root, MapDrawingsEntity drawingsEntity, LayoutInflater inflater) {
        if(root == null || drawingsEntity == null || inflater == null){
            return;
        }
        // The old map is removed only when it is the first child and the layout's own views follow
        // it, so the stop list is never removed.
        if(root.getChildCount() > 1 && root.getChildAt(0) instanceof DrawingMapView) {
            root.removeViewAt(0);
        }
        drawingMapView = new DrawingMapView(getLifecycleActivity());
        drawingMapView.setButtonListener(this);
        drawingMapView.dontCloseCloudOverClick(false);
        // Offline, the image is decoded from its local file; online, from bytes cached in Realm
        // under the image URL, and without a cached entry init is not called.
        if(OfflineUtils.isOffline(getContext())){
            Bitmap bmp = BitmapFactory.decodeFile(drawingsEntity.getImage(getContext()));
            drawingMapView.init(getLifecycleActivity(), bmp,drawingsEntity.getId(),inflater, this,true,true);
        }else {
            ImageByte byteObject = RealmManager.getSingleObject("url",drawingsEntity.getImageUrl(),ImageByte.class);
            if(byteObject != null){
                Bitmap bmp = BitmapFactory.decodeByteArray(byteObject.getaByte(), 0,byteObject.getaByte().length);
                drawingMapView.init(getLifecycleActivity(), bmp,drawingsEntity.getId(),inflater, this,true,true);
            }
        }
        ArrayList<PinsForDrawMap> listForDraw = new ArrayList<>();
        if(dreamsInStop != null) {
            for (int i = 0; i < dreamsInStop.size(); i++) {
                // Each stop's pin is looked up among the pins on this drawing, and stops without
                // one are skipped, but each pin keeps its stop index. For example, stops 0, 1 and
                // 2 with only 0 and 2 on this drawing draw pins numbered 0 and 2.
                PinsForDrawMap pin = TrailHelper.findPinByDreamId(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", drawingsEntity.getId())), dreamsInStop.get(i).getId());
                if (pin != null) {
                    pin.setPositionNumber(i, getContext());
                    listForDraw.add(pin);
                }

            }
            drawingMapView.changePins(listForDraw,true);
        }
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inserting at index 0 keeps the map under the stop list, since a FrameLayout draws later
        // children on top.
        root.addView(drawingMapView, 0,ll);
    }

    private void populateView(FrameLayout root, LayoutInflater inflater) {
        if(trailEntity != null && trailEntity.getMap_drawings() != null && trailEntity.getMap_drawings().size() > 0) {
            // The plan-to-visit dream decides the starting stop, unless currentStop was already
            // set above 0.
            int dream_id_starter = trailEntity.getPlanToVisit(getContext());
            dreamsInStop = TrailHelper.sortDreams(trailEntity.getAssignedDreamObjects(getContext()), null, TrailHelper.getActivePath(trailEntity.getActivePathId(), trailEntity.getPaths(getContext())));
            DreamEntity dreamStarter = TrailHelper.findDream(dream_id_starter, dreamsInStop);
            trailStopsAdapter.refresh(dreamsInStop);
            if (dreamsInStop != null) {
                if (currentStop <= 0) {
                    // For example, a plan-to-visit dream sorted third gives currentStop 2; a dream
                    // missing from the stops gives 0.
                    currentStop = dreamsInStop.contains(dreamStarter) ? dreamsInStop.indexOf(dreamStarter) : 0;
                }
                int currentMapId = -1;
                // The loop has no break, so when several pins share the stop's dream, the last one
                // decides the drawing; the bound check stops an out-of-range currentStop from
                // indexing the list.
                for (int i = 0; i < trailEntity.getPinsArray().size(); i++) {
                    if (currentStop < dreamsInStop.size() && trailEntity.getPinsArray().get(i).getDreamObject().getDream_id() == dreamsInStop.get(currentStop).getId()) {
                        currentMapId = trailEntity.getPinsArray().get(i).getPosition().getMap_id();
                    }
                }
                // A starting stop without any pin falls back to the trail's first drawing.
                if (currentMapId == -1) {
                    if (trailEntity.getMap_drawings() != null && trailEntity.getMap_drawings().size() > 0) {
                        drawingsEntity = trailEntity.getMap_drawings().get(0);
                        prepareMap(root, drawingsEntity, inflater);
                    }
                } else {
                    for (int i = 0; i < trailEntity.getMap_drawings().size(); i++) {
                        if (trailEntity.getMap_drawings().get(i).getId() == currentMapId) {
                            drawingsEntity = trailEntity.getMap_drawings().get(i);
                            prepareMap(root, drawingsEntity, inflater);
                        }

                    }
                }
                // A later starting stop is scrolled to and centred; at the first stop the whole
                // drawing stays in view.
                if (currentStop > 0) {
                    trailsStopsList.scrollToPosition(currentStop);
                    // Posting defers the move to a later turn of the UI message queue, after the
                    // scroll and the new map view have been handled.
                    root.post(new Runnable() {
                        @Override
                        public void run() {
                            updateStop(getView(), currentStop, dreamsInStop);
                        }
                    });
                }
            }
        }
    }

    /**
     * Clamps pos into 0 to count - 1 before moving; with 3 stops, 5 becomes 2 and -1 becomes 0. A
     * null view falls back to getView, and no stops means no move.
     */
    private void updateStop(View rootView, int pos, ArrayList<DreamEntity> stops ){
        if(rootView == null){
            rootView = getView();
        }
        if(rootView == null || stops == null || stops.size() == 0){
            return;
        }
        int count = stops.size();
        if(pos >= count){
            pos = count - 1;
        }else if(pos < 0){
            pos = 0;
        }
        moveToStop(pos);
    }


    /**
     * Finds the stop's pin on the drawing shown and animates the map to that pin's x and y at full
     * scale; a stop with no pin on this drawing leaves the map still.
     */
    private void moveToStop(int pos) {
        if(drawingMapView == null ||trailEntity == null || drawingsEntity == null || dreamsInStop == null){
            return;
        }
        if(dreamsInStop.size() > 0 && dreamsInStop.size() > pos) {
            LLog.INSTANCE.e("currentStop", pos + " dream id " + dreamsInStop.get(pos).getId());
            PinsForDrawMap pin = TrailHelper.findPinByDreamId(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", drawingsEntity.getId())), dreamsInStop.get(pos).getId());
            if(pin != null){
                PinsPositionDigitalMap pos_digitalMap = pin.getSinglePositionForMap(drawingsEntity.getId());
                drawingMapView.animateToAndScaleMaxPosition(pos_digitalMap.getMap_x(),pos_digitalMap.getMap_y(),pin.getId(),true);
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Info and check buttons carry a dream id as their tag; any other view whose tag is a pin
        // is a tap on a map pin.
        switch (v.getId()){
            case R.id.button_info:
                if(v.getTag() instanceof Integer) {
                    int dream_id = (Integer) v.getTag();
                    DreamEntity dream = findDreamByID(dream_id);
                    if(dream == null){
                        return;
                    }
                    // With the no-step-by-step flag the dream page opens on its own; otherwise the
                    // trail detail page opens at the active path and the dream's stop index.
                    if (trailEntity.isNo_step_by_step_flag()) {
                        addPage(NewDreamFragment.newInstance(dream.getId()), R.anim.slide_from_right, R.anim.slide_to_right);
                    } else {
                        if (trailEntity != null) {
                            addPage(NewTrailDetailPage.newInstance(trailEntity.getId(), activePathIndex(), dreamsInStop != null? dreamsInStop.indexOf(dream) : 0), R.anim.slide_from_right, R.anim.slide_to_right);
                        } else {
                            addPage(NewTrailDetailPage.newInstance(trailEntity.getId(), 0), R.anim.slide_from_right, R.anim.slide_to_right);
                        }
                    }
                }else {
                    addPage(NewTrailDetailPage.newInstance(trailEntity.getId(), 0),R.anim.slide_from_right,R.anim.slide_to_right);
                }
            break;
            case R.id.button_checked:
                if(v.getTag() instanceof Integer) {
                    int dream_id = (Integer) v.getTag();
                    final DreamEntity dreamEntity = findDreamByID(dream_id);
                    if(dreamEntity == null){
                        return;
                    }
                    // Guests are sent to the join page, and the trail id is kept so refresh
                    // reloads the trail once they return.
                    if (!TBSession.getInstance(getLifecycleActivity()).isLoggedIn()){
                        trailEntityIdAfterLogin = trailEntity.getId();
                        addPage(JoinNowFragment.newInstance());
                        return;
                    }
                    // Status 1 is the value autoCheckOffResponse sets, so such a dream goes
                    // through removal after a confirmation dialog; any other status is checked off
                    // at once.
                    if (dreamEntity.getStatus() == 1){
                        new MelrorelAlertDialog(getLifecycleActivity(),MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText("Are you sure?")
                                .setCancelText("  NO  ")
                                .setConfirmText("  YES  ")
                                .setContentText("Are you sure you want to remove this from your list?")
                                .setConfirmClickListener(new MelrorelAlertDialog.OnAlertClickListener() {
                                    @Override
                                    public void onClick(MelrorelAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        clickedDream = dreamEntity;
                                        if(trailEntity != null && trailEntity.getMap_drawings() != null && trailEntity.getMap_drawings().size() > 0) {
                                            // The pin is looked up on the drawing being shown. For
                                            // a dream placed on another map it stays null, and
                                            // only the dream's status is updated when the response
                                            // arrives.
                                            pin = TrailHelper.findPinByDreamId(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", drawingsEntity.getId())), dreamEntity.getId());

                                        }
                                        // The request runs with a progress indicator, and its
                                        // result arrives in removeFromListResponse.
                                        new WSRemoveFromList(getLifecycleActivity(), dreamEntity.getId(), TrailDrawingMainMapFragment.this, "trail.details.screen").async(FragmentHelper.getNewProgress(TrailDrawingMainMapFragment.this));
                                    }
                                })
                                .show();
                    }else {
                        clickedDream = dreamEntity;
                        if(trailEntity != null && trailEntity.getMap_drawings() != null && trailEntity.getMap_drawings().size() > 0) {
                            pin = TrailHelper.findPinByDreamId(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", drawingsEntity.getId())), dreamEntity.getId());

                        }
                        // Sends the dream's id, the session id and the dream's parents; the result
                        // arrives in autoCheckOffResponse.
                        new WSAutoCheckOff(getLifecycleActivity(), dreamEntity.getId(),TBSession.getInstance(getLifecycleActivity()).getSessionId(),this, "trail.details.screen",dreamEntity.getParents()).async(FragmentHelper.getNewProgress(this));
                    }
                }
                break;
                default:
                    if(v.getTag() instanceof PinsForDrawMap){
                        int dri_id = ((PinsForDrawMap)v.getTag()).getDreamObject().getDream_id();
                        final DreamEntity dream = findDreamByID(dri_id);
                        if(dream == null){
                            return;
                        }
                        if (trailEntity.isNo_step_by_step_flag()) {
                            addPage(NewDreamFragment.newInstance(dream.getId()),R.anim.slide_from_right,R.anim.slide_to_right);
                        }else {
                            if (trailEntity != null) {
                                addPage(NewTrailDetailPage.newInstance(trailEntity.getId(), activePathIndex(), dreamsInStop != null? dreamsInStop.indexOf(dream) : 0),R.anim.slide_from_right,R.anim.slide_to_right);
                            } else {
                                addPage(NewTrailDetailPage.newInstance(trailEntity.getId(),0),R.anim.slide_from_right,R.anim.slide_to_right);
                            }
                        }
                    }
                    // Every view that reaches the default branch is also passed to the base
                    // class's click handling.
                    super.onClick(v);
                    break;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Only a return after the login detour reloads the trail from the online store and
        // rebuilds the current drawing; the stop list is kept as it was.
        if(trailEntityIdAfterLogin > 0){
            trailEntity = RealmManager.getSingleObject(trailEntityIdAfterLogin,NewTrailRealmModel.class);
            prepareMap(root,drawingsEntity,inflater);
            trailEntityIdAfterLogin = 0;
        }
    }

    /**
     * Sorts the trail's assigned dreams along its active path, passing null as the second sort
     * argument.
     */
    private void prepareOtherData(NewTrailRealmModel trailEntity) {
        if(trailEntity == null){
            return;
        }
        dreamsInStop = TrailHelper.sortDreams(trailEntity.getAssignedDreamObjects(getContext()),
                null,TrailHelper.getActivePath(trailEntity.getActivePathId(),trailEntity.getPaths(getContext())));

    }

    /**
     * The index, among the trail's paths, of the active path the stops are sorted along.
     */
    private int activePathIndex() {
        ArrayList<PathRealmModel> paths = trailEntity.getPaths(getContext());
        return paths.indexOf(TrailHelper.getActivePath(trailEntity.getActivePathId(), paths));
    }

    /**
     * Linear search of the stops by dream id; an empty list or no match gives null, so clicks on
     * dreams outside the stops are ignored.
     */
    private DreamEntity findDreamByID(int id){
        if(dreamsInStop != null && dreamsInStop.size() > 0){
            for (DreamEntity d:dreamsInStop){
                if(d.getId() == id ){
                    return d;
                }
            }
        }
        return null;
    }


    @Override
    public void autoCheckOffResponse(final boolean success, String message, boolean self_checkoff, DreamEntity dream_entity) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success the dream and its pin both get status 1; on failure clickedDream
                    // and pin stay set until the next click overwrites them.
                    if (success) {
                        if(trailEntity != null) {
                            if (clickedDream != null) {
                                clickedDream.setStatus(getLifecycleActivity(),1);
                            }
                            if (pin != null && drawingMapView != null) {
                                drawingMapView.updatePinStatus(pin.getId(), 1);
                            }
                            pin = null;
                            clickedDream = null;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void removeFromListResponse(final boolean success, String message, DreamEntity dreamEntity) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(success) {
                        if (clickedDream != null) {
                            clickedDream.setStatus(getLifecycleActivity(),0);
                        }
                        if(pin != null && drawingMapView != null){
                            drawingMapView.updatePinStatus(pin.getId(),0);
                        }
                        clickedDream = null;
                        pin = null;
                    }
                }
            });
        }

    }

    @Override
    public String getTitle(Resources resources) {
        // The screen title is a fixed English string, not read from resources.
        return "Map of Trail";
    }
}

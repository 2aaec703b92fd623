/*
 * Shows items near the user as a list next to a drawn building map with pins, and lets the user
 * move between the levels of a map group. The fragment gets its map in one of two ways. It reads a
 * stored map id from its arguments, or it asks WSMapDrawings for all maps and groups and uses the
 * first map. getContent sets up the list, the pull-to-refresh and the map view, and updateDreams
 * is the central step that gets new item lists. updateDreams decides whether the level switch
 * button is shown, rebuilds the map through updateMap, places the pins, refreshes the adapter and
 * zooms once to the first pin that has a nearby item. Web service callbacks post their work to the
 * UI thread and then update row statuses in place or reload through refresh_manual.
 */
package com.melrorel.fragment.nearMe;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.component.DrawingMapView;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.OnClickDreamList;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MapGroupDialog;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.MapGroupE;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.PinsPositionDigitalMap;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSMapDrawings;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;

/**
 * The fragment is the listener for add, check-off, remove and map-drawing responses, for adapter
 * filtering and for row clicks, so all of those results come back into this one object.
 */
public class NearbyBeaconsBuildingMapFragment extends
        NearbyBeaconsBaseFragment  implements WSAutoAddToList.WSAutoAddToListResponse,
        WSAutoCheckOff.WSAutoCheckOffResponse,
        WSRemoveFromList.WSRemoveFromListResponse,
        NewCategoryListAdapter.itemCountAfterFilter,
        ChangeDreamStatusInterface,
        RemoveDreamFromList, DreamCoolView.DreamCoolViewListener, WSMapDrawings.WSMapDrawingsForNearbyInterface {

    private View v;
    private RecyclerView list;
    private NewCategoryListAdapter dreamAdapter;
    private OnClickDreamList mOnClick;
    private SwipeRefreshLayout swipe;
    /**
     * Set once the map has zoomed to a pin that has a nearby item, so later list updates don't
     * move the map again.
     */
    private boolean zoomedAtFirstItem = false;
    private ArrayList<DreamEntity> dreamArray;
    private DrawingMapView drawingMapView;
    private MapDrawingsEntity mapEntity;
    /**
     * Taken from the "call_ws" argument; when true, getContent asks for the map drawings instead
     * of drawing mapEntity.
     */
    private boolean callws = false;
    private FrameLayout drawingMapContener;
    /**
     * Filled only by wsMapDrawings; updateDreams and getMapForLevel use it to turn group entries
     * into map entities.
     */
    private ArrayList<MapDrawingsEntity> mapArrayList;
    /**
     * Starts as an empty list in getContent and is replaced by the groups that wsMapDrawings
     * delivers.
     */
    private ArrayList<MapGroup> arrGroup;
    /**
     * Level entries of the group that holds the current map, given to MapGroupDialog; set to null
     * when no group with more than one drawing holds the current map.
     */
    private ArrayList<MapGroupE> mapsGroupList;
    private CardView change_group;
    /**
     * Becomes true once the current map is found in a group that has more than one drawing;
     * nothing here sets it back to false.
     */
    private boolean showGroupButton = false;
    /**
     * Id of the group found for the current map; it stays -1 until a group matches.
     */
    int tempgruopid = -1;
    /**
     * Level of the map drawn last; the dialog shows it as the current choice, and the user's pick
     * overwrites it.
     */
    private int initLevel;
    DreamEntity dream;

    /**
     * Stores the map id under "map", or 0 when m is null; onCreate loads the entity by that id.
     */
    public static NearbyBeaconsBuildingMapFragment newInstance(MapDrawingsEntity m){
        Bundle b = new Bundle();
        b.putInt("map", m != null? m.getId():0);
        NearbyBeaconsBuildingMapFragment fragment = new NearbyBeaconsBuildingMapFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * No "map" key is written here, so onCreate looks up id 0, because Bundle.getInt returns 0 for
     * a missing key.
     */
    public static NearbyBeaconsBuildingMapFragment newInstance(boolean call_ws){
        Bundle b = new Bundle();
        b.putBoolean("call_ws", call_ws);
        NearbyBeaconsBuildingMapFragment fragment = new NearbyBeaconsBuildingMapFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * A "title" argument takes priority, though neither factory method sets one; otherwise the
     * near-me menu string is used.
     */
    @Override
    public String getTitle(Resources r) {
        if(getArguments() != null && getArguments().containsKey("title")){
            return getArguments().getString("title");
        }
        return getLifecycleActivity().getResources().getString(R.string.menu_nearme);
    }

    @Override
    public void refresh() {
        // The base refresh runs first, then the list rows are redrawn from the data the adapter
        // already holds.
        super.refresh();
        if(dreamAdapter != null){
            dreamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle b){
        super.onCreate(b);
        if(getArguments() != null) {
            // The map entity is looked up once, when the fragment is created; a null result makes
            // getContent hide the map.
            mapEntity = RealmManager.getSingleObject(getArguments().getInt("map"), MapDrawingsEntity.class);
            if(getArguments() != null && getArguments().containsKey("call_ws")){
                callws = getArguments().getBoolean("call_ws");
            }
        }
    }

    @Override
    public View getContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.nearby_beacons_building_map_fragment,container, false);

        drawingMapContener = v.findViewById(R.id.map);



        dreamArray = new ArrayList<>();
        list = v.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        arrGroup = new ArrayList<>();

        swipe = v.findViewById(R.id.swipe);
        // Side-item clicks go through this instance; the adapter gets its own OnClickDreamList,
        // built with the shorter argument list.
        mOnClick = new OnClickDreamList(getLifecycleActivity(), this, this, this, this, null, null);
        change_group = v.findViewById(R.id.change_group);
        change_group.setOnClickListener(this);

        AppCompatImageView change_group_button = v.findViewById(R.id.change_group_button);
        Drawable drawable = getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.np_layers);
        // SRC_ATOP paints the first theme colour only where the layers icon is opaque, so the icon
        // keeps its shape.
        drawable.setColorFilter(new PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP));
        change_group_button.setImageDrawable(drawable);

        dreamAdapter = new NewCategoryListAdapter(getLifecycleActivity(),
                inflater,
                this,
                FragmentHelper.getlocation(this),
                new OnClickDreamList(getLifecycleActivity(), this, this, this, this),
                this,
                this
        );

        list.setAdapter(dreamAdapter);
        // When the extra navbar button is selected, a pull stops the spinner at once; otherwise
        // the pull starts a manual reload.
        swipe.setOnRefreshListener(() -> {
            if (findExtraNavbarButton(R.id.new_open_button) != null && findExtraNavbarButton(R.id.new_open_button).isSelected()) {
                swipe.setRefreshing(false);
            } else {
                refresh_manual();
            }
        });

        // There are three paths: fetch the maps from the service, hide the map when no entity was
        // found, or draw the stored map from a file or from cached bytes.
        if(callws){
            new WSMapDrawings(getLifecycleActivity(), this)
                    .async(FragmentHelper.getNewProgress(this));
        }else {
            if(mapEntity == null){
                drawingMapView = v.findViewById(R.id.map);
                // Returning early leaves drawingMapView set to the hidden layout view, and no map
                // image is decoded.
                drawingMapView.setVisibility(View.GONE);
                return v;
            }
            // Offline, the image is decoded from a local file path; online, it is decoded from
            // ImageByte bytes stored under the image URL. If no bytes are cached, no map is set up
            // here.
            if (OfflineUtils.isOffline(getContext())) {
                Bitmap myBitmap = BitmapFactory.decodeFile(mapEntity.getImage(getContext()));
                drawingMapView = v.findViewById(R.id.map);
                drawingMapView.initNearby(getContext(), myBitmap, mapEntity.getId(), inflater, this, true, false);

            } else {
                ImageByte imageByte = RealmManager.getSingleObject("url", mapEntity.getImageUrl(), ImageByte.class);
                if (imageByte != null) {
                    Bitmap myBitmap = BitmapFactory.decodeByteArray(imageByte.getaByte(), 0, imageByte.getaByte().length);
                    drawingMapView = v.findViewById(R.id.map);

                    drawingMapView.initNearby(getContext(), myBitmap, mapEntity.getId(), inflater, this, true, false);
                }
            }
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateNavbarIcon has an empty body.
        updateNavbarIcon();
    }

    private void updateNavbarIcon() {
    }

    @Override
    public void onDestroyView() {
        // The refresh listener is removed before swipe is cleared, because its lambda refers to
        // this fragment.
        super.onDestroyView();
        if(swipe != null) {
            swipe.setOnRefreshListener(null);
            swipe.removeAllViews();
            swipe = null;
        }
        cleanView(list);

    }

    /**
     * Runs on the UI thread because it changes adapter rows and can show a dialog. On success,
     * every row with the dream's id gets status 1 in place, with no reload.
     */
    @Override
    public void autoCheckOffResponse(boolean successfulOrNot, final String message, boolean is, final DreamEntity dream) {
        if (getLifecycleActivity() == null){
            return;
        }
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (successfulOrNot){
                    for (int i=0;i<dreamAdapter.getTab().size();i++){
                        if (dreamAdapter.getTab().get(i).getId() == dream.getId()){
                            dreamAdapter.getTab().get(i).setStatus(getLifecycleActivity(),1);
                        }

                    }

                }
                else {
                    // A null message falls back to a fixed apology text; the title is left empty.
                    new MelrorelAlertDialog(getLifecycleActivity(),MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                            .show();
                }
            }
        });

    }

    /**
     * The group and map work happens only when a map entity exists; with no map, the new items
     * just go into the list.
     */
    @Override
    protected void updateDreams(ArrayList<DreamEntity> dreams) {
        if (mapEntity != null) {
            dreamArray = dreams;
            if (arrGroup != null){
               // A group matches when one of its drawings points at the current map and it has
               // more than one drawing. For example, group 7 with drawings for maps 12 and 15,
               // while map 12 is shown, gives tempgruopid 7. If several groups match, the last one
               // wins.
               for (int i = 0; i< arrGroup.size(); i++){
                   for (int j = 0; j < arrGroup.get(i).getMap_drawings().size(); j++){
                       if(arrGroup.get(i).getMap_drawings().get(j).getObInt() == mapEntity.getId() &&
                       arrGroup.get(i).getMap_drawings().size() > 1){
                           showGroupButton = true;
                           tempgruopid = arrGroup.get(i).getId();

                       }
                   }
               }
            }
            // Each drawing in the chosen group is matched against mapArrayList by id. A map with
            // id 15 and level 2 gives the entry ("2", its name, 15, 7, 2), so the level number
            // also serves as the label.
            if (showGroupButton){
                mapsGroupList = new ArrayList<>();
                for (int i = 0; i< arrGroup.size(); i++){
                    if (arrGroup.get(i).getId() == tempgruopid){
                            for (int j = 0; j < arrGroup.get(i).getMap_drawings().size(); j++){
                                for (int k = 0; k < mapArrayList.size(); k++){
                                    if (arrGroup.get(i).getMap_drawings().get(j).getObInt() == mapArrayList.get(k).getId()){
                                        mapsGroupList.add(new MapGroupE("" + mapArrayList.get(k).getLevel(), mapArrayList.get(k).getName(), mapArrayList.get(k).getId(), arrGroup.get(i).getId(), mapArrayList.get(k).getLevel()));


                                    }
                                }
                            }
                    }

                }
                           }
            else {
                mapsGroupList = null;
            }
            // The switch button shows only when at least one entry was built.
            if (mapsGroupList != null &&mapsGroupList.size() > 0){
                change_group.setVisibility(View.VISIBLE);
            }
            else {
                change_group.setVisibility(View.GONE);
            }

        }

        if (mapEntity != null) {
            updateMap();
            // The pins are queried again here because updateDreams on the map view returns the
            // first pin that has a nearby item, and that pin is used for the zoom below.
            ArrayList<PinsForDrawMap> pins = new ArrayList<>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", mapEntity.getId()));

            PinsForDrawMap pinWithNearbyDream = drawingMapView != null ? drawingMapView.updateNearbyDreams(pins, dreams) : null;
            dreamAdapter.refresh(dreams);
            updateNavbarIcon();
            swipe.setRefreshing(false);
            // The zoom goes to that pin's position on this map at maximum scale, and only the
            // first time such a pin is found.
            if (!zoomedAtFirstItem && pinWithNearbyDream != null) {
                zoomedAtFirstItem = true;
                PinsPositionDigitalMap p = pinWithNearbyDream.getSinglePositionForMap(mapEntity.getId());
                drawingMapView.animateToAndScaleMaxPosition(p.getMap_x(), p.getMap_y());
            }
        } else {
            // Without a map the adapter can still be null if the view hasn't been built yet, so it
            // is checked.
            if(dreamAdapter != null) {
                dreamAdapter.refresh(dreams);
                swipe.setRefreshing(false);
            }
        }


    }

    /**
     * Picks the map whose group entry has the given level; if several entries share that level,
     * the last match wins. When nothing matches, mapEntity is kept, and the current map is drawn
     * again.
     */
    private void getMapForLevel(int level){
        for (MapGroupE e: mapsGroupList){
            if (e.getMapLevel() == level){
                for (MapDrawingsEntity map : mapArrayList){
                    if (e.getMapId() == map.getId()){
                        mapEntity = map;
                    }
                }
            }
        }
        updateMap();
    }

    /**
     * Builds a new DrawingMapView each time and replaces the container's contents, recording the
     * map's level first. Pins come from dreamArray, the last list updateDreams received.
     */
    private void updateMap() {
        drawingMapContener.removeAllViews();
        if (OfflineUtils.isOffline(getContext())) {
            initLevel = mapEntity.getLevel();
            Bitmap myBitmap = BitmapFactory.decodeFile(mapEntity.getImage(getContext()));
            drawingMapView = new DrawingMapView(getContext());
            drawingMapView.initNearby(getContext(), myBitmap, mapEntity.getId(), getLayoutInflater(), this, true, false);
           drawingMapView.updateNearbyDreams(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", mapEntity.getId())), dreamArray);
            drawingMapContener.addView(drawingMapView);

        } else {
            ImageByte imageByte = RealmManager.getSingleObject("url", mapEntity.getImageUrl(), ImageByte.class);
            initLevel = mapEntity.getLevel();
            // With no cached bytes online, the container stays empty after removeAllViews.
            if (imageByte != null) {
                Bitmap myBitmap = BitmapFactory.decodeByteArray(imageByte.getaByte(), 0, imageByte.getaByte().length);
                drawingMapView = new DrawingMapView(getContext());
                drawingMapView.initNearby(getContext(), myBitmap, mapEntity.getId(), getLayoutInflater(), this, true, false);
              drawingMapView.updateNearbyDreams(new ArrayList<PinsForDrawMap>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", mapEntity.getId())), dreamArray);

                drawingMapContener.addView(drawingMapView);
            }

        }
    }


    @Override
    public void updateWS() {
        // A web service update request becomes a manual reload.
        refresh_manual();
    }

    @Override
    public void autoAddToListResponse(boolean successfulOrNot, final String message, final DreamEntity dream) {
        if (getLifecycleActivity() == null){
            return;
        }
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success, matching rows get status 5 and then a full reload follows. On
                // failure, the same fallback error dialog as check-off is shown.
                if (successfulOrNot){
                    for (int i=0;i<dreamAdapter.getTab().size();i++){
                        if (dreamAdapter.getTab().get(i).getId() == dream.getId()){
                            dreamAdapter.getTab().get(i).setStatus(getLifecycleActivity(),5);
                        }

                    }
                    refresh_manual();

                }
                else {
                    new MelrorelAlertDialog(getLifecycleActivity(),MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                            .show();
                }
            }
        });

    }

    @Override
    public void removeFromListResponse(boolean successfulOrNot, String message, DreamEntity dream) {
        // Reloads whether or not the removal succeeded; message and dream are not used.
        refresh_manual();
    }

    @Override
    public void removeDreamFromList(DreamEntity dream) {
        // Sends the dream id with the "nearby.screen" tag and shows a progress indicator; the
        // result arrives in removeFromListResponse.
        new WSRemoveFromList(getLifecycleActivity(),dream.getId(), this, "nearby.screen")
                .async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void itemCountAfter(int n) {
        // Shows the no-content view exactly when filtering leaves zero rows.
        if (n==0){
            getNoContent().setVisibility(View.VISIBLE);
        }
        else {
            getNoContent().setVisibility(View.GONE);

        }
    }

    @Override
    public void onDreamChange(DreamEntity dream) {
        // Can be called before getContent builds the adapter, so a null adapter is ignored.
        if(dreamAdapter == null){
            return;
        }
        final int n = dreamAdapter.getCount();
        for (int i = 0; i < n; i++){
            // Every adapter item is cast to DreamEntity. Only the first row with the same id gets
            // the new status, icon and icon array, then the loop stops.
            DreamEntity item = (DreamEntity) dreamAdapter.getItem(i);
            if(item.getId() == dream.getId()){
                item.setStatus(getLifecycleActivity(),dream.getStatus());
                item.setIcon(dream.getIcon(), getContext());
                item.setIconArray(dream.geticonArray(), getContext());
                dreamAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onCenterClicked(ListConteinerEntity object) {
        if(object != null && object.getObject() instanceof  DreamEntity){
            final DreamEntity d = (DreamEntity) object.getObject();
            // The limited page is used only when the dream is flagged limited and the companion
            // setting enables limited features; otherwise the full dream page opens.
            if(d.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()){
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(((DreamEntity) object.getObject()).getId()));
            }else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(((DreamEntity) object.getObject()).getId()));
            }
        }else if (object != null && object.getObject() instanceof  ThingsToDo){
            final ThingsToDo d = (ThingsToDo) object.getObject();
            // A ThingsToDo flagged as a dream opens the dream page by its id; other ones open the
            // detail page with the object itself.
            if (d.isIs_dream()){
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(((ThingsToDo) object.getObject()).getId()));
            }
            else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance((ThingsToDo) object.getObject()));
            }

        }

        // Checked separately from the chain above; a facility opens its details page with its id
        // under "facility_id".
        if(object != null && object.getObject() instanceof FacilityRealmModelNew){
            Bundle b = new Bundle();
            b.putInt("facility_id", ((FacilityRealmModelNew) object.getObject()).getId());
            FacilityDetailsFragment fragment = new FacilityDetailsFragment();
            fragment.setArguments(b);
            FragmentHelper.addPage(this, fragment);
        }

    }

    @Override
    public void onSideItemClicked(DreamCoolView.SIDE_ITEM type, ListConteinerEntity object) {
        Log.e("onSideItemClicked", "onSideItemClicked");
        // Only dreams and things-to-do are passed to the click handler; other side-item objects
        // are ignored.
        if(object != null && object.getObject() instanceof  DreamEntity) {
            mOnClick.onClickV2((DreamEntity)object.getObject(), type);
        }else if (object != null && object.getObject() instanceof  ThingsToDo){
            mOnClick.onClickV2((ThingsToDo)object.getObject(), type);
        }
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> maps, ArrayList<PinsForDrawMap> pins, ArrayList<MapGroup> arrmapGroup) {
        if (getLifecycleActivity() == null){
            return;
        }
        // The result is applied on the UI thread because updateMap changes views. An empty or null
        // map list leaves the current state alone.
        getLifecycleActivity().runOnUiThread(() -> {
            if (maps != null && maps.size() > 0) {
                mapArrayList = new ArrayList<>();
                mapArrayList = maps;
                arrGroup = arrmapGroup;
                // The first map returned becomes the current one. The groups are kept so the next
                // updateDreams can build the level list.
                mapEntity = mapArrayList.get(0);
                updateMap();

            }
        });
    }
    @Override
    public void onClick(View view) {
        // The base class handles its own views first; this fragment adds only the group button.
        super.onClick(view);
        if (view.getId() == R.id.change_group)
        {
            // The dialog gets the group entries and the current level; the chosen entry's level
            // becomes initLevel, and the map for that level is drawn.
            MapGroupDialog alertDialog = new MapGroupDialog(getContext(), (mapone, context) -> {
                initLevel = mapone.getMapLevel();
                getMapForLevel(initLevel);
            }, mapsGroupList, initLevel);
            alertDialog.show();
        }
    }
}

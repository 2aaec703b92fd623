/*
 * Shows a drawn map image with dream pins over it and a horizontal, snapping list of stops below,
 * and keeps the two in step. createContentView reads the fragment arguments and chooses a source:
 * a map-group request when a group id is given, the stored or fetched dream when opened from a
 * dream, or a request with no group when there are no arguments. The results reach
 * generateDataForDrawingsFromDream or the wsMapDrawings callback, which fill the shared fields
 * list, arrPin, arrayListOfDream and mapsGroupList, prepare the map holding the pin numbered 0 and
 * refresh the stop adapter. After that, scrolling the stops swaps maps when needed and pans to the
 * pin, and the group dialog switches maps by level.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.MapDrawingListAdapter;
import com.melrorel.component.DrawingMapView;
import com.melrorel.dialog.MapGroupDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.MapGroupE;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.DreamForDrawMap;
import com.melrorel.entities.realm.PinsPositionDigitalMap;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSDreamDetails;
import com.melrorel.ws.WSMapDrawings;

import java.util.ArrayList;

public class DrawingMapFragment extends BaseFragment implements View.OnClickListener, WSMapDrawings.WSMapDrawingsForNearbyInterface, WSDreamDetails.WSDreamDetailsResponse {

    /**
     * Root layout inflated in createContentView; onClick looks up the overlay through this field,
     * because its own parameter of the same name is the clicked view.
     */
    private View view;

    /**
     * Host for the map; prepareMap empties it and adds a fresh DrawingMapView each time a map is
     * shown.
     */
    private FrameLayout mapContainer;

    /**
     * Stays -1 when no dream id was passed; onViewCreated picks the navbar icon mode from it.
     */
    private int dreamId = -1;

    /**
     * Replaced on every prepareMap call and null before the first one, so rotate and moveToStop
     * check it first.
     */
    private DrawingMapView mapView;

    /**
     * Maps of the loaded data; the scroll listener searches it by id and the group dialog by level
     * when there is no group.
     */
    private ArrayList<MapDrawingsEntity> list;

    /**
     * Stops shown in the recycler, in pin order but skipping pins without a dream object; adapter
     * positions index into this list.
     */
    private ArrayList<DreamForDrawMap> arrayListOfDream;

    /**
     * All loaded pins, including those without a dream; stops are matched to pins by dream id.
     */
    private ArrayList<PinsForDrawMap> arrPin;

    /**
     * Passed unchanged to DrawingMapView.init and may be null when no list was given.
     */
    private ArrayList<Integer> nearbyDreams;

    /**
     * -1 when no group id argument exists; any value above -1 switches to group mode.
     */
    private int groupId;
    /**
     * Level of the map to show; read from the arguments with default 0 and overwritten by the
     * group dialog.
     */
    private int initLevel;

    private boolean fromDream = false;

    private ArrayList<Integer> addedMapsGroup;

    private RecyclerView.LayoutManager dreamLayoutManager;

    private RecyclerView trailsStopsList;

    private MapDrawingListAdapter trailStopsAdapter;

    private ArrayList<DreamEntity> dreamsInStop;

    /**
     * Entries offered by MapGroupDialog, rebuilt whenever data loads or getMapEntity runs.
     */
    private ArrayList<MapGroupE> mapsGroupList;

    /**
     * Id of the map now in mapView; the scroll listener compares it so a map is rebuilt only when
     * a stop lies on another map.
     */
    private int currentMapId;

    /**
     * First map of the loaded data; getTitle uses its name and moveToStop does nothing while it is
     * null.
     */
    private MapDrawingsEntity mapEntity;

    private LayoutInflater inflater;
    private AppCompatImageView layersButtonView;

    /**
     * Sets map and dream ids only, so createContentView reads group_id as -1 and from_dream as
     * false, and no data source is started.
     */
    public static DrawingMapFragment newInstance(int mapId, int dreamId) {
        DrawingMapFragment fragment = new DrawingMapFragment();
        Bundle args = new Bundle();
        args.putInt("map_id", mapId);
        args.putInt("dream_id", dreamId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No map id is stored, so createContentView looks up map id 0, the Bundle default, before
     * taking the dream path.
     */
    public static DrawingMapFragment newInstanceForDream(int dreamId) {
        DrawingMapFragment fragment = new DrawingMapFragment();
        Bundle args = new Bundle();
        args.putInt("dream_id", dreamId);
        args.putBoolean("from_dream", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The nearby list is stored only when non-null, so later getIntegerArrayList returns null when
     * none was given.
     */
    public static DrawingMapFragment newInstance(int mapId, int dreamId, boolean fromDream, ArrayList<Integer> nearbyDreams) {
        DrawingMapFragment fragment = new DrawingMapFragment();
        Bundle args = new Bundle();
        args.putInt("map_id", mapId);
        args.putBoolean("from_dream", fromDream);
        args.putInt("dream_id", dreamId);
        if (nearbyDreams != null)
            args.putIntegerArrayList("nearby_dreams", nearbyDreams);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Group mode: createContentView requests the group's maps through WSMapDrawings and keeps
     * init_level in initLevel.
     */
    public static DrawingMapFragment newInstanceForGrup(int groupId,int init_level) {
        DrawingMapFragment fragment = new DrawingMapFragment();
        Bundle args = new Bundle();
        args.putInt("group_id", groupId);
        args.putInt("init_level", init_level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        // Falls back to the generic map string when there is no map or its name is null or empty.
        if (mapEntity != null && mapEntity.getName() != null && mapEntity.getName().length() > 0) {
            return mapEntity.getName();
        }

        return getLifecycleActivity().getString(R.string.map);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.drawing_map_fragment, container, false);
        view.findViewById(R.id.overlay_map).setOnClickListener(this);
        this.inflater = inflater;
        mapContainer = view.findViewById(R.id.map);
        view.findViewById(R.id.change_group).setOnClickListener(this);
        this.inflater = inflater;
        trailsStopsList = view.findViewById(R.id.stops_recycler);
        trailStopsAdapter = new MapDrawingListAdapter(inflater, this);
        trailsStopsList.setHasFixedSize(true);
        dreamLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        trailsStopsList.setLayoutManager(dreamLayoutManager);
        trailsStopsList.setAdapter(trailStopsAdapter);

        AppCompatImageView changeGroupButton = view.findViewById(R.id.change_group_button);
        // Tints the layers icon with the app's first color; SRC_ATOP keeps the icon's shape and
        // recolors only its opaque pixels.
        Drawable drawable = getContext().getResources().getDrawable(com.melrorel.nationalparks.R.drawable.np_layers);
        drawable.setColorFilter(new
                PorterDuffColorFilter(FragmentHelper.getFirstColor(getContext()), PorterDuff.Mode.SRC_ATOP));
        changeGroupButton.setImageDrawable(drawable);

        // Makes the stop list settle on one item; the scroll listener reuses this helper to find
        // which stop ended up centered.
        PagerSnapHelper snapHelperImage = new PagerSnapHelper();
        snapHelperImage.attachToRecyclerView(trailsStopsList);

        if (getArguments() != null) {
            int mapId = getArguments().getInt("map_id");
            // The offline store is queried by the "id" field, the regular store by primary id.
            if(OfflineUtils.isOffline(getContext())) {
                mapEntity = RealmManager.getSingleObjectForOffline("id", mapId, MapDrawingsEntity.class);
            } else {
                mapEntity = RealmManager.getSingleObject(mapId, MapDrawingsEntity.class);
            }
            fromDream = getArguments().getBoolean("from_dream", false);
            dreamId = getArguments().getInt("dream_id", -1);
            nearbyDreams = getArguments().getIntegerArrayList("nearby_dreams");
            groupId = getArguments().getInt("group_id", -1);
            initLevel = getArguments().getInt("init_level", 0);
            // A group id takes priority over from_dream; with neither set, no request or dream
            // load starts here.
            if (groupId > -1) {
                WSMapDrawings wsMapDrawings = new WSMapDrawings(getLifecycleActivity(), groupId, this);
                wsMapDrawings.async(FragmentHelper.getNewProgress(this));
            } else if (fromDream) {

                DreamEntity mDream;
                if(OfflineUtils.isOffline(getContext())) {
                    mDream = RealmManager.getSingleOfflineObject(dreamId, DreamEntity.class);
                } else {
                    mDream = RealmManager.getSingleObject(dreamId, DreamEntity.class);
                }
                // The dream is not stored locally, so it is fetched and responseWSDreamDetails
                // continues the same setup.
                if (mDream == null) {
                    WSDreamDetails ws = new WSDreamDetails(getLifecycleActivity(), dreamId, 0L, this, false);
                    ws.async(FragmentHelper.getNewProgress(this));
                } else {
                    generateDataForDrawingsFromDream(mDream);
                }
            }
        } else {
            // Without arguments the maps are requested with no group; wsMapDrawings receives the
            // result.
            WSMapDrawings wsMapDrawings = new WSMapDrawings(getLifecycleActivity(), this);
            wsMapDrawings.async(FragmentHelper.getNewProgress(this));
        }

        trailsStopsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops, so the map is not rebuilt for every stop passed
                // during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The snapped view's adapter position is the stop index into arrayListOfDream.
                    View centerView = snapHelperImage.findSnapView(dreamLayoutManager);
                    int position = dreamLayoutManager.getPosition(centerView);
                    LLog.INSTANCE.e("Pos", "" + position);
                    int mapId = -1;
                    // The first pin with the stop's dream id decides the map, while moveToStop
                    // takes the last such pin; mapId stays -1 when none matches.
                    for (int i = 0; i < arrPin.size(); i++) {
                        if (arrPin.get(i).getDreamObject() != null && arrPin.get(i).getDreamObject().getDream_id() == arrayListOfDream.get(position).getDream_id()) {
                            mapId = arrPin.get(i).getPosition().getMap_id();
                            break;
                        }
                    }
                    // prepareMap sets currentMapId, so returning to a stop on the same map skips
                    // the rebuild.
                    if (mapId != currentMapId) {
                        for (MapDrawingsEntity map : list) {
                            if (map.getId() == mapId) {
                                prepareMap(map, getLayoutInflater());
                            }
                        }
                    }
                    // Pans after any map swap, so moveToStop looks up the pin's position on the
                    // map now shown.
                    updateStop(getView(), position, arrayListOfDream);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The navbar icon mode depends only on whether a dream id was passed.
        if (dreamId == -1) {
            showNavbarIcon();
        } else {
            hideNavbarIcon();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_group:
                // In group mode getMapEntity loads the map with the chosen level from the group;
                // otherwise the first loaded map with that level is used. A null choice leaves the
                // map unchanged, because prepareMap returns early on null.
                new MapGroupDialog(getContext(), (item, context) -> {
                    initLevel = item.getMapLevel();
                    MapDrawingsEntity selected = groupId > -1 ? getMapEntity(initLevel) : null;
                    if (groupId == -1 && list != null) {
                        for (MapDrawingsEntity m : list) {
                            if (m.getLevel() == initLevel) {
                                selected = m;
                                break;
                            }
                        }
                    }
                    prepareMap(selected, getLayoutInflater());
                }, mapsGroupList, currentMapId).show();
                break;
            case R.id.rotate_map:
                if (mapView != null)
                    mapView.rotate();
                break;
            // The cell's tag holds a dream id; any other tag type is ignored.
            case R.id.trail_stop_cell:
                if (view.getTag() instanceof Integer) {
                    addPage(NewDreamFragment.newInstance((int) view.getTag()));
                }
                break;
            case R.id.ic_infoonpin:
            case R.id.overlay_map:
                // The info button and the overlay itself both toggle the overlay between visible
                // and gone.
                if (this.view.findViewById(R.id.overlay_map).getVisibility() == View.VISIBLE) {
                    this.view.findViewById(R.id.overlay_map).setVisibility(View.GONE);
                } else {
                    this.view.findViewById(R.id.overlay_map).setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Pin buttons from DrawingMapView reach here through setButtonListener; their tag
                // is the pin, whose dream page is opened.
                if (view.getTag() instanceof PinsForDrawMap) {
                    PinsForDrawMap pin = (PinsForDrawMap) view.getTag();
                    if (pin != null && pin.getDreamObject() != null)
                        addPage(NewDreamFragment.newInstance(pin.getDreamObject().getDream_id()));
                }
                break;
        }
    }

    /**
     * Loads the current group's maps and rebuilds mapsGroupList from them. For a non-zero level it
     * returns the first map whose level equals initLevel, which the dialog sets to the same value
     * before calling; for level 0 it returns the first map only when its image is available. For
     * example, maps with levels 1, 2 and 3 and level 2 give the second map. Null is returned when
     * the group, its maps or a match is missing.
     */
    private MapDrawingsEntity getMapEntity(int level) {
        MapGroup mapGroup;
        if(OfflineUtils.isOffline(getContext())) {
            mapGroup = RealmManager.getSingleOfflineObject(this.groupId, MapGroup.class);
        } else {
            mapGroup = RealmManager.getSingleObject(this.groupId, MapGroup.class);
        }
        if (mapGroup != null && mapGroup.getMap_drawings() != null) {
            ArrayList<MapDrawingsEntity> list;

            if(OfflineUtils.isOffline(getContext())) {
                list = new ArrayList<>(RealmManager.getRealmListObjectFromOffline(MapDrawingsEntity.class, mapGroup.getMap_drawings()));
            } else {
                list = new ArrayList<>(RealmManager.getRealmListObject(MapDrawingsEntity.class, mapGroup.getMap_drawings()));
            }
            LLog.INSTANCE.e("mapps",list.size());
            mapsGroupList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // The label passed first is the level as text, and the map's level is also passed
                // as the last argument.
                mapsGroupList.add(new MapGroupE("" + list.get(i).getLevel(), list.get(i).getName(), list.get(i).getId(), mapGroup.getId(),list.get(i).getLevel()));
            }

            if (level != 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (initLevel == list.get(i).getLevel()) {
                        return list.get(i);
                    }
                }
            } else {
                ImageByte image;
                if(OfflineUtils.isOffline(getContext())) {
                    // Offline, availability means a bitmap decodes from the file path of
                    // mapEntity.
                    Bitmap bitmap = BitmapFactory.decodeFile(mapEntity.getImage(getContext()));
                    if (bitmap != null) {
                        return list.get(0);
                    }
                } else {
                    // Online, availability means the image bytes are stored under the map's image
                    // url.
                    image = RealmManager.getSingleObject("url", (list.get(0)).getImageUrl(), ImageByte.class);
                    if (image != null) {
                        return list.get(0);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears the container and builds a new map view for the given map; missing container, map or
     * inflater leave everything unchanged.
     */
    private void prepareMap(MapDrawingsEntity map, LayoutInflater inflater) {
        if (mapContainer == null || map == null || inflater == null)
            return;
        // Set before the image lookup, so currentMapId follows the chosen map even when its image
        // is not stored.
        currentMapId = map.getId();
        mapContainer.removeAllViews();
        mapView = new DrawingMapView(getLifecycleActivity());
        mapView.setButtonListener(this);
        mapView.dontCloseCloudOverClick(false);
        ImageByte image;
        if(OfflineUtils.isOffline(getContext())) {
            // Offline images are files whose path is kept in OfflineImageObject under the map's
            // url; without one, the view is added without init.
            OfflineImageObject offlineImageObject = RealmManager.getSingleObjectForOffline("url", (map).getImageUrl(), OfflineImageObject.class);
            if (offlineImageObject != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(offlineImageObject.getFileUrl());
                // The last two flags are fromDream and its negation, so exactly one of them is
                // true.
                mapView.init(getContext(), bitmap, map.getId(), inflater, this, false, map.getDreamId(), nearbyDreams, fromDream, !fromDream);
            }
        } else {
            image = RealmManager.getSingleObject("url", (map).getImageUrl(), ImageByte.class);
            if (image != null) {
                // Online images are stored as raw bytes and decoded whole.
                Bitmap bitmap = BitmapFactory.decodeByteArray(image.getaByte(), 0, image.getaByte().length);
                mapView.init(getContext(), bitmap, map.getId(), inflater, this, false, map.getDreamId(), nearbyDreams, fromDream, !fromDream);
            }
        }
        ArrayList<Integer> pinIds = new ArrayList<>();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Fills the container with the map view.
        mapContainer.addView(mapView, 0, params);
    }

    private void generateDataForDrawingsFromDream(DreamEntity mDream) {
        // Missing dream, maps or pins leave all earlier state untouched.
        if (mDream == null) return;
        if (mDream.getMapsArray() == null) return;
        if (mDream.getPinsArray() == null) return;
        if (mDream.getMapsArray() != null && mDream.getMapsArray().size() > 0) {
            mapEntity = mDream.getMapsArray().get(0);
        }
        // Each pin gets its index as position number, while only pins with a dream become stops,
        // so stop and pin indexes can differ.
        if (mDream.getPinsArray() != null && mDream.getPinsArray().size() > 0) {
            arrayListOfDream = new ArrayList<>();
            for (int i = 0; i < mDream.getPinsArray().size(); i++) {
                if (mDream.getPinsArray().get(i).getDreamObject() != null)
                    arrayListOfDream.add(mDream.getPinsArray().get(i).getDreamObject());
                mDream.getPinsArray().get(i).setPositionNumber(i, getContext());
            }
        }


        arrPin = new ArrayList<>();
        arrPin = mDream.getPinsArray();
        list = new ArrayList<>();
        list = mDream.getMapsArray();

        mapsGroupList = new ArrayList<>();
        ArrayList<MapGroup> mGroup;
        if(OfflineUtils.isOffline(getContext())) {
            mGroup = new ArrayList<>(RealmManager.getRealmListOfflineObject(MapGroup.class, mDream.getmGroupsArrayIds()));
        } else {
            mGroup = new ArrayList<>(RealmManager.getRealmListObject(MapGroup.class, mDream.getmGroupsArrayIds()));
        }
        // Builds the level dialog entries from the dream's maps.
        for (int i = 0; i < list.size(); i++) {
            // Each map entry is tagged with the id of the first group only, or -1 when the dream
            // has no group.
            mapsGroupList.add(new MapGroupE("" + list.get(i).getLevel(), list.get(i).getName(), list.get(i).getId(), mGroup.isEmpty() ? -1 : mGroup.get(0).getId(),list.get(i).getLevel()));
        }

        // Pins numbered 0 pick the first map shown; if several match, the last prepareMap call
        // wins.
        for (int i = 0; i < arrPin.size(); i++) {
            if (arrPin.get(i).getPositionNumber() == 0) {
                for (MapDrawingsEntity map : list) {
                    if (map.getId() == arrPin.get(i).getPosition().getMap_id()) {
                        prepareMap(map, getLayoutInflater());
                        currentMapId = map.getId();
                    }
                }
            }
        }

        // The adapter is refreshed only when the dream had pins, otherwise it keeps its old stops.
        if (arrayListOfDream != null) {
            trailStopsAdapter.refresh(arrayListOfDream);
        }
    }

    /**
     * Clamps the index into the stop range before panning: with 3 stops, 5 becomes 2 and -1
     * becomes 0. Falls back to the fragment's view and returns when there is none or no stops.
     */
    private void updateStop(View view, int index, ArrayList<DreamForDrawMap> dreamEntities) {
        View v = view == null ? getView() : view;
        if (v == null)
            return;
        if (dreamEntities == null || dreamEntities.size() == 0)
            return;
        int stopsCount = dreamEntities.size();
        if (index >= stopsCount) {
            index = stopsCount - 1;
        } else if (index < 0) {
            index = 0;
        }

        moveToStop(index);
    }

    /**
     * Pans and zooms the map to the pin of the given stop. When several pins share the stop's
     * dream id, the last one wins. The pin's position is taken for currentMapId, the map shown.
     */
    private void moveToStop(int currentStop) {
        if (mapView == null || mapEntity == null)
            return;
        if (arrayListOfDream == null || arrayListOfDream.size() <= 0)
            return;
        // Guards the index so arrayListOfDream.get cannot go past the end.
        if (arrayListOfDream.size() > currentStop) {
            LLog.INSTANCE.e("currentStop", "" + currentStop + " dream id " + arrayListOfDream.get(currentStop).getDream_id());
            PinsForDrawMap drawMap = null;
            for (int i = 0; i < arrPin.size(); i++) {
                if (arrPin.get(i).getDreamObject() != null && arrPin.get(i).getDreamObject().getDream_id() == arrayListOfDream.get(currentStop).getDream_id()) {
                    drawMap = arrPin.get(i);
                }
            }
            if (drawMap != null) {
                // Null when the pin has no position on the current map, and then the map does not
                // move.
                PinsPositionDigitalMap pos = drawMap.getSinglePositionForMap(currentMapId);
                if (pos != null)
                    mapView.animateToAndScaleMaxPosition(pos.getMap_x(), pos.getMap_y(), drawMap.getId(), true);
            }
        }

    }

    /**
     * Handles the map list response on the UI thread and does nothing once the fragment has no
     * activity. Follows the same steps as generateDataForDrawingsFromDream, but takes maps and
     * groups from the response and allows null lists.
     */
    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> map, ArrayList<PinsForDrawMap> arr, ArrayList<MapGroup> mapGroups) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                if (map != null && map.size() > 0) {
                    mapEntity = map.get(0);
                }
                // Numbers the pins and builds the stops the same way as for a dream, leaving the
                // old stops when no pins arrive.
                if (arr != null && arr.size() > 0) {
                    arrayListOfDream = new ArrayList<>();
                    for (int i = 0; i < arr.size(); i++) {
                        if (arr.get(i).getDreamObject() != null)
                            arrayListOfDream.add(arr.get(i).getDreamObject());
                        arr.get(i).setPositionNumber(i, getContext());
                    }
                }

                arrPin = new ArrayList<>();
                arrPin = arr;
                list = new ArrayList<>();
                list = map;

                mapsGroupList = new ArrayList<>();
                for (int i = 0; map != null && i < map.size(); i++) {
                    // Every entry carries the first group's id, or -1 when no groups arrived.
                    mapsGroupList.add(new MapGroupE("" + map.get(i).getLevel(), map.get(i).getName(), map.get(i).getId(), mapGroups == null || mapGroups.isEmpty() ? -1 : mapGroups.get(0).getId(),map.get(i).getLevel()));
                }

                // Only pins numbered 0 pick the map shown first.
                for (int i = 0; arr != null && map != null && i < arr.size(); i++) {
                    if (arr.get(i).getPositionNumber() == 0) {
                        for (MapDrawingsEntity m : map) {
                            if (m.getId() == arr.get(i).getPosition().getMap_id()) {
                                prepareMap(m, getLayoutInflater());
                                currentMapId = m.getId();
                            }
                        }
                    }
                }
                if (arrayListOfDream != null) {
                    trailStopsAdapter.refresh(arrayListOfDream);
                }
            });
        }
    }

    @Override
    public void responseWSDreamDetails(DreamEntity dreamEntity) {
        // Continues setup on the UI thread with the fetched dream;
        // generateDataForDrawingsFromDream returns early when it is null.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> generateDataForDrawingsFromDream(dreamEntity));
        }
    }

    @Override
    public void responseWSDreamDetailsError() {

    }

    private void hideNavbarIcon() {
    }

    private void showNavbarIcon() {
    }

}

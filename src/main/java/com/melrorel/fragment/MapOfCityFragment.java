/*
 * Shows a city map with a list of dreams and facilities below it, a text search over that list and
 * a category picker that narrows the dreams through a web request. Web service results are posted
 * to the UI thread with runOnUiThread before they touch views. Dream data reaches the screen
 * through a Realm query on stored dream IDs, whose change listener redraws both list and map
 * through updateListAndMap. The Realm instance is opened in createContentView and onResume and
 * closed in onPause and onDestroyView, and the live results are rebuilt on reopen. A nearby mode,
 * started through newInstanceForNearbyPins, skips the city-wide loading and draws only the given
 * dreams.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.melrorel.adapters.MapOfCityAdapter;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.SettingsForRealm;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.RealmDreamArrayIDS;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSCategoriesFull;
import com.melrorel.ws.WSCategoryDreams;
import com.melrorel.ws.WSCompanionDetails;
import com.melrorel.ws.WSFacilities;
import com.melrorel.ws.WSMapDrawings;
import com.melrorel.ws.WSMapOfCity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MapOfCityFragment extends MapBaseFragment implements WSMapDrawings.WSMapDrawingsForNearbyInterface, WSMapOfCity.WSMapOfCityRespones, WSCompanionDetails.WSCompanionDetailsRespones, ChangeDreamStatusInterface, WSFacilities.WSFacilitiesResponse, AdapterView.OnItemClickListener, WSCategoriesFull.WSCategoriesListRespones, MapOfCityAdapter.DataFilteredInterface, WSCategoryDreams.WSCategoryDreamsRespones {

    private LinearLayout list_container;
    private LinearLayout map_list_container;
    /**
     * Building drawings and their pins. updateListAndMap and responseWSFacilities append to these
     * lists, while wsMapDrawings replaces them outright with the server response.
     */
    private ArrayList<MapDrawingsEntity> mMapArray;
    private ArrayList<PinsForDrawMap> mPinsArray;
    private ArrayList<MapGroup> groupsArray;
    private ArrayList<DreamEntity> originalDreamArray;
    private ArrayList<FacilityRealmModelNew> originalFacilitiesArray;
    /**
     * Only ever set to true in this class, by onDreamChange.
     */
    private boolean canRefresh = true;
    /**
     * Set while a category request is pending so the Realm change listener does not redraw over
     * it. updateListAndMap clears it at its end.
     */
    private boolean block = false;
    /**
     * Tracks which way the filter icon toggles: false means the next tap opens the category
     * picker, true means the next tap applies it.
     */
    private boolean isCatListVisible = false;
    /**
     * Dream IDs passed through the "nearby_dreams" argument. When this is non-empty, the fragment
     * runs in nearby mode.
     */
    private List<Integer> mNearbyDreams;
    /**
     * Live Realm results for the stored dream IDs. It belongs to the rm instance it was queried
     * on, so it is reset whenever rm is reopened.
     */
    private RealmResults<DreamEntity> items;
    private Realm rm;
    private RealmDreamArrayIDS ids;
    private EditText t2dSearch;
    private ListView list;
    private ListView catList;
    private View smaller_map;
    private View larger_map;
    private TextView noContent;
    private EditText catFilter;
    private CatListAdapter catListAdapter;
    /**
     * Category IDs currently ticked in the picker. It is shared with CatListAdapter, so the
     * selection survives re-filtering the category list.
     */
    private ArrayList<Integer> selectedCatArray;
    /**
     * Copy of selectedCatArray taken when the picker opens; on close the two are compared to
     * decide whether to reload.
     */
    private ArrayList<Integer> tempSelectedCatArray;
    private MapOfCityAdapter adapter;
    /**
     * Half the screen height in pixels, used as the collapse margin.
     */
    private int list_h;
    /**
     * Detached copy of the settings row for Config.wsCompanion. It tells whether the map's dreams
     * were already downloaded.
     */
    private SettingsForRealm item;
    private boolean noChangeInCatArray;

    Display display;
    Point size;
    private int viewH;
    private View v;

    /**
     * Packs the dream IDs under "nearby_dreams"; onCreate reads them back into mNearbyDreams.
     */
    public static MapOfCityFragment newInstanceForNearbyPins(ArrayList<Integer> nearbyDreams) {
        Bundle args = new Bundle();
        args.putIntegerArrayList("nearby_dreams", nearbyDreams);
        MapOfCityFragment fragment = new MapOfCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources res) {


        // Falls back to the "places" string when the companion has no map name, giving for example
        // "Map of" plus the places text.
        String mapName = (Companions.getMapName() != null && Companions.getMapName().length() > 0 ) ? Companions.getMapName() : getString(R.string.places);
        return getString(R.string.menu_map_of) + " " + mapName;
    }
    @Override
    public void refresh() {
        // When no companion is loaded yet, companion details and facilities are requested again.
        // The companion callback then continues the loading.
        super.refresh();


        if(Companions.getCompanion() == null){
            new WSCompanionDetails(getLifecycleActivity(), 0, this, "mapofcity").async(FragmentHelper.getNewProgress(this));
            new WSFacilities(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause closes rm, so each resume reopens it with the offline or online configuration.
        if (rm==null || rm.isClosed()){


            if(OfflineUtils.isOffline(this.getContext())){
                rm=Realm.getInstance(RealmManager.getOfflineConfig());
            }
            else{
                rm=Realm.getInstance(RealmManager.getOnlineConfig());

            }
            // Results from the closed instance can't be reused. Clearing items lets
            // createOnChangeListener, which only builds when items is null, query again on the new
            // instance.
            if (items != null) {
                items = null;
                createOnChangeListener();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(rm!=null){
            rm.close();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the click listeners and dropping the view references keeps the fragment from
        // holding views once they are gone.
        super.onDestroyView();
        if(rm!=null){
            rm.close();
        }
        items = null;
        if(smaller_map != null){
            smaller_map.setOnClickListener(null);
        }
        smaller_map = null;
        if(larger_map != null){
            larger_map.setOnClickListener(null);
        }
        larger_map = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the key, mNearbyDreams stays null and the fragment loads the whole city.
        if (getArguments()!=null && getArguments().containsKey("nearby_dreams"))
        mNearbyDreams = getArguments().getIntegerArrayList("nearby_dreams");
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.map_of_city, null);
        FragmentHelper.analytic(this, "map.screen");


        // The same offline or online choice as onResume, so the first queries in onViewCreated
        // have an open instance.
        if(OfflineUtils.isOffline(this.getContext())){
            rm=Realm.getInstance(RealmManager.getOfflineConfig());
        }
        else{
            rm=Realm.getInstance(RealmManager.getOnlineConfig());

        }
        list_container = (LinearLayout)v.findViewById(R.id.list_container);
        map_list_container = (LinearLayout)v.findViewById(R.id.map_list_container);
        t2dSearch = (EditText)v.findViewById(R.id.dream_search);
        noContent = (TextView)v.findViewById(R.id.no_content);



        // The collapse margin is half the display height; on a 1920 px tall screen that is 960.
        list_h = inflater.getContext().getResources().getDisplayMetrics().heightPixels/2;

        setCollapseMargin(list_h);


        setupMap((FrameLayout) v.findViewById(R.id.map_fragment), inflater, container, savedInstanceState, true);
        smaller_map = v.findViewById(R.id.smaller_map);
        smaller_map.setOnClickListener(this);
        larger_map = v.findViewById(R.id.larger_map);
        larger_map.setOnClickListener(this);
        list = (ListView)v.findViewById(R.id.list);
        adapter = new MapOfCityAdapter(inflater, this, getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);


        catList = (ListView)v.findViewById(R.id.cat_list);
        catListAdapter = new CatListAdapter(inflater);
        catList.setAdapter(catListAdapter);


        catFilter = (EditText)v.findViewById(R.id.cat_search);
        catFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(catListAdapter != null) {
                    // Re-filters the category list on every keystroke; the filter matches names
                    // case-insensitively.
                    catListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        t2dSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the dream and facility list; MapOfCityAdapter reports the result through
                // listAfterFiltered, which redraws the map.
                if(adapter != null)
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // In nearby mode both list size toggles are hidden. Otherwise only larger_map stays
        // visible, the same button state showList leaves.
        if (mNearbyDreams!=null && mNearbyDreams.size()>0){
            smaller_map.setVisibility(View.GONE);
            larger_map.setVisibility(View.GONE);
        }else{
            smaller_map.setVisibility(View.GONE);

        }


        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        display = getLifecycleActivity().getWindowManager().getDefaultDisplay();
        size = new Point();
        CompanionDetailRealm companion = Companions.getCompanion();

              // Building drawings are requested in every mode; wsMapDrawings draws them when they
              // arrive.
              new WSMapDrawings(getLifecycleActivity(),MapOfCityFragment.this).async(FragmentHelper.getNewProgress(this));

        // Without a companion, its details are fetched first and responseWSCompanionDetails starts
        // the dream and facility loading.
        if(companion == null){
            new WSCompanionDetails(getLifecycleActivity(), 0, this, "mapofcity").async(FragmentHelper.getNewProgress(this));
        }
        else if(mNearbyDreams==null || mNearbyDreams.size()==0) {

            try{
                // Reads the companion's settings row and detaches it from Realm. A failure here is
                // only logged and leaves item null, which selects the branch with a progress
                // indicator below.
                item = rm.copyFromRealm(rm.where(SettingsForRealm.class).equalTo("mCode", Config.wsCompanion).findFirst());
            }catch (Exception e){
                LLog.INSTANCE.e("flyE" , e.toString());
            }

            // When the dreams were downloaded before, the request runs without a progress
            // indicator and the cached dreams are drawn at once from the stored IDs.
            if(item != null && item.ismWasDownloadedDreamForMap()){

                new WSMapOfCity(getLifecycleActivity(), companion.getLon(), companion.getLat(), this).async();

                this.createOnChangeListener();

            }
            else {
                new WSMapOfCity(getLifecycleActivity(), companion.getLon(), companion.getLat(), this).async(FragmentHelper.getNewProgress(this));
            }
            // Facilities and categories are only requested outside nearby mode when a companion
            // exists.
            new WSFacilities(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
            new WSCategoriesFull(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));

        }

        findExtraNavbarButton(R.id.filter_icon).setOnClickListener(this);

  // Nearby mode draws only the given dream IDs. In this mode the facility and category requests
  // above are skipped.
  if(mNearbyDreams!=null && mNearbyDreams.size()>0)
        loadPinsForNearby();
    }

    @Override
    public void setMapSettings() {
        super.setMapSettings();
        setZoomControlsEnabled(false);

    }

    @Override
    public void onClick(View v) {
        // smaller_map grows the list and larger_map collapses it. filter_icon toggles the category
        // picker, applying the selection on the second tap.
        switch (v.getId()){
            case R.id.smaller_map:
                showList();
                break;
            case R.id.larger_map:
                hideList();
                break;
            case R.id.filter_icon:


                AppCompatImageView iv  = (AppCompatImageView) findExtraNavbarButton(R.id.filter_icon);
                // First tap: snapshot the selection so the second tap can tell whether it changed,
                // then switch the icon to a tick.
                if(!isCatListVisible){
                if(selectedCatArray==null){
                    selectedCatArray = new ArrayList<>();
                }
                tempSelectedCatArray = new ArrayList<Integer>(selectedCatArray);
                    iv.setImageResource(R.drawable.ic_tick);
                    isCatListVisible = true;
                    // Despite its name, hideCatList slides map_list_container down off-screen and
                    // hides it when the animation ends.
                    hideCatList();

                }else {

                    iv.setImageResource(com.melrorel.nationalparks.R.drawable.filter);


                    if (selectedCatArray != null) {

                        // The user cleared every category, so the full city dream list is loaded
                        // again, just as onViewCreated does.
                        if (selectedCatArray.size() == 0 && tempSelectedCatArray.size()>0) {

                                CompanionDetailRealm companion = Companions.getCompanion();

                                if (item != null && item.ismWasDownloadedDreamForMap()) {

                                    new WSMapOfCity(getLifecycleActivity(), companion.getLon(), companion.getLat(), this).async();

                                    this.createOnChangeListener();

                                } else {
                                    new WSMapOfCity(getLifecycleActivity(), companion.getLon(), companion.getLat(), this).async(FragmentHelper.getNewProgress(this));
                                }
                                new WSFacilities(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
                                new WSCategoriesFull(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));

                        }
                        else if (selectedCatArray.size() > 0 && selectedCatArray.size() > tempSelectedCatArray.size()) {


                            callWSForCatFilter();


                        }else if (selectedCatArray.size() > 0 && selectedCatArray.size() < tempSelectedCatArray.size()) {

                            callWSForCatFilter();
                        }

                        else if(selectedCatArray.size() > 0 && selectedCatArray.size() == tempSelectedCatArray.size()) {
                            int a = 0;
                            for(int k =0; k < selectedCatArray.size(); k++){
                                for(int b:tempSelectedCatArray){
                                    if (selectedCatArray.get(k) == b)
                                        a++;
                                }
                            }
                            if(a != selectedCatArray.size())
                            callWSForCatFilter();
                        }

                    }
                    isCatListVisible = false;

                    // Slides map_list_container back into view.
                    showCatList();
                }
                break;
        }
    }

    private void callWSForCatFilter() {

        // block stays true until updateListAndMap runs for the category results, so Realm change
        // notifications don't redraw the full list in between.
        block = true;
        StringBuilder strArr = new StringBuilder();
        // Joins the IDs with commas, for example [4, 9, 12] becomes "4,9,12".
        for(int i = 0; i < selectedCatArray.size(); i++){
            strArr.append(selectedCatArray.get(i));
            if(i < selectedCatArray.size() - 1){
                strArr.append(",");
            }
        }
        new WSCategoryDreams(getLifecycleActivity(), strArr.toString(), this).async(FragmentHelper.getNewProgress(this));
    }


    private void showCatList(){

            // The slide distance is the full display height, so the container starts just below
            // the screen and moves up over 1000 ms.
            display.getSize(size);
             viewH = size.y;
            TranslateAnimation animate = new TranslateAnimation(0, 0, viewH, 0);
            animate.setDuration(1000);
            map_list_container.setVisibility(View.VISIBLE);
            map_list_container.startAnimation(animate);

    }
    private void hideCatList(){


            display.getSize(size);
             viewH = size.y;
            // GONE is set only in onAnimationEnd, so the container stays visible while it slides
            // down.
            TranslateAnimation animate = new TranslateAnimation(0, 0, 0, viewH);
            animate.setDuration(1000);
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    map_list_container.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            map_list_container.startAnimation(animate);


    }
    private void showList(){
        // ChangeBounds animates the height change applied right after this call.
        TransitionManager.beginDelayedTransition(list_container, new TransitionSet().addTransition(new ChangeBounds()));

        ViewGroup.LayoutParams params = list_container.getLayoutParams();
        // The expanded list is 300 dp tall; larger_map then offers the way back.
        params.height = convertDpToPx(300);
        list_container.setLayoutParams(params);
        smaller_map.setVisibility(View.GONE);
        larger_map.setVisibility(View.VISIBLE);
    }
    private void hideList(){
        TransitionManager.beginDelayedTransition(list_container, new TransitionSet().addTransition(new ChangeBounds()));
        ViewGroup.LayoutParams params = list_container.getLayoutParams();
        // A height of 0 hides the list entirely, leaving the map its full space.
        params.height = 0;
        list_container.setLayoutParams(params);
        smaller_map.setVisibility(View.VISIBLE);
        larger_map.setVisibility(View.GONE);
    }
    /**
     * The call is posted to the view's queue so it runs after layout. The nearby dreams are
     * loaded and drawn directly.
     */
    private void loadPinsForNearby() {
        if(getView() != null){
            // getView() is null before the view exists or after it is destroyed; then nothing is
            // drawn.
            getView().post(()->{
               updateListAndMap(RealmManager.getDreamItems(mNearbyDreams));
            });
        }
    }
    @Override
    public int[] getExtraImgButtonIds() {
        // Returns the filter_icon ID as the only extra navbar button; onViewCreated attaches this
        // fragment as its click listener.
        int[]buttons = new int[1];
        buttons[0] = R.id.filter_icon;
        return buttons;
    }

    private void createOnChangeListener() {
          try {
              // Loads the companion's stored dream ID list and detaches it. Any failure while
              // reading or copying is logged and leaves ids as it was.
              RealmDreamArrayIDS storedIds = rm.where(RealmDreamArrayIDS.class).equalTo("companion", Config.wsCompanion).findFirst();
              ids = rm.copyFromRealm(storedIds);
          }catch (Exception e){
              LLog.INSTANCE.e("mapofcity", "createOn Change " +e.toString());
          }
        // Runs only when no live results exist yet, so repeated calls don't stack change
        // listeners.
        if (items == null) {
            if (this.ids != null && this.ids.getIdList() != null && this.ids.getIdList().size() > 0 ){
                // Draws the stored dreams at once instead of waiting for the first change
                // notification.
                updateListAndMap(RealmManager.getDreamItems(ids.getIdList()));
                // Turns the stored ID wrappers into an Integer array for the "in" query on the id
                // field.
                Integer []idss = new Integer[ids.getIdList().size()];
                for (int i=0; i<ids.getIdList().size(); i++){
                    idss[i]=ids.getIdList().get(i).getObInt();
                }
                items = rm.where(DreamEntity.class).in("id", idss).findAll();
                items.addChangeListener((DreamEntity, orderedCollectionChangeSet) -> {
                    ArrayList<DreamEntity> tempDreamEntityAr;
                    if(DreamEntity != null){
                        // Copies the live results out of Realm so the list and map work with
                        // detached objects.
                        tempDreamEntityAr = new ArrayList<>(rm.copyFromRealm(DreamEntity));
                    }else {
                        tempDreamEntityAr = new ArrayList<>();
                    }
                    LLog.INSTANCE.e("onChange", "onChange: "+ tempDreamEntityAr.size());
                    // While a category request is pending, notifications are ignored so the
                    // category results are not overwritten.
                    if (!block) {

                                updateListAndMap(tempDreamEntityAr);
                    }

                });
            }
        }
    }

    private void updateListAndMap(ArrayList<DreamEntity> dreamEntities) {
        List<Object> listItems = new ArrayList<>();
        // A null or empty dream list refreshes the adapter with an empty list, which clears the
        // dream rows.
        if(list != null) {
            if (dreamEntities != null && dreamEntities.size() > 0) {
                listItems.addAll(dreamEntities);
            }

            if(adapter != null){
                adapter.refresh(listItems);
            }
        }
                // Copies the rows back as dreams; it gets the same elements as listItems, or none
                // when the list view is missing.
                ArrayList<DreamEntity> arrayList =new ArrayList<>();
        for (Object obj : listItems) {
            arrayList.add((DreamEntity) obj);
        }

                if (mMapArray == null) {
                    mMapArray = new ArrayList<MapDrawingsEntity>();
                }
                if (mPinsArray == null) {
                    mPinsArray = new ArrayList<PinsForDrawMap>();
                }

                    // Appends each dream's drawings and pins to the shared arrays; they are not
                    // cleared first.
                    for (int i = 0; i < dreamEntities.size(); i++) {
                        if (dreamEntities.get(i).getMapsArray() != null && dreamEntities.get(i).getMapsArray().size() > 0) {
                            mMapArray.addAll(dreamEntities.get(i).getMapsArray());
                        }
                        if (dreamEntities.get(i).getPinsArray() != null && dreamEntities.get(i).getPinsArray().size() > 0) {
                            mPinsArray.addAll(dreamEntities.get(i).getPinsArray());

                        }
                    }

                // For every drawing with bounds, pins of dreams that carry both map and pin IDs
                // are loaded from Realm. Pins lying inside a drawing's bounds get lat and lon set
                // to 0 through the Context-taking setters.
                if (mPinsArray != null && mPinsArray.size() > 0) {
                    if (mMapArray != null && mMapArray.size() > 0) {
                        for (int i = 0; i < mMapArray.size(); i++) {

                            for (int j = 0; j < arrayList.size(); j++) {

                                //Pin Ниже модифицируется!
                                if (arrayList.get(j) instanceof DreamEntity) {
                                    if (arrayList.get(j).getmMapsArrayIds() != null && arrayList.get(j).getmMapsArrayIds().size() > 0 && arrayList.get(j).getmPinsArrayIds() != null && arrayList.get(j).getmPinsArrayIds().size() > 0) {

                                ArrayList<PinRealmModel> pinsAr = new ArrayList<PinRealmModel>(RealmManager.getRealmListWithParametrs(PinRealmModel.class,arrayList.get(j).getPinListReadyForMapID(),"searchableItem"));

                                        if (pinsAr != null && pinsAr.size() > 0) {
                                            for (int k = 0; k < pinsAr.size(); k++) {

                                                if(mMapArray.get(i).getMapOverlayPoint() != null && mMapArray.get(i).getMapOverlayPoint().getBouds() != null)
                                                if (mMapArray.get(i).getMapOverlayPoint().getBouds().contains(new LatLng(pinsAr.get(k).getLat(), pinsAr.get(k).getLon()))) {

                                                        pinsAr.get(k).setLat(0, getContext());
                                                        pinsAr.get(k).setLon(0, getContext());
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                }

                // The map is cleared before redrawing, so the user marker, dream pins and
                // buildings are all placed again.
                this.clear();
        this.setUserLocationMarker();

        CompanionDetailRealm companion = Companions.getCompanion();
        // Pins are placed around the companion's position with the fixed 5.0F argument. This reads
        // the companion without a null check, so it must already be loaded.
        setPinForMapOfCity(arrayList, null, new LatLng(companion.getLat(), companion.getLon()), 5.0F);
        // Ends the pending category request started by callWSForCatFilter, so change notifications
        // redraw again.
        block = false;
        this.addBLDGtoMap();
    }

    private void addBLDGtoMap(){
        // With both arrays present the buildings are drawn. Otherwise drawings are requested, and
        // wsMapDrawings fills the arrays and calls back into this method.
        if(mPinsArray != null && mMapArray != null){
           addBldgMap(getContext(), (FrameLayout) v.findViewById(R.id.map_fragment), mMapArray, groupsArray, true);
        }else {
               new WSMapDrawings(getLifecycleActivity(), MapOfCityFragment.this).async(FragmentHelper.getNewProgress(this));
        }
    }

    @Override
    public void wsMapDrawings(ArrayList<MapDrawingsEntity> mapArray, ArrayList<PinsForDrawMap> pinsArray, ArrayList<MapGroup> mGroupsArray) {
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                // Replaces the arrays with the response, dropping whatever updateListAndMap or
                // responseWSFacilities had appended.
                mPinsArray = pinsArray;
                mMapArray = mapArray;
                groupsArray = mGroupsArray;
                addBLDGtoMap();
            });
    }

    @Override
    public void responseWSMapOfCity(ArrayList<DreamEntity> dreamItems) {

        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(()-> {
                // The response list itself is not used. The dreams come from the stored IDs
                // through createOnChangeListener, which does nothing when live results already
                // exist.
                createOnChangeListener();

            });
        }


    }


    @Override
    public void responseWSCompanionDetails(CompanionDetailRealm companionDetailItem) {

        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(()-> {

                // Once the companion is known, loading continues as in onViewCreated: either the
                // nearby dreams, or the city dreams plus facilities.
                if(mNearbyDreams!=null && mNearbyDreams.size()>0){
                    loadPinsForNearby();
                }else {
                    new WSMapOfCity(getLifecycleActivity(), Companions.getLon(), Companions.getLat(), this).async(FragmentHelper.getNewProgress(this));
                    new WSFacilities(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
                }
            });
        }
    }

    @Override
    public void onDreamChange(DreamEntity mDreamItem) {
        canRefresh = true;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public void responseWSFacilities(final ArrayList<FacilityRealmModelNew> facilities) {

        if(originalFacilitiesArray == null){
            originalFacilitiesArray = new ArrayList<>();
        }
        // The field now refers to the same list as facilities, so the removals below also shrink
        // originalFacilitiesArray.
        originalFacilitiesArray = facilities;
        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(()-> {

                if (facilities!=null && facilities.size()>0){

                    for (int i = 0 ; i < facilities.size(); i++){
                        // A complete overlay has its image downloaded unless it is stored
                        // already; setOverlayOnMap draws it once stored, so an image still on its
                        // way shows at the next draw. For incomplete overlay data
                        // setOverlayOnMap checks the same conditions again and draws nothing.
                        if(facilities.get(i).isFacility_show_overlay_on_main_map() && facilities.get(i).getFacility_map_overlay() != null && facilities.get(i).getFacility_map_overlay().length() > 0 && facilities.get(i).getMapOverlayPoint() != null && facilities.get(i).getMapOverlayPoint().getBouds() != null){
                            downloadImage(facilities.get(i).getFacility_map_overlay());
                            setOverlayOnMap(facilities.get(i));
                        }
                        else{
                            setOverlayOnMap(facilities.get(i));
                        }
                    }
                    // Drops facilities not meant to show an icon. The i-- re-checks the index that
                    // the next element moved into; for [A, B, C] with only B hidden, B is removed
                    // and C is checked next at index 1.
                    for (int i = 0; i < facilities.size(); i++) {
                        if (!facilities.get(i).isFacility_show_icon_on_main_map()) {
                            facilities.remove(i);
                            i--;
                        }
                    }
                    // Facility rows are appended to the adapter after the dream rows rather than
                    // replacing them.
                    List<Object> facilityItems = new ArrayList<>();
                    facilityItems.addAll(facilities);
                    if (adapter != null) {
                        adapter.addData(facilityItems);
                    }

                    CompanionDetailRealm companion = Companions.getCompanion();

                    if (mPinsArray == null) {
                        mPinsArray = new ArrayList<PinsForDrawMap>();
                    }
                    if (mMapArray == null) {
                        mMapArray = new ArrayList<MapDrawingsEntity>();
                    }

                    // Appends facility drawings and pins to the same arrays that updateListAndMap
                    // fills.
                    for (int i = 0; i < facilities.size(); i++) {
                        if (facilities.get(i).getMapsArray() != null && facilities.get(i).getMapsArray().size() > 0) {
                            mMapArray.addAll(facilities.get(i).getMapsArray());
                        }
                        if (facilities.get(i).getPinsArray() != null && facilities.get(i).getPinsArray().size() > 0) {
                            mPinsArray.addAll(facilities.get(i).getPinsArray());

                        }
                    }

                    if (mPinsArray != null && mPinsArray.size() > 0) {
                        if (mMapArray != null && mMapArray.size() > 0) {
                            for (int i = 0; i < mMapArray.size(); i++) {

                                for (int j = 0; j < facilities.size(); j++) {

                                    // A facility inside any drawing's bounds has its coordinates
                                    // set to null. The null check then skips it on the following
                                    // passes.
                                    if (facilities.get(j).getLat() != null && facilities.get(j).getLon() != null)
                                        if(mMapArray.get(i).getMapOverlayPoint() != null && mMapArray.get(i).getMapOverlayPoint().getBouds() != null)
                                            if (mMapArray.get(i).getMapOverlayPoint().getBouds().contains(new LatLng(Double.parseDouble(facilities.get(j).getLat()), Double.parseDouble(facilities.get(j).getLon())))) {
                                                facilities.get(j).setLat(null);
                                                facilities.get(j).setLon(null);
                                                j = 0;
                                            }
                                }
                            }
                        }

                    }


                    // Zooms to the companion's position and zoom distance, then draws the facility
                    // markers with the clustering setting for id 1.
                    setMapZoom(companion.getLat(), companion.getLon(), companion.getZoom_distance());
                    setFacilitiesForMap(facilities, Companions.getCompanion().isMapClusteringForId(1), true, true);
                }

            });
        }
    }

    /**
     * Draws overlays for a whole facility list. It returns early on null, so callers may pass
     * originalFacilitiesArray before facilities have arrived.
     */
    private void setOverlayOnMap(ArrayList<FacilityRealmModelNew> facilities){

        if(facilities == null){
            return;
        }

        for(int i = 0 ; i < facilities.size(); i++){

            // The same per-facility rule as in responseWSFacilities: request the overlay image,
            // then try to draw from whatever image is stored.
            if(facilities.get(i).isFacility_show_overlay_on_main_map() && facilities.get(i).getFacility_map_overlay() != null && facilities.get(i).getFacility_map_overlay().length() > 0 && facilities.get(i).getMapOverlayPoint() != null && facilities.get(i).getMapOverlayPoint().getBouds() != null){
                downloadImage(facilities.get(i).getFacility_map_overlay());
                setOverlayOnMap(facilities.get(i));
            }
            else {
                setOverlayOnMap(facilities.get(i));
            }
        }

    }

    private void setOverlayOnMap(FacilityRealmModelNew f){
        if(f.isFacility_show_overlay_on_main_map() && f.getFacility_map_overlay() != null && f.getFacility_map_overlay().length() > 0 && f.getMapOverlayPoint() != null && f.getMapOverlayPoint().getBouds() != null){
            // The overlay image is looked up in Realm by its URL. Until the download is stored,
            // nothing is drawn.
            ImageByte imgByte = RealmManager.getSingleObject("url", f.getFacility_map_overlay(), ImageByte.class);
            if(imgByte != null && imgByte.getaByte() != null && imgByte.getaByte().length > 0){


                // The stored bytes are decoded, copied into a new bitmap and placed on the map
                // stretched over the overlay bounds.
                BitmapDescriptor bmpDes = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(BitmapFactory.decodeByteArray(imgByte.getaByte(), 0 , imgByte.getaByte().length)));
                GroundOverlayOptions overlayOptions = new GroundOverlayOptions().image(bmpDes).positionFromBounds(f.getMapOverlayPoint().getBouds());
                getMapView().getGoogleMap().addGroundOverlay(overlayOptions);
            }
        }
    }
    /**
     * None of the error callbacks do anything; the list and map keep what they last showed.
     */
    @Override
    public void responseWSFacilitiesError() {

    }

    @Override
    public void responseWSMapOfCityError() {

    }

    @Override
    public void responseWSCompanionDetailsError() {

    }

    @Override
    public void responseWSCOmapnioenDetailsArray(ArrayList<CompanionDetailRealm> companionList) {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The row's tag decides the target: a dream opens its dream page by id, and a facility
        // opens its details under "facility_id".
        if(view != null && view.getTag() instanceof DreamEntity){

            // Makes sure the companion is available before the dream page opens.
            Companions.getOrLoad(getLifecycleActivity());
            addPage(NewDreamFragment.newInstance(((DreamEntity)view.getTag()).getId()));

        }
        else if(view != null && view.getTag() instanceof FacilityRealmModelNew){
            FragmentHelper.addPage(MapOfCityFragment.this, new FacilityDetailsFragment(), "facility_id", ((FacilityRealmModelNew)view.getTag()).getId());
        }
    }

    @Override
    public void responseWSCategoriesList( ArrayList<CategoryRealmModel> categoryResponseModels) {

        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(()-> {
                if(categoryResponseModels  != null){
                    if(catListAdapter != null){
                        // Appends the categories to the adapter's lists; it does not replace
                        // earlier entries.
                        catListAdapter.refresh(categoryResponseModels);
                    }
                }
            });
        }
    }

    @Override
    public void responseWSCategoriesListError() {

    }

    @Override
    public void listAfterFiltered(List<Object> dataList) {

        // Each text-filter result redraws the map: it is cleared, facility overlays are restored,
        // then dream pins and facility markers are drawn from the filtered rows only.
        if(dataList != null && dataList.size() > 0){

            noContent.setVisibility(View.GONE);
            getMapView().clear(null);
            setOverlayOnMap(originalFacilitiesArray);
            ArrayList<DreamEntity> tempDreamAr = new ArrayList<>();
            ArrayList<FacilityRealmModelNew> tempFacAr = new ArrayList<>();
            for(int i = 0; i < dataList.size(); i++){

                if(dataList.get(i) instanceof DreamEntity){

                    tempDreamAr.add((DreamEntity) dataList.get(i));
                }
                else if(dataList.get(i) instanceof FacilityRealmModelNew){
                    tempFacAr.add((FacilityRealmModelNew) dataList.get(i));
                }
            }
            LLog.INSTANCE.e("tempDreamAr", tempDreamAr.size() + "a");
            if(tempDreamAr.size() > 0)
                setPinForMap(tempDreamAr, null, Companions.getCompanion().isMapClusteringForId(1));
            if(tempFacAr.size() > 0)
                setFacilitiesForMap(tempFacAr, Companions.getCompanion().isMapClusteringForId(1), true, true);

        }
        else {
            // With no matches, the no-content label shows and only the facility overlays stay on
            // the cleared map.
            noContent.setVisibility(View.VISIBLE);
            getMapView().clear(null);
            setOverlayOnMap(originalFacilitiesArray);
        }
    }

    @Override
    public void responseWSCategoryDreams( ArrayList<DreamEntity> dreamItems, int page, boolean isMoreWsCall) {

        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(()-> {

                CompanionDetailRealm companion = Companions.getCompanion();
                // Category dreams replace the dream rows and pins. Because updateListAndMap clears
                // block, later Realm notifications resume.
                updateListAndMap(dreamItems);

                // updateListAndMap cleared the map, so overlays and facility markers are drawn
                // again. Facility rows are appended to the adapter after the dream rows.
                if(originalFacilitiesArray != null){
                    setOverlayOnMap(originalFacilitiesArray);
                    List<Object> facilityItems = new ArrayList<>();
                    facilityItems.addAll(originalFacilitiesArray);
                    if (adapter != null) {
                        adapter.addData(facilityItems);
                    }

                    setFacilitiesForMap(originalFacilitiesArray, Companions.getCompanion().isMapClusteringForId(1), true, true);
                }

            });
        }


    }
    @Override
    public void responseWSCategoryDreamsError() {

    }
    /**
     * Category list for the picker, with text filtering. The ticked IDs live in the fragment's
     * selectedCatArray rather than here, so re-filtering keeps the ticks.
     */
    public class CatListAdapter extends BaseAdapter implements Filterable{

        private LayoutInflater inflater;
        private ArrayList<CategoryRealmModel> oryginalCatList;
        private ArrayList<CategoryRealmModel> filteredCatList;

        public CatListAdapter(LayoutInflater inflater){
            this.inflater = inflater;
        }

        /**
         * Appends to both the full and the shown list, so a later refresh adds to the categories
         * already held.
         */
        public void refresh(ArrayList<CategoryRealmModel> list){
            if(oryginalCatList == null){
                oryginalCatList = new ArrayList<>();
            }
            oryginalCatList.addAll(list);


            if(filteredCatList == null){
                filteredCatList = new ArrayList<>();
            }
            filteredCatList.addAll(list);

            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            // Reports 0 before the first refresh, while the lists are still null.
            return filteredCatList != null && filteredCatList.size() > 0 ? filteredCatList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return filteredCatList != null ? filteredCatList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            if(convertView == null){
                convertView = inflater.inflate(R.layout.cat_list_cell, parent, false);
            }
            TypefacedTextView tv = (TypefacedTextView) convertView.findViewById(R.id.cat_name);
            // The row's tag holds the category ID that the click handler below reads back.
            tv.setText(filteredCatList.get(position).getName());
            convertView.setTag(filteredCatList.get(position).getId());

            View imgView = convertView.findViewById(R.id.cat_radio);
            // Ticks the radio when this category's ID is already selected, so recycled rows show
            // the right state.
            imgView.setSelected(selectedCatArray != null && selectedCatArray.contains(filteredCatList.get(position).getId()) ? true : false);
                // Tapping a row toggles its ID in selectedCatArray and flips the radio. The map
                // changes only when the filter icon is tapped again.
                convertView.setOnClickListener((View view)-> {

                    View radio = view.findViewById(R.id.cat_radio);
                    if(radio != null){
                        if(!radio.isSelected()) {
                            if (selectedCatArray == null) {
                                selectedCatArray = new ArrayList<>();
                            }

                            LLog.INSTANCE.e("taag", (int)((Integer)view.getTag())+"aa");
                            selectedCatArray.add((int)((Integer)view.getTag()));
                            radio.setSelected(true);
                        }
                        else{
                            if (selectedCatArray == null) {
                                selectedCatArray = new ArrayList<>();
                            }
                            LLog.INSTANCE.e("taag1", (int)((Integer)view.getTag())+"aa");
                            // Removes the entries equal to the tapped ID while scanning the
                            // selection.
                            for(int i = 0; i < selectedCatArray.size(); i++){
                               LLog.INSTANCE.e("array", i+" aa");
                                if(selectedCatArray.get(i) == (int)((Integer)view.getTag()))
                                    selectedCatArray.remove(i);

                            }
                            radio.setSelected(false);
                        }
                    }
                });

            return convertView;
        }

        @Override
        public Filter getFilter() {
            // A new Filter is created on every call, and the TextWatcher calls this on each
            // keystroke.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String q = charSequence.toString().toLowerCase();
                    FilterResults filterResults = new FilterResults();
                    // An empty query returns the full original list itself, not a copy.
                    if(q.length() == 0 ){
                        filterResults.values = oryginalCatList;
                        filterResults.count = oryginalCatList.size();
                        return filterResults;
                    }
                    List<CategoryRealmModel>filterList = new ArrayList<>();
                    for (int i = 0; i < oryginalCatList.size(); i ++){
                    // Case-insensitive substring match on the name; the query "mu" matches
                    // "Museums".
                    if(oryginalCatList.get(i).getName().toLowerCase().contains(q)){
                        filterList.add(oryginalCatList.get(i));
                    }
                    }
                    filterResults.values = filterList;
                    filterResults.count = filterList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // After filtering, the visible list is replaced with the result and the rows
                    // are redrawn.
                    filteredCatList = (ArrayList)filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

}

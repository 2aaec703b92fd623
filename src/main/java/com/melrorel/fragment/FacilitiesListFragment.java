/*
 * Shows facilities as a list over a map, loaded through WSFacilities either by facility type or
 * around the user's location, and draws them as pins plus building overlays. createContentView
 * builds the views and reads GPS from MainActivity, then calls setLocations, which sets distance
 * display and map position and calls refresh to start the request. Both response callbacks switch
 * to the UI thread, gather each facility's pins, maps and groups, fill the adapter and map, and
 * draw the overlays last. A nearby toggle filters the stored list to a quarter of the companion
 * zoom radius. A second button slides the list in and out.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.FacilitiesAdapter;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.events.AnimationEvent;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.ws.WSFacilities;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as its own listener for view clicks, row clicks and both facility web-service callbacks, so
 * every result and user action comes back into this one instance.
 */
public class FacilitiesListFragment extends MapBaseFragment implements FragmentInterface, View.OnClickListener, WSFacilities.WSFacilitiesResponse, AdapterView.OnItemClickListener, WSFacilities.WSFacilitiesFilteredResponse {
    private View v;
    private SwipeRefreshLayout swipe;
    private ListView list;
    private FacilitiesAdapter adapter;
    private Location location;
    private View list_content;
    private View list_frame;
    /**
     * Half the screen height in pixels, used both as the list frame's height and as the slide
     * distance of the list animations; a 1920 px tall screen gives 960.
     */
    private int list_h;
    private View smaller_map;
    private View larger_map;
    private TextView no_content;
    /**
     * The last list shown in normal mode; nearby filtering and hideNearbyFacilities read from it,
     * and the overlay pass may null its coordinates.
     */
    private transient ArrayList<FacilityRealmModelNew> facilities;
    /**
     * These three are rebuilt from scratch on every response and read by addBLDGtoMap.
     */
    private ArrayList<MapDrawingsEntity> mMapArray;
    private ArrayList<PinsForDrawMap> mPinsArray;
    private ArrayList<MapGroup> mGroupsArray;
    /**
     * Chooses between the filtered and full display, both on the nav button and when a response
     * arrives.
     */
    private boolean showNearby;
    private String catName;
    /**
     * Stays -1 only when the fragment has no arguments, which makes refresh request by location
     * instead of by type.
     */
    private int facilityType = -1;
    /**
     * Only incremented and logged.
     */
    private int refreshCount = 0;

    /**
     * No name is stored, so onCreate falls back to the menu_facilities string for catName.
     */
    public static FacilitiesListFragment newInstance(int facilityType) {
        Bundle args = new Bundle();
        args.putInt("facilities_id", facilityType);
        FacilitiesListFragment fragment = new FacilitiesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null name also ends up as the menu_facilities string, because Bundle.getString with a
     * default returns the default for a null value.
     */
    public static FacilitiesListFragment newInstance(int type, String name) {
        Bundle args = new Bundle();
        args.putInt("facilities_id", type);
        args.putString("facilities_name", name);

        FacilitiesListFragment fragment = new FacilitiesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {

        // catName is null only when the fragment was created without arguments.
        return catName == null
                ?
                getString(R.string.menu_facilities)
                :
                catName;
    }

    @Override
    public void refresh() {
        // Called from setLocations and from the swipe gesture; results return through one of the
        // response callbacks below.
        super.refresh();
        LLog.INSTANCE.e("refresh", "" + refreshCount);
        refreshCount++;


        // Any type of 0 or above is requested by type and ignores location.
        if (facilityType > -1) {
            new WSFacilities(getLifecycleActivity(), facilityType, this).async(FragmentHelper.getNewProgress(this));
        } else {
            // The flag is true only for a non-null location whose latitude and longitude are both
            // non-zero; a fix at (0, 10) sends false.
            new WSFacilities(getLifecycleActivity(), location,
                    !(location == null || location.getLongitude() == 0 || location.getLatitude() == 0),
                    this).async(FragmentHelper.getNewProgress(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // Bundle.getInt returns 0 when the key is missing.
            facilityType = getArguments().getInt("facilities_id");

            // Stores the menu string when the name is absent, which makes createContentView call
            // changeTitle.
            catName = getArguments().getString("facilities_name", getString(R.string.menu_facilities));
        }

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.facilities_list, container, false);


        // The map is set up before the list views so the map container exists when the overlays
        // are added later.
        setupMap(((FrameLayout) v.findViewById(R.id.map_fragment)), inflater, container, savedInstanceState, false);




        if (catName != null) {
            changeTitle();
        }
        list = (ListView) v.findViewById(R.id.list);
        swipe = (SwipeRefreshLayout) v.findViewById(R.id.swipe);
        list_content = v.findViewById(R.id.list_content);
        smaller_map = list_content.findViewById(R.id.smaller_map);
        smaller_map.setOnClickListener(this);
        larger_map = list_content.findViewById(R.id.larger_map);
        larger_map.setOnClickListener(this);
        no_content = (TextView) list_content.findViewById(R.id.no_content);
        list_frame = list_content.findViewById(R.id.list_frame);

        // Derived from display metrics rather than the container, so the list takes half the
        // physical screen.
        list_h = inflater.getContext().getResources().getDisplayMetrics().heightPixels / 2;
        list_frame.getLayoutParams().height = list_h;
        // Starts with the list visible, so only the "larger map" button is offered.
        smaller_map.setVisibility(View.GONE);
        // The adapter must exist before setLocations runs below, because it calls
        // adapter.setShowDistances and triggers the first refresh.
        adapter = new FacilitiesAdapter(inflater);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        no_content.setText(getLifecycleActivity().getString(R.string.no_faci));

        // A GPS fix with either coordinate equal to 0 is treated the same as no fix.
        if (((MainActivity) getLifecycleActivity()).checkgps()) {
            Location location = ((MainActivity) getLifecycleActivity()).getlocation();
            if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                setLocations(location);
            } else {
                setLocations(null);
            }
        } else {
            setLocations(null);

        }



        // Reports the screen under the name "facilities.screen".
        FragmentHelper.analytic(this, "facilities.screen");

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Worked example: a zoom distance of 10 gives a 16090 m limit, so a user 20 km from the
        // companion centre loses the nearby button.
        View nearbyButton = findExtraNavbarButton(R.id.nearby_icon);
        Location loc = getLocation();

        Location companionCenter = new Location("Center");
        companionCenter.setLatitude(Companions.getLat());
        companionCenter.setLongitude(Companions.getLon());

        double distance = companionCenter.distanceTo(loc);

        // hide the nearby button when the user is outside the companion's area (miles to meters)
        if (distance > Companions.getZoomDistance() * 1609 && nearbyButton != null)
            nearbyButton.setVisibility(View.GONE);
    }

    @Override
    public int[] getExtraImgButtonIds() {
        // Registers the nearby button; onClick handles its id.
        return new int[]{R.id.nearby_icon};
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public void setMapSettings() {
        super.setMapSettings();
        // Zoom buttons are turned off after the base settings are applied.
        setZoomControlsEnabled(false);
    }

    private void setLocations(Location location) {

        // Distances are shown only when the companion flag is set and the location has non-zero
        // coordinates.
        boolean showDistance = Companions.getCompanion() != null && Companions.getCompanion().isShow_distance_on_list_page();
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0 || !showDistance) {
            adapter.setShowDistances(false);
        } else {
            adapter.setShowDistances(true);
        }

        // Kept for refresh, which sends it with location-based requests.
        this.location = location;


        double zoomDistance = Companions.getZoomDistance();


        // The map centres on the companion's centre and zoom distance, not on the user.
        setMapPosition(
                Companions.getLat(),
                Companions.getLon(),
                zoomDistance);

        // Each call starts a new web-service request.
        refresh();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // larger_map slides the list away to enlarge the map; smaller_map brings the list back.
        if (id == R.id.larger_map) {
            hideList();
        } else if (id == R.id.smaller_map) {
            showList();
        } else if (id == R.id.nearby_icon) {
            // Flips the mode, swaps the button icon and title, then filters or restores the list.
            showNearby = !showNearby;

            if (v instanceof ImageView)
                ((ImageView) v).setImageResource(showNearby ? com.melrorel.nationalparks.R.drawable.x : R.drawable.ic_nearbymenu);

            changeTitle();

            if (showNearby)
                showNearbyFacilities();
            else
                hideNearbyFacilities();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only rows whose tag holds a facility open details; the id and the fragment's facility
        // type are passed on.
        if (view != null && view.getTag() instanceof FacilityRealmModelNew) {
            Bundle args = new Bundle();
            args.putInt("facility_id", ((FacilityRealmModelNew) view.getTag()).getId());
            args.putInt("facility_type", facilityType);
            FacilityDetailsFragment fragment = new FacilityDetailsFragment();
            fragment.setArguments(args);
            FragmentHelper.addPage(this, fragment);
        }
    }

    private void showNearbyFacilities() {


        ArrayList<FacilityRealmModelNew> allFacilities = new ArrayList<FacilityRealmModelNew>();
        // Radius in metres as a quarter of the zoom distance converted from miles; 8 gives 12872 m
        // / 4 = 3218 m.
        double nearby = (Companions.getZoomDistance() * 1609) / 4.0;
        Location location = getLocation();

        Location companionCenter = new Location("Center");
        companionCenter.setLatitude(Companions.getLat());
        companionCenter.setLongitude(Companions.getLon());

        // Returns before any list or map change when the user is outside the companion area.
        if (companionCenter.distanceTo(location) > Companions.getZoomDistance() * 1609)
            return;

        float currDist;
        if (location != null && facilities != null && facilities.size() > 0) {
            for (FacilityRealmModelNew dModel : facilities) {
                // distanceBetween writes the distance in metres into result[0].
                float[] result = new float[3];
                // Facility coordinates are stored as strings and parsed here. A facility whose
                // coordinates were nulled by the overlay pass is skipped.
                if (dModel.getLat() == null || dModel.getLon() == null)
                    continue;
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), Double.parseDouble(dModel.getLat()), Double.parseDouble(dModel.getLon()), result);


                LLog.INSTANCE.e("FacilitiesListFragment", "showNearbyFacilities: " + result[0]);
                currDist = result[0];

                // A facility exactly on the radius is excluded.
                if (currDist < nearby && currDist >= 0) {
                    allFacilities.add(dModel);
                }
            }

        }
        // With no match, shows a message with the radius in miles (8 gives 2.0), then resets the
        // toggle, icon and title.
        if (allFacilities.size() == 0) {
            new MelrorelAlertDialog(getContext(), MelrorelAlertDialog.NORMAL_TYPE)
                    .setTitleText(getLifecycleActivity().getString(R.string.sorry_word))
                    .setContentText(String.format(Locale.getDefault(), getLifecycleActivity().getString(R.string.we_couldnt_find), Companions.getZoomDistance() / 4.0))
                    .show();
            showNearby = false;
            ((ImageView) findExtraNavbarButton(R.id.nearby_icon)).setImageResource(R.drawable.ic_nearbymenu);
            changeTitle();
        } else {
            if (facilities != null && facilities.size() == 0) {
                no_content.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                clear();
                no_content.setText(getLifecycleActivity().getString(R.string.no_faci_to_display));
            } else if (adapter != null) {
                no_content.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                // Only the subset is shown; this.facilities keeps the full list so
                // hideNearbyFacilities can restore it.
                adapter.refresh(allFacilities);

                clear();
                setFacilitiesForList(allFacilities, Companions.getCompanion().getMap_clustering().contains(5), true, false);
                if (location != null) {
                    // Centres the camera on the user with the same quarter radius.
                    animateCamera(getZoomBounds(new UniLatLng(location.getLatitude(), location.getLongitude()), Companions.getZoomDistance() / 4.0), 20);

                }
            }
        }


    }

    private void hideNearbyFacilities() {

        // Does nothing when no full list has been stored yet.
        if (adapter != null && facilities != null && facilities.size() > 0) {
            no_content.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            adapter.refresh(facilities);
            clear();
            setFacilitiesForList(facilities, Companions.getCompanion().getMap_clustering().contains(5), true, true);
        }


    }

    private void showList() {
        // Slides the list up from list_h to its place while the map collapses, then swaps the two
        // buttons with fades.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, list_h, 0);
        translateAnimation.setDuration(300);
        list_content.startAnimation(translateAnimation);
        collapse(true);
        list_frame.setVisibility(View.VISIBLE);
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(300);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        smaller_map.startAnimation(fadeOut);
        smaller_map.setVisibility(View.GONE);
        larger_map.startAnimation(fadeIn);
        larger_map.setVisibility(View.VISIBLE);
    }

    private void hideList() {
        // list_frame is hidden only when the slide ends, so the list stays visible while it moves
        // down.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, list_h);
        translateAnimation.setDuration(300);
        translateAnimation.setAnimationListener(new AnimationEvent() {
            @Override
            public void onAnimationEnd(Animation animation) {
                list_frame.setVisibility(View.GONE);
            }
        });
        list_content.startAnimation(translateAnimation);
        expand(true);
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(300);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        smaller_map.startAnimation(fadeIn);
        smaller_map.setVisibility(View.VISIBLE);
        larger_map.startAnimation(fadeOut);
        larger_map.setVisibility(View.GONE);
    }

    private void addBLDGtoMap() {
        // Overlays are drawn only when there are both pins and overlay maps; the groups may be
        // empty.
        LLog.INSTANCE.e("addBLDGtoMap", mPinsArray.size() + " " + mMapArray.size() + " " + mGroupsArray.size());
        if (mPinsArray != null
                && mPinsArray.size() > 0
                && mMapArray != null
                && mMapArray.size() > 0) {
            addBldgFacilitiesMap(getContext(), (FrameLayout) v.findViewById(R.id.map_fragment),
                    mPinsArray, mMapArray, mGroupsArray, true, facilityType, -1);
        }
    }

    @Override
    public void responseWSFacilities(ArrayList<FacilityRealmModelNew> facilities) {
        // The callback may arrive off the UI thread, so all work is posted to it, and skipped if
        // the activity is gone.
        LLog.INSTANCE.e("responseWSFacilities", facilities.size() + "");
        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {

                // Pins, maps and groups from every facility are merged into single lists.
                mPinsArray = new ArrayList<>();
                mMapArray = new ArrayList<>();
                mGroupsArray = new ArrayList<>();
                for (int i = 0; i < facilities.size(); i++) {

                    if (facilities.get(i).getMapsArray() != null
                            && facilities.get(i).getMapsArray().size() > 0) {
                        mMapArray.addAll(facilities.get(i).getMapsArray());
                    }

                    if (facilities.get(i).getGroupsArray() != null
                            && facilities.get(i).getGroupsArray().size() > 0) {
                        mGroupsArray.addAll(facilities.get(i).getGroupsArray());
                    }

                    if (facilities.get(i).getPinsArray() != null
                            && facilities.get(i).getPinsArray().size() > 0) {
                        mPinsArray.addAll(facilities.get(i).getPinsArray());
                    }
                }

                // In nearby mode the new list is not stored; the filter runs on the previously
                // stored this.facilities.
                if (showNearby) {
                    showNearbyFacilities();
                } else {
                    adapter.refresh(facilities);
                    // Stored after the adapter is filled, and before the overlay pass below
                    // changes coordinates.
                    this.facilities = facilities;

                    clear();

                    // facilities lying inside a building overlay lose their coordinates so no separate pin is drawn
                    if (mPinsArray != null && mPinsArray.size() > 0
                            && mMapArray != null && mMapArray.size() > 0) {
                        // For each overlay, every facility that still has coordinates is tested
                        // against the overlay's bounds; a nulled facility is skipped by later
                        // overlays and by the nearby filter.
                        for (int j = 0; j < mMapArray.size(); j++) {
                            for (int i = 0; i < this.facilities.size(); i++) {
                                if (this.facilities.get(i).getLat() != null
                                        && this.facilities.get(i).getLon() != null) {
                                    if (mMapArray.get(j).getMapOverlayPoint().getBouds().contains(
                                            new LatLng(
                                                    Double.parseDouble(this.facilities.get(i).getLat()),
                                                    Double.parseDouble(this.facilities.get(i).getLon()))
                                    )) {

                                        this.facilities.get(i).setLat(null);
                                        this.facilities.get(i).setLon(null);

                                        i = 0;

                                    }
                                }
                            }
                        }

                    }


                    // The map gets the list after the overlay pass.
                    setFacilitiesForList(this.facilities,
                            Companions.getCompanion().isMapClusteringForId(5), true, true);

                    // The empty message depends on the adapter's row count, not on the map.
                    no_content.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);

                    no_content.setText(getLifecycleActivity().getString(R.string.no_faci_to_display));
                }
                LLog.INSTANCE.e("size", mPinsArray.size() + " " + mMapArray.size() + " " + mGroupsArray.size());
                // Overlays are drawn after the pins in both modes, from the arrays built above.
                addBLDGtoMap();
                // Stops the pull-to-refresh spinner once the response is handled.
                swipe.setRefreshing(false);
            });
    }

    @Override
    public void responseWSFacilitiesFiletered(ArrayList<FacilityRealmModelNew> facilities) {
        // Same flow as responseWSFacilities, adding an overlay counter, a camera move and a
        // different empty message.
        LLog.INSTANCE.e("responseWSFacilitiesFi", facilities.size() + "");

        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {

                mPinsArray = new ArrayList<>();
                mMapArray = new ArrayList<>();
                mGroupsArray = new ArrayList<>();
                for (int i = 0; i < facilities.size(); i++) {

                    if (facilities.get(i).getMapsArray() != null
                            && facilities.get(i).getMapsArray().size() > 0) {
                        mMapArray.addAll(facilities.get(i).getMapsArray());
                    }

                    if (facilities.get(i).getGroupsArray() != null
                            && facilities.get(i).getGroupsArray().size() > 0) {
                        mGroupsArray.addAll(facilities.get(i).getGroupsArray());
                    }

                    if (facilities.get(i).getPinsArray() != null
                            && facilities.get(i).getPinsArray().size() > 0) {
                        mPinsArray.addAll(facilities.get(i).getPinsArray());
                    }
                }

                if (showNearby) {
                    showNearbyFacilities();
                } else {
                    adapter.refresh(facilities);
                    this.facilities = facilities;

                    clear();
                    // counts facilities moved into a building overlay
                    int counter = 0;
                    if (mPinsArray != null && mPinsArray.size() > 0
                            && mMapArray != null && mMapArray.size() > 0) {
                        for (int j = 0; j < mMapArray.size(); j++) {
                            // After the assignment above, the parameter and this.facilities are
                            // the same list, so both bounds agree.
                            for (int i = 0; i < facilities.size(); i++) {
                                if (this.facilities.get(i).getLat() != null
                                        && this.facilities.get(i).getLon() != null) {

                                    LLog.INSTANCE.e("bouds", mMapArray.get(j).getMapOverlayPoint().getBouds().toString()
                                            + " "
                                            + this.facilities.get(i).getLat() + " " + facilities.get(i).getLon());
                                    if (mMapArray.get(j).getMapOverlayPoint().getBouds().contains(
                                            new LatLng(
                                                    Double.parseDouble(this.facilities.get(i).getLat()),
                                                    Double.parseDouble(this.facilities.get(i).getLon()))
                                    )) {

                                        this.facilities.get(i).setLat(null);
                                        this.facilities.get(i).setLon(null);
                                        // Each facility placed inside an overlay adds one; three
                                        // facilities all inside make counter 3.
                                        counter++;
                                        i = 0;

                                    }
                                }
                            }
                        }

                    }

                    // every facility lies inside a building: zoom onto the first overlay
                    if (counter >= this.facilities.size()) {

                        // An empty list also gives 0 >= 0, but the camera moves only when overlay
                        // maps exist.
                        if (mMapArray != null && mMapArray.size() > 0) {
                            try {
                                // Fits the first overlay's bounds with padding of one fifth of the
                                // screen width; 1080 px gives 216 px.
                                getMapView().getGoogleMap().moveCamera(CameraUpdateFactory.
                                        newLatLngBounds(mMapArray.get(0).getMapOverlayPoint().getBouds(),
                                                getContext().getResources().getDisplayMetrics().widthPixels / 5));
                            } catch (Exception ignored) {
                                // If the bounds move fails, the same fit is animated on the next
                                // camera idle, and the listener is cleared so it runs once.
                                getMapView().getGoogleMap().setOnCameraIdleListener(() -> {
                                    getMapView().getGoogleMap().animateCamera(CameraUpdateFactory.
                                            newLatLngBounds(mMapArray.get(0).getMapOverlayPoint().getBouds(),
                                                    getContext().getResources().getDisplayMetrics().widthPixels / 5));

                                    getMapView().getGoogleMap().setOnCameraIdleListener(null);

                                });
                            }
                        }
                    }


                    setFacilitiesForList(this.facilities,
                            Companions.getCompanion().isMapClusteringForId(5), true, true);

                    no_content.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);

                    // Normal mode shows the no_faci_to_display text; this path shows
                    // sorry_no_dream.
                    no_content.setText(getLifecycleActivity().getString(R.string.sorry_no_dream));
                }
                LLog.INSTANCE.e("size", mPinsArray.size() + " " + mMapArray.size() + " " + mGroupsArray.size());
                addBLDGtoMap();
                swipe.setRefreshing(false);
            });
    }

    @Override
    public void responseWSFacilitiesError() {

    }
}

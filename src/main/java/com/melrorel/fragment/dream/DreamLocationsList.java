/*
 * Shows one dream's locations twice, as pins on a map and as a fade-in list, after loading the
 * dream from Realm by the id in the fragment arguments. onCreate resolves the dream and its
 * locations once, and createContentView hands that same list to the list adapter.
 * createContentView also registers this fragment as the map's listener, through which the map asks
 * for the user location and calls setMapSettings to draw pins. Every lifecycle callback is passed
 * on to the map while it exists. Tapping a row opens that location's own page.
 */
package com.melrorel.fragment.dream;

import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.adapters.DreamLocListAdapter;
import com.melrorel.component.TBMapView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LocationFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class DreamLocationsList extends BaseFragment implements ListView.OnItemClickListener, TBMapView.TBMapViewListener {

    private ListView list;
    private AlphaInAnimationAdapter mAnimAdapter;
    private ArrayList<LocationRealmModel> arrayList;
    private DreamEntity mDream;
    private TBMapView map;


    /**
     * Only the dream id goes into the arguments, so onCreate reads the dream again from Realm each
     * time the fragment is created.
     */
    public static DreamLocationsList newInstance(DreamEntity mDream) {
        Bundle args = new Bundle();
        args.putInt("dream_id", mDream.getId());
        DreamLocationsList fragment = new DreamLocationsList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // mDream and arrayList stay null when there are no arguments or no dream matches the
            // id; the list adapter is then built with a null list and setMapSettings returns
            // before pinning anything.
            mDream = RealmManager.getSingleObject(getArguments().getInt("dream_id"), DreamEntity.class);

            if (mDream != null)
                arrayList = mDream.getLocations(getContext());
        }

    }

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getResources().getString(R.string.location);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (map != null)
            map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (map != null)
            map.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (map != null)
            map.onStop();

    }

    @Override
    public void onStart() {
        super.onStart();

        if (map != null)
            map.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (map != null)
            map.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (map != null)
            map.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed and set to null before super, so any later lifecycle callback on
        // this fragment finds null and skips the map.
        if (map != null) {
            map.onDestroy();
            map = null;
        }
        super.onDestroyView();
    }

    @Override
    public View createContentView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {

        View mContent = mInflater.inflate(R.layout.dream_loc_list, null);

        FragmentHelper.analytic(this, "dream.locations.screen");

        // set header
        ColorGraphicHelper.setMainColorAsBgInView(mContent.findViewById(R.id.header));

        // setup map
        map = (TBMapView) mContent.findViewById(R.id.map_view);
        map.setTbMapViewListener(this);
        // The saved bundle is passed through so the map can read back what onSaveInstanceState
        // wrote into it.
        map.setupMap(null, mInflater, savedInstanceState,false, true);

        // set List
        list = (ListView) mContent.findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // The location adapter is wrapped for a fade-in; the wrapper is given the ListView through
        // setAbsListView before it is attached as the list's adapter.
        mAnimAdapter = new AlphaInAnimationAdapter(new DreamLocListAdapter(mInflater, this, arrayList));
        mAnimAdapter.setAbsListView(list);
        list.setAdapter(mAnimAdapter);

        return mContent;
    }


    @Override
    public void onClick(View v) {
        // Only views whose tag is a String are handled, opening the internet dialog with that
        // string.
        if (v.getTag() != null && v.getTag() instanceof String)
            FragmentHelper.showInternetDialog(getLifecycleActivity(), (String) v.getTag());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Rows whose tag is not a LocationRealmModel are ignored; the others open a
        // LocationFragment for that location.
        if (view.getTag() != null && view.getTag() instanceof LocationRealmModel)
            FragmentHelper.addPage(this, new LocationFragment().newInstance((LocationRealmModel) view.getTag()));
    }

    @Override
    public Location requestLocation() {
        // Gives the map the location kept by BaseFragment.
        return getLocation();
    }

    @Override
    public void setMapSettings() {

        // The map is cleared around the current location before pins are added, so a repeated call
        // starts from an empty map. With no locations it stops after clearing; otherwise every
        // location is pinned and the camera is centred on the first one at zoom 10, e.g. a first
        // entry at lat 48.85, lon 2.35 opens zoomed over that point.
        if (map == null) return;

        map.clear(getLocation());
        if (arrayList == null || arrayList.isEmpty()) return;
        map.setPinForLocationList(arrayList, mDream, this, false);
        map.setMapZoom(arrayList.get(0).getLat(), arrayList.get(0).getLon(), 10);
    }

    /**
     * Street view requests from the map are ignored on this screen.
     */
    @Override
    public void startStreetViewActivity(Intent intent) {

    }

    @Override
    public boolean showMenuButton() {
        return false;
    }


}

/*
 * Abstract base for the AR map screen that picks which map screen to open and holds the settings
 * the subclasses share. It shows the menu button, adds no extra space, turns the map's zoom
 * controls off and logs an analytics screen event each time its content view is built. The layout
 * itself comes from subclasses through getContent, which createContentView calls and whose view it
 * returns unchanged.
 */
package com.melrorel.fragment.armap;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.DrawingMapListFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.nearMe.NearbyBeaconsBuildingMapFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSMapOfAr;

import java.util.ArrayList;
import java.util.List;

public abstract class MapOfArFragment extends MapBaseFragment implements WSMapOfAr.WSMapOfArResponse, ChangeDreamStatusInterface {



    /**
     * Picks the screen by drawing count: more than one opens the drawing list, exactly one opens
     * that drawing's building map, and none falls back to a new MapOfArGeoMapFragment.
     */
    public static BaseFragment newInstance() {
        CompanionDetailRealm realm = Companions.getCompanion();
        DreamEntity dream=null;
        if(realm!=null) {
            dream = RealmManager.getSingleObject(realm.getMain_dream_object(),DreamEntity.class);
        }
        List<MapDrawingsEntity> array = new ArrayList<>();
        if(array.size()>1){
            return DrawingMapListFragment.newInstanceForARMap(array);
        }else if(array.size()>0){
            return NearbyBeaconsBuildingMapFragment.newInstance(array.get(0));
        }else {
            return new MapOfArGeoMapFragment();
        }
    }


    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getResources().getString(R.string.menu_vr_map);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {




        View root = getContent(inflater, container, savedInstanceState);

        // The event name matches the one MapOfArGeoMapFragment.getContent logs just before this
        // call returns.
        FragmentHelper.analytic(this,"ar.map.screen");


        return root;
    }

    @Override
    public boolean onBack() {
        return false;
    }


    @Override
    public void setMapSettings() {
        super.setMapSettings();
        // Runs after the base settings so they cannot turn the zoom controls back on.
        setZoomControlsEnabled(false);
    }

    /**
     * Builds and returns the complete content view; createContentView adds nothing around it.
     */
    protected abstract View getContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);



}

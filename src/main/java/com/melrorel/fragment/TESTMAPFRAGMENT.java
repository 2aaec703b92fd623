/*
 * Map screen that inflates its layout and sets up the map inside the map_fragment container. When
 * the base class applies map settings, it also turns off the zoom controls and moves the camera to
 * a fixed point at zoom 12.
 */
package com.melrorel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.melrorel.mobile.R;

import java.util.ArrayList;

public class TESTMAPFRAGMENT extends MapBaseFragment {

    private ArrayList<String> urlsToDownload;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.testowa_mapa, containerView, false);
        FrameLayout plannerFragRoot = view.findViewById(R.id.map_fragment);
        setupMap(plannerFragRoot, inflater, containerView, savedInstanceState,1, true, true);
        return view;
    }

    public static TESTMAPFRAGMENT newInstance(){
        // The fragment is given an empty arguments bundle; nothing reads keys from it here.
        Bundle args = new Bundle();

        TESTMAPFRAGMENT fragment = new TESTMAPFRAGMENT();
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView,savedInstanceState);
    }

    @Override
    public void setMapSettings() {
        // The base settings are applied first, so the zoom and camera changes below override them.
        super.setMapSettings();
        setZoomControlsEnabled(false);
        // moveCamera jumps straight to the position without animating.
        CameraUpdate position = CameraUpdateFactory.newLatLngZoom(new LatLng(32.945570599213816, -117.08443803018686), 12);
        getMapView().getGoogleMap().moveCamera(position);
    }
}

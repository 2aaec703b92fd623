/*
 * Minimal map screen: it inflates the testfragment layout and hands its map_fragment container to
 * MapBaseFragment.setupMap, with no other behaviour of its own.
 */
package com.melrorel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrorel.mobile.R;

public class TESTFRAGMENT extends MapBaseFragment {

    static public TESTFRAGMENT NewInstance(){
        return new TESTFRAGMENT();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup containerView, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.testfragment, containerView, false);
        FrameLayout plannerFragRoot = view.findViewById(R.id.map_fragment);
        setupMap(plannerFragRoot, inflater, containerView, true, savedInstanceState,true);


        return view;
    }
}

package com.melrorel.fragment.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrorel.fragment.BaseFragment;

/**
 * The companion's scavenger hunts, which the More page opens only in a "qa" build (never in this
 * one): the members the code names, a page with no content.
 */
public class ScavengerHuntsFragment extends BaseFragment {

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(layoutInflater.getContext());
    }
}

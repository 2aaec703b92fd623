/*
 * Deprecated lodging screen that inflates recommended_lodging and registers itself as the receiver
 * for several web-service responses and dream-change callbacks. Responses that carry data are
 * posted to the UI thread only when an activity is available, and are dropped otherwise. updateWS
 * goes into refresh, which defers wholly to the superclass.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSFindLodging;
import com.melrorel.ws.WSRecommendedLodging;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;

/**
 * Fragment with recommended lodging.
 */
@Deprecated
public class RecommendedLodging extends FragmentWithGlobeIcon implements WSRecommendedLodging.WSRecommendedLodgingRespones,
        WSFindLodging.WSFindLodgingResponse, WSAutoAddToList.WSAutoAddToListResponse, WSAutoCheckOff.WSAutoCheckOffResponse,
        WSRemoveFromList.WSRemoveFromListResponse, ChangeDreamStatusInterface, RemoveDreamFromList {

    @Override
    public String getTitle(Resources res) {
        return getString(R.string.lodging);
    }

    @Override
    public boolean setExtraSpace() {
        // Extra space is reserved exactly when the helper reports a transparent navigation bar on
        // list pages.
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public void refresh() {
        super.refresh();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the caller attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.recommended_lodging, container, false);
    }

    @Override
    public void responseWSRecommendedLodging(final ArrayList<DreamEntity> allDream, final int pageSize) {
        // Does nothing when no activity is returned, for example when the response arrives after
        // the fragment has left the screen.
        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(() -> {
            });
        }
    }

    @Override
    public void responseWSRecommendedLodgingError() {

    }

    @Override
    public void findLodgingResponse(final ArrayList<DreamEntity> allDreams) {
        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(() -> {
            });
        }
    }

    @Override
    public void autoCheckOffResponse(final boolean success, final String dreamInfo, final boolean add, final DreamEntity clear) {
        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(() -> {
            });
        }
    }

    @Override
    public void autoAddToListResponse(final boolean success, String dreamInfo, final DreamEntity dream) {
        if (getLifecycleActivity() != null){
            getLifecycleActivity().runOnUiThread(() -> {
            });
        }
    }

    @Override
    public void removeFromListResponse(boolean success, String dreamInfo, DreamEntity dream) {

    }


    /**
     * Update requests from the web-service layer reuse the screen's normal refresh path.
     */
    @Override
    public void updateWS() {
        refresh();
    }

    @Override
    public void onDreamChange(DreamEntity dream) {

    }

    @Override
    public void removeDreamFromList(DreamEntity dreamEntity) {

    }

}

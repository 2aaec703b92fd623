/*
 * Handles a marker tap by recentring the map on the marker and collecting pins near it through the
 * marker's object. Exactly one nearby pin leaves the tap unconsumed by returning false. Any other
 * count, including zero, shows a PinPopupDialog and consumes the tap.
 */
package com.melrorel.utils.maps;

import com.melrorel.dialog.PinPopupDialog;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.fragment.MapBaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Used to define a map pin listener. Displays a popup with the list of pins clicked upon if/as needed
 */
public class MultiPinMarkerClickListener implements UniOnMarkerClickListener {
    /**
     * Weak reference to the map fragment, checked for null and collection on each tap.
     */
    private final WeakReference<MapBaseFragment> mMapBaseFragment;
    /**
     * Full pin list, passed to the marker object to find nearby items.
     */
    private List<PinRealmModel> mPins;

    public MultiPinMarkerClickListener(WeakReference<MapBaseFragment> mapBaseFragment, List<PinRealmModel> pins) {
        this.mMapBaseFragment = mapBaseFragment;
        System.err.println("SETTING PINS: "+(pins != null));
        this.mPins = pins;
    }

    @Override
    public boolean onMarkerClick(UniMarkerEntity marker) {
        // Returns false without acting when the fragment, its context, the marker or the marker's
        // object is missing.
        if (mMapBaseFragment == null || mMapBaseFragment.get() == null || mMapBaseFragment.get().getContext() == null || marker == null || marker.getObject() == null) {
            return false;
        }

        // The map moves before the count check, so single-pin taps are recentred too.
        mMapBaseFragment.get().moveMap(marker.getPosition());

        List<PinRealmModel> nearbyItems = marker.getObject().getNearbyItems(mPins);
        if (nearbyItems.size() == 1) {
            return false;
        }

        // The dialog gets a fresh weak reference to the same fragment.
        new PinPopupDialog(mMapBaseFragment.get().getContext(), nearbyItems, new WeakReference<>(mMapBaseFragment.get())).show();

        return true;
    }
}

/*
 * Supplies Google Maps with one fixed info-window layout for every marker, whatever the marker's
 * title or snippet.
 */
package com.melrorel.adapters;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.melrorel.mobile.R;

public class RemoveLocationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private LayoutInflater inflater;

    public RemoveLocationInfoWindowAdapter(LayoutInflater inflaerIn){
        inflater=inflaerIn;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // Returning a view here replaces the whole window frame, so Maps does not call
        // getInfoContents.
        return inflater.inflate(R.layout.remove_location_info_window_row, null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

}

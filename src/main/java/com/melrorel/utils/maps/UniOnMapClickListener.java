/*
 * Callback receiving the coordinates of a tap on the map.
 */
package com.melrorel.utils.maps;

import com.melrorel.entities.UniLatLng;

public interface UniOnMapClickListener {
    void onMapClick(UniLatLng latLng);
}

/*
 * Callback invoked with the polyline entity that the user tapped.
 */
package com.melrorel.utils.maps;

import com.melrorel.entities.UniPolylineEntity;

public interface UniOnPolylineClickListener {
    void onPolylineClick(UniPolylineEntity polyline);
}

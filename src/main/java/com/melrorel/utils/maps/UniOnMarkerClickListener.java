/*
 * Marker tap callback; the boolean reports whether the tap was consumed.
 */
package com.melrorel.utils.maps;

import com.melrorel.entities.UniMarkerEntity;

public interface UniOnMarkerClickListener {
    boolean onMarkerClick(UniMarkerEntity marker);
}

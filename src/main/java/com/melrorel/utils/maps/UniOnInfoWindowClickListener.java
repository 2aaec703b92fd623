/*
 * Info-window tap callback whose boolean result is returned to the caller.
 */
package com.melrorel.utils.maps;

import com.melrorel.entities.UniMarkerEntity;

public interface UniOnInfoWindowClickListener {
    boolean onInfoWindowClick(UniMarkerEntity marker);
}

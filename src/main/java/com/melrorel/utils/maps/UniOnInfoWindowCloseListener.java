/*
 * Callback invoked with the marker whose info window was closed.
 */
package com.melrorel.utils.maps;

import com.melrorel.entities.UniMarkerEntity;

public interface UniOnInfoWindowCloseListener {
    void onInfoWindowClose(UniMarkerEntity marker);
}

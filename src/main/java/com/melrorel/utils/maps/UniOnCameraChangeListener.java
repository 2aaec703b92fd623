/*
 * Callback receiving the new camera position whenever the map camera changes.
 */
package com.melrorel.utils.maps;

import com.melrorel.entities.UniCameraPosition;

public interface UniOnCameraChangeListener {
    void onCameraChange(UniCameraPosition position);
}

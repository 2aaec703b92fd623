/*
 * Callback invoked with no arguments once the map has finished loading.
 */
package com.melrorel.utils.maps;

public interface UniOnMapLoadedCallback {
    void onMapLoaded();
}

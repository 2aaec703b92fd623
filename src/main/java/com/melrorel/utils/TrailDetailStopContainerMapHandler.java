package com.melrorel.utils;

import com.melrorel.entities.DreamEntity;

/**
 * Receives the stop the user tapped on a trail detail map.
 */
public interface TrailDetailStopContainerMapHandler {

    /**
     * Map stop click handling logic
     */
    void handleMapClick(DreamEntity clickedStop);

}

/*
 * Keeps only the camera target of a Google Maps CameraPosition, converted once into a UniLatLng.
 */
package com.melrorel.entities;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Where the map camera points.
 */
public class UniCameraPosition {
    public final UniLatLng target;

    public UniCameraPosition(CameraPosition position) {
        this.target = new UniLatLng(position.target);
    }
}

/*
 * Delegates each call to the wrapped Google Marker, converting its position to UniLatLng and
 * bitmaps or drawable resource ids to BitmapDescriptors. The wrapper holds no state besides the
 * marker itself, so the pin set as a tag lives on the marker.
 */
package com.melrorel.entities;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.melrorel.component.TBMapView;
import com.melrorel.entities.realm.PinRealmModel;

/**
 * Wraps a Google map marker. Two wrappers of the same marker are equal, and the object attached
 * with setObject (its pin) is kept on the marker, so every wrapper of it sees it.
 */
public class UniMarkerEntity {
    private final Marker marker;

    public UniMarkerEntity(Marker marker) {
        this.marker = marker;
    }

    public UniLatLng getPosition() {
        // Builds a new UniLatLng snapshot on each call, so it does not follow later moves of the
        // marker.
        return new UniLatLng(marker.getPosition());
    }

    public String getId() {
        return marker.getId();
    }

    public String getTitle() {
        return marker.getTitle();
    }

    public void setIcon(Bitmap bitmap, Context context) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

    public void setIcon(int resId, Context context) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(resId));
    }

    public void remove() {
        marker.remove();
    }

    public void showInfoWindow(TBMapView map) {
        marker.showInfoWindow();
    }

    public void hideInfoWindow() {
        marker.hideInfoWindow();
    }

    public boolean isInfoWindowShown() {
        return marker.isInfoWindowShown();
    }

    public PinRealmModel getObject() {
        // Returns null when no tag was set; a tag of another type placed on the marker directly
        // would make this cast throw ClassCastException.
        return (PinRealmModel) marker.getTag();
    }

    public void setObject(PinRealmModel object) {
        marker.setTag(object);
    }

    @Override
    public boolean equals(Object o) {
        // hashCode defers to the same marker, so equal wrappers land in the same hash bucket.
        return o instanceof UniMarkerEntity && marker.equals(((UniMarkerEntity) o).marker);
    }

    @Override
    public int hashCode() {
        return marker.hashCode();
    }
}

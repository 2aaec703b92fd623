/*
 * Wraps a Google Maps Polyline, which may be null, and exposes its points as UniLatLng values
 * along with its id and its removal. Every method checks for a null polyline and then either does
 * nothing or returns an empty value.
 */
package com.melrorel.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class UniPolylineEntity {
    private Polyline mGooglePolyline;

    public UniPolylineEntity(Polyline mGooglePolyline) {
        this.mGooglePolyline = mGooglePolyline;
    }

    @NonNull
    public List<UniLatLng> getPoints() {
        // A new list is built on each call, so changing it does not move the line; setPoints is
        // needed for that.
        List<UniLatLng> latLngs = new ArrayList<>();
        if (mGooglePolyline != null && mGooglePolyline.getPoints() != null) {
            for (LatLng point : mGooglePolyline.getPoints()) {
                latLngs.add(new UniLatLng(point));
            }
        }

        return latLngs;
    }

    public void setPoints(List<UniLatLng> points) {
        if (points == null) {
            // A null list is ignored and the current points stay as they are.
            return;
        }

        if (mGooglePolyline != null) {
            List<LatLng> latLngs = new ArrayList<>();
            for (UniLatLng p : points) {
                latLngs.add(p.toGoogle());
            }
            mGooglePolyline.setPoints(latLngs);
        }
    }

    @NonNull
    public String getId() {
        // An empty id stands for a missing polyline.
        return mGooglePolyline != null ? mGooglePolyline.getId() : "";
    }

    public void remove() {
        if (mGooglePolyline != null) {
            mGooglePolyline.remove();
        }
    }

    @Nullable
    public Polyline getGooglePolyline() {
        return mGooglePolyline;
    }
}

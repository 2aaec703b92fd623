/*
 * Builds a polyline description from points and style settings, then turns it into a Google Maps
 * PolylineOptions in toGoogle. Points go in one at a time through add, which the varargs and
 * Iterable overloads call in turn, so their order is kept. Style setters each store one value and
 * return the same instance for chaining. The defaults are opaque black, width 10 and clickable,
 * with no pattern, caps or joint type.
 */
package com.melrorel.entities;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class UniPolylineOptions {
    /**
     * Created lazily by the first add, so it stays null until a point is added.
     */
    private List<UniLatLng> points;
    private float alpha = 1;
    private int color = Color.BLACK;
    private float width = 10;
    private boolean clickable = true;
    private List<PatternItem> pattern;
    private Cap startCap;
    private Cap endCap;
    /**
     * -1 marks the joint type as not set. jointType(int) stores any value it is given, including
     * other negatives, which toGoogle also skips.
     */
    private int jointType = -1;

    public UniPolylineOptions add(@NonNull UniLatLng point) {
        if (points == null) {
            points = new ArrayList<>();
        }
        points.add(point);
        return this;
    }

    public UniPolylineOptions add(@NonNull UniLatLng... points) {
        for (UniLatLng point : points) {
            add(point);
        }
        return this;
    }

    public UniPolylineOptions addAll(@NonNull Iterable<UniLatLng> points) {
        for (UniLatLng point : points) {
            add(point);
        }
        return this;
    }

    public List<UniLatLng> getPoints() {
        // Once points exist, the stored list itself is returned, so changes to it reach toGoogle.
        // Before any add, a new empty list is returned and changes to it are lost.
        return points == null ? new ArrayList<>() : points;
    }

    public UniPolylineOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public UniPolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public UniPolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    public UniPolylineOptions pattern(@NonNull List<PatternItem> pattern) {
        this.pattern = pattern;
        return this;
    }

    public UniPolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public UniPolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public UniPolylineOptions startCap(@Nullable Cap startCap) {
        this.startCap = startCap;
        return this;
    }

    public UniPolylineOptions endCap(@Nullable Cap endCap) {
        this.endCap = endCap;
        return this;
    }

    @NonNull
    public PolylineOptions toGoogle() {
        PolylineOptions polylineOptions = new PolylineOptions();
        // add default zIndex
        polylineOptions.zIndex(20.0f);
        // Width, color and clickability are always set, using the defaults when no setter ran.
        polylineOptions.width(width).color(color).clickable(clickable);
        if (points != null) {
            for (UniLatLng point : points) {
                // Points are converted in insertion order; with no points, the options hold an
                // empty path.
                polylineOptions.add(point.toGoogle());
            }
        }

        if (pattern != null) {
            // The pattern and the two caps are applied only when set, so the library defaults stay
            // in place otherwise.
            polylineOptions.pattern(pattern);
        }

        // a negative joint type means none was set
        if (jointType >= 0) {
            polylineOptions.jointType(jointType);
        }

        if (startCap != null) {
            polylineOptions.startCap(startCap);
        }

        if (endCap != null) {
            polylineOptions.endCap(endCap);
        }
        return polylineOptions;
    }
}

package com.melrorel.entities;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * The smallest box around a set of positions; built with Builder.include().
 */
public class UniLatLngBounds {
    private final LatLngBounds bounds;

    private UniLatLngBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public LatLngBounds toGoogle() {
        return bounds;
    }

    public UniLatLng getCenter() {
        return new UniLatLng(bounds.getCenter());
    }

    public static class Builder {
        private final LatLngBounds.Builder builder = LatLngBounds.builder();

        public Builder include(UniLatLng point) {
            builder.include(point.toGoogle());
            return this;
        }

        /**
         * Throws IllegalStateException when nothing was included.
         */
        public UniLatLngBounds build() {
            return new UniLatLngBounds(builder.build());
        }
    }
}

/*
 * Collects marker settings through chained setters, each of which stores one value and returns the
 * same instance, and turns them into a Google Maps MarkerOptions in toGoogle. Getters expose the
 * stored values to callers that read the settings back. By default a marker is visible, not flat,
 * unrotated, fully opaque and not a user position, while position, title, snippet and both icons
 * start unset. toGoogle copies every field except userPosition into the result and applies at most
 * one icon.
 */
package com.melrorel.entities;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class UniMarkerOptions {
    private UniLatLng position;
    private String title;
    private String snippet;
    private Bitmap bitmapIcon;
    /**
     * Zero means no drawable resource was given, and toGoogle treats any non-zero id as set.
     */
    private int resIcon;
    private boolean draggable;
    private boolean visible = true;
    private boolean flat = false;
    private float rotation = 0.0f;
    private float alpha = 1.0f;
    /**
     * Kept only on this object and read through isUserPosition, because toGoogle does not pass it
     * on.
     */
    private boolean userPosition = false;

    public UniMarkerOptions position(@NonNull UniLatLng position) {
        this.position = position;
        return this;
    }

    public UniMarkerOptions position(@NonNull LatLng position) {
        // Wraps the Google LatLng in a UniLatLng so that both overloads store the same type.
        this.position = new UniLatLng(position);
        return this;
    }

    public UniMarkerOptions icon(@Nullable Bitmap bitmap) {
        this.bitmapIcon = bitmap;
        return this;
    }

    /**
     * Both icons may be set at once. toGoogle uses this id whenever it is non-zero, so passing 0
     * falls back to the bitmap.
     */
    public UniMarkerOptions icon(@DrawableRes int resId) {
        this.resIcon = resId;
        return this;
    }

    public UniMarkerOptions title(@NonNull String title) {
        this.title = title;
        return this;
    }

    public UniMarkerOptions snippet(@NonNull String snippet) {
        this.snippet = snippet;
        return this;
    }

    public UniMarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public UniMarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public UniMarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public UniMarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public UniMarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public UniMarkerOptions userPosition(boolean userPosition) {
        this.userPosition = userPosition;
        return this;
    }

    public boolean isUserPosition() {
        return userPosition;
    }

    public UniLatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Bitmap getBitmapIcon() {
        return bitmapIcon;
    }

    public int getResIcon() {
        return resIcon;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFlat() {
        return flat;
    }

    public float getRotation() {
        return rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    @NonNull
    public MarkerOptions toGoogle() {
        // position must be set before this call, because it is dereferenced for conversion. Title
        // and snippet may still be null and are passed on as they are.
        MarkerOptions options = new MarkerOptions()
                .alpha(alpha)
                .rotation(rotation)
                .flat(flat)
                .visible(visible)
                .draggable(draggable)
                .snippet(snippet)
                .title(title)
                .position(this.position.toGoogle());
        // a resource icon takes precedence over a bitmap icon
        if (resIcon != 0) {
            options.icon(BitmapDescriptorFactory.fromResource(resIcon));
        } else {
            // With neither icon set, the MarkerOptions keeps the library's default marker icon.
            if (bitmapIcon != null) {
                options.icon(BitmapDescriptorFactory.fromBitmap(bitmapIcon));
            }
        }
        return options;
    }

    @Override
    public String toString() {
        // userPosition is left out of this text.
        return "UniMarkerOptions{" +
                "alpha=" + alpha +
                ", position=" + position +
                ", title='" + title + '\'' +
                ", snippet='" + snippet + '\'' +
                ", bitmapIcon=" + bitmapIcon +
                ", resIcon=" + resIcon +
                ", draggable=" + draggable +
                ", visible=" + visible +
                ", flat=" + flat +
                ", rotation=" + rotation +
                '}';
    }
}

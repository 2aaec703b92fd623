package com.melrorel.playservices;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play services app's map renderer behind {@link MapView} (a Robolectric shadow, registered in
 * robolectric.properties): onCreate makes the map ({@link ShadowGoogleMap}) and puts a plain background in the view
 * where the map would be drawn; getMapAsync hands the map over on the main looper, as the real view does once the
 * renderer is ready, and lays the view out again then. A tap on that background goes to the map.
 */
@Implements(value = MapView.class, isInAndroidSdk = false)
public class ShadowMapView extends ShadowViewGroup {
    @RealObject
    private MapView mapView;
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    /** The map this view shows, once created; null before onCreate. */
    public GoogleMap getMap() {
        return map;
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        if (map != null) {
            return;
        }
        map = ShadowGoogleMap.create(mapView);
        mapView.addView(new Surface(mapView.getContext(), Shadow.extract(map)), 0);
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            waiting.add(callback);
        } else {
            GoogleMap ready = map;
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onMapReady(ready);
                mapView.requestLayout(); // the renderer's views come up with the map, and the view is laid out again
            });
        }
    }

    @Implementation
    protected void onStart() {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onStop() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onLowMemory() {
    }

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {
    }

    /** Where the map would be drawn: a plain background that takes taps (a touch lifted near where it went down). */
    static final class Surface extends View {
        private final ShadowGoogleMap map;
        private float downX, downY;

        Surface(Context context, ShadowGoogleMap map) {
            super(context);
            this.map = map;
            setBackgroundColor(0xFFE8E4DA);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                map.tap(event.getX(), event.getY());
            }
            return true;
        }
    }
}

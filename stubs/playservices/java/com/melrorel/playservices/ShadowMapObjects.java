package com.melrorel.playservices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * Stand-in for the Google Play services app's side of the map's objects (Robolectric shadows, registered in
 * robolectric.properties): markers, polylines and ground overlays kept by the map ({@link ShadowGoogleMap}), camera
 * updates worked out on its camera, the projection, icons as bitmaps, UI settings, the initializer, which succeeds, and the
 * check for the Play services app, which finds it installed.
 */
public final class ShadowMapObjects {
    private ShadowMapObjects() {
    }

    /** A marker: what its options gave, its tag, and its info window on the map. */
    @Implements(value = Marker.class, isInAndroidSdk = false)
    public static class ShadowMarker {
        @RealObject
        private Marker real;
        private ShadowGoogleMap map;
        private String id, title;
        private LatLng position;
        private BitmapDescriptor icon;
        private float anchorU, anchorV, infoU, infoV;
        boolean visible;
        private Object tag;

        void init(ShadowGoogleMap map, MarkerOptions options, int index) {
            this.map = map;
            id = "m" + index;
            title = options.getTitle();
            position = options.getPosition();
            icon = options.getIcon();
            anchorU = options.getAnchorU();
            anchorV = options.getAnchorV();
            infoU = options.getInfoWindowAnchorU();
            infoV = options.getInfoWindowAnchorV();
            visible = options.isVisible();
        }

        /** The icon's size in pixels: its bitmap's, else the default pin's. */
        private int[] iconSize() {
            Bitmap bitmap = ShadowBitmapDescriptorFactory.bitmaps.get(icon);
            if (bitmap != null) {
                return new int[]{bitmap.getWidth(), bitmap.getHeight()};
            }
            float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
            return new int[]{Math.round(27 * density), Math.round(43 * density)};
        }

        /** The distance from {@code (x, y)} to the marker's point if its icon is drawn over {@code (x, y)}, else -1. */
        double distanceIfHit(float x, float y) {
            double[] at = map.toScreenExact(position);
            Point drawn = map.toScreen(position); // the icon is drawn at the whole pixel the projection gives
            int[] size = iconSize();
            double left = drawn.x - anchorU * size[0], top = drawn.y - anchorV * size[1];
            if (x < left || x > left + size[0] || y < top || y > top + size[1]) {
                return -1;
            }
            return Math.hypot(x - at[0], y - at[1]);
        }

        Point infoWindowAnchor() {
            Point at = map.toScreen(position);
            int[] size = iconSize();
            return new Point(Math.round(at.x + (infoU - anchorU) * size[0]), Math.round(at.y + (infoV - anchorV) * size[1]));
        }

        @Implementation
        protected String getId() {
            return id;
        }

        @Implementation
        protected LatLng getPosition() {
            return position;
        }

        @Implementation
        protected String getTitle() {
            return title;
        }

        @Implementation
        protected void setIcon(BitmapDescriptor icon) {
            this.icon = icon;
        }

        @Implementation
        protected Object getTag() {
            return tag;
        }

        @Implementation
        protected void setTag(Object tag) {
            this.tag = tag;
        }

        @Implementation
        protected void showInfoWindow() {
            map.showInfoWindow(real);
        }

        @Implementation
        protected void hideInfoWindow() {
            if (map.isInfoWindowShown(real)) {
                map.hideInfoWindow();
            }
        }

        @Implementation
        protected boolean isInfoWindowShown() {
            return map.isInfoWindowShown(real);
        }

        @Implementation
        protected void remove() {
            map.remove(real);
        }

        @Implementation
        public boolean equals(Object other) {
            return real == other;
        }

        @Implementation
        public int hashCode() {
            return System.identityHashCode(real);
        }
    }

    /** A polyline: its points. */
    @Implements(value = Polyline.class, isInAndroidSdk = false)
    public static class ShadowPolyline {
        @RealObject
        private Polyline real;
        private ShadowGoogleMap map;
        private String id;
        private List<LatLng> points;

        void init(ShadowGoogleMap map, PolylineOptions options, int index) {
            this.map = map;
            id = "pl" + index;
            points = new ArrayList<>(options.getPoints());
        }

        @Implementation
        protected String getId() {
            return id;
        }

        @Implementation
        protected List<LatLng> getPoints() {
            return new ArrayList<>(points);
        }

        @Implementation
        protected void setPoints(List<LatLng> points) {
            this.points = new ArrayList<>(points);
        }

        @Implementation
        protected void remove() {
            map.remove(real);
        }
    }

    /** A ground overlay (a drawn map laid on the geographic one): its bounds and tag. */
    @Implements(value = GroundOverlay.class, isInAndroidSdk = false)
    public static class ShadowGroundOverlay {
        @RealObject
        private GroundOverlay real;
        private ShadowGoogleMap map;
        private Object tag;

        void init(ShadowGoogleMap map, GroundOverlayOptions options) {
            this.map = map;
        }

        @Implementation
        protected Object getTag() {
            return tag;
        }

        @Implementation
        protected void setTag(Object tag) {
            this.tag = tag;
        }

        @Implementation
        protected void remove() {
            map.remove(real);
        }
    }

    /** The plain projection of the map's camera. */
    @Implements(value = Projection.class, isInAndroidSdk = false)
    public static class ShadowProjection {
        ShadowGoogleMap map;

        @Implementation
        protected Point toScreenLocation(LatLng location) {
            return map.toScreen(location);
        }
    }

    /** A camera update: the target and zoom it gives from the map's camera and size. */
    @Implements(value = CameraUpdate.class, isInAndroidSdk = false)
    public static class ShadowCameraUpdate {
        private Function<ShadowGoogleMap, LatLng> target;
        private Function<ShadowGoogleMap, Float> zoom;

        LatLng target(ShadowGoogleMap map) {
            return target.apply(map);
        }

        float zoom(ShadowGoogleMap map) {
            return zoom.apply(map);
        }
    }

    /** Camera updates to a point, a point and zoom, or bounds fitted in the map view (or a given size). */
    @Implements(value = CameraUpdateFactory.class, isInAndroidSdk = false)
    public static class ShadowCameraUpdateFactory {
        private static CameraUpdate update(Function<ShadowGoogleMap, LatLng> target, Function<ShadowGoogleMap, Float> zoom) {
            CameraUpdate update = Shadow.newInstanceOf(CameraUpdate.class);
            ShadowCameraUpdate shadow = Shadow.extract(update);
            shadow.target = target;
            shadow.zoom = zoom;
            return update;
        }

        @Implementation
        protected static CameraUpdate newLatLng(LatLng latLng) {
            return update(map -> latLng, ShadowGoogleMap::zoom);
        }

        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
            return update(map -> latLng, map -> zoom);
        }

        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
            return update(map -> bounds.getCenter(), map -> map.zoomToFit(bounds, map.width(), map.height(), padding));
        }

        @Implementation
        protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
            return update(map -> bounds.getCenter(), map -> map.zoomToFit(bounds, width, height, padding));
        }
    }

    /** Icons are the bitmaps they come from. */
    @Implements(value = BitmapDescriptorFactory.class, isInAndroidSdk = false)
    public static class ShadowBitmapDescriptorFactory {
        static final Map<BitmapDescriptor, Bitmap> bitmaps = new WeakHashMap<>();

        private static BitmapDescriptor of(Bitmap bitmap) {
            BitmapDescriptor descriptor = new BitmapDescriptor(ObjectWrapper.wrap(bitmap));
            if (bitmap != null) {
                bitmaps.put(descriptor, bitmap);
            }
            return descriptor;
        }

        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap image) {
            return of(image);
        }

        @Implementation
        protected static BitmapDescriptor fromResource(int resourceId) {
            return of(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resourceId));
        }

        @Implementation
        protected static BitmapDescriptor fromFile(String fileName) {
            return of(BitmapFactory.decodeFile(RuntimeEnvironment.getApplication().getFileStreamPath(fileName).getPath()));
        }
    }

    /** The map's UI settings (its own buttons and gestures, which the stand-in does not draw). */
    @Implements(value = UiSettings.class, isInAndroidSdk = false)
    public static class ShadowUiSettings {
        @Implementation
        protected void setAllGesturesEnabled(boolean enabled) {
        }

        @Implementation
        protected void setMapToolbarEnabled(boolean enabled) {
        }

        @Implementation
        protected void setMyLocationButtonEnabled(boolean enabled) {
        }

        @Implementation
        protected void setZoomControlsEnabled(boolean enabled) {
        }
    }

    /** The maps client's start, which finds the stand-in present. */
    @Implements(value = MapsInitializer.class, isInAndroidSdk = false)
    public static class ShadowMapsInitializer {
        @Implementation
        protected static int initialize(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The check for the Google Play services app, which finds it installed and up to date. */
    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }
}

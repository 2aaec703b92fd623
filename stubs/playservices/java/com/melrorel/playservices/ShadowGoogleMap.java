/*
 * Robolectric shadow standing in for the map behind GoogleMap. Added markers and overlays are held
 * in lists, and the camera is a target and zoom projected with Web Mercator onto the map view.
 * Stored listeners are called from camera moves, taps and posts on the main looper. Nothing is
 * drawn, unlike the real map.
 */
package com.melrorel.playservices;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play services app's map renderer behind {@link GoogleMap} (a Robolectric shadow, registered in
 * robolectric.properties): the map keeps what the code adds (markers, overlays, polylines, tiles), its camera, listeners
 * and info-window adapter, and draws nothing. The camera projects with plain Web Mercator onto the map view; a tap on the
 * map view is the click of the marker drawn nearest the point, else a map click at the point's LatLng.
 */
@Implements(value = GoogleMap.class, isInAndroidSdk = false)
public class ShadowGoogleMap {
    private static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    @RealObject
    private GoogleMap real;
    MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Object> overlays = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private LatLngBounds targetBounds;
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean myLocationEnabled, buildingsEnabled = true, idlePending, loaded;
    private UiSettings uiSettings;
    private Marker infoWindowMarker;
    /** The shown window's frame, and the view in it that the adapter (or the default window) gave. */
    private View infoWindow, infoContent;
    private GoogleMap.InfoWindowAdapter adapter;
    private GoogleMap.OnMarkerClickListener markerClick;
    private GoogleMap.OnMapClickListener mapClick;
    private GoogleMap.OnInfoWindowClickListener infoWindowClick;
    private GoogleMap.OnInfoWindowCloseListener infoWindowClose;
    private GoogleMap.OnPolylineClickListener polylineClick;
    private GoogleMap.OnCameraIdleListener cameraIdle;
    private GoogleMap.OnCameraMoveListener cameraMove;
    @SuppressWarnings("deprecation")
    private GoogleMap.OnCameraChangeListener cameraChange;
    private GoogleMap.OnMapLoadedCallback mapLoaded;

    static GoogleMap create(MapView view) {
        GoogleMap map = Shadow.newInstanceOf(GoogleMap.class);
        ShadowGoogleMap shadow = Shadow.extract(map);
        shadow.view = view;
        // the map has drawn once it is laid out: the loaded callback and the first camera idle come then
        shadow.main.post(shadow::drawn);
        return map;
    }

    private void drawn() {
        loaded = true;
        if (mapLoaded != null) {
            GoogleMap.OnMapLoadedCallback callback = mapLoaded;
            mapLoaded = null;
            callback.onMapLoaded();
        }
        cameraMoved();
    }

    // ---- objects on the map

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = Shadow.newInstanceOf(Marker.class);
        ((ShadowMapObjects.ShadowMarker) Shadow.extract(marker)).init(this, options, markers.size());
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = Shadow.newInstanceOf(Polyline.class);
        ((ShadowMapObjects.ShadowPolyline) Shadow.extract(polyline)).init(this, options, overlays.size());
        overlays.add(polyline);
        return polyline;
    }

    @Implementation
    protected GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = Shadow.newInstanceOf(GroundOverlay.class);
        ((ShadowMapObjects.ShadowGroundOverlay) Shadow.extract(overlay)).init(this, options);
        overlays.add(overlay);
        return overlay;
    }

    @Implementation
    protected TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = Shadow.newInstanceOf(TileOverlay.class);
        overlays.add(overlay);
        // The options are ignored in this stub, unlike Google Maps, which applies their tile
        // provider, z-index and visibility to the returned overlay.
        return overlay;
    }

    @Implementation
    protected Circle addCircle(CircleOptions options) {
        Circle circle = Shadow.newInstanceOf(Circle.class);
        // The options are ignored in this stub, unlike Google Maps, whose circle takes its center,
        // radius and styling from them.
        overlays.add(circle);
        return circle;
    }

    @Implementation
    protected void clear() {
        hideInfoWindow();
        markers.clear();
        overlays.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    // ---- camera

    @Implementation
    protected CameraPosition getCameraPosition() {
        // Tilt and bearing are always 0 in this stub, unlike Google Maps, where camera updates can
        // change them.
        return new CameraPosition(target, zoom, 0, 0);
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        ShadowMapObjects.ShadowCameraUpdate move = Shadow.extract(update);
        LatLng to = move.target(this);
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, move.zoom(this)));
        if (targetBounds != null && !targetBounds.contains(to)) {
            to = new LatLng(Math.max(targetBounds.southwest.latitude, Math.min(targetBounds.northeast.latitude, to.latitude)),
                    Math.max(targetBounds.southwest.longitude, Math.min(targetBounds.northeast.longitude, to.longitude)));
        }
        target = to;
        if (cameraMove != null) {
            cameraMove.onCameraMove();
        }
        if (cameraChange != null) {
            cameraChange.onCameraChange(getCameraPosition());
        }
        cameraMoved();
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        // The camera jumps at once in this stub, unlike Google Maps, which moves it over time and
        // reports camera moves along the way.
        moveCamera(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
        // The jump ignores durationMs, and the callback gets onFinish on a later main-looper turn.
        // Google Maps animates for that duration and calls onCancel when the animation is
        // interrupted.
        moveCamera(update);
        if (callback != null) {
            main.post(callback::onFinish);
        }
    }

    /**
     * Does nothing in this stub, since camera moves here finish at once. In Google Maps it stops a
     * running camera animation.
     */
    @Implementation
    protected void stopAnimation() {
    }

    private void cameraMoved() {
        if (idlePending || !loaded) {
            return;
        }
        idlePending = true;
        main.post(() -> {
            idlePending = false;
            if (cameraIdle != null) {
                cameraIdle.onCameraIdle();
            }
        });
    }

    @Implementation
    protected void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    @Implementation
    protected Projection getProjection() {
        Projection projection = Shadow.newInstanceOf(Projection.class);
        ((ShadowMapObjects.ShadowProjection) Shadow.extract(projection)).map = this;
        return projection;
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** The size of the world in pixels at {@code zoom}: 256 dp tiles, doubled at each level. */
    double worldSize(double zoom) {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    Point toScreen(LatLng at) {
        double[] exact = toScreenExact(at);
        return new Point((int) Math.round(exact[0]), (int) Math.round(exact[1]));
    }

    double[] toScreenExact(LatLng at) {
        double scale = worldSize(zoom);
        return new double[]{(mercatorX(at.longitude) - mercatorX(target.longitude)) * scale + width() / 2.0,
                (mercatorY(at.latitude) - mercatorY(target.latitude)) * scale + height() / 2.0};
    }

    LatLng fromScreen(double x, double y) {
        double scale = worldSize(zoom);
        double mx = mercatorX(target.longitude) + (x - width() / 2.0) / scale;
        double my = mercatorY(target.latitude) + (y - height() / 2.0) / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, mx * 360 - 180);
    }

    /** The zoom at which {@code bounds} fits in {@code width} x {@code height} pixels less {@code padding} on each side. */
    float zoomToFit(LatLngBounds bounds, int width, int height, int padding) {
        double east = bounds.northeast.longitude < bounds.southwest.longitude ? bounds.northeast.longitude + 360 : bounds.northeast.longitude;
        double dx = mercatorX(east) - mercatorX(bounds.southwest.longitude);
        double dy = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
        double base = worldSize(0);
        double zx = dx <= 0 ? MAX_ZOOM : Math.log(Math.max(1, width - 2 * padding) / (dx * base)) / Math.log(2);
        double zy = dy <= 0 ? MAX_ZOOM : Math.log(Math.max(1, height - 2 * padding) / (dy * base)) / Math.log(2);
        return (float) Math.min(zx, zy);
    }

    LatLng target() {
        return target;
    }

    float zoom() {
        return zoom;
    }

    // ---- taps and info windows

    /** A tap at {@code (x, y)} on the map view, as the renderer takes it. */
    void tap(float x, float y) {
        Marker hit = null;
        double best = Double.MAX_VALUE;
        for (int i = markers.size() - 1; i >= 0; i--) {
            ShadowMapObjects.ShadowMarker marker = Shadow.extract(markers.get(i));
            double distance = marker.visible ? marker.distanceIfHit(x, y) : -1;
            if (distance >= 0 && distance < best) {
                best = distance;
                hit = markers.get(i);
            }
        }
        if (hit == null) {
            hideInfoWindow();
            if (mapClick != null) {
                mapClick.onMapClick(fromScreen(x, y));
            }
        } else if (markerClick == null || !markerClick.onMarkerClick(hit)) {
            showInfoWindow(hit);
            moveCamera(ShadowMapObjects.ShadowCameraUpdateFactory.newLatLng(hit.getPosition()));
        }
    }

    void showInfoWindow(Marker marker) {
        hideInfoWindow();
        View content = adapter == null ? null : adapter.getInfoWindow(marker);
        if (content == null) {
            View inner = adapter == null ? null : adapter.getInfoContents(marker);
            if (inner == null && marker.getTitle() == null) {
                return;
            }
            content = inner != null ? inner : defaultContents(marker);
            infoContent = content;
            FrameLayout frame = new FrameLayout(view.getContext());
            frame.setBackgroundColor(0xFFFFFFFF);
            frame.addView(content);
            content = frame;
        } else {
            infoContent = content;
        }
        InfoWindowFrame frame = new InfoWindowFrame(view.getContext());
        frame.addView(content);
        frame.setOnClickListener(v -> {
            if (infoWindowClick != null) {
                infoWindowClick.onInfoWindowClick(marker);
            }
        });
        frame.measure(View.MeasureSpec.makeMeasureSpec(width(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height(), View.MeasureSpec.AT_MOST));
        ShadowMapObjects.ShadowMarker shadow = Shadow.extract(marker);
        Point anchor = shadow.infoWindowAnchor();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = anchor.x - frame.getMeasuredWidth() / 2;
        params.topMargin = anchor.y - frame.getMeasuredHeight();
        view.addView(frame, params);
        infoWindow = frame;
        infoWindowMarker = marker;
    }

    private View defaultContents(Marker marker) {
        TextView text = new TextView(view.getContext());
        text.setText(marker.getTitle());
        return text;
    }

    void hideInfoWindow() {
        if (infoWindow == null) {
            return;
        }
        Marker marker = infoWindowMarker;
        view.removeView(infoWindow);
        // an adapter may hand the same view to the next window, as the real renderer only draws it: it leaves this frame
        ((ViewGroup) infoContent.getParent()).removeView(infoContent);
        infoWindow = null;
        infoContent = null;
        infoWindowMarker = null;
        if (infoWindowClose != null) {
            infoWindowClose.onInfoWindowClose(marker);
        }
    }

    boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    void remove(Object object) {
        if (object == infoWindowMarker) {
            hideInfoWindow();
        }
        markers.remove(object);
        overlays.remove(object);
    }

    /** The shown info window; a tap anywhere on it is the info-window click, as on the drawn picture of a real one. */
    static final class InfoWindowFrame extends FrameLayout {
        InfoWindowFrame(android.content.Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(android.view.MotionEvent event) {
            return true;
        }
    }

    // ---- settings and listeners

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) {
            uiSettings = Shadow.newInstanceOf(UiSettings.class);
        }
        return uiSettings;
    }

    @Implementation
    protected void setMapType(int type) {
        mapType = type;
    }

    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        // Only stored in this stub: no location layer is shown and no location permission is
        // checked. Google Maps throws a SecurityException without that permission.
        myLocationEnabled = enabled;
    }

    @Implementation
    protected void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    @Implementation
    protected void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    @Implementation
    protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        markerClick = listener;
    }

    @Implementation
    protected void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
        mapClick = listener;
    }

    @Implementation
    protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
        infoWindowClick = listener;
    }

    @Implementation
    protected void setOnInfoWindowCloseListener(GoogleMap.OnInfoWindowCloseListener listener) {
        infoWindowClose = listener;
    }

    @Implementation
    protected void setOnPolylineClickListener(GoogleMap.OnPolylineClickListener listener) {
        // Stored but never called in this stub, since tap looks at markers alone. Google Maps
        // reports taps on clickable polylines.
        polylineClick = listener;
    }

    @Implementation
    protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
        cameraIdle = listener;
    }

    @Implementation
    protected void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener listener) {
        cameraMove = listener;
    }

    @Implementation
    @SuppressWarnings("deprecation")
    protected void setOnCameraChangeListener(GoogleMap.OnCameraChangeListener listener) {
        cameraChange = listener;
    }

    @Implementation
    protected void setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback callback) {
        mapLoaded = callback;
        if (loaded && callback != null) {
            mapLoaded = null;
            main.post(callback::onMapLoaded);
        }
    }
}

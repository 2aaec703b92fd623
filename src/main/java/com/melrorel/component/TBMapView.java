/*
 * Wraps a Google Maps view in a FrameLayout that a host places into a parent, forwards the host's
 * lifecycle calls to it, and offers marker, pin, camera and listener methods in terms of the app's
 * Uni* wrapper types. setupOnlineMap builds the map view, stacks a transparent TouchView over it
 * that forwards touches, and requests the GoogleMap asynchronously; onMapReady then applies the
 * map type, camera, host settings and, depending on offline mode or the main companion, a camera
 * limit and tile overlays. googleMap stays null until that callback, so most methods do nothing
 * before it, while several pin methods wait for a layout pass after it through a one-shot global
 * layout listener and hand the work to a lazily created MapPinHelperFromWS. Markers added here are
 * kept in mMarkers with their pins so that a marker click can carry its pin, and expand and
 * collapse shift the map up by half a margin, which the touch overlay makes up for.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.maps.android.SphericalUtil;
import com.melrorel.activity.BaseActivity;
import com.melrorel.activity.MainActivity;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.UniCameraPosition;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.UniPolylineEntity;
import com.melrorel.entities.UniPolylineOptions;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.armap.MapOfArGeoMapFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.MapHelper;
import com.melrorel.utils.MapPinHelperFromWS;
import com.melrorel.utils.MapPinHelperFromWSOffline;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.maps.CustomMapTileProvider;
import com.melrorel.utils.maps.UniInfoWindowAdapter;
import com.melrorel.utils.maps.UniOnCameraChangeListener;
import com.melrorel.utils.maps.UniOnInfoWindowClickListener;
import com.melrorel.utils.maps.UniOnInfoWindowCloseListener;
import com.melrorel.utils.maps.UniOnMapClickListener;
import com.melrorel.utils.maps.UniOnMapLoadedCallback;
import com.melrorel.utils.maps.UniOnMarkerClickListener;
import com.melrorel.utils.maps.UniOnPolylineClickListener;

import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements MapTypeChange so that the MapTypeView it adds can report the chosen type back through
 * mapType(int), which both applies and persists it.
 */
public class TBMapView extends FrameLayout implements MapTypeView.MapTypeChange{

    private static final String TAG = "TBMapView";

    /**
     * Shared preferences key holding a GoogleMap.MAP_TYPE_* constant; mapType writes it,
     * setupMapAsChild reads it, and onMapReady only checks whether it is present to decide if the
     * companion default type should be applied.
     */
    private static final String MAP_TYPE = "Map_type_key";
    private static final double ASSUMED_INIT_LATLNG_DIFF = 1.0;
    private static final float ACCURACY = 0.01f;


    /**
     * Marker showing the user's position; setUserLocationMarker removes the previous one before
     * adding a new one, while setMyPosition and addMyPosition replace the reference without
     * removing anything from the map.
     */
    private UniMarkerEntity myPosition;
    private CustomMapView mapView;
    /**
     * Set only in the onMapReady callback and reset to null in onDestroy, so null means not ready
     * yet or already torn down; nearly every method checks it before touching the map.
     */
    private GoogleMap googleMap;
    /**
     * Insertion-ordered registry from each added non-user-position marker to its pin, which may be
     * null; it is recreated on map ready, created lazily by the add methods, emptied by clear, and
     * looked up by the marker click listener through a freshly built UniMarkerEntity, so lookups
     * depend on how that class defines equality.
     */
    private LinkedHashMap<UniMarkerEntity, PinRealmModel> mMarkers;

    /**
     * Map type picker added at the top end of the layout by setupMapAsChild; cleanMapType detaches
     * its callback and drops the reference.
     */
    private MapTypeView map_type;

    /**
     * expanded tracks the last expand or collapse call, showMyLocation gates
     * setUserLocationMarker, shouldNotifyMoved makes the swipe callback fire once until
     * resetNotifyFlag re-arms it, and isEndNotified lets endProgress show its toast only once per
     * startProgress.
     */
    private boolean expanded = false, showMyLocation = true, shouldNotifyMoved = true, isEndNotified;
    /**
     * collapsedMargin defaults to half the screen height in pixels, for example 960 on a 1920
     * pixel screen, and the map is shifted by half of it, 480; marginTop, in pixels, only replaces
     * the map type view's top margin when it is above zero.
     */
    private int collapsedMargin = Resources.getSystem().getDisplayMetrics().heightPixels / 2, marginTop = 0;

    private TBMapViewListener mTbMapViewListener;
    private MapPinHelperFromWS mMapPinHelperFromWS;
    private MapPinHelperFromWSOffline mMapPinHelperFromWSOffline;
    private TBMMapViewMoveListener mMapViewMoveListener;
    private CompanionDetailRealm companionDetailRealm;

    //Touch event
    private float oldX, oldY;

    /**
     * The constructors only pass through to FrameLayout; no map exists until setupMap or
     * setupOnlineMap is called, so map methods do nothing before then.
     */
    public TBMapView(Context context) {
        super(context);
    }

    public TBMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TBMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called by addMarker and addMarkerWorldMap after the pin has received the new marker's id,
     * with that id, a fresh wrapper and the pin, which may be null.
     */
    public interface MarkerPinAddedListener {
        void onMarkerAdded(String markerId, UniMarkerEntity uniMarkerEntity, PinRealmModel pinRealmModel);
    }

    /**
     * Called once by addMarkers after the whole loop, with the wrappers in option order and the
     * caller's own pin list passed back unchanged.
     */
    public interface MarkerPinAddedMultipleListener {
        void onMarkersAdded(List<UniMarkerEntity> uniMarkerEntity, List<PinRealmModel> pinRealmModel);
    }

    /**
     * Host hooks: requestLocation supplies the location used for the user marker when the map type
     * view is set up, and setMapSettings is invoked from this view's setMapSettings once the map
     * is ready and the camera has been placed.
     */
    public interface TBMapViewListener {

        void startStreetViewActivity(Intent intent);

        Location requestLocation();

        void setMapSettings();
    }

    /**
     * Receives at most one swipe notice from TouchView until resetNotifyFlag is called again.
     */
    public interface TBMMapViewMoveListener {
        void onTBMMapSwipe();
    }

    public void setMapViewMoveListener(TBMMapViewMoveListener mapViewMoveListener) {
        this.mMapViewMoveListener = mapViewMoveListener;
    }

    /**
     * Re-arms the one-shot swipe notice that TouchView disarms after firing it.
     */
    public void resetNotifyFlag() {
        shouldNotifyMoved = true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Becomes true inside onMapReady once the map type view and initial setup have run, before the
     * companion lookup and camera move.
     */
    private boolean mIsReady;

    /**
     * These lifecycle forwards only reach the map view once setupOnlineMap has created it and
     * until cleanMapView drops it; the host has to call them to keep the map view's own lifecycle
     * in step.
     */
    public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }


    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }

    }

    public void onPause() {
        if (mapView != null){
            mapView.onPause();
        }

    }

    /**
     * setupOnlineMap already calls onCreate with its own bundle on the map view it builds, so this
     * forward only affects a map view that exists at the time of the call.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (mapView != null){
            mapView.onCreate(savedInstanceState);
        }

    }

    /**
     * Destroys the map view, detaches the adapter and listeners set on the GoogleMap, stops any
     * camera animation and drops the map so later calls become no-ops, then frees the pin helper's
     * memory and drops the offline helper and the host listener; the mapView field itself is kept,
     * and cleanMapView is what nulls it.
     */
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (googleMap != null){
            googleMap.setInfoWindowAdapter(null);
            googleMap.stopAnimation();
            googleMap.setOnInfoWindowClickListener(null);
            googleMap.setOnMapClickListener(null);
            googleMap.setOnMarkerClickListener(null);
            googleMap = null;
        }
        if (mMapPinHelperFromWS != null){
            mMapPinHelperFromWS.cleanMemory();
        }
        mMapPinHelperFromWS = null;
        if (mMapPinHelperFromWSOffline != null){
            mMapPinHelperFromWSOffline = null;
        }
        if (mTbMapViewListener!=null){
            mTbMapViewListener = null;
        }
    }

    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }

    }

    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }

    }

    /**
     * Destroys and drops the map view, after which the lifecycle forwards and the deferred pin
     * methods no longer find a map view to act on.
     */
    public void cleanMapView() {
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }

    }

    /**
     * Detaches this view from the map type picker so its callback no longer reaches mapType.
     */
    public void cleanMapType() {
        if (map_type != null) {
            map_type.setMapTypeChange(null);
            map_type = null;
        }
    }

    /**
     * Both overloads build the online map through setupOnlineMap with the same arguments.
     */
    public void setupMap(FrameLayout parent, LayoutInflater layoutInflater, Bundle savedInstanceState, boolean addCustomMap, boolean expanded) {
        setupOnlineMap(parent, layoutInflater, savedInstanceState, addCustomMap, expanded);
    }

    public void setupMap(FrameLayout parent, LayoutInflater layoutInflater, Bundle savedInstanceState, boolean addCustomMap,
                         boolean expanded, int mapType) {
        setupOnlineMap(parent, layoutInflater, savedInstanceState, addCustomMap, expanded);
    }

    /**
     * Builds a new map view, gives it the saved state, clears this layout and the parent, requests
     * the GoogleMap, stacks the map and touch overlay, attaches itself to the parent, applies the
     * initial expanded or collapsed state without animation, and in offline mode adds an
     * attribution label to the parent. Calling it again replaces the earlier map view because of
     * the removeAllViews calls.
     */
    public void setupOnlineMap(FrameLayout parent, LayoutInflater layoutInflater, Bundle savedInstanceState, boolean addCustomMap, boolean expanded) {
        mapView = new CustomMapView(layoutInflater.getContext());
        mapView.onCreate(savedInstanceState);
        // Both this layout and the given parent are emptied before anything is added, so any other
        // child of the parent is dropped and this view ends up as the parent's map layer.
        removeAllViews();
        if (parent != null){
            parent.removeAllViews();
        }

        // The callback runs later, after this method has returned, so the expand or collapse
        // applied below happens before googleMap exists.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap g) {
                googleMap = g;
                // Hides the map toolbar shown for tapped markers and turns off 3D buildings.
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.setBuildingsEnabled(false);
                // A fresh registry on every map ready drops entries tied to any earlier map.
                mMarkers = new LinkedHashMap<>();
                // With addCustomMap the map type picker is added and the saved type, the
                // my-location layer and the user marker are applied through setupMapAsChild.
                if (addCustomMap) {
                    setupMapAsChild(TBMapView.this, layoutInflater);
                }
                // Readiness is flagged before the companion lookup and camera move, so isReady can
                // already be true while the rest of this callback is still running.
                mIsReady = true;
                // The companion record is looked up by the code in Config.wsCompanion and kept in
                // a field that preventMoveArea and the tile provider reuse, reloading it when its
                // code no longer matches.
                companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
                // The companion default map type uses the codes 1 to 3 understood by setMapType;
                // when there is no companion record it falls back to 2, the normal map type. A
                // type the user saved through the map type view, applied above, is kept.
                if (!addCustomMap || !getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE).contains(MAP_TYPE))
                    setMapType(googleMap, companionDetailRealm!=null?companionDetailRealm.getDefault_map_type():2);

                // A latitude or longitude of exactly 0.0 is taken as unset, so the camera is only
                // moved when both are non-zero.
                if (companionDetailRealm!=null && companionDetailRealm.getLat()!=0.0 && companionDetailRealm.getLon()!=0.0){
                    CameraUpdate cu;
                    // Offline, the start zoom is the companion's max zoom level, falling back to
                    // 12 when that is 0; online it is always 12. For example, a max zoom level of
                    // 17 starts an offline map at zoom 17.
                    if (OfflineUtils.isOffline(getContext())){
                        LLog.INSTANCE.e("max_zoom_lvl", companionDetailRealm.getMax_zoom_level());
                        cu = CameraUpdateFactory.newLatLngZoom(new LatLng(companionDetailRealm.getLat(),companionDetailRealm.getLon()), companionDetailRealm.getMax_zoom_level()!=0?
                                companionDetailRealm.getMax_zoom_level() : 12);
                    } else {
                        cu = CameraUpdateFactory.newLatLngZoom(new LatLng(companionDetailRealm.getLat(),companionDetailRealm.getLon()), 12);
                    }
                    googleMap.moveCamera(cu);
                }
                // Host settings are applied after the camera has been placed, so a host that
                // adjusts the camera or UI settings works on the configured map.
                setMapSettings();
                // The map view is resumed from inside the ready callback, independent of whether
                // the host forwards onResume.
                mapView.onResume();
                // Offline, the camera is first limited to the companion area and then a tile
                // overlay from CustomMapTileProvider, built on the app assets, is drawn over the
                // base map.
                if (OfflineUtils.isOffline(layoutInflater.getContext())) {
                    preventMoveArea();
                    googleMap.addTileOverlay(new TileOverlayOptions()
                            .tileProvider(new CustomMapTileProvider(TBMapView.this.getResources().getAssets(),
                                    layoutInflater.getContext())));
                }

                // Only for one main companion code, compared ignoring case, a remote URL tile
                // overlay is added; clear re-adds it because GoogleMap.clear removes overlays.
                if (BaseActivity.mainCompanion != null && BaseActivity.mainCompanion.equalsIgnoreCase("balboapark")){
                    tileprovider(googleMap);
                }
            }
        });

        // The map is added first and the touch overlay second, so the overlay sits on top,
        // receives every touch and decides what the map sees.
        addView(mapView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The overlay holds the map view through a WeakReference and falls back to its own
        // handling once the map view is gone.
        TouchView<CustomMapView> touchView = new TouchView<>(getContext(), new WeakReference<>(mapView));
        touchView.setClickable(true);
        addView(touchView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // The flag is stored first because expand and collapse only read the margin, while
        // TouchView reads this flag to decide whether to offset events.
        this.expanded = expanded;
        if (parent != null){
            parent.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        if (this.expanded) {
            expand(false);
        } else {
            collapse(false);
        }
        // The attribution label goes into the parent rather than this layout, so it appears only
        // in offline mode and only when a parent is given, at the bottom end with 6 dp padding and
        // 8 sp text.
        if (OfflineUtils.isOffline(layoutInflater.getContext())) {
            if (parent != null){
                AppCompatTextView attribution = new AppCompatTextView(layoutInflater.getContext());
                attribution.setBackgroundColor(getResources().getColor(R.color.white_alhpa));
                attribution.setTextColor(getResources().getColor(R.color.black));
                attribution.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                attribution.setText("\u00a9 OpenStreetMap contributors (openstreetmap.org)");

                attribution.setPadding(FragmentHelper.convertDpToPx(layoutInflater.getContext(), 6),
                        FragmentHelper.convertDpToPx(layoutInflater.getContext(), 6), FragmentHelper.convertDpToPx(layoutInflater.getContext(), 6),
                        FragmentHelper.convertDpToPx(layoutInflater.getContext(), 6));

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.gravity = Gravity.BOTTOM | Gravity.END;

                parent.addView(attribution,layoutParams);

            }
        }
    }

    /**
     * Builds a square around center whose half-side is radiusInMeters by placing the corners
     * radius times the square root of 2 away at bearings 225 (south-west) and 45 (north-east). For
     * example, a 1000 m radius puts each corner about 1414.2 m away, giving a box about 2 km on
     * each side.
     */
    public LatLngBounds toBounds(LatLng center, double radiusInMeters) {
        double distanceFromCenterToCorner = radiusInMeters * Math.sqrt(2.0);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    /**
     * Limits the camera to the companion area only when both its min and max zoom levels are above
     * zero: the camera target is confined to a square around the companion point, and an idle
     * listener pulls the zoom back into range. For example, a zoom distance of 10 miles gives a
     * radius of 1.609344 * 10 * 1000 / 2 = 8046.72 m, a square about 16.09 km on each side.
     */
    private void preventMoveArea() {
        if (companionDetailRealm==null || !companionDetailRealm.getCode().equals(Config.wsCompanion))
            companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if (companionDetailRealm!=null && companionDetailRealm.getMax_zoom_level()>0 && companionDetailRealm.getMin_zoom_level()>0){

            // zoom distance is in miles, converted to a radius in meters
            LatLngBounds latLngBounds = toBounds (new LatLng(companionDetailRealm.getLat(), companionDetailRealm.getLon()), ((1.609344 *companionDetailRealm.getZoom_distance())*1000)/2);
            // This confines the camera target, the map centre, not the visible edges, so the
            // screen can still show land beyond the square near its edges.
            googleMap.setLatLngBoundsForCameraTarget(latLngBounds);
            // Zoom is corrected only when the camera comes to rest, at the same target; for
            // example, with a max of 18 a pinch to 19.5 ends with a jump back to 18. Setting this
            // listener replaces any idle listener set earlier on the map.
            googleMap.setOnCameraIdleListener(() -> {
                if (googleMap.getCameraPosition().zoom > companionDetailRealm.getMax_zoom_level() ) {
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude), companionDetailRealm.getMax_zoom_level());
                    googleMap.moveCamera(cu);
                } else if(googleMap.getCameraPosition().zoom < companionDetailRealm.getMin_zoom_level() ){
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude), companionDetailRealm.getMin_zoom_level());
                    googleMap.moveCamera(cu);
                }
            });

        }

    }

    /**
     * Adds a 256 by 256 pixel URL tile overlay whose tile addresses come from the companion's
     * map_tiles_url template, skipping zoom levels outside the companion's range.
     */
    private void tileprovider(GoogleMap googleMap){

        UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int z) {
                // The template is read again for every tile, and only the exact sequence
                // {z}/{x}/{y} becomes three %d placeholders filled in the order z, x, y; for
                // example, a template ending in {z}/{x}/{y}.png with z 15, x 5240 and y 12663 ends
                // in 15/5240/12663.png.
                String url = Companions.getCompanion().getMap_tiles_url().replace("{z}/{x}/{y}", "%d/%d/%d");
                String s = String.format(url, z,x, y);
                LLog.INSTANCE.e("tileprovider", s);
                // Returning null tells the tile provider there is no tile for that position, so
                // nothing is drawn there and the base map shows through.
                if (!checkTileExists(x, y, z)) {
                    return null;
                }
                try {
                    return new URL(s);
                } catch (MalformedURLException e) {
                    // A template that does not form a valid URL becomes an AssertionError thrown
                    // from the tile request.
                    throw new AssertionError(e);
                }
            }

            // Accepts zoom levels 1 to 21 unless the companion gives both a min and a max zoom
            // level above zero; for example, with 14 and 19, zoom 13 and zoom 20 get no tile.
            private boolean checkTileExists(int x, int y, int zoom) {
                // This refresh writes the same companionDetailRealm field that onMapReady and
                // preventMoveArea use.
                if (companionDetailRealm==null || !companionDetailRealm.getCode().equals(Config.wsCompanion))
                    companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);

                int minZoom = 1, maxZoom = 21;
                if ( companionDetailRealm!=null && companionDetailRealm.getMax_zoom_level()>0 && companionDetailRealm.getMin_zoom_level()>0){
                    minZoom = companionDetailRealm.getMin_zoom_level();
                    maxZoom = companionDetailRealm.getMax_zoom_level();
                }

                return (zoom >= minZoom && zoom <= maxZoom);
            }
        };
        googleMap.addTileOverlay(new TileOverlayOptions()
                .tileProvider(tileProvider));

    }

    /**
     * Reads the saved map type, defaulting to MAP_TYPE_NORMAL when the context or preferences are
     * missing or nothing was saved, and always asks for the map type picker to be added.
     */
    private void setupMapAsChild(FrameLayout parent, LayoutInflater layoutInflater) {
        int mypref = GoogleMap.MAP_TYPE_NORMAL;
        SharedPreferences sharedpreferences = null;
        if (getContext() != null) {
            sharedpreferences = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
            if (sharedpreferences != null) {
                mypref = sharedpreferences.getInt(MAP_TYPE, GoogleMap.MAP_TYPE_NORMAL);
            }
        }

        setupMapAsChild(parent, layoutInflater, mypref, true);
    }

    /**
     * Adds the picker at the top end with a 10 dp right margin and a top margin of marginTop
     * pixels or else 10 dp, then, when the map is ready, applies the type as a GoogleMap constant,
     * turns on the my-location layer if permission is granted, hides the built-in location button
     * and places the user marker. For example, at density 2.75 the 10 dp margin is (int) 27.5 = 27
     * pixels.
     */
    private void setupMapAsChild(FrameLayout parent, LayoutInflater layoutInflater, int mapType, boolean addMapTypeView) {
        if (addMapTypeView) {
            map_type = new MapTypeView(layoutInflater.getContext());
            map_type.setMapTypeChange(this);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int marginInDP = (int) (10*layoutInflater.getContext().getResources().getDisplayMetrics().density);
            if (marginTop > 0) {
                layoutParams.setMargins(0, marginTop, marginInDP, 0);
            } else {
                layoutParams.setMargins(0, marginInDP, marginInDP, 0);
            }
            layoutParams.gravity = Gravity.TOP|Gravity.END;
            parent.addView(map_type, layoutParams);
        }
        if (googleMap != null) {
            googleMap.setMapType(mapType);
            // The permission check only runs when the context is a MainActivity; in any other
            // context the my-location layer stays as it was.
            if (getContext() instanceof MainActivity) {
                if (((MainActivity) getContext()).checkPermission("tbmapview")) {
                    googleMap.setMyLocationEnabled(true);
                }
            }
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);

            // Without a host listener null is passed, and setUserLocationMarker returns at once on
            // null.
            if (mTbMapViewListener != null) {
                setUserLocationMarker(mTbMapViewListener.requestLocation());
            } else {
                setUserLocationMarker(null);
            }
        }
    }

    public boolean isReady() {
        return mIsReady;
    }

    /**
     * Returns early on a null location, a latitude or longitude of exactly 0, or showMyLocation
     * turned off. Otherwise it turns off the built-in my-location layer when permission is
     * granted, so only the custom marker shows, then removes the previous marker and adds a new
     * one through MapHelper; any exception there is swallowed.
     */
    public void setUserLocationMarker(Location location) {
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0 || !showMyLocation) {
            return;
        }
        if (googleMap != null) {
            if (getContext() instanceof MainActivity) {
                if (((MainActivity) getContext()).checkPermission("tbmapview")) {
                    googleMap.setMyLocationEnabled(false);
                }
            }
        }
        try {
            if (myPosition != null) {
                myPosition.remove();
            }
            myPosition = MapHelper.addUserPositionMarker(new UniLatLng(location.getLatitude(), location.getLongitude()), this);
        } catch (Exception e) {
            //Ignore if google maps is messing up
        }
    }

    /**
     * Pans to latLng over 500 ms without changing zoom; latLng is dereferenced, so it must not be
     * null once the map is ready, and the finish and cancel callbacks do nothing.
     */
    public void moveMap(final UniLatLng latLng) {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng.toGoogle()), 500, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * rad is in miles and is turned into meters before UniLatLng.getGoogleZoom builds the camera
     * update; for example, 2 miles becomes 3218.688 m. A latitude or longitude of exactly 0 is
     * treated as unset and only logged, and any exception from building or animating is logged.
     */
    public void setMapZoom(double lat, double lon, double rad) {

        if (googleMap != null && lat != 0 && lon != 0) {

            try {
                CameraUpdate cameraUpdate = new UniLatLng(lat, lon).getGoogleZoom(rad * 1609.344);
                googleMap.animateCamera(cameraUpdate, 500, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } catch (Exception e) {
                LLog.INSTANCE.e("setMapZoom", e.toString());
            }

        }else {
            LLog.INSTANCE.e("setMapZoom", "else"+lat + " " + lon);
        }
    }

    /**
     * Uses the overload of newLatLngBounds that takes a width and height, here the full screen
     * size in pixels rather than this view's size, which lets the update be built before the map
     * has been laid out; the padding value is passed on unchanged and newLatLngBounds reads it in
     * pixels. bounds itself must not be null.
     */
    public void moveCamera(UniLatLngBounds bounds, int paddingInDP) {
        if (googleMap != null && bounds.toGoogle() != null) {
            moveGoogleMapCamera(CameraUpdateFactory.newLatLngBounds(bounds.toGoogle(),
                    this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels,
                    paddingInDP));
        }
    }

    /**
     * Same bounds, screen size and padding handling as moveCamera, but animated with the map's
     * default duration.
     */
    public void animateCamera(UniLatLngBounds bounds, int paddingInDP) {
        if (googleMap != null && bounds.toGoogle() != null) {
            animateGoogleMapCamera(CameraUpdateFactory.newLatLngBounds(bounds.toGoogle(),
                    this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels,
                    paddingInDP));
        }
    }



    /**
     * Both helpers ignore a null update and do nothing before the map is ready.
     */
    private void moveGoogleMapCamera(CameraUpdate cameraUpdate) {
        if (googleMap != null && cameraUpdate != null) {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    private void animateGoogleMapCamera(CameraUpdate cameraUpdate) {
        if (googleMap != null && cameraUpdate != null) {
            googleMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Maps the picker's view id to a GoogleMap type, applies it when the map is ready and persists
     * it with apply, which writes in the background; unknown ids do nothing. The stored value is
     * what setupMapAsChild reads back, and its presence stops onMapReady from applying the
     * companion default.
     */
    @Override
    public void mapType(int mapType) {
        SharedPreferences sharedpreferences = null;
        if (getContext() != null) {
            sharedpreferences = getContext().getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE);
        }
        switch (mapType) {
            case R.id.map_type_HYBRIDE:
                if (googleMap != null) {
                    googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID);
                }
                if (sharedpreferences != null) {
                    sharedpreferences.edit().putInt(MAP_TYPE, com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID).apply();
                }
                break;
            case R.id.map_type_SATELLITE:
                if (googleMap != null) {
                    googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE);
                }
                if (sharedpreferences != null) {
                    sharedpreferences.edit().putInt(MAP_TYPE, com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE).apply();
                }
                break;
            case R.id.map_type_STANDARD:
                if (googleMap != null) {
                    googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);
                }
                if (sharedpreferences != null) {
                    sharedpreferences.edit().putInt(MAP_TYPE, com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL).apply();
                }
                break;
        }
    }

    /**
     * Empties the marker registry and removes everything from the map, including tile overlays,
     * then re-adds the remote tile overlay for the matching companion, restores the user marker
     * from location and frees the pin helper's memory. Exceptions from clearing are swallowed, and
     * the user marker is restored even then.
     */
    public void clear(Location location) {
        if (mMarkers != null) {
            mMarkers.clear();
        }
        if (googleMap != null) {
            try {
                googleMap.clear();

                if (BaseActivity.mainCompanion.equalsIgnoreCase("balboapark")){
                    tileprovider(googleMap);
                }
            }catch (Exception e){
            }

            setUserLocationMarker(location);

        }
        if (mMapPinHelperFromWS != null) {
            mMapPinHelperFromWS.cleanMemory();
        }
    }

    /**
     * Takes effect on the next expand or collapse and immediately for the touch offset that
     * TouchView applies while collapsed.
     */
    public void setCollapsedMargin(int collapsedMargin) {
        this.collapsedMargin = collapsedMargin;
    }

    /**
     * Expands using the current collapsedMargin.
     */
    public void expand(boolean animated) {
        expand(animated, collapsedMargin);
    }

    /**
     * Runs ExpandAnimation on the map view, moving it from half the margin above its place back to
     * zero, over 300 ms or 1 ms when not animated. The flag is set as soon as the animation
     * starts, so TouchView stops offsetting touches before the map has finished moving.
     */
    public void expand(boolean animated, int margin) {
        if (mapView == null) {
            return;
        }
        TranslateAnimation a = new TranslateAnimation(0, 0, -margin, 0);
        if (animated) {
            a.setDuration(300);
        }
        a.setFillAfter(true);
        if (mapView != null) {
            mapView.startAnimation(new ExpandAnimation(mapView, animated, margin));
        }
        expanded = true;
    }

    /**
     * Collapses using the current collapsedMargin.
     */
    public void collapse(boolean animated) {
        collapse(animated, collapsedMargin);
    }

    /**
     * Runs CollapseAnimation, which ends with the map moved up by half the margin, for example y =
     * -480 for a margin of 960; the flag is cleared at once, so TouchView starts offsetting
     * touches immediately.
     */
    public void collapse(boolean animated, int margin) {
        if (mapView == null) {
            return;
        }
        TranslateAnimation a = new TranslateAnimation(0, 0, 0, -margin);
        if (animated) {
            a.setDuration(300);
        }
        a.setFillAfter(true);
        if (mapView != null) {
            mapView.startAnimation(new CollapseAnimation(mapView, animated, margin));
        }
        expanded = false;
    }

    public MapTypeView getMapTypeView() {
        return map_type;
    }

    /**
     * Re-arms endProgress so that its next call shows a toast.
     */
    private void startProgress() {
        isEndNotified = false;
    }

    /**
     * Shows the message as a long toast only for the first call after startProgress; later calls
     * return until startProgress is called again.
     */
    private void endProgress(String message) {
        if (isEndNotified) {
            return;
        }
        isEndNotified = true;
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    public void setZoomControlsEnabled(boolean zoomControlsEnabled) {
        if (googleMap != null) {
            googleMap.getUiSettings().setZoomControlsEnabled(zoomControlsEnabled);
        }
    }

    public void stopAnimation() {
        if (googleMap != null) {
            googleMap.stopAnimation();
        }
    }

    /**
     * Adds the marker, registers it with its pin unless it is the user position, writes the new
     * marker id into the pin, notifies the listener and returns a fresh wrapper. Before the map is
     * ready it returns null and the listener is not called.
     */
    public UniMarkerEntity addMarker(UniMarkerOptions uniMarkerOptions, PinRealmModel pinRealmModel, MarkerPinAddedListener listener) {
        if (googleMap != null) {
            Marker marker = googleMap.addMarker(uniMarkerOptions.toGoogle());

            if (mMarkers == null) {
                mMarkers = new LinkedHashMap<>();
            }
            if (!uniMarkerOptions.isUserPosition()) {
                mMarkers.put(new UniMarkerEntity(marker), pinRealmModel);
            }

            if (pinRealmModel!=null){
                pinRealmModel.setMarkerId(marker.getId());
            }
            if (listener != null) {
                listener.onMarkerAdded(marker.getId(), new UniMarkerEntity(marker), pinRealmModel);
            }
            return new UniMarkerEntity(marker);
        } else {
            return null;
        }
    }


    /**
     * Same steps as addMarker, but returns the raw Google Maps marker.
     */
    public Marker addMarkerWorldMap(UniMarkerOptions uniMarkerOptions, PinRealmModel pinRealmModel, MarkerPinAddedListener listener) {
        if (googleMap != null) {
            Marker marker = googleMap.addMarker(uniMarkerOptions.toGoogle());

            if (mMarkers == null) {
                mMarkers = new LinkedHashMap<>();
            }
            if (!uniMarkerOptions.isUserPosition()) {
                mMarkers.put(new UniMarkerEntity(marker), pinRealmModel);
            }

            if (pinRealmModel!=null){
                pinRealmModel.setMarkerId(marker.getId());
            }
            if (listener != null) {
                listener.onMarkerAdded(marker.getId(), new UniMarkerEntity(marker), pinRealmModel);
            }
            return marker;
        } else {
            return null;
        }
    }

    /**
     * Pins are matched to options by index, and a missing pin, from a shorter or null list, is
     * caught and logged so that a null pin is registered; for example, 3 options and 2 pins map
     * the third marker to null. Before the map is ready nothing is added and the listener is not
     * called, though the registry is still created.
     */
    public void addMarkers(final List<UniMarkerOptions> uniMarkerOptions, List<PinRealmModel> pinRealmModels, MarkerPinAddedMultipleListener listener) {
        LLog.INSTANCE.e("addMarkers", "addMarkers");
        LLog.INSTANCE.e("addMarkers", "run");
        if (mMarkers == null) {
            mMarkers = new LinkedHashMap<>();
        }
        if (googleMap != null && uniMarkerOptions != null) {

            List<UniMarkerEntity> marker = new ArrayList<>();
            for (int i = 0; i < uniMarkerOptions.size(); i++) {
                Marker markerGoogle = null;
                PinRealmModel pinRealmModel = null;
                markerGoogle = googleMap.addMarker(uniMarkerOptions.get(i).toGoogle());


                try {
                    pinRealmModel = pinRealmModels.get(i);
                } catch (Exception e) {
                    LLog.INSTANCE.e("addMarkersExc", e.toString());
                }

                marker.add(new UniMarkerEntity(markerGoogle));

                if (!uniMarkerOptions.get(i).isUserPosition()) {
                    mMarkers.put(new UniMarkerEntity(markerGoogle), pinRealmModel);
                }

                if (pinRealmModel!=null){
                    pinRealmModel.setMarkerId(markerGoogle.getId());
                }
            }
            if (listener != null) {
                listener.onMarkersAdded(marker, pinRealmModels);
            }
        }
    }

    /**
     * Forwards to the host listener if one is set; onMapReady calls this after placing the camera.
     */
    public void setMapSettings() {
        if (mTbMapViewListener != null) {
            mTbMapViewListener.setMapSettings();
        }
    }

    /**
     * Read only when the map type picker is built, so it has to be set before the map becomes
     * ready to affect that margin.
     */
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * Only gates later setUserLocationMarker calls; a marker that is already shown is not removed.
     */
    public void setShowMyLocation(boolean showMyLocation) {
        this.showMyLocation = showMyLocation;
    }

    public void setTbMapViewListener(TBMapViewListener tbMapViewListener) {
        this.mTbMapViewListener = tbMapViewListener;
    }

    public UniMarkerEntity getMyPosition() {
        return myPosition;
    }

    /**
     * Replaces the reference without removing the marker it held from the map.
     */
    public void setMyPosition(UniMarkerEntity myPosition) {
        this.myPosition = myPosition;
    }

    /**
     * Null options only clear the reference, leaving any existing marker on the map; before the
     * map is ready nothing is added and the reference is kept.
     */
    public void addMyPosition(UniMarkerOptions options) {
        if (options == null) {
            myPosition = null;
            return;
        }
        if (googleMap != null) {
            Marker marker = googleMap.addMarker(options.toGoogle());
            myPosition = new UniMarkerEntity(marker);
        }
    }

    /**
     * Returns a copy of the registered markers in insertion order, so changing the list does not
     * touch the registry.
     */
    public List<UniMarkerEntity> getMarkers() {
        return new ArrayList<UniMarkerEntity>(mMarkers.keySet());
    }

    /**
     * Returns a copy of the registered pins in insertion order, empty when there is no registry;
     * entries can be null for markers added without a pin.
     */
    public List<PinRealmModel> getPins() {

        if (mMarkers == null || mMarkers.values() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(mMarkers.values());
    }

    /**
     * Places the pins without zooming to them.
     */
    public void setPin(DreamEntity dDetails, Fragment fragmentTarget
            , boolean clustering){
        setPin(  dDetails,  fragmentTarget
               ,  clustering, false);
    }

    /**
     * Creates the pin helper on first use and hands it the map; before the map is ready this does
     * nothing and nothing is queued.
     */
    public void setPin(DreamEntity dDetails, Fragment fragmentTarget
            , boolean clustering, boolean zoomToPins) {
        if (googleMap != null) {
            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPin(getContext(), googleMap, dDetails, fragmentTarget
                    , clustering, zoomToPins);
        }
    }

    /**
     * Wraps the single location in a list and places it through setPinForLocationList without
     * clustering.
     */
    public void addLocation(LocationRealmModel location, DreamEntity dDetails, Fragment fragmentTarget) {
        LLog.INSTANCE.e("addLocation", "addLocation");
        setPinForLocationList(new ArrayList<>(Collections.singletonList(location)), dDetails, fragmentTarget, false);
    }

    /**
     * When the map is ready the helper places the pins at once; otherwise a global layout listener
     * on the map view checks on each layout pass and places them on the first pass where the map
     * exists. That branch needs the map view to exist, so setup must have run first.
     */
    public void setPinForDreamPage(ArrayList<PinRealmModel> dreamList, Fragment fragmentTarget
            , boolean clustering, boolean zoomToPins) {
        if (googleMap != null) {
            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForDreamPage( getContext(),googleMap, dreamList, fragmentTarget
                    , clustering,zoomToPins);

        } else {
            // Layout passes that happen while the map is still null leave the listener registered,
            // so it keeps waiting until the map is ready.
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (googleMap!=null) {
                        if (mMapPinHelperFromWS == null) {
                            mMapPinHelperFromWS = new MapPinHelperFromWS();
                        }
                        mMapPinHelperFromWS.setPinForDreamPage(getContext(), googleMap, dreamList, fragmentTarget
                                , clustering, zoomToPins);
                        // Unregisters itself through the map view's current observer so the pins
                        // are placed only once.
                        ViewTreeObserver obs = null;
                        if (mapView !=null){
                            obs = mapView.getViewTreeObserver();
                        }
                        if (obs != null) {
                            obs.removeOnGlobalLayoutListener(this);
                        }
                    }

                }
            });
            LLog.INSTANCE.e("googlempa", "null");
        }
    }

    /**
     * Same deferral as setPinForDreamPage, except that without a map view nothing is registered
     * and the pins are not placed.
     */
    public void setPinForMap(RealmResults<DreamEntity> dreamList, DreamEntity dDetails, Fragment fragmentTarget
            , boolean clustering, boolean zoomUface) {
        if (googleMap != null) {

            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForMap(getContext(), googleMap, dreamList, fragmentTarget
                    , clustering, zoomUface);

        } else {
            if (mapView != null) {
                LLog.INSTANCE.e("mapview", "notnull");
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        if (googleMap != null) {

                            if (mMapPinHelperFromWS == null) {
                                mMapPinHelperFromWS = new MapPinHelperFromWS();
                            }
                            mMapPinHelperFromWS.setPinForMap(getContext(), googleMap, dreamList, fragmentTarget
                                    , clustering, zoomUface);

                            ViewTreeObserver obs = null;
                            if (mapView != null) {
                                obs = mapView.getViewTreeObserver();
                            }
                            if (obs != null) {
                                obs.removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Forwards the list, the focused dream and a fallback centre and zoom to the helper, deferring
     * through a one-shot layout listener when the map is not ready yet.
     */
    public void setPinForMapOfCity(ArrayList<DreamEntity> dreamList, DreamEntity dDetails, Fragment fragmentTarget
            , LatLng centerPointWhenNoThing, float zoomWhenNoThing) {
        if (googleMap != null) {

            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForMapOfCity(getContext(),googleMap, dreamList, dDetails, fragmentTarget
                    , centerPointWhenNoThing, zoomWhenNoThing);

        } else {
            if (mapView != null) {
                LLog.INSTANCE.e("mapview", "notnull");
                ViewTreeObserver obs = mapView.getViewTreeObserver();
                if (obs != null) {
                    obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (googleMap != null) {

                                if (mMapPinHelperFromWS == null) {
                                    mMapPinHelperFromWS = new MapPinHelperFromWS();
                                }
                                mMapPinHelperFromWS.setPinForMapOfCity(getContext(),googleMap, dreamList, dDetails, fragmentTarget
                                        , centerPointWhenNoThing, zoomWhenNoThing);

                                ViewTreeObserver obs = null;
                                if (mapView != null) {
                                    obs = mapView.getViewTreeObserver();
                                }
                                if (obs != null) {
                                    obs.removeOnGlobalLayoutListener(this);
                                }
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * No deferral: before the map is ready the pins are not placed; clustering is always passed as
     * false.
     */
    public void setPinForMapOfWorld(Context context, Fragment fragmentTarget,  ArrayList<PinRealmModel> pins) {
        if (googleMap != null) {

            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForMapOfWorld( context,googleMap,fragmentTarget,false,pins);

        }
    }

    /**
     * Passes this view along to the helper and defers through a one-shot layout listener when the
     * map is not ready, as long as a map view exists.
     */
    public void setPinForMap(ArrayList<DreamEntity> dreamList, DreamEntity dDetails, Fragment fragmentTarget
            , boolean clustering, boolean zoomUface) {
        if (googleMap != null) {

            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForMap(getContext(),googleMap, dreamList, dDetails, fragmentTarget
                    , clustering, zoomUface, this);


        } else {
            if (mapView != null) {
                LLog.INSTANCE.e("mapview", "notnull");
                ViewTreeObserver obs = mapView.getViewTreeObserver();
                if (obs != null) {
                    obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (googleMap != null) {

                                if (mMapPinHelperFromWS == null) {
                                    mMapPinHelperFromWS = new MapPinHelperFromWS();
                                }
                                mMapPinHelperFromWS.setPinForMap(getContext(),googleMap, dreamList, dDetails, fragmentTarget
                                        , clustering, zoomUface, TBMapView.this);
                                ViewTreeObserver obs = null;
                                if (mapView != null) {
                                    obs = mapView.getViewTreeObserver();
                                }
                                if (obs != null) {
                                    obs.removeOnGlobalLayoutListener(this);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Event pins use the same immediate or deferred path; the given context is passed to the
     * helper rather than this view's context.
     */
    public void setPinFromEvents(ArrayList<EventRealmModel> events, Fragment fragmentTarget,Context context) {
        if (googleMap != null) {

            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinFromEvent(googleMap, events, fragmentTarget, context);


        } else {
            if (mapView != null) {
                LLog.INSTANCE.e("mapview", "notnull");
                ViewTreeObserver obs = mapView.getViewTreeObserver();
                if (obs != null) {
                    obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (googleMap != null) {

                                if (mMapPinHelperFromWS == null) {
                                    mMapPinHelperFromWS = new MapPinHelperFromWS();
                                }
                                mMapPinHelperFromWS.setPinFromEvent(googleMap, events, fragmentTarget, context);
                                ViewTreeObserver obs = null;
                                if (mapView != null) {
                                    obs = mapView.getViewTreeObserver();
                                }
                                if (obs != null) {
                                    obs.removeOnGlobalLayoutListener(this);
                                }
                            }
                        }
                    });
                }
            }


        }

    }

    /**
     * Things-to-do pins use the same immediate or deferred path and also pass this view to the
     * helper.
     */
    public void setPinForMapForT2d(ArrayList<ThingsToDo> dreamList, DreamEntity dDetails, Fragment fragmentTarget
            , boolean clustering, boolean zoomUface) {
        if (googleMap != null) {

            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForMapT2d(getContext(),googleMap, dreamList, dDetails, fragmentTarget
                    , clustering, zoomUface, this);

        } else {
            if (mapView != null) {
                LLog.INSTANCE.e("mapview", "notnull");
                ViewTreeObserver obs = mapView.getViewTreeObserver();
                if (obs != null) {
                    obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (googleMap != null) {
                                if (mMapPinHelperFromWS == null) {
                                    mMapPinHelperFromWS = new MapPinHelperFromWS();
                                }
                                mMapPinHelperFromWS.setPinForMapT2d(getContext(),googleMap, dreamList, dDetails, fragmentTarget
                                        , clustering, zoomUface, TBMapView.this);
                                ViewTreeObserver obs = null;
                                if (mapView != null) {
                                    obs = mapView.getViewTreeObserver();
                                }
                                if (obs != null) {
                                    obs.removeOnGlobalLayoutListener(this);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Places dreams and facilities together through the helper's combined overload, with the same
     * immediate or deferred path.
     */
    public void setPinForDreamsFacilitiesMap(ArrayList<DreamEntity> dreamList, ArrayList<FacilityRealmModelNew> facilityList, Fragment fragmentTarget
            , boolean zoomUface) {
        if (googleMap != null) {

            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForMap(getContext(),googleMap, dreamList, facilityList, fragmentTarget, zoomUface);

        } else {
            if (mapView != null) {
                LLog.INSTANCE.e("mapview", "notnull");
                ViewTreeObserver obs = mapView.getViewTreeObserver();
                if (obs != null) {
                    obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (googleMap != null) {

                                if (mMapPinHelperFromWS == null) {
                                    mMapPinHelperFromWS = new MapPinHelperFromWS();
                                }
                                mMapPinHelperFromWS.setPinForMap(getContext(),googleMap, dreamList, facilityList, fragmentTarget, zoomUface);
                                ViewTreeObserver obs = null;
                                if (mapView != null) {
                                    obs = mapView.getViewTreeObserver();
                                }
                                if (obs != null) {
                                    obs.removeOnGlobalLayoutListener(this);
                                }
                            }
                        }
                    });
                }
            }

        }

    }

    /**
     * Places the AR geo map sections or rows on this view's map through the helper; before the map
     * is ready nothing happens and nothing is queued.
     */
    public void setPinForARGeoMap(Context mContext, GoogleMap map, ArrayList<MapOfArGeoMapFragment.ARSectionOrRow> sectionOrRowArrayList
            , Fragment fragmentTarget, boolean clustering, boolean zoomToPins) {
        if (googleMap != null) {
            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForARGeoMap(getContext(),googleMap, sectionOrRowArrayList, fragmentTarget, clustering, zoomToPins);
        }
    }


    /**
     * Before the map is ready this does nothing; otherwise the helper gets the list with the zoom,
     * pin click and label options.
     */
    public void setFacilitiesForList(List<FacilityRealmModelNew> facilitiesForList, Fragment target
            , boolean zoomUface, boolean setListenerForClikingPin, boolean showFacilityLabels) {
        if (googleMap != null) {
            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setFacilitiesForList(getContext(), googleMap, facilitiesForList, target
                    , zoomUface, setListenerForClikingPin, showFacilityLabels);
        }
    }

    /**
     * Same ready check as setFacilitiesForList, with clustering added and no pin click option.
     */
    public void setFacilitiesForMap(List<FacilityRealmModelNew> facilitiesForList, Fragment fragmentTarget
            , boolean clustering, boolean zoomUface, boolean showFacilityLabels) {


        if (googleMap != null) {

            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setFacilitiesForMap(getContext(), googleMap, facilitiesForList, fragmentTarget
                    , clustering, zoomUface, showFacilityLabels);

        }

    }



    /**
     * Places the location pins through the helper, deferring through a one-shot layout listener
     * while the map is null and a map view exists.
     */
    public void setPinForLocationList(ArrayList<LocationRealmModel> locList, DreamEntity dream, Fragment fragmentTarget
            ,boolean clustering) {
        LLog.INSTANCE.e("TBMapView", "setPinForLocationList");
        if (googleMap != null) {
            LLog.INSTANCE.e("TBMapView", "online");
            if (mMapPinHelperFromWS == null) {
                mMapPinHelperFromWS = new MapPinHelperFromWS();
            }
            mMapPinHelperFromWS.setPinForLocationList(getContext(), googleMap, locList, dream, fragmentTarget,clustering);
        }else{
            if (mapView != null) {
                LLog.INSTANCE.e("mapview", "notnull");
                ViewTreeObserver obs = mapView.getViewTreeObserver();
                if (obs != null) {
                    obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (googleMap != null) {

                                if (mMapPinHelperFromWS == null) {
                                    mMapPinHelperFromWS = new MapPinHelperFromWS();
                                }
                                mMapPinHelperFromWS.setPinForLocationList(getContext(), googleMap, locList, dream, fragmentTarget,clustering);
                                ViewTreeObserver obs = null;
                                if (mapView != null) {
                                    obs = mapView.getViewTreeObserver();
                                }
                                if (obs != null) {
                                    obs.removeOnGlobalLayoutListener(this);
                                }
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Must be called after the map is ready, since nothing is queued before that; each click
     * position is wrapped in a UniLatLng, and a new call replaces the earlier map click listener.
     */
    public void setOnMapClickListener(UniOnMapClickListener onMapClickListener) {
        if (googleMap != null) {
            googleMap.setOnMapClickListener(latLng -> {
                if (onMapClickListener != null) {
                    onMapClickListener.onMapClick(new UniLatLng(latLng));
                }
            });
        }
    }

    /**
     * Attaches the registered pin to the wrapper when the marker is in the registry, then returns
     * the listener's answer; true consumes the click, while false, also used when there is no
     * listener, lets Google Maps centre on the marker and open its info window.
     */
    public void setOnMarkerClickListener(final UniOnMarkerClickListener onMarkerClickListener) {
        if (googleMap != null) {
            googleMap.setOnMarkerClickListener(marker -> {
                UniMarkerEntity uniMarkerEntity = new UniMarkerEntity(marker);
                LLog.INSTANCE.e("mmarkers",  mMarkers.containsKey(uniMarkerEntity)+" "+mMarkers.size());
                if (mMarkers!=null && mMarkers.containsKey(uniMarkerEntity)) {
                    uniMarkerEntity.setObject(mMarkers.get(uniMarkerEntity));
                }
                if (onMarkerClickListener != null) {
                    return onMarkerClickListener.onMarkerClick(uniMarkerEntity);
                } else {
                    return false;
                }
            });
        }
    }

    /**
     * Wraps each clicked polyline in a UniPolylineEntity; like the other listener setters it needs
     * the map to be ready.
     */
    public void setOnPolylineClickListener(final UniOnPolylineClickListener onPolylineClickListener) {
        if (googleMap != null) {
            googleMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
                @Override
                public void onPolylineClick(Polyline polyline) {
                    if (onPolylineClickListener != null) {
                        onPolylineClickListener.onPolylineClick(new UniPolylineEntity(polyline));
                    }
                }
            });
        }
    }

    /**
     * Wraps the marker whose info window was tapped and passes it on; not queued before the map is
     * ready.
     */
    public void setOnInfoWindowClickListener(final UniOnInfoWindowClickListener onInfoWindowClickListener) {
        if (googleMap != null) {
            googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    if (onInfoWindowClickListener != null) {
                        onInfoWindowClickListener.onInfoWindowClick(new UniMarkerEntity(marker));
                    }
                }
            });
        }
    }

    /**
     * Wraps the marker whose info window closed and passes it on; not queued before the map is
     * ready.
     */
    public void setOnInfoWindowCloseListener(final UniOnInfoWindowCloseListener onInfoWindowCloseListener) {
        if (googleMap != null) {
            googleMap.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
                @Override
                public void onInfoWindowClose(Marker marker) {
                    if (onInfoWindowCloseListener != null) {
                        onInfoWindowCloseListener.onInfoWindowClose(new UniMarkerEntity(marker));
                    }
                }
            });
        }
    }

    /**
     * Returning null from getInfoWindow makes Google Maps ask getInfoContents, and null from both
     * gives the default info window, which is also the result when no adapter is given.
     */
    public void setInfoWindowAdapter(final UniInfoWindowAdapter infoWindowAdapter) {
        if (googleMap != null) {
            googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    if (infoWindowAdapter != null) {
                        return infoWindowAdapter.getInfoWindow(new UniMarkerEntity(marker));
                    }
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    if (infoWindowAdapter != null) {
                        return infoWindowAdapter.getInfoContents(new UniMarkerEntity(marker));
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Null before the map is ready or after onDestroy.
     */
    public UniCameraPosition getCameraPosition() {
        if (googleMap != null) {
            return new UniCameraPosition(googleMap.getCameraPosition());
        }
        return null;
    }

    /**
     * Only acts while the map is still null and a map view exists: a global layout listener waits
     * for a pass where the map is ready, then attaches the loaded callback and unregisters itself.
     */
    public void setOnMapLoadedCallback(final UniOnMapLoadedCallback callback) {
        if (googleMap == null && mapView != null) {
            LLog.INSTANCE.e("mapview", "notnull");
            ViewTreeObserver obs = mapView.getViewTreeObserver();
            if (obs != null) {
                obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (googleMap != null) {
                            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                                @Override
                                public void onMapLoaded() {
                                    if (callback != null) {
                                        callback.onMapLoaded();
                                    }
                                }
                            });

                            if (obs != null) {
                                obs.removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Wraps every camera change in a UniCameraPosition before passing it on; not queued before the
     * map is ready.
     */
    public void setOnCameraChangeListener(final UniOnCameraChangeListener onCameraChangeListener) {
        if (googleMap != null) {
            googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    if (onCameraChangeListener != null) {
                        onCameraChangeListener.onCameraChange(new UniCameraPosition(cameraPosition));
                    }
                }
            });
        }
    }

    /**
     * Returns null before the map is ready; otherwise the added polyline is wrapped for the
     * caller.
     */
    public UniPolylineEntity addPolyline(UniPolylineOptions polylineOptions) {
        if (googleMap != null) {
            return new UniPolylineEntity(googleMap.addPolyline(polylineOptions.toGoogle()));
        }
        return null;
    }

    /**
     * Projects the marker position with the current camera into screen pixels; a null marker or
     * position, or a map that is not ready, gives (0, 0).
     */
    public PointF toScreenLocation(UniMarkerEntity markerEntity) {
        if (markerEntity != null && markerEntity.getPosition() != null) {
            if (googleMap != null) {
                return new PointF(googleMap.getProjection().toScreenLocation(markerEntity.getPosition().toGoogle()));
            }
        } else {
            return new PointF(0, 0);
        }

        return new PointF(0, 0);

    }

    /**
     * Exposes the raw map for callers that need API not wrapped here; null before ready and after
     * onDestroy.
     */
    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    /**
     * Transparent overlay stacked above the map that sees every touch first, reports the first
     * diagonal swipe to the move listener, and forwards a copy of each event to the map view,
     * shifted down while the map is collapsed.
     */
    private class TouchView<T extends View> extends View {

        WeakReference<T> weakMapView;

        public TouchView(Context context, WeakReference<T> mapView) {
            super(context);
            weakMapView = mapView;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // The copy is the event that gets offset and forwarded, so the original keeps the
            // coordinates used for swipe detection.
            MotionEvent offsetMotionEvent = MotionEvent.obtain(event);
            // When collapsed the map is shifted up, so the forwarded event is offset by half the margin.
            if (!expanded) {
                offsetMotionEvent.offsetLocation(0, collapsedMargin/2);
            }

            switch (event.getAction()) {
                // The down position is stored in the outer view's fields so that later move events
                // can be measured against it.
                case MotionEvent.ACTION_DOWN: {
                    oldX = event.getX();
                    oldY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (shouldNotifyMoved) {
                        // Both axes must move more than 10 pixels, so a 50 pixel purely horizontal
                        // drag does not fire while a move of 15 by 12 pixels does; the flag is
                        // then cleared so it fires once until resetNotifyFlag.
                        if (mMapViewMoveListener != null && (Math.abs(oldX - event.getX()) > 10 && Math.abs(oldY - event.getY()) > 10)) {
                            mMapViewMoveListener.onTBMMapSwipe();
                            shouldNotifyMoved = false;
                        }
                    }
                    break;
                }
            }

            // Redirect all touch events to the map.
            return weakMapView != null && weakMapView.get() != null ? weakMapView.get().dispatchTouchEvent(offsetMotionEvent)
                    : super.onTouchEvent(event);
        }
    }

    /**
     * Moves the view from half the margin above its place back to zero while shrinking the map's
     * bottom canvas margin from the same value to zero. For example, with a margin of 960 the
     * value is 480, and halfway through both are 240; setY is a real property change, so the final
     * position stays after the animation ends.
     */
    private class ExpandAnimation extends Animation {

        View v;
        int value;

        /**
         * A duration of 1 ms for the non-animated case still runs applyTransformation, so the
         * final state is applied almost at once.
         */
        public ExpandAnimation(View v, boolean animate, int margin) {
            this.v = v;
            value = margin / 2;
            if (animate) {
                setDuration(300);
            } else {
                setDuration(1);
            }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (v instanceof CustomMapView) {
                ((CustomMapView) v).setBottomCanvasMargin((int) (value - value * interpolatedTime));
            }
            v.setY(-(int) (value - value * interpolatedTime));
            v.invalidate();
        }
    }

    /**
     * Inverse of ExpandAnimation: y goes from 0 to minus half the margin and the bottom canvas
     * margin from 0 to half the margin; integer division means a margin of 961 also gives 480.
     */
    private class CollapseAnimation extends Animation {

        View v;
        int value;

        public CollapseAnimation(View v, boolean animate, int margin) {
            this.v = v;
            value = margin / 2;
            if (animate) {
                setDuration(300);
            } else {
                setDuration(1);
            }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (v instanceof CustomMapView) {
                ((CustomMapView) v).setBottomCanvasMargin((int) (value * interpolatedTime));
            }
            v.setY(-(int) (value * interpolatedTime));
            v.invalidate();
        }
    }

    /**
     * Companion map type codes: 1 is hybrid, 2 is normal and 3 is satellite; any other value
     * leaves the current type unchanged.
     */
    private void setMapType(GoogleMap googleMap, int mapType) {
        switch (mapType) {
            case 1:
                googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID);
                break;
            case 2:
                googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 3:
                googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE);
                break;
        }
    }

    private void setPercentage(int percentage) {
    }

}

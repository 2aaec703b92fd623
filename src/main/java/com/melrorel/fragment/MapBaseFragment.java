/*
 * Serves as a base fragment that owns one TBMapView, created in onCreate or lazily by getMapView,
 * and passes lifecycle events, setup options, camera moves, pins, overlays and click listeners on
 * to it. Most wrappers first check that the view exists and otherwise do nothing or return null,
 * so calls made before onCreate are silently dropped. Building floor-plan overlays go through a
 * BuildingMapsHelper that is created on first use and kept, so overlays added earlier can later be
 * removed by index. Subclasses call a setupMap overload with their container and inflater, then
 * draw pins or facilities. They can override afterMapMoved, which runs only when this fragment is
 * registered as the view's move listener.
 */
package com.melrorel.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.melrorel.component.MapTypeView;
import com.melrorel.component.TBMapView;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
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
import com.melrorel.fragment.armap.MapOfArGeoMapFragment;
import com.melrorel.utils.BuildingMapsHelper;
import com.melrorel.utils.LLog;
import com.melrorel.utils.maps.UniInfoWindowAdapter;
import com.melrorel.utils.maps.UniOnCameraChangeListener;
import com.melrorel.utils.maps.UniOnInfoWindowClickListener;
import com.melrorel.utils.maps.UniOnInfoWindowCloseListener;
import com.melrorel.utils.maps.UniOnMapClickListener;
import com.melrorel.utils.maps.UniOnMapLoadedCallback;
import com.melrorel.utils.maps.UniOnMarkerClickListener;
import com.melrorel.utils.maps.UniOnPolylineClickListener;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public abstract class MapBaseFragment extends BaseFragment implements TBMapView.TBMapViewListener, TBMapView.TBMMapViewMoveListener {

    protected int openMapForId;
    protected int sortElement;
    protected int openMapFromView;
    protected int objectIdForMap;
    /**
     * Created on the first addBldgMap or addBldgFacilitiesMap call and kept afterwards, so
     * removeBldgMap can reach overlays it added earlier.
     */
    private BuildingMapsHelper buildingMapsHelper;

    /**
     * Built in onCreate; getMapView can also create it if it is still missing. Almost every method
     * below is a null-guarded pass-through to it.
     */
    private TBMapView mTBMapView;

    /**
     * Gives no title; subclasses that need one override this.
     */
    @Override
    public String getTitle(Resources resources) {
        return null;
    }

    /**
     * Re-applies the view's current expanded or collapsed state without animation. With no view it
     * goes to collapse(false), which then does nothing.
     */
    @Override
    public void refresh() {
        if (mTBMapView != null && mTBMapView.isExpanded()) {
            expand(false);
        } else {
            collapse(false);
        }
    }

    /**
     * Returns null by default; subclasses override it to supply ids.
     */
    protected List<Integer> getObjectIdsForMap() {
        return null;
    }

    /**
     * The view is created here, before any view inflation, so setupMap can configure it later in
     * the lifecycle. This fragment is registered as its TBMapViewListener, which routes
     * requestLocation and startStreetViewActivity back here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTBMapView = new TBMapView(getContext());
        mTBMapView.setTbMapViewListener(this);
        // A do-nothing move listener is installed first. The needListener and listener setupMap
        // overloads replace it, which is how onTBMMapSwipe gets wired.
        TBMapView.TBMMapViewMoveListener moveListener = () -> {

        };
        mTBMapView.setMapViewMoveListener(moveListener);
    }


    /**
     * Cleans the map content and the map-type control but keeps the view object itself, so the
     * same instance is reused if the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mTBMapView != null) {
            mTBMapView.cleanMapView();
            mTBMapView.cleanMapType();
        }
    }

    /**
     * Each lifecycle override calls super first and then forwards the same event to the map view
     * when it exists.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mTBMapView != null) {
            mTBMapView.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mTBMapView != null) {
            mTBMapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTBMapView != null) {
            mTBMapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (mTBMapView != null) {
            mTBMapView.onSaveInstanceState(savedInstanceState);
        }
    }

    /**
     * Required by the map view listener; it applies no settings here.
     */
    @Override
    public void setMapSettings() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTBMapView != null) {
            mTBMapView.onPause();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mTBMapView != null) {
            mTBMapView.onLowMemory();
        }
    }


    @Override
    public boolean showMenuButton() {
        return true;
    }

    /**
     * Draws ground overlays on the view's own GoogleMap and passes index -1 to the helper. With no
     * map view nothing is drawn, but the helper is still created.
     */
    protected void addBldgMap(Context context, FrameLayout fl, ArrayList<MapDrawingsEntity> maps, ArrayList<MapGroup> groups, boolean goToPosition) {
        if (buildingMapsHelper == null)
            buildingMapsHelper = new BuildingMapsHelper();

        if (mTBMapView != null) {
            buildingMapsHelper.addGroundOverlay(context, mTBMapView.getGoogleMap(), maps, fl, groups, goToPosition, -1);
        }
    }

    /**
     * Same as above but draws on a GoogleMap supplied by the caller and uses the caller's index.
     * It does not need the map view at all.
     */
    protected void addBldgMap(Context context, GoogleMap map, FrameLayout fl, ArrayList<MapDrawingsEntity> maps, ArrayList<MapGroup> groups, boolean goToPosition, int index_){
        if (buildingMapsHelper == null)
            buildingMapsHelper = new BuildingMapsHelper();

        buildingMapsHelper.addGroundOverlay(context, map, maps, fl, groups, goToPosition, index_);
    }

    /**
     * Draws facility pins together with their building overlays. The sortElement and openMapForId
     * parameters hide the fields of the same name, so the arguments are what get passed on.
     */
    protected void addBldgFacilitiesMap(Context context, FrameLayout fl, ArrayList<PinsForDrawMap> pinsForDrawMaps, ArrayList<MapDrawingsEntity> maps, ArrayList<MapGroup> groups, boolean goToPosition, int sortElement, int openMapForId) {
        if (buildingMapsHelper == null) {
            buildingMapsHelper = new BuildingMapsHelper();
        }
        if (mTBMapView != null)
            buildingMapsHelper.addGroundForFacilities(context, mTBMapView.getGoogleMap(), fl, pinsForDrawMaps, maps, groups, goToPosition, sortElement, openMapForId);
    }

    /**
     * Does nothing if no overlay has ever been added, because the helper is only created by the
     * add methods.
     */
    protected void removeBldgMap(int index) {
        if (buildingMapsHelper == null) return;
        buildingMapsHelper.removeGroundOverlay(index);
    }


    /**
     * The shorter overloads all funnel into the seven- or eight-argument form. They pass mapType
     * 1, true as supportZoom, and their own supportZoom argument as supportScrollGestures.
     */
    protected void setupMap(FrameLayout flListContainer, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState, boolean supportZoom) {
        setupMap(flListContainer, layoutInflater, viewGroup, savedInstanceState, 1, true, supportZoom);
    }

    /**
     * With needListener this fragment becomes the move listener, so swipes reach afterMapMoved.
     * Otherwise null is set, which replaces the no-op listener from onCreate.
     */
    protected void setupMap(FrameLayout flListContainer, LayoutInflater layoutInflater, ViewGroup viewGroup,
                            boolean needListener, Bundle savedInstanceState, boolean supportZoom) {
        TBMapView.TBMMapViewMoveListener l = null;
        if (needListener) {
            l = this;
        }
        setupMap(flListContainer, layoutInflater, viewGroup, savedInstanceState, 1, true, supportZoom, l);
    }

    /**
     * The location flag is set on the view before its setupMap call runs.
     */
    protected void setupMap(FrameLayout flListContainer, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState, boolean supportZoom, boolean needLocation) {
        if (mTBMapView != null) {
            mTBMapView.setShowMyLocation(needLocation);
        }
        setupMap(flListContainer, layoutInflater, viewGroup, savedInstanceState, 1, true, supportZoom);
    }

    protected void setupMap(FrameLayout flListContainer, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState, boolean supportZoom, boolean needLocation, TBMapView.TBMMapViewMoveListener listener1) {
        if (mTBMapView != null) {
            mTBMapView.setShowMyLocation(needLocation);
        }
        setupMap(flListContainer, layoutInflater, viewGroup, savedInstanceState, 1, true, supportZoom, listener1);
    }

    /**
     * Here zoomButton fills the supportZoom slot and supportZoom fills the supportScrollGestures
     * slot of the seven-argument form.
     */
    protected void setupMap(FrameLayout flListContainer, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState, boolean supportZoom, boolean needLocation, boolean zoomButton) {
        if (mTBMapView != null) {
            mTBMapView.setShowMyLocation(needLocation);
        }
        setupMap(flListContainer, layoutInflater, viewGroup, savedInstanceState, 1, zoomButton, supportZoom);
    }

    /**
     * The top margin is stored on the view before the view sets itself up.
     */
    protected void setupMap(FrameLayout flListContainer, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState, boolean supportZoom, int marginTop) {
        if (mTBMapView != null) {
            mTBMapView.setMarginTop(marginTop);
        }
        setupMap(flListContainer, layoutInflater, viewGroup, savedInstanceState, 1, true, supportZoom);
    }

    protected void setupMap(FrameLayout flListContainer, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState,
                            int mapType, boolean supportZoom, boolean supportScrollGestures) {

        if (mTBMapView != null) {
            mTBMapView.setupMap(flListContainer, layoutInflater, savedInstanceState, supportZoom, supportScrollGestures);
        }
    }

    /**
     * The listener is set after setup, so it overrides whatever move listener was there before,
     * including null.
     */
    protected void setupMap(FrameLayout flListContainer, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState,
                            int mapType, boolean supportZoom, boolean supportScrollGestures, TBMapView.TBMMapViewMoveListener listener) {

        if (mTBMapView != null) {
            mTBMapView.setupMap(flListContainer, layoutInflater, savedInstanceState, supportZoom, supportScrollGestures);
            mTBMapView.setMapViewMoveListener(listener);
        }
    }

    /**
     * Places the user marker at the fragment's current getLocation() result.
     */
    protected void setUserLocationMarker() {
        if (mTBMapView != null) {
            mTBMapView.setUserLocationMarker(getLocation());
        }
    }

    /**
     * Does nothing if either coordinate is exactly 0.0. For example, a point at latitude 0.0 on
     * the equator leaves the camera where it is.
     */
    public void setMapZoom(double latitude, double longitude, double miles) {
        if (mTBMapView != null && latitude != 0.0 && longitude != 0.0) {
            mTBMapView.setMapZoom(latitude, longitude, miles);
        }
    }


    public void moveMap(UniLatLng latLng) {
        if (mTBMapView != null) {
            mTBMapView.moveMap(latLng);
        }
    }

    /**
     * Builds a square around the point that is miles wide, using getZoomBounds, and moves the
     * camera to it with no padding. The zero-coordinate rule matches setMapZoom.
     */
    public void setMapPosition(double latitude, double longitude, double miles) {
        if (latitude == 0.0 || longitude == 0.0) {
            return;
        }
        UniLatLng center = new UniLatLng(latitude, longitude);
        UniLatLngBounds bounds = getZoomBounds(center, miles);
        moveCamera(bounds, 0);
    }


    public void moveCamera(UniLatLngBounds bounds, int padding) {

        if (mTBMapView != null) {
            mTBMapView.moveCamera(bounds, padding);
        }
    }

    /**
     * Gives the zoom level at which miles spans the screen width. The formula is log2(screenPx ×
     * 40075004 m × cos(lat) / (miles × 1609.344 m × 256)), with 256 px as the world width at zoom
     * 0. For example, 1080 px, lat 0 and 1 mile: about 43.28e9 / 411992 ≈ 105054, and log2 of that
     * ≈ 16.68.
     */
    protected float getZoomForMilesWide(double miles, double lat) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float mapWidth = displayMetrics.widthPixels;
        final double byPII = Math.PI / 180.0;
        final int byWorldSize = 256;
        return (float) (Math.log(mapWidth * 40075004d * Math.cos(lat * byPII) / (miles * 1609.344 * byWorldSize)) / Math.log(2));
    }


    protected void setCollapseMargin(int margin) {
        if (mTBMapView != null) {
            mTBMapView.setCollapsedMargin(margin);
        }
    }

    /**
     * Passes the current location to clear; setPinForMap and the world-pin method pass null
     * instead.
     */
    public void clear() {
        if (mTBMapView != null) {
            mTBMapView.clear(getLocation());
        }
    }

    /**
     * The top-taking forms pass an explicit offset on to the view; the one-argument forms further
     * down leave it to the view.
     */
    protected void expand(boolean animate, int top) {
        if (mTBMapView != null) {
            mTBMapView.expand(animate, top);
        }
    }

    protected void collapse(boolean animate, int top) {
        if (mTBMapView != null) {
            mTBMapView.collapse(animate, top);
        }
    }


    protected void expand(boolean animate) {
        if (mTBMapView != null) {
            mTBMapView.expand(animate);
        }
    }

    protected void collapse(boolean animate) {
        if (mTBMapView != null) {
            mTBMapView.collapse(animate);
        }
    }


    /**
     * Half the width goes to each side: miles 2 gives 3218.688 m, halved and truncated to int to
     * 1609 m. That distance is passed to center.move as both offsets, positive for the northeast
     * corner and negative for the southwest corner. The builder is built twice, once just to log
     * the centre.
     */
    public static UniLatLngBounds getZoomBounds(UniLatLng center, double miles) {
        UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
        int distanceMeters = (int) ((miles * 1609.344) / 2);
        UniLatLng northeast = center.move(distanceMeters, distanceMeters);
        UniLatLng southwest = center.move(-distanceMeters, -distanceMeters);
        builder.include(southwest);
        builder.include(northeast);
        LLog.INSTANCE.e("getZoomBounds", builder.build().getCenter().toString());
        return builder.build();
    }

    /**
     * This getter and the ones after it return null when there is no view, so callers must check
     * the result.
     */
    public MapTypeView getMapTypeView() {
        if (mTBMapView != null) {
            return mTBMapView.getMapTypeView();
        } else {
            return null;
        }
    }

    public UniMarkerEntity getMyPosition() {
        if (mTBMapView != null) {
            return mTBMapView.getMyPosition();
        } else {
            return null;
        }
    }

    public void setMyPosition(UniMarkerEntity myPosition) {
        if (mTBMapView != null) {
            mTBMapView.setMyPosition(myPosition);
        }
    }

    public void addMyPosition(UniMarkerOptions myPositionOptions) {
        if (mTBMapView != null) {
            mTBMapView.addMyPosition(myPositionOptions);
        }
    }

    public List<UniMarkerEntity> getMarkers() {
        if (mTBMapView != null) {
            return mTBMapView.getMarkers();
        } else {
            return null;
        }
    }

    public List<PinRealmModel> getPins() {
        if (mTBMapView != null) {
            return mTBMapView.getPins();
        } else {
            return null;
        }
    }

    public void setZoomControlsEnabled(boolean b) {
        if (mTBMapView != null) {
            mTBMapView.setZoomControlsEnabled(b);
        }
    }


    public void stopAnimation() {
        if (mTBMapView != null) {
            mTBMapView.stopAnimation();
        }
    }

    public UniMarkerEntity addMarker(UniMarkerOptions options, PinRealmModel pin, TBMapView.MarkerPinAddedListener listener) {
        if (mTBMapView != null) {
            return mTBMapView.addMarker(options, pin, listener);
        } else {
            return null;
        }
    }

    /**
     * Goes straight to the underlying GoogleMap, so the marker is not added through the view's own
     * addMarker bookkeeping.
     */
    public Marker addMarkerToGoogle(UniMarkerOptions options) {
        return mTBMapView.getGoogleMap().addMarker(options.toGoogle());
    }


    public void addMarkers(List<UniMarkerOptions> options, List<PinRealmModel> pins, TBMapView.MarkerPinAddedMultipleListener listener) {
        if (mTBMapView != null) {
            mTBMapView.addMarkers(options, pins, listener);
        }
    }

    public void animateCamera(UniLatLngBounds bounds, int padding) {
        if (mTBMapView != null) {
            mTBMapView.animateCamera(bounds, padding);
        }
    }


    /**
     * A null animation is ignored.
     */
    public void animateMap(Animation animation) {
        if (animation != null) {
            if (mTBMapView != null) {
                mTBMapView.startAnimation(animation);
            }
        }
    }

    /**
     * Lazily builds the view and registers this fragment as its listener, but unlike onCreate it
     * installs no move listener.
     */
    protected TBMapView getMapView() {
        if (mTBMapView == null) {
            mTBMapView = new TBMapView(getContext());
            mTBMapView.setTbMapViewListener(this);
        }
        return mTBMapView;
    }

    /**
     * The view asks for a location through this callback and gets the fragment's getLocation().
     */
    @Override
    public Location requestLocation() {
        return getLocation();
    }

    /**
     * A null intent is ignored. If no installed app can handle the intent, a short toast is shown
     * instead of letting the exception escape.
     */
    @Override
    public void startStreetViewActivity(Intent intent) {
        if (intent != null) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(),
                        "There is no app to handle request.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Defaults moveCamera to false.
     */
    public void setPin(DreamEntity entity, boolean show) {
        setPin(entity, show, false);
    }

    public void setPin(DreamEntity entity, boolean show, boolean moveCamera) {
        if (mTBMapView != null) {
            mTBMapView.setPin(entity, this, show, moveCamera);
        }
    }

    public void setPinForDreamPage(ArrayList<PinRealmModel> listOfPins, boolean flag, boolean flag2) {
        if (mTBMapView != null) {
            mTBMapView.setPinForDreamPage(listOfPins, this, flag, flag2);
        }
    }

    public void setPinFromEvents(ArrayList<EventRealmModel> listOfItems, Fragment fragment, Context context) {
        if (mTBMapView != null) {
            mTBMapView.setPinFromEvents(listOfItems, fragment, context);
        }
    }

    /**
     * Only locations and dreamEntity are passed on; the directions argument is passed as the
     * constant false and this fragment replaces the given fragment.
     */
    public void setPinForLocationList(ArrayList<LocationRealmModel> locations, DreamEntity dreamEntity, Fragment fragment, boolean directions) {
        if (mTBMapView != null) {
            mTBMapView.setPinForLocationList(locations, dreamEntity, this, false);
        }
    }

    public void setPinForMapOfCity(ArrayList<DreamEntity> entities, DreamEntity city, LatLng latLng, float zoom) {
        if (mTBMapView != null) {
            LLog.INSTANCE.e("setPinForMap330", "mtbmap!=null" + entities.size());
            mTBMapView.setPinForMapOfCity(entities, city, this, latLng, zoom);
        }
    }

    /**
     * This ArrayList form calls clear with null before drawing, so earlier pins are replaced.
     */
    public void setPinForMap(ArrayList<DreamEntity> entities, DreamEntity currentEntity, boolean showCalloutAlways, boolean moveCamera) {
        if (mTBMapView != null) {
            mTBMapView.clear(null);
            LLog.INSTANCE.e("setPinForMap331", "mtbmap!=null" + entities.size());
            mTBMapView.setPinForMap(entities, currentEntity, this, showCalloutAlways, moveCamera);
        }
    }

    public void setPinForMapFromT2d(ArrayList<ThingsToDo> entities, DreamEntity currentEntity, boolean showCalloutAlways, boolean moveCamera) {
        if (mTBMapView != null) {
            LLog.INSTANCE.e("setPinForMap331", "mtbmap!=null" + entities.size());
            mTBMapView.setPinForMapForT2d(entities, currentEntity, this, showCalloutAlways, moveCamera);
        }
    }

    public void setPinForDreamsFacilitiesMap(ArrayList<DreamEntity> entities, ArrayList<FacilityRealmModelNew> listOfFacilities, boolean showCalloutAlways) {
        if (mTBMapView != null) {
            LLog.INSTANCE.e("setPinForMap331", "mtbmap!=null" + entities.size());
            mTBMapView.setPinForDreamsFacilitiesMap(entities, listOfFacilities, this, showCalloutAlways);
        }
    }

    /**
     * Unlike the ArrayList form, this RealmResults form does not clear first, so the new pins are
     * added to what is already drawn.
     */
    public void setPinForMap(RealmResults<DreamEntity> entities, DreamEntity currentEntity, boolean showCalloutAlways, boolean moveCamera) {
        if (mTBMapView != null) {
            LLog.INSTANCE.e("setPinForMap332", "mtbmap!=null" + entities.size());
            mTBMapView.setPinForMap(entities, currentEntity, this, showCalloutAlways, moveCamera);
        }
    }

    /**
     * Defaults moveCamera to false.
     */
    public void setPinForMap(ArrayList<DreamEntity> dreamEntities, DreamEntity currentEntity, boolean showCalloutAlways) {
        setPinForMap(dreamEntities, currentEntity, showCalloutAlways, false);
    }


    /**
     * Adds world pins on top of the current ones, while setMarkerToMapWorld clears first.
     */
    public void addMarkerToMapWorld(Context context, ArrayList<PinRealmModel> arrayList) {
        if (mTBMapView != null) {
            mTBMapView.setPinForMapOfWorld(context, this, arrayList);
        }
    }

    public void setMarkerToMapWorld(Context context, ArrayList<PinRealmModel> arrayList) {
        if (mTBMapView != null)
            mTBMapView.clear(null);
        mTBMapView.setPinForMapOfWorld(context, this, arrayList);
    }


    /**
     * Draws onto the GoogleMap and fragment the caller supplies rather than this fragment.
     */
    public void setPinForARGeoMap(Context context, GoogleMap googleMap, ArrayList<MapOfArGeoMapFragment.ARSectionOrRow> list,
                                  Fragment fragment, boolean moveCamera, boolean isByUserSelection) {
        if (mTBMapView != null) {
            mTBMapView.setPinForARGeoMap(context, googleMap, list, fragment, moveCamera, isByUserSelection);
        }
    }

    public void setFacilitiesForList(List<FacilityRealmModelNew> list, boolean needRedraw, boolean moveCamera, boolean isByUserSelection) {
        if (mTBMapView != null) {
            mTBMapView.setFacilitiesForList(list, this, needRedraw, moveCamera, isByUserSelection);
        }
    }

    public void setFacilitiesForMap(List<FacilityRealmModelNew> list, boolean needRedraw, boolean moveCamera, boolean isByUserSelection) {
        if (mTBMapView != null) {
            mTBMapView.setFacilitiesForMap(list, this, needRedraw, moveCamera, isByUserSelection);
        }
    }

    /**
     * Defaults isByUserSelection to false.
     */
    public void setFacilitiesForMap(List<FacilityRealmModelNew> list, boolean needRedraw, boolean moveCamera) {
        setFacilitiesForMap(list, needRedraw, moveCamera, false);
    }


    /**
     * Each listener setter hands the listener straight to the view and does nothing when the view
     * is missing.
     */
    public void setOnMapClickListener(UniOnMapClickListener listener) {
        if (mTBMapView != null) {
            mTBMapView.setOnMapClickListener(listener);
        }
    }

    public void setOnMarkerClickListener(UniOnMarkerClickListener listener) {
        if (mTBMapView != null) {
            mTBMapView.setOnMarkerClickListener(listener);
        }
    }

    public void setOnPolylineClickListener(UniOnPolylineClickListener listener) {
        if (mTBMapView != null) {
            mTBMapView.setOnPolylineClickListener(listener);
        }
    }

    public void setOnInfoWindowClickListener(UniOnInfoWindowClickListener listener) {
        if (mTBMapView != null) {
            mTBMapView.setOnInfoWindowClickListener(listener);
        }
    }

    public void setOnInfoWindowCloseListener(UniOnInfoWindowCloseListener listener) {
        if (mTBMapView != null) {
            mTBMapView.setOnInfoWindowCloseListener(listener);
        }
    }

    public void setInfoWindowAdapter(UniInfoWindowAdapter adapter) {
        if (mTBMapView != null) {
            mTBMapView.setInfoWindowAdapter(adapter);
        }
    }

    public UniCameraPosition getCameraPosition() {
        if (mTBMapView != null) {
            return mTBMapView.getCameraPosition();
        } else {
            return null;
        }
    }

    public void setOnMapLoadedCallback(UniOnMapLoadedCallback callback) {
        if (mTBMapView != null) {
            mTBMapView.setOnMapLoadedCallback(callback);
        }
    }

    public void setOnCameraChangeListener(UniOnCameraChangeListener listener) {
        if (mTBMapView != null) {
            mTBMapView.setOnCameraChangeListener(listener);
        }
    }

    /**
     * Returns null if there is no view to draw on.
     */
    public UniPolylineEntity addPolyline(UniPolylineOptions options) {
        if (mTBMapView != null) {
            return mTBMapView.addPolyline(options);
        } else {
            return null;
        }
    }

    /**
     * Resets the view's notify flag through resetNotifyFlag, so that later moves can be reported
     * again.
     */
    public void resetMapMovedFlag() {
        mTBMapView.resetNotifyFlag();
    }

    /**
     * Runs only when this fragment was set as the move listener through a setupMap overload, and
     * hands off to the afterMapMoved hook.
     */
    @Override
    public void onTBMMapSwipe() {
        afterMapMoved();
    }

    /**
     * An empty hook; subclasses override it to reload data after the user pans the map.
     */
    public void afterMapMoved() {

    }
}

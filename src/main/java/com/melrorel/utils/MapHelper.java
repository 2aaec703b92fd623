/*
 * Turns stored coordinates into map pins, places them on the map, and opens a detail page when a
 * pin's info window is clicked. The getMarkerFromCoords and getMarkerFromLocations overloads build
 * PinRealmModel pins from CoordinateExtraRealmModel or LocationRealmModel records, linking each
 * pin to an optional dream, facility, target, event or location object by its runtime type.
 * centerMap fits the camera around those pins, and addUserPositionMarker drops the user's own
 * marker. The click listener works only if each pin's getMarkerId matches the id of the marker
 * shown for it. getNearest picks the stored coordinate closest to a device location.
 */
package com.melrorel.utils;

import android.content.res.Resources;
import android.location.Location;

import androidx.fragment.app.Fragment;

import com.melrorel.component.TBMapView;
import com.melrorel.config.Target;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm.VuforiaTargetsRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.armap.MapOfArGeoMapFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.panorama.PanoramaDetailFragment;
import com.melrorel.fragment.panorama.PanoramaListFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.maps.UniOnInfoWindowClickListener;

import io.realm.RealmObject;

import java.util.ArrayList;

public class MapHelper {



    /**
     * Callback for a clicked marker; the object comes as a plain Object, so the implementer must
     * check and cast its type.
     */
    public interface MarkerClickListener{
        void objectClick(Object object);
    }


    /**
     * Builds one pin per coordinate, in input order, and links the same objects value to every
     * pin. An empty list gives an empty result, and a null list throws NullPointerException in the
     * for-each.
     */
    public static ArrayList<PinRealmModel> getMarkerFromCoords(int type, ArrayList<CoordinateExtraRealmModel> coordinateExtraRealmModels, String dream, Object objects){

        ArrayList<PinRealmModel> markers = new ArrayList<>();
        for(CoordinateExtraRealmModel c : coordinateExtraRealmModels){
            PinRealmModel marker;
            // instanceof is false for null, so a null objects value, or one of any type not tested
            // here, falls through to the last constructor and the pin has no linked object.
            if(objects instanceof DreamEntity)
                marker = new PinRealmModel(type, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (DreamEntity) objects);
            else
            if(objects instanceof FacilityRealmModelNew)
                marker = new PinRealmModel(type, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (FacilityRealmModelNew) objects);
            else
            if(objects instanceof VuforiaTargetsRealmModel)
                marker = new PinRealmModel(type, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (VuforiaTargetsRealmModel) objects);
            else
            if(objects instanceof EventRealmModel)
                marker = new PinRealmModel(type, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (EventRealmModel) objects);
            else
            if(objects instanceof LocationRealmModel)
                marker = new PinRealmModel(type, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (LocationRealmModel) objects);
            else
                marker = new PinRealmModel(type, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName());
            markers.add(marker);
        }
        return markers;
    }

    /**
     * Single-coordinate form of the list overload above, with the same type chain; the parameter
     * is typed RealmObject, so only Realm objects can be linked here.
     */
    public static PinRealmModel getMarkerFromCoords(int type, CoordinateExtraRealmModel coordinateExtraRealmModel, String dream, RealmObject objects){

        PinRealmModel marker;
        if(objects instanceof DreamEntity)
            marker = new PinRealmModel(type, new UniLatLng(coordinateExtraRealmModel.getLat(), coordinateExtraRealmModel.getLon()), dream, coordinateExtraRealmModel.getName(), (DreamEntity) objects);
        else
        if(objects instanceof FacilityRealmModelNew)
            marker = new PinRealmModel(type, new UniLatLng(coordinateExtraRealmModel.getLat(), coordinateExtraRealmModel.getLon()), dream, coordinateExtraRealmModel.getName(), (FacilityRealmModelNew) objects);
        else
        if(objects instanceof VuforiaTargetsRealmModel)
            marker = new PinRealmModel(type, new UniLatLng(coordinateExtraRealmModel.getLat(), coordinateExtraRealmModel.getLon()), dream, coordinateExtraRealmModel.getName(), (VuforiaTargetsRealmModel) objects);
        else
        if(objects instanceof EventRealmModel)
            marker = new PinRealmModel(type, new UniLatLng(coordinateExtraRealmModel.getLat(), coordinateExtraRealmModel.getLon()), dream, coordinateExtraRealmModel.getName(), (EventRealmModel) objects);
        else
        if(objects instanceof LocationRealmModel)
            marker = new PinRealmModel(type, new UniLatLng(coordinateExtraRealmModel.getLat(), coordinateExtraRealmModel.getLon()), dream, coordinateExtraRealmModel.getName(), (LocationRealmModel) objects);
        else
            marker = new PinRealmModel(type, new UniLatLng(coordinateExtraRealmModel.getLat(), coordinateExtraRealmModel.getLon()), dream, coordinateExtraRealmModel.getName());
        return marker;
    }

    /**
     * Passes null, so every pin takes the final branch and has no linked object; the ArrayList
     * argument means only the list overload can match this call.
     */
    public static ArrayList<PinRealmModel> getMarkerFromCoords(int type, ArrayList<CoordinateExtraRealmModel> coordinateExtraRealmModels, String dream){

        return getMarkerFromCoords(type, coordinateExtraRealmModels, dream, null);
    }

    /**
     * Pin type is fixed at 1 and no object is linked, unlike the overload that takes a type.
     */
    public  static  ArrayList<PinRealmModel> getMarkerFromCoords(ArrayList<CoordinateExtraRealmModel> coordinateExtraRealmModels, String dream){

        ArrayList<PinRealmModel> markers = new ArrayList<>();
        for(CoordinateExtraRealmModel c : coordinateExtraRealmModels){
            PinRealmModel marker = new PinRealmModel(1, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName());
            markers.add(marker);
        }
        return markers;
    }

    /**
     * Same as the CoordinateExtraRealmModel version, but reads latitude, longitude and name from a
     * LocationRealmModel.
     */
    public  static  PinRealmModel getMarkerFromCoords(int type, LocationRealmModel locationRealmModel, String dream, RealmObject objects){

        PinRealmModel marker;
        if(objects instanceof DreamEntity)
            marker = new PinRealmModel(type, new UniLatLng(locationRealmModel.getLat(), locationRealmModel.getLon()), dream, locationRealmModel.getName(), (DreamEntity) objects);
        else
        if(objects instanceof FacilityRealmModelNew)
            marker = new PinRealmModel(type, new UniLatLng(locationRealmModel.getLat(), locationRealmModel.getLon()), dream, locationRealmModel.getName(), (FacilityRealmModelNew) objects);
        else
        if(objects instanceof VuforiaTargetsRealmModel)
            marker = new PinRealmModel(type, new UniLatLng(locationRealmModel.getLat(), locationRealmModel.getLon()), dream, locationRealmModel.getName(), (VuforiaTargetsRealmModel) objects);
        else
        if(objects instanceof EventRealmModel)
            marker = new PinRealmModel(type, new UniLatLng(locationRealmModel.getLat(), locationRealmModel.getLon()), dream, locationRealmModel.getName(), (EventRealmModel) objects);
        else
        if(objects instanceof LocationRealmModel)
            marker = new PinRealmModel(type, new UniLatLng(locationRealmModel.getLat(), locationRealmModel.getLon()), dream, locationRealmModel.getName(), (LocationRealmModel) objects);
        else
            marker = new PinRealmModel(type, new UniLatLng(locationRealmModel.getLat(), locationRealmModel.getLon()), dream, locationRealmModel.getName());
        return marker;
    }

    /**
     * Every pin gets type 1, and the same linked object is shared by all pins in the list.
     */
    public  static ArrayList<PinRealmModel> getMarkerFromLocations(ArrayList<LocationRealmModel> coordinateExtraRealmModels, String dream, RealmObject objects){

        ArrayList<PinRealmModel> markers = new ArrayList<>();

        for(LocationRealmModel c : coordinateExtraRealmModels){
            PinRealmModel marker;
            if(objects instanceof DreamEntity)
                marker = new PinRealmModel(1, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (DreamEntity) objects);
            else
            if(objects instanceof FacilityRealmModelNew)
                marker = new PinRealmModel(1, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (FacilityRealmModelNew) objects);
            else
            if(objects instanceof VuforiaTargetsRealmModel)
                marker = new PinRealmModel(1, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (VuforiaTargetsRealmModel) objects);
            else
            if(objects instanceof EventRealmModel)
                marker = new PinRealmModel(1, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (EventRealmModel) objects);
            else
            if(objects instanceof LocationRealmModel)
                marker = new PinRealmModel(1, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName(), (LocationRealmModel) objects);
            else
                marker = new PinRealmModel(1, new UniLatLng(c.getLat(), c.getLon()), dream, c.getName());
            markers.add(marker);
        }

        return markers;
    }


    /**
     * Grows a bounds builder to take in every pin position, then animates the camera to those
     * bounds. Does nothing when the fragment is null.
     */
    public static void centerMap(ArrayList<PinRealmModel> markerEntityArrayList, MapBaseFragment mapBaseFragment){

        if(mapBaseFragment != null){
            UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();

            for(PinRealmModel m : markerEntityArrayList){
                builder.include(m.getUniPosition());
            }
            // Padding is one fifth of the full display width taken from system resources, not the
            // fragment's view; on a 1080 px wide screen that gives 216 px.
            mapBaseFragment.animateCamera(builder.build(), Resources.getSystem().getDisplayMetrics().widthPixels / 5);
        }
    }

    /**
     * Adds a marker with a fixed human icon and title, flagged as the user position. Returns the
     * created marker, or null when no map view is given.
     */
    public static UniMarkerEntity addUserPositionMarker(UniLatLng userPosition, TBMapView mapBaseFragment){
        if(mapBaseFragment != null){
           return mapBaseFragment.addMarker(new UniMarkerOptions().position(userPosition).icon(R.drawable.trail_human).title("You Are Here").snippet("").userPosition(true),null, null);
        }
        return null;
    }


    /**
     * Same listener with nothing marked as not clickable.
     */
    public static UniOnInfoWindowClickListener getUniOnInfoWindowClickListener(Fragment fragment, ArrayList<PinRealmModel> markers){
        return getUniOnInfoWindowClickListener(fragment, markers, null);
    }
    /**
     * Wraps one pin in a list so it can use the list-based listener.
     */
    public static UniOnInfoWindowClickListener getUniOnInfoWindowClickListener(Fragment fragment, PinRealmModel marker){
        ArrayList<PinRealmModel> markers = new ArrayList<>();
        markers.add(marker);
        return getUniOnInfoWindowClickListener(fragment, markers, null);
    }

    /**
     * The listener finds the pin whose marker id equals the clicked marker's id and takes its
     * linked object. It returns early if that object is the same instance as notClickable.
     * Otherwise it opens a page by the object's type: dream, event or facility. Location and
     * target objects open nothing. The listener always returns false.
     */
    public static UniOnInfoWindowClickListener getUniOnInfoWindowClickListener(Fragment fragment, ArrayList<PinRealmModel> markers, Object notClickable){
        return new UniOnInfoWindowClickListener() {
            @Override
            public boolean onInfoWindowClick(UniMarkerEntity marker) {
                LLog.INSTANCE.e("getUniOn", fragment.toString() );
                Object object = null;
                // A matching pin with no linked object does not stop the loop, so a later pin with
                // the same marker id can still supply one. The checks pick dream first, then
                // event, location, target and facility.
                for(PinRealmModel m : markers){
                    if(marker.getId().equals(m.getMarkerId())){
                        if(m.getDreamEntity() != null) {
                            object = m.getDreamEntity();
                            break;
                        }else
                        if(m.getDreamEntity() != null) {
                            object = m.getDreamEntity();
                            break;
                        }else
                        if(m.getEventRealmModel() != null) {
                            object = m.getEventRealmModel();
                            break;
                        }else
                        if(m.getLocationRealmModel() != null) {
                            object = m.getLocationRealmModel();
                            break;
                        }else
                        if(m.getVuforiaTargetsRealmModel() != null) {
                            object = m.getVuforiaTargetsRealmModel();
                            break;
                        }else
                        if(m.getFacilityRealmModel() != null) {
                            object = m.getFacilityRealmModel();
                            break;
                        }
                    }
                }
                if(object != null){
                    // Compares by reference, so an equal but separate instance is still clickable.
                    if(notClickable != null && object == notClickable)
                        return false;

                    if (object instanceof DreamEntity) {
                        // On the AR geo map fragment, a dream with exactly one 360 photo opens
                        // that photo's detail, and one with two or more opens the panorama list.
                        // With no photos, neither page opens. The dream page below is added either
                        // way, so this fragment can stack two pages.
                        if (fragment instanceof MapOfArGeoMapFragment) {
                            DreamEntity dreamE = ((DreamEntity) object);
                            if (dreamE.get360Photos().size() == 1) {
                                PanoramaDetailFragment panoramaDetailFragment = PanoramaDetailFragment.newInstance(dreamE.get360Photos().get(0), dreamE.getId());
                                FragmentHelper.addPage(fragment, panoramaDetailFragment);
                            } else if (dreamE.get360Photos().size() > 1) {
                                FragmentHelper.addPage(fragment, PanoramaListFragment.newInstance(dreamE.getId()));
                            }
                        }
                        DreamEntity de = (DreamEntity) object;

                        // The limited page appears only when the dream is flagged limited and the
                        // build target allows limited dreams; otherwise the full dream page opens.
                        if (de.isLimitedFeatures() && Target.showLimitedDream()) {
                            FragmentHelper.addPage(fragment, LimitedFeaturesDreamPageFragment.newInstance(de.getId()));
                        } else {
                            FragmentHelper.addPage(fragment, NewDreamFragment.newInstance(de.getId()));
                        }
                    } else if (object instanceof EventRealmModel) {
                        // Events and facilities open by id, passed as an argument under "event_id"
                        // or "facility_id".
                        FragmentHelper.addPage(fragment,
                                new EventDetailFragment()
                                , "event_id", ((EventRealmModel) object).getEventId());
                    } else if (object instanceof FacilityRealmModelNew) {
                        FragmentHelper.addPage(fragment,
                                new FacilityDetailsFragment()
                                , "facility_id", ((FacilityRealmModelNew) object).getId());
                    }
                }

                // Reached on every path that does not return early, including when no pin matches.
                return false;
            }
        };
    }


    /**
     * Linear scan for the coordinate with the smallest distanceTo result, in meters. Returns null
     * for a null location or an empty list.
     */
    public static CoordinateExtraRealmModel getNearest(Location location, ArrayList<CoordinateExtraRealmModel> locationCoordArrayList){

        if(location == null) return null;

        CoordinateExtraRealmModel coordinateExtraRealmModel = null;
        float distance;
        // One Location is reused for every candidate, with only its latitude and longitude reset;
        // the provider string is just a label.
        Location temp = new Location("test");
        // Starts at 1E12 meters, far above any distance on Earth, so the first candidate always
        // replaces it.
        float a  = 1E12F;
        for(CoordinateExtraRealmModel l : locationCoordArrayList){
            temp.setLongitude(l.getLon());
            temp.setLatitude(l.getLat());
            // The comparison is strict, so on equal distances the earlier coordinate is kept.
            if(a > (distance = location.distanceTo(temp))){
                coordinateExtraRealmModel = l;
                a = distance;
            }
        }
        return coordinateExtraRealmModel;
    }
}

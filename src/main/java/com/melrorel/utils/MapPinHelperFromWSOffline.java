/*
 * Turns dreams, their locations and extra coordinates, plain location lists and facilities into
 * pins on a TBMapView, with each public setter clearing the map and drawing a fresh set. Every
 * setter stores the context and a new marker-id-to-pin map, then builds PinRealmModel objects. It
 * converts them to marker options through prepareMarkerOptions and hands both lists to addMarkers,
 * whose callback fills the map by index. The stored map and context are then read by the
 * info-window adapter, which renders the popup for a tapped marker, and by the click listener,
 * which opens a detail page for whatever entity the pin carries. Both are installed by the
 * setters, so they only ever see pins from the latest setter call.
 */
package com.melrorel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melrorel.component.TBMapView;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.UniLatLngBounds;
import com.melrorel.entities.UniMarkerEntity;
import com.melrorel.entities.UniMarkerOptions;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.entities.realm.PinRealmModel;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.fragment.EventDetailFragment;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.LocationFragment;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.nationalparks.R;
import com.melrorel.utils.maps.UniInfoWindowAdapter;
import com.melrorel.utils.maps.UniOnInfoWindowClickListener;

import io.realm.RealmObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds state for one map at a time. Each setter overwrites both fields, so if one instance served
 * two maps, the first map's popups and clicks would resolve against the second map's pins.
 */
public class MapPinHelperFromWSOffline {


    /**
     * Maps a marker id to the pin it was drawn from. It is replaced with an empty map at the start
     * of every setter and filled by the addMarkers callback. An id that isn't present yields null,
     * which the click listener and the info adapter treat as a pin with nothing linked.
     */
    private Map<String, PinRealmModel> mPins;
    /**
     * Context of the latest setter call. It is used for drawables, theme wrappers and opening
     * dream pages, and the listener and adapter read it when they run, not when they were created.
     */
    private Context mContext;

    /**
     * Draws the given pins as they are, with no filtering or icon selection. Each pin's own icon
     * path, downloaded flag, start flag and status decide its marker look in prepareMarkerOptions,
     * and clicks and popups are tied to the given fragment.
     */
    public void setPinForDreamPage(Context context, TBMapView map, Fragment fragment,
                                   ArrayList<PinRealmModel> pinRealmModels) {

        // Must be set before prepareMarkerOptions runs below, because that method loads drawables
        // and stored images through this context.
        this.mContext = context;

        mPins = new HashMap<>();

        // Removes earlier markers so only this call's pins remain; their ids would no longer
        // resolve anyway, since mPins was just replaced.
        map.clear(null);

        UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
        List<UniMarkerOptions> markersOptions = new ArrayList<>();

        for (PinRealmModel pin : pinRealmModels) {
            // Options and pins are appended in the same order, which is what lets the addMarkers
            // callback pair them by index.
            markersOptions.add(prepareMarkerOptions(pin));
            builder.include(pin.getUniPosition());
        }

        // Entry i of the created markers is taken to belong to pin i, so mPins maps marker i's id
        // to pin i. Any exception, such as fewer pins than markers, stops the filling and is
        // swallowed, and the markers not yet mapped then get no popup data or click handling. The
        // callback reads the field when it runs, so it fills whichever map is current at that
        // moment.
        map.addMarkers(markersOptions, pinRealmModels, new TBMapView.MarkerPinAddedMultipleListener() {
            @Override
            public void onMarkersAdded(List<UniMarkerEntity> markers, List<PinRealmModel> pins) {
                try {
                    for (int i = 0; i < markers.size(); i++) {
                        mPins.put(markers.get(i).getId(), pins.get(i));
                    }
                } catch (Exception ignored) {
                }
            }
        });
        // The camera goes to the Companions latitude, longitude and zoom distance rather than to a
        // view fitted around the pins, so pins outside that area stay off-screen until the user
        // pans.
        map.setMapZoom(Companions.getLat(), Companions.getLon(), Companions.getZoomDistance());

        // A weak reference does not stop the fragment from being garbage-collected while the map
        // holds this listener; after collection, clicks return false.
        map.setOnInfoWindowClickListener(getOnClusterInfoWindowClickListener(new WeakReference<>(fragment)));

        // A new adapter is created per call; it inflates its popup view once, in its constructor,
        // and reuses it for every marker.
        map.setInfoWindowAdapter(new MyCustomInfoWindowAdapter(context));
    }

    /**
     * Builds pins for one dream, from its locations if it has any and otherwise from its extra
     * coordinates. Nothing is drawn unless the dream has an icon object, though the map is still
     * cleared. The status picks the image: 0 gives the default image, 1 the completed image and 5
     * the to-do image. Any other status leaves the icon path and downloaded flag unset.
     */
    public void setPin(Context context, TBMapView mapF, Fragment fragment, DreamEntity dream) {

        this.mContext = context;

        PinRealmModel pinm;
        mPins = new HashMap<>();
        ArrayList<PinRealmModel> pinRealmModels = new ArrayList<>();

        // Every access calls getLocations(context) again, so the loop relies on those calls
        // returning the same list in the same order for index i to stay consistent.
        if (dream.getLocations(context) != null && dream.getLocations(context).size() > 0 && dream.getIcon() != null) {

            for (int i = 0; i < dream.getLocations(context).size(); i++) {

                try {
                    pinm = new PinRealmModel();
                    pinm.setLat(dream.getLocations(context).get(i).getLat(), context);
                    pinm.setLon(dream.getLocations(context).get(i).getLon(), context);
                    pinm.setName(dream.getLocations(context).get(i).getName());

                    // Example: with status 1 and a non-null completed image path, the pin gets
                    // that path and is marked downloaded, so prepareMarkerOptions loads the stored
                    // image. A null completed image marks the pin not downloaded, and its marker
                    // falls back to MapPinHelper.getPin for the dream's status and type.
                    switch (dream.getStatus()) {
                        case 0:
                            pinm.setIcon(dream.getIcon().getDefault_image(), false);
                            // Downloaded here only means that an icon path exists;
                            // prepareMarkerOptions uses this flag to choose between the stored
                            // image and the built-in status pins.
                            if (pinm.getIcon() != null)
                                pinm.setDownloaded(true, context);
                            else
                                pinm.setDownloaded(false, context);
                            break;
                        case 1:
                            pinm.setIcon(dream.getIcon().getCompleted_image(), false);
                            if (pinm.getIcon() != null)
                                pinm.setDownloaded(true, context);
                            else
                                pinm.setDownloaded(false, context);
                            break;
                        case 5:
                            pinm.setIcon(dream.getIcon().getTo_do_image(), false);
                            if (pinm.getIcon() != null)
                                pinm.setDownloaded(true, context);
                            else
                                pinm.setDownloaded(false, context);
                            break;
                        default:
                            break;
                    }
                    // A start-location flag makes prepareMarkerOptions draw the icon onto a themed
                    // label background instead of drawing it plain.
                    pinm.setStartPointEnd(dream.getLocations(context).get(i).isStarting_location());
                    // For start pins, the pin status also selects the background theme: 2 gives
                    // green, 0 gives blue and anything else the default style.
                    pinm.setPinStatus(dream.getStatus());
                    pinm.setDreamEntity(dream);
                    LLog.INSTANCE.e("setPinOff1", pinm.toString() + " ");
                    pinRealmModels.add(pinm);
                } catch (Exception ex) {
                    LLog.INSTANCE.e("ex", ex.toString());
                }

            }

        } else if (dream.getCoordinates_extra(context) != null && dream.getCoordinates_extra(context).size() > 0 && dream.getIcon() != null) {
            // Extra coordinates are used only when the dream has no locations. This loop has no
            // try, so an exception here leaves setPin before the map is cleared.
            for (int i = 0; i < dream.getCoordinates_extra(context).size(); i++) {
                pinm = new PinRealmModel();
                pinm.setLat(dream.getCoordinates_extra(context).get(i).getLat(), context);
                pinm.setLon(dream.getCoordinates_extra(context).get(i).getLon(), context);
                pinm.setName(dream.getCoordinates_extra(context).get(i).getName());
                switch (dream.getStatus()) {
                    case 0:
                        pinm.setIcon(dream.getIcon().getDefault_image(), false);
                        if (pinm.getIcon() != null)
                            pinm.setDownloaded(true, context);
                        else
                            pinm.setDownloaded(false, context);
                        break;
                    case 1:
                        pinm.setIcon(dream.getIcon().getCompleted_image(), false);
                        if (pinm.getIcon() != null)
                            pinm.setDownloaded(true, context);
                        else
                            pinm.setDownloaded(false, context);
                        break;
                    case 5:
                        pinm.setIcon(dream.getIcon().getTo_do_image(), false);
                        if (pinm.getIcon() != null)
                            pinm.setDownloaded(true, context);
                        else
                            pinm.setDownloaded(false, context);
                        break;
                    default:
                        break;
                }
                // Extra-coordinate pins never count as start points and get no pin status, so a
                // downloaded icon is drawn plain, without the label background.
                pinm.setStartPointEnd(false);
                pinm.setDreamEntity(dream);
                LLog.INSTANCE.e("setPinOff2", pinm.toString() + " ");
                pinRealmModels.add(pinm);
            }

        }

        // Runs after the pin list is built; if neither branch applied, the map ends up empty.
        mapF.clear(null);
        UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
        List<UniMarkerOptions> markersOptions = new ArrayList<>();

        for (PinRealmModel pin : pinRealmModels) {
            markersOptions.add(prepareMarkerOptions(pin));
            builder.include(pin.getUniPosition());
        }

        mapF.addMarkers(markersOptions, pinRealmModels, new TBMapView.MarkerPinAddedMultipleListener() {
            @Override
            public void onMarkersAdded(List<UniMarkerEntity> markers, List<PinRealmModel> pins) {
                try {
                    for (int i = 0; i < markers.size(); i++) {
                        mPins.put(markers.get(i).getId(), pins.get(i));
                    }
                } catch (Exception ignored) {
                }
            }
        });


        mapF.setMapZoom(Companions.getLat(), Companions.getLon(), Companions.getZoomDistance());


        mapF.setOnInfoWindowClickListener(getOnClusterInfoWindowClickListener(new WeakReference<>(fragment)));

        mapF.setInfoWindowAdapter(new MyCustomInfoWindowAdapter(context));

    }

    // Just clear map and add pin from List<Location>
    public void setPinForLocationList(Context context, TBMapView map, Fragment fragment,
                                      ArrayList<LocationRealmModel> points, DreamEntity dreamEntity) {

        // Draws one dream's location points, preferring each point's own pin, then a new pin built
        // from the dream's icon, then a bare pin with position and name only.
        this.mContext = context;

        LLog.INSTANCE.e("setPinForLocationList", "tak");
        mPins = new HashMap<>();

        ArrayList<PinRealmModel> pinRealmModels = new ArrayList<>();

        for (int i = 0; i < points.size(); i++) {
            // A latitude of exactly 0 is treated as missing, and the point is skipped whatever its
            // longitude.
            if (points.get(i).getLat() != 0) {
                // First choice: the point's own pin is reused and rewritten with the point's
                // coordinates, name, start flag and dream, and it keeps whatever icon path and
                // downloaded flag it already had.
                if (points.get(i).getIcon() != null) {
                    LLog.INSTANCE.e("geticon", "1");
                    points.get(i).getIcon().setLat(points.get(i).getLat(), context);
                    points.get(i).getIcon().setLon(points.get(i).getLon(), context);
                    points.get(i).getIcon().setName(points.get(i).getName());
                    points.get(i).getIcon().setDreamEntity(dreamEntity);
                    points.get(i).getIcon().setStartPointEnd(points.get(i).isStarting_location());
                    pinRealmModels.add(points.get(i).getIcon());
                } else if (dreamEntity.getIcon() != null) {
                    // Second choice: a new pin carrying the dream's general icon and its
                    // downloaded flag is attached to the point through setIcon, so the point still
                    // holds this pin after the call.
                    LLog.INSTANCE.e("geticon", "2");
                    points.get(i).setIcon(new PinRealmModel());
                    points.get(i).getIcon().setIcon(dreamEntity.getIcon().getIcon(), false);
                    points.get(i).getIcon().setLat(points.get(i).getLat(), context);
                    points.get(i).getIcon().setLon(points.get(i).getLon(), context);
                    points.get(i).getIcon().setName(points.get(i).getName());
                    points.get(i).getIcon().setDownloaded(dreamEntity.getIcon().isDownloaded(), context);
                    points.get(i).getIcon().setStartPointEnd(points.get(i).isStarting_location());
                    points.get(i).getIcon().setDreamEntity(dreamEntity);
                    pinRealmModels.add(points.get(i).getIcon());
                } else {
                    // Last choice: no icon path or downloaded flag is set on this pin, and it is
                    // not attached to the point.
                    LLog.INSTANCE.e("geticon", "3");
                    PinRealmModel pin = new PinRealmModel();
                    pin.setLon(points.get(i).getLon(), context);
                    pin.setLat(points.get(i).getLat(), context);
                    pin.setName(points.get(i).getName());
                    pin.setStartPointEnd(points.get(i).isStarting_location());
                    pin.setDreamEntity(dreamEntity);
                    pinRealmModels.add(pin);
                }
            }
        }

        map.clear(null);
        UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
        List<UniMarkerOptions> markersOptions = new ArrayList<>();

        for (PinRealmModel pin : pinRealmModels) {
            markersOptions.add(prepareMarkerOptions(pin));
            builder.include(pin.getUniPosition());
        }

        map.addMarkers(markersOptions, pinRealmModels, new TBMapView.MarkerPinAddedMultipleListener() {
            @Override
            public void onMarkersAdded(List<UniMarkerEntity> markers, List<PinRealmModel> pins) {
                try {
                    for (int i = 0; i < markers.size(); i++) {
                        mPins.put(markers.get(i).getId(), pins.get(i));
                    }
                } catch (Exception ignored) {
                }
            }
        });

        map.setMapZoom(Companions.getLat(), Companions.getLon(), Companions.getZoomDistance());

        map.setOnInfoWindowClickListener(getOnClusterInfoWindowClickListener(new WeakReference<>(fragment)));

        map.setInfoWindowAdapter(new MyCustomInfoWindowAdapter(context));

    }

    /**
     * Draws facilities whose latitude and longitude are both non-null strings that parse as
     * doubles, skipping all others. addClickListener controls only the click listener; the popup
     * adapter is installed either way.
     */
    public void setFacilitiesForMap(Context context, TBMapView map, Fragment fragment,
                                    List<FacilityRealmModelNew> facilityRealmModelNewsList,
                                    boolean addClickListener) {

        this.mContext = context;

        mPins = new HashMap<>();

        PinRealmModel pinm;
        ArrayList<PinRealmModel> pinRealmModels = new ArrayList<>();

        for (int i = 0; i < facilityRealmModelNewsList.size(); i++) {
            // A null latitude or longitude skips the facility without logging anything.
            if (facilityRealmModelNewsList.get(i).getLat() != null &&
                    facilityRealmModelNewsList.get(i).getLon() != null) {
                pinm = new PinRealmModel();

                // For example, "12.5" parses, while a value such as "n/a" throws
                // NumberFormatException. The failure is logged and continue skips the facility
                // before its pin is added to the list.
                try {
                    pinm.setLat(Double.parseDouble(facilityRealmModelNewsList.get(i).getLat()), context);
                    pinm.setLon(Double.parseDouble(facilityRealmModelNewsList.get(i).getLon()), context);
                } catch (NumberFormatException ex) {
                    LLog.INSTANCE.e("ex", ex.toString());
                    continue;
                }
                pinm.setName(facilityRealmModelNewsList.get(i).getName());
                // The pin is not downloaded and has no dream attached, so prepareMarkerOptions
                // gives every facility marker the plain blue pin drawable.
                pinm.setDownloaded(false, context);
                // The click listener uses this reference to open the facility details page, and
                // the popup shows its arrow because it is set.
                pinm.setFacilityRealmModel(facilityRealmModelNewsList.get(i));
                pinRealmModels.add(pinm);
            }
        }

        map.clear(null);

        UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
        List<UniMarkerOptions> markersOptions = new ArrayList<>();

        for (PinRealmModel pin : pinRealmModels) {
            markersOptions.add(prepareMarkerOptions(pin));
            builder.include(pin.getUniPosition());
        }

        map.addMarkers(markersOptions, pinRealmModels, new TBMapView.MarkerPinAddedMultipleListener() {
            @Override
            public void onMarkersAdded(List<UniMarkerEntity> markers, List<PinRealmModel> pins) {
                try {
                    for (int i = 0; i < markers.size(); i++) {
                        mPins.put(markers.get(i).getId(), pins.get(i));
                    }
                } catch (Exception ignored) {
                }
            }
        });

        map.setMapZoom(Companions.getLat(), Companions.getLon(), Companions.getZoomDistance());

        if (addClickListener) {
            map.setOnInfoWindowClickListener(getOnClusterInfoWindowClickListener(new WeakReference<>(fragment)));
        }

        map.setInfoWindowAdapter(new MyCustomInfoWindowAdapter(context));

    }

    /**
     * Builds pins for the current dream first and then for every dream in the list, skipping any
     * extra coordinate that exactly matches a pin already collected. If the context or map is
     * null, nothing is drawn and the map is not cleared, though mPins has already been emptied.
     */
    public void setPinForMap(Context context, TBMapView map, Fragment fragment, ArrayList<DreamEntity> dreams, DreamEntity currentDream) {

        PinRealmModel pinm;

        this.mContext = context;

        mPins = new HashMap<>();

        LLog.INSTANCE.e("1", "3");
        if (mContext != null && map != null) {

            ArrayList<PinRealmModel> pinRealmModels = new ArrayList<>();

            // Handles the current dream's locations. Points with latitude 0 are skipped; with an
            // icon object the status picks the image, and without one the pin gets no icon path.
            if (currentDream != null && currentDream.getLocations(context) != null && currentDream.getLocations(context).size() > 0) {
                for (int i = 0; i < currentDream.getLocations(context).size(); i++) {

                    if (currentDream.getLocations(context).get(i).getLat() != 0) {
                        if (currentDream.getIcon() != null) {

                            LLog.INSTANCE.e("dDetails", currentDream.getIcon().toString() + " a");
                            try {
                                pinm = new PinRealmModel();
                                pinm.setLat(currentDream.getLocations(context).get(i).getLat(), context);
                                pinm.setLon(currentDream.getLocations(context).get(i).getLon(), context);
                                // This pin takes the location's name, whereas the no-icon branch
                                // below and all extra-coordinate pins use the dream's name as the
                                // marker title.
                                pinm.setName(currentDream.getLocations(context).get(i).getName());

                                switch (currentDream.getStatus()) {
                                    case 0:
                                        pinm.setIcon(currentDream.getIcon().getDefault_image(), false);
                                        if (pinm.getIcon() != null)
                                            pinm.setDownloaded(true, context);
                                        else
                                            pinm.setDownloaded(false, context);
                                        break;
                                    case 1:
                                        pinm.setIcon(currentDream.getIcon().getCompleted_image(), false);
                                        if (pinm.getIcon() != null)
                                            pinm.setDownloaded(true, context);
                                        else
                                            pinm.setDownloaded(false, context);
                                        break;
                                    case 5:
                                        pinm.setIcon(currentDream.getIcon().getTo_do_image(), false);
                                        if (pinm.getIcon() != null)
                                            pinm.setDownloaded(true, context);
                                        else
                                            pinm.setDownloaded(false, context);
                                        break;
                                    default:
                                        break;
                                }
                                pinm.setStartPointEnd(currentDream.getLocations(context).get(i).isStarting_location());
                                pinm.setDreamEntity(currentDream);
                                pinRealmModels.add(pinm);
                            } catch (Exception ex) {
                                LLog.INSTANCE.e("ex", ex.toString());
                            }
                        } else {
                            LLog.INSTANCE.e("dDetails", "false a");
                            pinm = new PinRealmModel();
                            pinm.setLat(currentDream.getLocations(context).get(i).getLat(), context);
                            pinm.setLon(currentDream.getLocations(context).get(i).getLon(), context);
                            pinm.setName(currentDream.getName());

                            pinm.setStartPointEnd(currentDream.getLocations(context).get(i).isStarting_location());
                            pinm.setDreamEntity(currentDream);

                            pinRealmModels.add(pinm);
                        }
                    }
                }
            }

            // The current dream's extras are checked against the pins collected so far, which at
            // this point are only the current dream's location pins.
            if (currentDream != null && currentDream.getCoordinates_extra(context) != null && currentDream.getCoordinates_extra(context).size() > 0) {

                LLog.INSTANCE.e("getCoordinates_extra", "getCoordinates_extra");
                for (int i = 0; i < currentDream.getCoordinates_extra(context).size(); i++) {

                    // skip extra coordinates that already have a pin
                    boolean uz = false;
                    for (int j = 0; j < pinRealmModels.size(); j++) {
                        // Equality is exact on both doubles. For example, 45.10000 against
                        // 45.10001 counts as a new point and gets its own pin, while an identical
                        // pair is skipped.
                        if (currentDream.getCoordinates_extra(context).get(i).getLon() == pinRealmModels.get(j).getLon() && currentDream.getCoordinates_extra(context).get(i).getLat() == pinRealmModels.get(j).getLat()) {
                            uz = true;
                        }
                    }

                    if (!uz) {
                        if (currentDream.getCoordinates_extra(context).get(i).getLat() != 0) {

                            if (currentDream.getIcon() != null) {
                                try {
                                    pinm = new PinRealmModel();
                                    pinm.setLat(currentDream.getCoordinates_extra(context).get(i).getLat(), context);
                                    pinm.setLon(currentDream.getCoordinates_extra(context).get(i).getLon(), context);
                                    pinm.setName(currentDream.getName());

                                    switch (currentDream.getStatus()) {
                                        case 0:
                                            pinm.setIcon(currentDream.getIcon().getDefault_image(), false);
                                            if (pinm.getIcon() != null)
                                                pinm.setDownloaded(true, context);
                                            else
                                                pinm.setDownloaded(false, context);
                                            break;
                                        case 1:
                                            pinm.setIcon(currentDream.getIcon().getCompleted_image(), false);
                                            if (pinm.getIcon() != null)
                                                pinm.setDownloaded(true, context);
                                            else
                                                pinm.setDownloaded(false, context);
                                            break;
                                        case 5:
                                            pinm.setIcon(currentDream.getIcon().getTo_do_image(), false);
                                            if (pinm.getIcon() != null)
                                                pinm.setDownloaded(true, context);
                                            else
                                                pinm.setDownloaded(false, context);
                                            break;
                                        default:

                                            break;
                                    }

                                    // No start flag is set here, so these pins are never drawn on
                                    // the label background.
                                    pinm.setDreamEntity(currentDream);

                                    pinRealmModels.add(pinm);
                                } catch (Exception ex) {
                                    LLog.INSTANCE.e("ex", ex.toString());
                                }

                            } else {
                                pinm = new PinRealmModel();
                                pinm.setLat(currentDream.getCoordinates_extra(context).get(i).getLat(), context);
                                pinm.setLon(currentDream.getCoordinates_extra(context).get(i).getLon(), context);
                                pinm.setName(currentDream.getName());

                                pinm.setDreamEntity(currentDream);

                                pinRealmModels.add(pinm);
                            }


                        }
                    }

                }
            }


            // Listed dreams are processed in order. Each extra coordinate is compared with every
            // pin gathered so far, including those from the current dream and from earlier dreams,
            // so a shared point is drawn only once. Locations are added without this check.
            for (int gg = 0; gg < dreams.size(); gg++) {

                DreamEntity dream = dreams.get(gg);

                LLog.INSTANCE.e("setPinForMap1218", dream.toString());

                if (dream != null && dream.getLocations(context) != null && dream.getLocations(context).size() > 0) {
                    for (int i = 0; i < dream.getLocations(context).size(); i++) {

                        if (dream.getLocations(context).get(i).getLat() != 0) {

                            if (dream.getIcon() != null) {

                                LLog.INSTANCE.e("setPinForMap1218", "notnull");

                                try {
                                    pinm = new PinRealmModel();
                                    pinm.setLat(dream.getLocations(context).get(i).getLat(), context);
                                    pinm.setLon(dream.getLocations(context).get(i).getLon(), context);
                                    pinm.setName(dream.getName());

                                    LLog.INSTANCE.e("setPinForMap1218", dream.getStatus() + " a");

                                    switch (dream.getStatus()) {
                                        case 0:
                                            // A per-location icon takes priority: if the location
                                            // has its own icon object with a non-null image for
                                            // the status, that image is used; otherwise the
                                            // dream's image for the same status is used. Example:
                                            // with status 0 and a location icon whose default
                                            // image is null, the dream's default image is used.
                                            pinm.setIcon(dream.getLocations(context).get(i).getIcon() != null && dream.getLocations(context).get(i).getIcon().getDefault_image() != null ? dream.getLocations(context).get(i).getIcon().getDefault_image() : dream.getIcon().getDefault_image(), false);
                                            if (pinm.getIcon() != null)
                                                pinm.setDownloaded(true, context);
                                            else
                                                pinm.setDownloaded(false, context);
                                            break;
                                        case 1:
                                            pinm.setIcon(dream.getLocations(context).get(i).getIcon() != null && dream.getLocations(context).get(i).getIcon().getCompleted_image() != null ? dream.getLocations(context).get(i).getIcon().getCompleted_image() : dream.getIcon().getCompleted_image(), false);
                                            if (pinm.getIcon() != null)
                                                pinm.setDownloaded(true, context);
                                            else
                                                pinm.setDownloaded(false, context);
                                            break;
                                        case 5:
                                            pinm.setIcon(dream.getLocations(context).get(i).getIcon() != null && dream.getLocations(context).get(i).getIcon().getTo_do_image() != null ? dream.getLocations(context).get(i).getIcon().getTo_do_image() : dream.getIcon().getTo_do_image(), false);
                                            if (pinm.getIcon() != null)
                                                pinm.setDownloaded(true, context);
                                            else
                                                pinm.setDownloaded(false, context);
                                            break;
                                        default:
                                            break;
                                    }
                                    pinm.setStartPointEnd(dream.getLocations(context).get(i).isStarting_location());

                                    pinm.setDreamEntity(dream);

                                    pinRealmModels.add(pinm);

                                } catch (Exception ex) {
                                    LLog.INSTANCE.e("setPinForMap1218", ex.toString());
                                }
                            } else {
                                LLog.INSTANCE.e("setPinForMap1218", "null");
                                pinm = new PinRealmModel();
                                pinm.setLat(dream.getLocations(context).get(i).getLat(), context);
                                pinm.setLon(dream.getLocations(context).get(i).getLon(), context);
                                pinm.setName(dream.getName());

                                pinm.setStartPointEnd(dream.getLocations(context).get(i).isStarting_location());
                                pinm.setDreamEntity(dream);

                                pinRealmModels.add(pinm);
                            }
                        }
                    }
                }

                // Extras are considered for each listed dream, even one with no locations.
                if (dream.getCoordinates_extra(context) != null && dream.getCoordinates_extra(context).size() > 0) {


                    LLog.INSTANCE.e("setPinForMap1218", "coordext");

                    // Dreams flagged to hide on main maps still show their locations; only their
                    // extra coordinates are left out. This if has no braces and governs the whole
                    // for loop below.
                    if (!dream.isHide_on_main_maps())

                        for (int i = 0; i < dream.getCoordinates_extra(context).size(); i++) {


                            // Set when this extra coordinate matches, on both axes, any pin
                            // already in the list.
                            boolean uz = false;


                            for (int j = 0; j < pinRealmModels.size(); j++) {
                                if (dream.getCoordinates_extra(context).get(i).getLon() == pinRealmModels.get(j).getLon() && dream.getCoordinates_extra(context).get(i).getLat() == pinRealmModels.get(j).getLat()) {
                                    uz = true;
                                }
                            }

                            if (!uz) {

                                // The dream icon must also be marked downloaded here. Otherwise
                                // the pin gets no icon path and downloaded false, and it shows a
                                // built-in status pin.
                                if (dream.getIcon() != null && dream.getIcon().isDownloaded()) {

                                    try {
                                        LLog.INSTANCE.e("setPinForMap1218", "notnull");
                                        pinm = new PinRealmModel();
                                        pinm.setLat(dream.getCoordinates_extra(context).get(i).getLat(), context);
                                        pinm.setLon(dream.getCoordinates_extra(context).get(i).getLon(), context);
                                        pinm.setName(dream.getName());

                                        switch (dream.getStatus()) {
                                            case 0:
                                                pinm.setIcon(dream.getIcon().getDefault_image(), false);
                                                if (pinm.getIcon() != null)
                                                    pinm.setDownloaded(true, context);
                                                else
                                                    pinm.setDownloaded(false, context);
                                                break;
                                            case 1:
                                                pinm.setIcon(dream.getIcon().getCompleted_image(), false);
                                                if (pinm.getIcon() != null)
                                                    pinm.setDownloaded(true, context);
                                                else
                                                    pinm.setDownloaded(false, context);
                                                break;
                                            case 5:
                                                pinm.setIcon(dream.getIcon().getTo_do_image(), false);
                                                if (pinm.getIcon() != null)
                                                    pinm.setDownloaded(true, context);
                                                else
                                                    pinm.setDownloaded(false, context);
                                                break;
                                            default:

                                                break;
                                        }

                                        // These two calls replace what the status switch set.
                                        // Every extra-coordinate pin of a listed dream therefore
                                        // ends up with the dream's general icon and a downloaded
                                        // flag of true, since this branch requires it.
                                        pinm.setDownloaded(dream.getIcon().isDownloaded(), context);
                                        pinm.setIcon(dream.getIcon().getIcon(), false);
                                        pinm.setDreamEntity(dream);

                                        pinRealmModels.add(pinm);
                                    } catch (Exception ex) {
                                        LLog.INSTANCE.e("setPinForMap1218", ex.toString());
                                    }

                                } else {
                                    LLog.INSTANCE.e("setPinForMap1218", "null");
                                    pinm = new PinRealmModel();
                                    pinm.setLat(dream.getCoordinates_extra(context).get(i).getLat(), context);
                                    pinm.setLon(dream.getCoordinates_extra(context).get(i).getLon(), context);
                                    pinm.setName(dream.getName());

                                    pinm.setDownloaded(false, context);

                                    pinm.setDreamEntity(dream);

                                    pinRealmModels.add(pinm);
                                }
                            }
                        }


                }

            }

            // The map is cleared only after all pins are gathered, so a null check failing earlier
            // leaves the old markers in place.
            map.clear(null);
            LLog.INSTANCE.e("checkthis", pinRealmModels.size() + "aaa");
            UniLatLngBounds.Builder builder = new UniLatLngBounds.Builder();
            List<UniMarkerOptions> markersOptions = new ArrayList<>();

            for (PinRealmModel pin : pinRealmModels) {
                markersOptions.add(prepareMarkerOptions(pin));
                builder.include(pin.getUniPosition());
            }

            map.addMarkers(markersOptions, pinRealmModels, new TBMapView.MarkerPinAddedMultipleListener() {
                @Override
                public void onMarkersAdded(List<UniMarkerEntity> markers, List<PinRealmModel> pins) {
                    try {
                        for (int i = 0; i < markers.size(); i++) {
                            mPins.put(markers.get(i).getId(), pins.get(i));
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            // This setter makes no setMapZoom call, so it does not move the camera itself.
            map.setOnInfoWindowClickListener(getOnClusterInfoWindowClickListener(new WeakReference<>(fragment)));

            map.setInfoWindowAdapter(new MyCustomInfoWindowAdapter(context));


        }
    }


    /**
     * Returns a listener for popup clicks. It resolves the tapped marker to its pin through mPins
     * and opens a page for the first linked entity found, checking dream, facility, event,
     * location and then the remaining model. It returns true whenever an entity is found and the
     * fragment is still alive, even if no branch below matches the entity's type.
     */
    private UniOnInfoWindowClickListener getOnClusterInfoWindowClickListener(final WeakReference<Fragment> weakFragment) {
        return uniMarkerEntity -> {

            RealmObject entity = null;

            // An id with no pin makes mPins.get return null; the resulting exception is swallowed
            // and entity stays null.
            try {
                if (mPins.get(uniMarkerEntity.getId()).getDreamEntity() != null)
                    entity = mPins.get(uniMarkerEntity.getId()).getDreamEntity();
                else if (mPins.get(uniMarkerEntity.getId()).getFacilityRealmModel() != null)
                    entity = mPins.get(uniMarkerEntity.getId()).getFacilityRealmModel();
                else if (mPins.get(uniMarkerEntity.getId()).getEventRealmModel() != null)
                    entity = mPins.get(uniMarkerEntity.getId()).getEventRealmModel();
                else if (mPins.get(uniMarkerEntity.getId()).getLocationRealmModel() != null)
                    entity = mPins.get(uniMarkerEntity.getId()).getLocationRealmModel();
                else
                    entity = mPins.get(uniMarkerEntity.getId()).getVuforiaTargetsRealmModel();
            } catch (Exception ignored) {
            }

            // With nothing to open, the click is reported as not handled.
            if (entity == null) return false;

            if (weakFragment != null && weakFragment.get() != null) {
                // Once taken into currentFragment, the fragment stays strongly reachable for the
                // rest of this handler.
                Fragment currentFragment = weakFragment.get();
                if (entity instanceof LocationRealmModel) {
                    FragmentHelper.addPage(currentFragment, new LocationFragment().newInstance((LocationRealmModel) entity));
                } else if (entity instanceof DreamEntity) {
                    DreamEntity dream = (DreamEntity) entity;

                    // check for enable and show limited feature dream page
                    if (dream.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                        // Dream pages are added through the stored context, while the location,
                        // event and facility pages are added through the fragment.
                        FragmentHelper.addPage(mContext, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
                    } else {
                        FragmentHelper.addPage(mContext, NewDreamFragment.newInstance(dream.getId()));
                    }

                } else if (entity instanceof ThingsToDo) {
                    ThingsToDo dream = (ThingsToDo) entity;
                    // Things-to-do items that are T2D and not dreams open the T2D detail page with
                    // the object itself; all others open the dream page by id.
                    if (dream.isT2D() && !dream.isIs_dream()) {
                        FragmentHelper.addPage(mContext, T2Ddetaildream.newInstance(dream));
                    } else {
                        FragmentHelper.addPage(mContext, NewDreamFragment.newInstance(((DreamEntity) entity).getId()));
                    }
                } else if (entity instanceof EventRealmModel) {
                    // Event and facility pages get a fresh fragment, with the id passed under a
                    // named argument key.
                    FragmentHelper.addPage(currentFragment, new EventDetailFragment(), "event_id", ((EventRealmModel) entity).getEventId());
                } else if (entity instanceof FacilityRealmModelNew) {
                    FragmentHelper.addPage(currentFragment, new FacilityDetailsFragment(), "facility_id", ((FacilityRealmModelNew) entity).getId());
                }
                return true;

            } else {
                return false;
            }


        };
    }

    /**
     * Builds marker options for one pin, always with position and title, plus an icon chosen by
     * the downloaded flag. Downloaded pins use a stored image scaled to the blue pin's size. Other
     * pins use a built-in pin for the dream's status and type, or the blue pin when no dream is
     * attached. A null pin gives null.
     */
    private UniMarkerOptions prepareMarkerOptions(PinRealmModel pin) {
        if (pin == null) {
            return null;
        }
        ImageByte imageRealmObject = new ImageByte();
        // On the downloaded path, only this drawable's intrinsic width and height are used, as the
        // target size for every icon bitmap.
        Drawable pinDrawable = ContextCompat.getDrawable(mContext, R.drawable.tbpinblue);
        UniMarkerOptions options = new UniMarkerOptions().position(pin.getUniPosition()).title(pin.getName());

        if (pin.isDownloaded()) {
            LLog.INSTANCE.e("prepareMarkerOptions", "true");

            // Stored image bytes are looked up by the icon path in the url field. When present and
            // non-empty, they take precedence over the bitmap read from the path on the next line.
            imageRealmObject = RealmManager.getSingleObject("url", pin.getIcon(), ImageByte.class);

            Bitmap bitmap = IO.getBitmapFromPath(mContext, pin.getIcon());

            if (imageRealmObject != null && imageRealmObject.getaByte() != null && imageRealmObject.getaByte().length > 0) {
                // The decoded bytes are scaled to pin size here; a file bitmap is scaled later in
                // either branch, so both sources end up the same size.
                Bitmap smallMarker = BitmapFactory.decodeByteArray(imageRealmObject.getaByte(), 0, imageRealmObject.getaByte().length);
                bitmap = Bitmap.createScaledBitmap(smallMarker, pinDrawable.getIntrinsicWidth(), pinDrawable.getIntrinsicHeight(), false);
            }

            // If neither source yields a bitmap, this method sets no icon on the options.
            if (bitmap != null && pinDrawable != null) {
                Bitmap finalBitmap;
                if (pin.isStartPointEnd()) {

                    // Start pins use StartPinDefault unless the pin status is 2 (green) or 0
                    // (blue). The two checks exclude each other, so at most one override applies.
                    ContextThemeWrapper ctw=new ContextThemeWrapper(mContext, com.melrorel.mobile.R.style.StartPinDefault);

                    if (pin.getPinStatus()==2){
                        ctw =new ContextThemeWrapper(mContext, com.melrorel.mobile.R.style.GreenStartPin);
                    }
                    if(pin.getPinStatus()==0){
                        ctw =new ContextThemeWrapper(mContext, com.melrorel.mobile.R.style.BlueStartPin);
                    }

                    // The vector background is created with the chosen theme, so its colors follow
                    // that style.
                    VectorDrawableCompat vectorDrawableCompat =
                            VectorDrawableCompat.create(mContext.getResources(), com.melrorel.mobile.R.drawable.ic_pintextbg, ctw.getTheme());

                    Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, pinDrawable.getIntrinsicWidth(), pinDrawable.getIntrinsicHeight(), false);
                    float heightCoefficient = bitmapResized.getHeight() / vectorDrawableCompat.getIntrinsicHeight();
                    vectorDrawableCompat.setBounds(bitmapResized.getWidth() / 2, 0, (int) (bitmapResized.getWidth() / 2 + vectorDrawableCompat.getIntrinsicWidth() * heightCoefficient), pinDrawable.getIntrinsicHeight());
                   // Canvas width is half the icon width plus the background's intrinsic width;
                   // for example, a 64-pixel icon and a 40-pixel background give 32 + 40 = 72. The
                   // height is the blue pin's height.
                   finalBitmap = Bitmap.createBitmap(bitmapResized.getWidth() / 2 + vectorDrawableCompat.getIntrinsicWidth(), pinDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(finalBitmap);
                    // The background is drawn first and the icon second at the origin, so the icon
                    // sits on top and the background starts at the icon's horizontal middle.
                    vectorDrawableCompat.draw(canvas);
                  canvas.drawBitmap(bitmapResized, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));

                } else {
                    // Non-start pins are simply scaled to the blue pin's size.
                    finalBitmap = Bitmap.createScaledBitmap(bitmap, pinDrawable.getIntrinsicWidth(), pinDrawable.getIntrinsicHeight(), false);
                }
                options.icon(finalBitmap);
            }
        } else {
            if (pin.getDreamEntity() != null) {
                // MapPinHelper supplies a built-in pin keyed on the dream's status and type.
                options.icon(MapPinHelper.getPin(pin.getDreamEntity().getStatus(), pin.getDreamEntity().getDream_type()));
            } else {
                options.icon(R.drawable.tbpinblue);
            }
        }
        return options;
    }

    /**
     * Renders a marker's popup: its title, its pin image, and an arrow that appears when the pin
     * links to any entity the click listener looks for.
     */
    private class MyCustomInfoWindowAdapter implements UniInfoWindowAdapter {

        private View view;

        MyCustomInfoWindowAdapter(Context context) {
            // Inflated once per adapter. getInfoWindow writes into this same view each time and
            // returns it, so the views of successive popups are one object.
            view = LayoutInflater.from(context).inflate(com.melrorel.mobile.R.layout.pin_info, null);
        }

        @Override
        public View getInfoWindow(UniMarkerEntity marker) {

            ((TextView) view.findViewById(com.melrorel.mobile.R.id.name)).setText(marker.getTitle());
            ImageView imageView = (ImageView) view.findViewById(com.melrorel.mobile.R.id.pin);

            Drawable pinDrawable = ContextCompat.getDrawable(mContext, R.drawable.tbpinblue);
            Bitmap bitmap;

            ImageByte imageRealmObject = new ImageByte();

            PinRealmModel pinRealmModel = null;

            try {
                // HashMap.get returns null for an unknown id, so this try only matters if mPins
                // itself is null.
                pinRealmModel = mPins.get(marker.getId());
            } catch (Exception ignored) {
            }

            // The arrow shows only for pins carrying at least one linked entity; facility and
            // dream pins from the setters always qualify.
            if (pinRealmModel != null && (pinRealmModel.getDreamEntity() != null || pinRealmModel.getEventRealmModel() != null || pinRealmModel.getFacilityRealmModel() != null || pinRealmModel.getVuforiaTargetsRealmModel() != null || pinRealmModel.getLocationRealmModel() != null)) {
                view.findViewById(com.melrorel.mobile.R.id.arrow).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(com.melrorel.mobile.R.id.arrow).setVisibility(View.GONE);
            }

            if (pinRealmModel != null) {
                if (pinRealmModel.isDownloaded()) {
                    // Uses the same image sources as prepareMarkerOptions: stored bytes found by
                    // url win over the file, and either one is scaled to the blue pin's size. A
                    // null bitmap leaves the image view empty.
                    bitmap = IO.getBitmapFromPath(mContext, pinRealmModel.getIcon());
                    imageRealmObject = RealmManager.getSingleObject("url", pinRealmModel.getIcon(), ImageByte.class);

                    if (imageRealmObject != null && imageRealmObject.getaByte() != null && imageRealmObject.getaByte().length > 0) {
                        Bitmap smallMarker = BitmapFactory.decodeByteArray(imageRealmObject.getaByte(), 0, imageRealmObject.getaByte().length);
                        bitmap = Bitmap.createScaledBitmap(smallMarker, pinDrawable.getIntrinsicWidth(), pinDrawable.getIntrinsicHeight(), false);
                    } else if (bitmap != null && pinDrawable != null) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, pinDrawable.getIntrinsicWidth(), pinDrawable.getIntrinsicHeight(), false);
                    }
                    imageView.setImageBitmap(bitmap);
                } else {
                    // Not downloaded: only dream pins get an image, the built-in drawable for the
                    // dream's status and type; pins without a dream leave the image view as it is.
                    if (pinRealmModel.getDreamEntity() != null) {
                        view.findViewById(com.melrorel.mobile.R.id.arrow).setVisibility(View.VISIBLE);
                        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, MapPinHelper.getPinDrawable(pinRealmModel.getDreamEntity().getStatus(), pinRealmModel.getDreamEntity().getDream_type())));
                    }
                }
            } else {
                // No pin is known for this marker, so the popup shows the blue pin, and the arrow
                // was hidden above.
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.tbpinblue));
            }
            return view;
        }

        @Override
        public View getInfoContents(UniMarkerEntity marker) {
            // The whole popup comes from getInfoWindow; no separate contents are ever supplied.
            return null;
        }
    }

}

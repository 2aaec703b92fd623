/*
 * Draws building floor drawings as rotated ground overlays on a Google map, each with its pins as
 * markers, and lets the user switch between the levels of a group of drawings through an on-map
 * level button. Either addGroundOverlay or addGroundForFacilities clears what an earlier call drew
 * and resets the state. It then runs setGroup to mark each group's lowest level as shown, and
 * passes each drawing to addDrawingsToMap, which adds the overlay and hands the drawing's pins to
 * addPinsToMap for filtering and marker creation. Overlays and markers are keyed by drawing id, as
 * the overlay tag and as the SparseArray key, so one level can later be removed together with its
 * pins. A camera listener adds or removes the level button as the camera target enters or leaves
 * group bounds, and the button's dialog calls removeMapAndPins to swap the shown level.
 */
package com.melrorel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrorel.activity.MyApplication;
import com.melrorel.component.TypefacedTextView;
import com.melrorel.dialog.MapGroupDialog;
import com.melrorel.entities.FacilitityAttribute;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.MapGroupE;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.nationalparks.R;

import java.util.ArrayList;

public class BuildingMapsHelper {

    /**
     * Pin icon width and height in pixels, 26 and 32 dp at the display's density; both stay 0
     * until addDrawingsToMap first runs, and getBitmap scales icons to them. At 480 dpi, 480 / 160
     * = 3, giving 78 by 96 pixels.
     */
    private float pinW = 0;
    private float pinH = 0;

    /**
     * Overlays currently drawn by this instance, each tagged with its drawing id so
     * removeGroundOverlay can find it.
     */
    private ArrayList<GroundOverlay> groundOverlayArrayList;
    private GoogleMap map;
    /**
     * Markers of each drawing, keyed by drawing id; an entry exists only when that drawing got at
     * least one marker.
     */
    private SparseArray<ArrayList<Marker>> markersHashMap;
    /**
     * Working list for the drawing addPinsToMap is handling; it is set to null once stored in
     * markersHashMap.
     */
    private ArrayList<Marker> markers;
    /**
     * The most recently created level button; addDrawingsToMap writes the level of each drawing it
     * draws into it, so after a switch it shows the new level.
     */
    private TypefacedTextView tp;

    private ArrayList<MapGroup> mapGroupsArray;
    private ArrayList<MapDrawingsEntity> mapDrawingsArray;
    /**
     * Entries for the levels of all groups, built by setGroup and handed to the level dialog; when
     * empty, addGroupButton adds no button.
     */
    private ArrayList<MapGroupE> mapsGroupList;
    private Context context;
    /**
     * Levels whose button view has been added since the last removeButton, so repeated camera
     * moves do not stack duplicate buttons.
     */
    private ArrayList<Integer> addedMapsGroup;
    private ArrayList<PinsForDrawMap> pinsForDrawMaps;
    /**
     * When true, pins are drawn only with an attribute filter and are not collected into
     * pinsForDrawMaps. Only addGroundForFacilities sets it, so addGroundOverlay keeps whatever an
     * earlier call left.
     */
    private boolean isFacilities;
    /**
     * The facilities map's pin filter, kept so that a level picked in the dialog draws its pins alike.
     */
    private int attributeId = -1;
    /**
     * Passed on as the facility id filter: a value above -1 keeps only pins whose location's
     * facility id equals it.
     */
    private int attrValue = -1;
    /**
     * When true, pins whose location is not flagged to show on the main map are dropped before
     * markers are made.
     */
    private boolean isMainMap;
    /**
     * When above -1, only pins whose dream object has this dream id are drawn; only
     * addGroundOverlay sets it.
     */
    private int dreamId = -1;

    /**
     * No setup here; one of the two add methods must run before the level button or
     * removeGroundOverlay can do anything.
     */
    public BuildingMapsHelper() {
    }

    /**
     * Draws the main or dream map: drawings get no attribute or facility filter, while the
     * attributeId and attrValue fields keep their earlier values for later level switches. With a
     * null map, drawings only log and no camera listener is set.
     */
    public void addGroundOverlay(Context context, GoogleMap map, ArrayList<MapDrawingsEntity> mapDrawingsArray, FrameLayout content, ArrayList<MapGroup> mapGroupsArray,boolean isMainMap, int dreamId) {
        this.context = context;
        this.isMainMap = isMainMap;
        this.mapDrawingsArray = mapDrawingsArray;
        this.mapGroupsArray = mapGroupsArray;
        this.dreamId = dreamId;
        // clearAll must run while the old collections are still referenced; otherwise the previous
        // overlays and markers would stay on the map with nothing left to remove them.
        clearAll();
        groundOverlayArrayList = new ArrayList<>();
        markersHashMap = new SparseArray<>();
        mapsGroupList = new ArrayList<>();
        pinsForDrawMaps = new ArrayList<>();
        markers = new ArrayList<>();
        this.map = map;

        // setGroup runs first because it sets each grouped drawing's group and default flag, which
        // addDrawingsToMap checks to skip levels not shown.
        if (mapGroupsArray != null && mapGroupsArray.size() > 0) {
            setGroup(mapDrawingsArray, mapGroupsArray, context);
        }
        if (mapDrawingsArray != null && mapDrawingsArray.size() > 0) {

            for (int i = 0; i < mapDrawingsArray.size(); i++) {
                addDrawingsToMap(mapDrawingsArray.get(i),-1,-1);
            }

        }
        if (map != null) {
            // On every camera move, a button is shown for the default drawing of each group whose
            // bounds contain the camera target. A bound that misses removes the button and resets
            // the added levels, unless an earlier bound held the target.
            map.setOnCameraMoveListener(() -> {
                // The fields are read when the listener fires, so the arrays from the latest add
                // call are used.
                if (this.mapGroupsArray != null && this.mapGroupsArray.size() > 0) {
                    boolean inside = false;
                    for (int i = 0; i < this.mapGroupsArray.size(); i++) {
                        if (this.mapGroupsArray.get(i).getBoundsArray() != null && this.mapGroupsArray.get(i).getBoundsArray().size() > 0) {
                            for (int j = 0; j < this.mapGroupsArray.get(i).getBoundsArray().size(); j++) {

                                if (this.mapGroupsArray.get(i).getBoundsArray().get(j).contains(map.getCameraPosition().target)) {
                                    inside = true;
                                    for (int k = 0; k < this.mapGroupsArray.get(i).getMap_drawings().size(); k++) {
                                        for (int l = 0; l < this.mapDrawingsArray.size(); l++) {
                                            if (this.mapGroupsArray.get(i).getMap_drawings().get(k).getObInt() == this.mapDrawingsArray.get(l).getId() && this.mapDrawingsArray.get(l).showByDefault()) {
                                                addGroupButton(content, this.mapDrawingsArray.get(l).getLevel(), context);
                                            // This break leaves only the scan of drawings; the
                                            // next drawing id of the group is still checked, and
                                            // addGroupButton ignores a level it already added.
                                            break;
                                            }
                                        }
                                    }
                                } else if (!inside) {
                                    removeButton(content);
                                }

                            }
                        }
                    }
                }
            });
        }
    }
    /**
     * Draws a facilities map: isMainMap is forced off, dreamId is left as is, and each drawing
     * gets the attribute and facility filters stored here, which removeMapAndPins reuses on a
     * level switch.
     */
    public void addGroundForFacilities(Context context, GoogleMap map, FrameLayout content, ArrayList<PinsForDrawMap> pinsForDrawMapsList,ArrayList<MapDrawingsEntity> mapDrawingsArray, ArrayList<MapGroup> mapGroupsArray, boolean isFacilities,int attributeId, int attrValue) {
        isMainMap = false;
        this.mapDrawingsArray = mapDrawingsArray;
        this.mapGroupsArray = mapGroupsArray;
        clearAll();
        groundOverlayArrayList = new ArrayList<>();
        markersHashMap = new SparseArray<>();
        mapsGroupList = new ArrayList<>();
        pinsForDrawMaps = new ArrayList<>();
        markers = new ArrayList<>();
        this.isFacilities = isFacilities;
        this.attributeId = attributeId;
        this.attrValue = attrValue;
        this.context = context;
        this.map = map;

        if (mapGroupsArray != null && mapGroupsArray.size() > 0) {
            setGroup(mapDrawingsArray, mapGroupsArray, context);
        }
        if (mapDrawingsArray != null && mapDrawingsArray.size() > 0) {
            for (int i = 0; i < mapDrawingsArray.size(); i++) {
                addDrawingsToMap(mapDrawingsArray.get(i),attributeId,attrValue);
            }
        }
        // Unlike the listener in addGroundOverlay, this one stops at the first default drawing
        // found, and every missed bound removes the button and resets added levels. With two
        // bounds where only the second holds the target, the first removes the button and the
        // second adds it back.
        map.setOnCameraMoveListener(() -> {
            if (this.mapGroupsArray != null && this.mapGroupsArray.size() > 0) {
                for (int i = 0; i < this.mapGroupsArray.size(); i++) {
                    if (this.mapGroupsArray.get(i).getBoundsArray() != null && this.mapGroupsArray.get(i).getBoundsArray().size() > 0) {
                        for (int j = 0; j < this.mapGroupsArray.get(i).getBoundsArray().size(); j++) {

                            if (this.mapGroupsArray.get(i).getBoundsArray().get(j).contains(map.getCameraPosition().target)) {
                                for (int k = 0; k < this.mapGroupsArray.get(i).getMap_drawings().size(); k++) {
                                    for (int l = 0; l < this.mapDrawingsArray.size(); l++) {
                                        if (this.mapGroupsArray.get(i).getMap_drawings().get(k).getObInt() == this.mapDrawingsArray.get(l).getId() && this.mapDrawingsArray.get(l).showByDefault()) {
                                            addGroupButton(content, this.mapDrawingsArray.get(l).getLevel(), context);
                                            // Returning here keeps later bounds, including those
                                            // of other groups, from removing the button just
                                            // added.
                                            return;
                                        }
                                    }
                                }
                            } else {
                                removeButton(content);
                            }

                        }
                    }
                }
            }
        });
    }

    private void addDrawingsToMap(MapDrawingsEntity mapDrawingsEntity,int attributeId,int attrValue) {

        // A drawing outside any group is drawn if it has bounds; a grouped one only when it is its
        // group's shown level, so the other levels wait for removeMapAndPins.
        if (mapDrawingsEntity.getFromGroup() == -1 || (mapDrawingsEntity.getFromGroup() > -1 && mapDrawingsEntity.showByDefault())) {

            // Without overlay bounds there is no place to draw, so neither the overlay nor its
            // pins are added.
            if (mapDrawingsEntity.getMapOverlayPoint() != null && mapDrawingsEntity.getMapOverlayPoint().getBouds() != null) {

                GroundOverlay groundOverlay;
                ArrayList<PinsForDrawMap> pinsForDrawMapsList;
                DisplayMetrics metrics = MyApplication.getAppContext().getResources().getDisplayMetrics();
                // Recomputed for each drawing, before any of its pin icons are scaled.
                pinW = metrics.densityDpi / 160f * 26;
                pinH = metrics.densityDpi / 160f * 32;

                // Offline the overlay image comes from a file; online it comes from image bytes
                // stored in Realm under the drawing's image URL.
                if (OfflineUtils.isOffline(context)) {
                    float bearing = (float) mapDrawingsEntity.getMapOverlayPoint().getRotation();
                    if (map != null) {
                        groundOverlay = map.addGroundOverlay(new GroundOverlayOptions()
                                .bearing(bearing)
                                .image(BitmapDescriptorFactory.fromFile(mapDrawingsEntity.getImage(context)))
                                .positionFromBounds(mapDrawingsEntity.getMapOverlayPoint().getBouds()));
                        // The tag is the drawing id that removeGroundOverlay matches against.
                        groundOverlay.setTag(mapDrawingsEntity.getId());
                        // Keeps the level button text on the level just drawn; with several
                        // drawings the last one drawn wins.
                        if (tp != null && mapDrawingsEntity.getLevel() > -1) {
                            String level = Integer.toString(mapDrawingsEntity.getLevel());
                            tp.setText(level);
                        }

                        groundOverlayArrayList.add(groundOverlay);
                    } else {
                        LLog.INSTANCE.e("drawings", "mapnotready");
                    }

                    // Pins are those whose position's map_id is this drawing id, copied into a new
                    // list because addPinsToMap filters it in place.
                    pinsForDrawMapsList = new ArrayList<>(RealmManager.getRealmListWithParametrsOffline(PinsForDrawMap.class, "position.map_id", mapDrawingsEntity.getId()));

                    // In facilities mode pins are drawn only when an attribute id is set; with
                    // attributeId -1 the drawing appears without pins.
                    if(isFacilities && attributeId > -1){
                        addPinsToMap(map, pinsForDrawMapsList, mapDrawingsEntity,attributeId,attrValue);
                    }
                    // Outside facilities mode the drawing's pins are collected before filtering
                    // and drawn with no attribute or facility filter.
                    if(!isFacilities){
                        pinsForDrawMaps.addAll(pinsForDrawMapsList);
                        addPinsToMap(map, pinsForDrawMapsList, mapDrawingsEntity,-1,-1);
                    }
                } else {
                    ImageByte imgB = RealmManager.getSingleObject("url", mapDrawingsEntity.getImageUrl(), ImageByte.class);
                    float bearing = (float) mapDrawingsEntity.getMapOverlayPoint().getRotation();
                    // Missing or empty stored bytes skip the overlay, but the pin code below still
                    // runs, so the drawing's pins are added anyway.
                    if (imgB != null && imgB.getaByte() != null && imgB.getaByte().length > 0) {
                        if (map != null) {
                            groundOverlay = map.addGroundOverlay(new GroundOverlayOptions()
                                    .bearing(bearing)
                                    .image(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(BitmapFactory.decodeByteArray(imgB.getaByte(), 0, imgB.getaByte().length))))
                                    .positionFromBounds(mapDrawingsEntity.getMapOverlayPoint().getBouds()));
                            groundOverlay.setTag(mapDrawingsEntity.getId());
                            if (tp != null && mapDrawingsEntity.getLevel() > -1) {
                                String level = Integer.toString(mapDrawingsEntity.getLevel());
                                tp.setText(level);
                            }

                            groundOverlayArrayList.add(groundOverlay);
                        } else {
                            LLog.INSTANCE.e("drawings", "mapnotready");
                        }
                    } else {
                        LLog.INSTANCE.e("addGroundOverlay", mapDrawingsEntity.getId() + " not added");

                    }

                    pinsForDrawMapsList = new ArrayList<>(RealmManager.getRealmListWithParametrs(PinsForDrawMap.class, "position.map_id", mapDrawingsEntity.getId()));

                    if(isFacilities && attributeId > -1){
                        addPinsToMap(map, pinsForDrawMapsList, mapDrawingsEntity,attributeId,attrValue);
                    }
                    if(!isFacilities){
                        pinsForDrawMaps.addAll(pinsForDrawMapsList);
                        addPinsToMap(map, pinsForDrawMapsList, mapDrawingsEntity,-1,-1);
                    }
                }

            }
        }
    }

    /**
     * Narrows place in place by up to four filters, then makes one marker per remaining pin and
     * stores the markers under the drawing's id. atrId is the facility id filter and attributeId
     * the attribute filter; both act only in facilities mode, and -1 turns either off.
     */
    private void addPinsToMap(GoogleMap map, ArrayList<PinsForDrawMap> place, MapDrawingsEntity mapDrawingsEntity,int attributeId,int atrId) {

        if (map != null && mapDrawingsEntity != null && place != null) {
            if(isMainMap){
                for(int i = 0 ; i < place.size(); i++){
                    // A pin with no location object passes this filter.
                    if(place.get(i).getLocationObject() != null && !place.get(i).getLocationObject().isFacilitiy_show_icon_on_main_map()){
                        place.remove(i);
                        // Stepping back keeps the element shifted into slot i from being skipped.
                        i--;
                    }
                }
            }

            // Keeps only pins whose location's facility id equals atrId; pins without a location
            // are dropped.
            if(isFacilities && atrId > -1){
                ArrayList<PinsForDrawMap> pinsForDrawMaps = new ArrayList<>();
                for(int i = 0; i< place.size(); i++) {
                    if(place.get(i).getLocationObject() != null && place.get(i).getLocationObject().getLocation_facility_id() == atrId){
                        pinsForDrawMaps.add(place.get(i));
                    }
                }
                place.clear();
                place.addAll(pinsForDrawMaps);
            }

            // Keeps only pins of the selected dream; pins without a dream object are dropped.
            if(dreamId > -1){
                ArrayList<PinsForDrawMap> pinsForDrawMaps = new ArrayList<>();
                for(int i = 0; i< place.size(); i++) {
                    if(place.get(i).getDreamObject() != null && place.get(i).getDreamObject().getDream_id() == dreamId){
                        pinsForDrawMaps.add(place.get(i));
                    }
                }
                place.clear();
                place.addAll(pinsForDrawMaps);
            }
            // Keeps pins whose location lists the selected attribute; a pin is added once for each
            // attribute entry with that id.
            if(isFacilities && attributeId > -1) {
                ArrayList<PinsForDrawMap> pinsForDrawMaps = new ArrayList<>();
                for (int i = 0; i < place.size(); i++) {
                    if (place.get(i).getLocationObject() != null) {
                        if (place.get(i).getLocationObject().getFacilitityAttributeRealmList() != null && place.get(i).getLocationObject().getFacilitityAttributeRealmList().size() > 0) {
                            for (int j = 0; j < place.get(i).getLocationObject().getFacilitityAttributeRealmList().size(); j++) {
                                if (place.get(i).getLocationObject().getFacilitityAttributeRealmList().get(j) != null && place.get(i).getLocationObject().getFacilitityAttributeRealmList().get(j).getId() == attributeId) {
                                    pinsForDrawMaps.add(place.get(i));
                                }
                            }
                        }
                    }
                }
                place.clear();
                place.addAll(pinsForDrawMaps);
            }


            // A fresh list for this drawing, since the previous one was handed to markersHashMap
            // and set to null.
            markers = new ArrayList<>();

            for (int k = 0; k < place.size(); k++) {
                // The position comes from the drawing's overlay point, image size and id plus the
                // icon height, or 0 when there is no bitmap.
                Bitmap bitmap = getBitmap(place.get(k),attributeId);
                LatLng ll = place.get(k).getGeoMapPosition(mapDrawingsEntity.getMapOverlayPoint(), mapDrawingsEntity.getMapW(), mapDrawingsEntity.getMapH(), mapDrawingsEntity.getId(), bitmap != null ? bitmap.getHeight() : 0);
                // Title and snippet are the dream name if present, else the facility name, else
                // empty.
                String s = "";
                if(place.get(k).getDreamObject() != null && place.get(k).getDreamObject().getDream_name()!= null){
                    s = place.get(k).getDreamObject().getDream_name();
                }
                else if(place.get(k).getLocationObject()!=null && place.get(k).getLocationObject().getLocation_facility_name() != null){
                    s = place.get(k).getLocationObject().getLocation_facility_name();
                }
                MarkerOptions options = new MarkerOptions().position(ll)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .snippet(s)
                        .title(s);
                // Any exception here, including from narrowing the attribute list, is logged and
                // skips only this pin's marker.
                try {
                    // With an attribute id above 0, the location's attribute list is cut down to
                    // the matching entry; an id of 0 still filters pins above but is not narrowed
                    // here.
                    if(place.get(k).getLocationObject() != null && place.get(k).getLocationObject().getFacilitityAttributeRealmList() != null && place.get(k).getLocationObject().getFacilitityAttributeRealmList().size() > 0 && isFacilities && attributeId > 0) {
                        for (int l = 0; l < place.get(k).getLocationObject().getFacilitityAttributeRealmList().size(); l++){
                            if(place.get(k).getLocationObject().getFacilitityAttributeRealmList().get(l).getId() == attributeId) {
                                FacilitityAttribute atr = place.get(k).getLocationObject().getFacilitityAttributeRealmList().get(l);
                                place.get(k).getLocationObject().getFacilitityAttributeRealmList().clear();
                                place.get(k).getLocationObject().getFacilitityAttributeRealmList().add(atr);
                            }
                        }
                    }
                    Marker marker = map.addMarker(options);
                    // The tag links the marker back to its pin entity.
                    marker.setTag(place.get(k));
                    markers.add(marker);
                }
                catch (Exception e){
                    LLog.INSTANCE.e("addPinsToMap",e.toString());
                }
            }
            // A drawing with no markers gets no entry, so removePinForGround finds nothing for it.
            if (markers != null && markers.size() > 0) {
                markersHashMap.append(mapDrawingsEntity.getId(), markers);
                markers = null;
            }

        }
    }

    /**
     * Picks a pin icon in this order: dream digi icon, dream icon, location digi icon for the
     * given attribute, location icon; a dream object wins over a location object. A decoded file
     * is scaled to pinW square when square, else to pinW by pinH. A path that fails to decode, a
     * pin with neither object, or a null pin falls back to the bundled blue pin, which is not
     * scaled.
     */
    private Bitmap getBitmap(PinsForDrawMap pinsForDrawMap,int attributeId) {
        Bitmap bitmap= null;
        if(pinsForDrawMap != null ){
            if(pinsForDrawMap.getDreamObject() != null ){
                if(pinsForDrawMap.getDreamObject().getDigiIconPath() != null){
                    bitmap = BitmapFactory.decodeFile(pinsForDrawMap.getDreamObject().getDigiIconPath());
                    if (bitmap == null) { return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue); }
                    // At 480 dpi a 64 by 64 icon becomes 78 by 78 and a 64 by 80 icon becomes 78
                    // by 96; scaling is done without filtering.
                    return bitmap.getWidth() == bitmap.getHeight() ? Bitmap.createScaledBitmap(bitmap, (int) pinW, (int) pinW, false) : Bitmap.createScaledBitmap(bitmap, (int) pinW, (int)pinH, false);
                }
                else if(pinsForDrawMap.getDreamObject().getIconPath() != null) {
                    bitmap = BitmapFactory.decodeFile(pinsForDrawMap.getDreamObject().getIconPath());
                    if (bitmap == null) { return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue); }
                    return bitmap.getWidth() == bitmap.getHeight() ? Bitmap.createScaledBitmap(bitmap, (int) pinW, (int) pinW, false) : Bitmap.createScaledBitmap(bitmap, (int) pinW, (int) pinH, false);
                }
                else {
                    return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);
                }
            }
            else if (pinsForDrawMap.getLocationObject() != null ) {
                LLog.INSTANCE.e("time2", String.valueOf(System.currentTimeMillis()));
                // The null check reads the path without an attribute, while the file decoded is
                // the one for attributeId.
                if (pinsForDrawMap.getLocationObject().getDigiIconPath() != null) {
                    bitmap = BitmapFactory.decodeFile(pinsForDrawMap.getLocationObject().getDigiIconPath(attributeId));
                    if (bitmap == null) { return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue); }
                    return bitmap.getWidth() == bitmap.getHeight() ? Bitmap.createScaledBitmap(bitmap, (int) pinW, (int) pinW, false) : Bitmap.createScaledBitmap(bitmap, (int) pinW, (int) pinH, false);
                }
                else if(pinsForDrawMap.getLocationObject().getIconPath() != null) {
                    bitmap = BitmapFactory.decodeFile(pinsForDrawMap.getLocationObject().getIconPath());
                    if (bitmap == null) { return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue); }
                    return bitmap.getWidth() == bitmap.getHeight() ? Bitmap.createScaledBitmap(bitmap, (int) pinW, (int) pinW, false) : Bitmap.createScaledBitmap(bitmap, (int) pinW, (int) pinH, false);
                }
                else {
                    return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);
                }
            }
            else {
                return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);
            }
        }
        else {
            return BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.tbpinblue);

        }
    }

    /**
     * Removes every overlay and marker this instance tracks from the map and empties both
     * collections. Both loops run from the end, so removing by index never shifts an item not yet
     * visited.
     */
    private void clearAll(){

        if(groundOverlayArrayList!= null && groundOverlayArrayList.size()>0){
            for(int i = groundOverlayArrayList.size()-1; i >=0 ;i--){
                groundOverlayArrayList.get(i).remove();
                groundOverlayArrayList.remove(i);
            }
        }

        if(markersHashMap != null && markersHashMap.size()>0){
            for(int i = markersHashMap.size() -1 ; i >=0 ;i--){
                for(int j = markersHashMap.valueAt(i).size()-1 ; j >= 0 ;j--){
                    markersHashMap.valueAt(i).get(j).remove();
                }
                markersHashMap.removeAt(i);
            }
        }
    }

    /**
     * Removes the first overlay tagged with id, then that drawing's markers; an unknown id does
     * nothing. The tag is cast to int, which holds because addDrawingsToMap tags each overlay with
     * an integer id.
     */
    public void removeGroundOverlay(int id){

        if(groundOverlayArrayList!=null){
            for(int i = 0; i < groundOverlayArrayList.size(); i++){
                if(groundOverlayArrayList.get(i).getTag() != null && (int) groundOverlayArrayList.get(i).getTag() == id){
                    groundOverlayArrayList.get(i).remove();
                    groundOverlayArrayList.remove(i);
                    removePinForGround(id);
                    return;
                }
            }
        }
    }

    /**
     * Removes the drawing's markers from the map and drops its entry; a drawing without markers
     * has no entry and is left alone.
     */
    private void removePinForGround(int id){
        if(markersHashMap != null && markersHashMap.get(id) != null ){
            for(int i = 0 ;i < markersHashMap.get(id).size() ;i ++){
                markersHashMap.get(id).get(i).remove();
            }
            markersHashMap.remove(id);
        }
    }

    /**
     * Links drawings to groups by matching each group's drawing reference ids to drawing ids. Only
     * drawings with a level above -1 count: each is marked with its group id, its bounds join the
     * group's bounds used by the camera listeners, and a MapGroupE entry is added for the level
     * dialog.
     */
    private void setGroup(ArrayList<MapDrawingsEntity> mapDrawingsEntities, ArrayList<MapGroup> mapGroups, Context context) {
        mapsGroupList = new ArrayList<>();
        for (int i = 0; i < mapGroups.size(); i++) {

            if (mapGroups.get(i).getMap_drawings() != null && mapGroups.get(i).getMap_drawings().size() > 0) {
                // the drawing with the lowest level in the group is shown by default
                int level = -1;
                int id = -1;
                ArrayList<LatLngBounds> locationBounds = new ArrayList<>();
                for (int j = 0; j < mapGroups.get(i).getMap_drawings().size(); j++) {
                    for (int k = 0; k < mapDrawingsEntities.size(); k++) {

                        if (mapDrawingsEntities.get(k) != null &&  mapGroups.get(i).getMap_drawings().get(j).getObInt() == mapDrawingsEntities.get(k).getId()) {
                            if (mapDrawingsEntities.get(k).getLevel() > -1) {
                                if(mapDrawingsEntities.get(k).getMapOverlayPoint() != null && mapDrawingsEntities.get(k).getMapOverlayPoint().getBouds() != null ) {
                                    locationBounds.add(mapDrawingsEntities.get(k).getMapOverlayPoint().getBouds());
                                }
                                mapDrawingsEntities.get(k).setFromGroup(mapGroups.get(i).getId(), context);
                                mapsGroupList.add(new MapGroupE(Integer.toString(mapDrawingsEntities.get(k).getLevel()), mapDrawingsEntities.get(k).getName(), mapDrawingsEntities.get(k).getId(), mapGroups.get(i).getId(), mapDrawingsEntities.get(k).getLevel()));
                                // A strictly lower level replaces the pick, so on equal levels the
                                // first one found stays; levels 2, 0, 1 end with level 0 and its
                                // drawing id.
                                if(level == -1){
                                    level = mapDrawingsEntities.get(k).getLevel();
                                    id =  mapDrawingsEntities.get(k).getId();
                                }else
                                if(level > mapDrawingsEntities.get(k).getLevel()){
                                    level = mapDrawingsEntities.get(k).getLevel();
                                    id =  mapDrawingsEntities.get(k).getId();
                                }
                            }
                        }
                    }
                }

                // A group where none of its drawings has bounds keeps whatever bounds array it
                // had.
                if (locationBounds.size() > 0) {
                    mapGroups.get(i).setBoundsArray(locationBounds);
                }
                // Only the chosen drawing is set shown; flags already true on other drawings are
                // not cleared here.
                if(id > -1){
                    for(int f = 0; f < mapDrawingsEntities.size(); f ++){
                        if(mapDrawingsEntities.get(f).getId() == id){
                            mapDrawingsEntities.get(f).setshowByDefault(true,context);
                        }
                    }
                }
            }

        }
    }

    /**
     * Adds a level button at the top end of content unless this level already has one or no group
     * entries exist. Its click opens MapGroupDialog over all group entries, and the picked entry
     * goes to removeMapAndPins.
     */
    private void addGroupButton(FrameLayout content, int level, Context context) {
        if (mapsGroupList != null && mapsGroupList.size() > 0) {
            if(addedMapsGroup == null) {
                addedMapsGroup = new ArrayList<>();
            }
            if(addedMapsGroup.contains(level) ){
                return;
            }
            else {
                addedMapsGroup.add(level);
            }
            // A 40 dp side and a 10 dp unit in pixels; at density 3 that gives a 120 pixel square,
            // a 30 pixel top margin and a 180 pixel end margin.
            int siideOfView = (int) (40f * context.getResources().getDisplayMetrics().density);
            int sideOfViewBounds = (int) (10f * context.getResources().getDisplayMetrics().density);

            FrameLayout.LayoutParams buttonLP = new FrameLayout.LayoutParams(siideOfView, siideOfView);

            buttonLP.setMargins(0, sideOfViewBounds, 6 * sideOfViewBounds, 0);
            buttonLP.gravity = Gravity.TOP | Gravity.END;

             // tp now points to this new view, so later level updates from addDrawingsToMap go to
             // it.
             tp = new TypefacedTextView(context);
            tp.setBackground(context.getResources().getDrawable(com.melrorel.mobile.R.drawable.rounded_button_on_map));
            tp.setTextColor(context.getResources().getColor(com.melrorel.mobile.R.color.first_color));
            tp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // This id is how removeButton finds the view.
            tp.setId(com.melrorel.mobile.R.id.map_group_button);
            tp.setGravity(Gravity.CENTER);
            String text = Integer.toString(level);
            tp.setText(text);

            tp.setOnClickListener(v -> {
                MapGroupDialog mapGroupDialog = new MapGroupDialog(context, (mapGroupE, context1) -> removeMapAndPins(mapGroupE, context1), mapsGroupList,0);
                mapGroupDialog.show();

            });
            content.addView(tp, buttonLP);

        }
    }

    /**
     * Hides and removes every other shown drawing of the picked group, then shows and draws the
     * picked one. Nothing changes once the picked drawing is found already shown.
     */
    private void removeMapAndPins(MapGroupE mapGroupE, Context context) {
        // Uses the attribute and facility filters stored by the last addGroundForFacilities, or -1
        // for both if it never ran.
        for (int i = 0; i < mapGroupsArray.size(); i++) {
            if (mapGroupE.getGroupId() == mapGroupsArray.get(i).getId()) {
                for (int j = 0; j < mapGroupsArray.get(i).getMap_drawings().size(); j++) {
                    for (int k = 0; k < mapDrawingsArray.size(); k++) {

                            // For a group of A, B, C with A shown and C picked: A is hidden and
                            // its overlay and pins removed, B is skipped, and C is set shown and
                            // drawn.
                            if(mapGroupsArray.get(i).getMap_drawings().get(j).getObInt() == mapDrawingsArray.get(k).getId() && mapGroupE.getMapId() != mapDrawingsArray.get(k).getId() && mapDrawingsArray.get(k).showByDefault()){
                                mapDrawingsArray.get(k).setshowByDefault(false,context);
                                removeGroundOverlay(mapDrawingsArray.get(k).getId());
                            }

                        if (mapGroupsArray.get(i).getMap_drawings().get(j).getObInt() == mapDrawingsArray.get(k).getId()) {
                            if(mapGroupE.getMapId() == mapDrawingsArray.get(k).getId()){
                                if(mapDrawingsArray.get(k).showByDefault()){
                                    // Drawings later in the group's list are left unchecked.
                                    return;
                                }
                                else {
                                    mapDrawingsArray.get(k).setshowByDefault(true, context);
                                    // Drawing it also rewrites the level button's text to this
                                    // level through tp.
                                    addDrawingsToMap(mapDrawingsArray.get(k),attributeId,attrValue);
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Removes the first view found with the button id and forgets all added levels, so the next
     * camera move inside a group can add a button again.
     */
    private void removeButton(FrameLayout content){
        if(content !=null && content.findViewById(com.melrorel.mobile.R.id.map_group_button) != null){
            content.removeView(content.findViewById(com.melrorel.mobile.R.id.map_group_button));
        }
        if(addedMapsGroup != null){
            addedMapsGroup.clear();
        }
    }
}

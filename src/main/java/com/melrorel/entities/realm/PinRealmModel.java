/*
 * Holds one map pin as a Realm entity that the map can cluster and that can be passed between
 * Android components in a Parcel. Instances come from server JSON, which fills the image URLs and
 * caches each image file with an ImageByte row, or from coordinates plus at most one linked
 * entity. Persisted fields are read and written only through the realmGet$/realmSet$ accessors.
 * The @Ignore fields (pinStatus, markerId, number, description, context) live only on the Java
 * object and travel only through the Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.melrorel.activity.MyApplication;
import com.melrorel.config.Config;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.UniLatLng;
import com.melrorel.entities.WorldCountryEntity;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_PinRealmModelRealmProxyInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PinRealmModel extends RealmObject implements ClusterItem, UpdatableRealmObject, Parcelable,
        com_melrorel_entities_realm_PinRealmModelRealmProxyInterface {
    /**
     * Primary key. getPrimaryKeyName returns the literal "id", so renaming this field means
     * changing that string too. The UniLatLng constructors never set it, so it stays 0 there.
     */
    @PrimaryKey
    private int id;
    private double lat;
    private double lon;
    /**
     * Persisted flag; the public setter changes it only inside a Realm transaction.
     */
    private boolean downloaded;
    private String name;
    /**
     * Remote icon address; getImageByte uses it as the lookup key for the cached image row.
     */
    private String iconUrl;
    /**
     * Local icon string written by setIcon; getIcon returns it.
     */
    private String iconPath;
    /**
     * The three image URLs are filled by the JSON constructors, each taking the retina URL when
     * Config.retina is on and the JSON object has one, and the plain "url" otherwise.
     */
    private String completed_image;
    private String default_image;
    private String to_do_image;

    /**
     * Indexed lookup key that the coordinate constructors build by joining the text forms of lat
     * and lon with no separator, e.g. 1.5 and 2.25 give "1.52.25".
     */
    @Index
    private String searchableItem;

    /**
     * Persisted link to a cached image. It is written and read by the Parcel code, but
     * getImageByte does not read it and runs a fresh query by URL instead.
     */
    private ImageByte imageByte;

    private boolean startPointEnd;
    /**
     * Linked entities. Each coordinate constructor sets at most one of them, which ties the pin to
     * that kind of item; the rest stay null.
     */
    private DreamEntity dreamEntity;
    private EventRealmModel eventRealmModel;
    private LocationRealmModel locationRealmModel;
    private VuforiaTargetsRealmModel vuforiaTargetsRealmModel;
    private FacilityRealmModelNew facilityRealmModel;
    private PointRealmModel pointRealmModel;
    private WorldCountryEntity worldCountryEntity;
    private ThingsToDo thingsToDo;

    /**
     * No-argument constructor, which Realm needs for its model classes; it sets the same defaults
     * as every other constructor: not a world pin, blue status.
     */
    public PinRealmModel() {
        setWorld(false);
        pinStatus = BLUE_PIN;
    }

    public boolean isWorld() {
        return realmGet$isWorld();
    }

    public void setWorld(boolean world) {
        realmSet$isWorld(world);
    }

    /**
     * Persisted flag. Every constructor writes false; only setWorld can make it true. The Parcel
     * code does not carry it, so a pin rebuilt from a Parcel is never a world pin.
     */
    private boolean isWorld;

    /**
     * Builds a pin from server JSON: "id" fills the primary key, and either the "icon" object or
     * the three image URL objects are read. Coordinates and name are not read from the JSON. The
     * context is kept because downloadImage builds the cache path from it.
     */
    public PinRealmModel(JSONObject json, Context context) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.realmSet$id(json.optInt("id"));
        this.context = context;

        // An "icon" entry takes precedence: when it is present and not JSON null, the three image
        // URLs are not read at all.
        if (!json.isNull("icon")) {
            // optString yields the retinaUrl value, or an empty string when the key is absent, and
            // the download starts straight away on the calling thread.
            realmSet$iconUrl(json.optJSONObject("icon").optString("retinaUrl"));
            if (getIconUrl() != null) {
                downloadImage(getIconUrl());
            }
        }else{
            try {
                if(!json.isNull("completed_image_url")) {
                    // Retina is chosen only when the global Config.retina switch is on and this
                    // object has a retinaUrl key; otherwise "url" is used, e.g. with retina off a
                    // retinaUrl key is ignored.
                    if( Config.retina && json.getJSONObject("completed_image_url").has("retinaUrl")) {
                        realmSet$completed_image(json.optJSONObject("completed_image_url").getString("retinaUrl"));
                    }else{
                        realmSet$completed_image(json.optJSONObject("completed_image_url").getString("url"));
                    }
                    LLog.INSTANCE.e("pinOF","completed "+getCompleted_image());
                }
                if(!json.isNull("default_image_url")) {
                    if( Config.retina && json.getJSONObject("default_image_url").has("retinaUrl")) {
                        realmSet$default_image(json.optJSONObject("default_image_url").getString("retinaUrl"));
                    }else{
                        realmSet$default_image(json.optJSONObject("default_image_url").getString("url"));
                    }
                    LLog.INSTANCE.e("pinOF","default "+getDefault_image());

                }
                if(!json.isNull("todo_image_url")) {
                    if( Config.retina && json.getJSONObject("todo_image_url").has("retinaUrl")) {
                        realmSet$to_do_image(json.optJSONObject("todo_image_url").getString("retinaUrl"));
                    }else{
                        realmSet$to_do_image(json.optJSONObject("todo_image_url").getString("url"));
                    }
                    LLog.INSTANCE.e("pinOF","todo "+getTo_do_image());
                }

            }catch (Exception e){
                LLog.INSTANCE.e("PinOff",e.toString());
            }
        }
    }

    /**
     * Reads only default_image_url; id, coordinates and the other images stay at their defaults.
     * optString is used here, so a missing key gives an empty string instead of an exception, and
     * that string is still passed to downloadImage.
     */
    public PinRealmModel(JSONObject json, Context context, boolean isWorld) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.context = context;
        if(!json.isNull("default_image_url")) {
            if(Config.retina && json.optJSONObject("default_image_url").has("retinaUrl")) {
                    realmSet$default_image(json.optJSONObject("default_image_url").optString("retinaUrl"));
                }else{
                    realmSet$default_image(json.optJSONObject("default_image_url").optString("url"));
                }
            downloadImage(realmGet$default_image());
        }


    }

    /**
     * The coordinate constructors with a linked entity share one pattern: id goes to the primary
     * key, lat and lon are stored, searchableItem is built from them, the name is stored and the
     * description is kept only in memory, and exactly one link is set.
     */
    public PinRealmModel(int id, double latitude, double longitude, String name, String description,
                         VuforiaTargetsRealmModel vuforiaTargetsRealmModel) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.realmSet$id(id);
        this.realmSet$lat(latitude);
        this.realmSet$lon(longitude);
        // Double.toString on the latitude turns the + into string concatenation, so the longitude
        // is appended as text; e.g. 10.0 and 20.5 give "10.020.5".
        this.realmSet$searchableItem(Double.toString(latitude) + longitude);
        realmSet$name(name);
        this.description = description;
        this.realmSet$vuforiaTargetsRealmModel(vuforiaTargetsRealmModel);
    }

    public PinRealmModel(int id, double latitude, double longitude, String name, String description,
                         FacilityRealmModelNew facilityRealmModelNew) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.realmSet$id(id);
        this.realmSet$lat(latitude);
        this.realmSet$lon(longitude);
        this.realmSet$searchableItem(Double.toString(latitude) + longitude);
        realmSet$name(name);
        this.description = description;
        this.realmSet$facilityRealmModel(facilityRealmModelNew);
    }

    public PinRealmModel(int id, double latitude, double longitude, String name, String description,
                         EventRealmModel eventRealmModel) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.realmSet$id(id);
        this.realmSet$lat(latitude);
        this.realmSet$lon(longitude);
        this.realmSet$searchableItem(Double.toString(latitude) + longitude);
        realmSet$name(name);
        this.description = description;
        this.realmSet$eventRealmModel(eventRealmModel);
    }

    public PinRealmModel(int id, double latitude, double longitude, String name, String description,
                         LocationRealmModel locationRealmModel) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.realmSet$id(id);
        this.realmSet$lat(latitude);
        this.realmSet$lon(longitude);
        this.realmSet$searchableItem(Double.toString(latitude) + longitude);
        realmSet$name(name);
        this.description = description;
        this.realmSet$locationRealmModel(locationRealmModel);
    }

    public PinRealmModel(int id, double latitude, double longitude, String name, String description,
                         DreamEntity dreamEntity) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.realmSet$id(id);
        this.realmSet$lat(latitude);
        this.realmSet$lon(longitude);
        this.realmSet$searchableItem(Double.toString(latitude) + longitude);
        realmSet$name(name);
        this.description = description;
        this.realmSet$dreamEntity(dreamEntity);
    }

    /**
     * Variant with no linked entity that marks whether the pin is a start or end point of a route
     * through startPointEnd.
     */
    public PinRealmModel(int id, double latitude, double longitude, String name, String description, boolean isStart) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.realmSet$id(id);
        this.realmSet$lat(latitude);
        this.realmSet$lon(longitude);
        this.realmSet$searchableItem(Double.toString(latitude) + longitude);
        realmSet$name(name);
        this.description = description;
        this.realmSet$startPointEnd(isStart);
    }


    /**
     * Returns the concatenated coordinate key described at the field.
     */
    public String getSearchableItem() {
        return realmGet$searchableItem();
    }

    public void setSearchableItem(String searchableItem) {
        realmSet$searchableItem(searchableItem);
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public Object getPrimaryKeyValue() {
        return getId();
    }

    public double getLat() {
        return realmGet$lat();
    }

    /**
     * Coordinate change made through RealmUpdateManager: this pin and its class are handed over
     * together with a transaction, and the value is written onto the object the transaction
     * receives, not directly on this instance. setLon and setDownloaded work the same way.
     */
    public void setLat(final double lat, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<PinRealmModel>() {
            @Override
            public void execute(Realm realm, PinRealmModel object) {
                // The final parameter is captured by the anonymous transaction, which may run
                // after this method returns.
                object.realmSet$lat(lat);
            }

            @Override
            public String toString() {
                return "PinRealmModel - updating downloaded";
            }
        });
    }

    public double getLon() {
        return realmGet$lon();
    }

    public void setLon(final double lon, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<PinRealmModel>() {
            @Override
            public void execute(Realm realm, PinRealmModel object) {
                object.realmSet$lon(lon);
            }

            @Override
            public String toString() {
                return "PinRealmModel - updating downloaded";
            }
        });
    }

    public boolean isDownloaded() {
        return realmGet$downloaded();
    }

    public void setDownloaded(final boolean downloaded, Context context) {
        RealmUpdateManager.updateItem(context, this, getClass(), new RealmUpdateTransaction<PinRealmModel>() {
            @Override
            public void execute(Realm realm, PinRealmModel object) {
                object.realmSet$downloaded(downloaded);
            }

            @Override
            public String toString() {
                return "PinRealmModel - updating downloaded";
            }
        });
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Unlike setLat, this writes the field directly, with no transaction.
     */
    public void setName(String name) { this.realmSet$name(name);}

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public String getIcon() {
        return realmGet$iconPath();
    }

    /**
     * Queries Realm for the ImageByte whose "url" equals the current icon URL, the same key
     * downloadImage stores, so it returns null until a download has stored a row.
     */
    public ImageByte getImageByte(){
        String url = getIconUrl();
        return RealmManager.getSingleObject("url", url, ImageByte.class);

    }

    public String getIconUrl() { return realmGet$iconUrl(); }

    public int getPinStatus() {
        return pinStatus;
    }

    /**
     * The stored value is remapped rather than copied: PURPLE_PIN becomes GREEN_PIN, BLUE_PIN
     * stays BLUE_PIN, and any other value, GREEN_PIN included, becomes PURPLE_PIN; e.g.
     * setPinStatus(GREEN_PIN) then getPinStatus() returns 1.
     */
    public void setPinStatus(int pinStatus) {
        if(pinStatus == PURPLE_PIN) {
            this.pinStatus = GREEN_PIN;
        }else if(pinStatus == BLUE_PIN){
            this.pinStatus = BLUE_PIN;
        }else{
            this.pinStatus = PURPLE_PIN;
        }
    }

    public DreamEntity getDreamEntity() {
        return realmGet$dreamEntity();
    }

    public void setDreamEntity(DreamEntity dreamEntity) {
        this.realmSet$dreamEntity(dreamEntity);
    }

    public ThingsToDo getThingsToDo() {
        return realmGet$thingsToDo();
    }

    public void setThingsToDo(ThingsToDo thingsToDo) {
        this.realmSet$thingsToDo(thingsToDo);
    }

    public EventRealmModel getEventRealmModel() {
        return realmGet$eventRealmModel();
    }

    public void setEventRealmModel(EventRealmModel eventRealmModel) {
        this.realmSet$eventRealmModel(eventRealmModel);
    }

    public LocationRealmModel getLocationRealmModel() {
        return realmGet$locationRealmModel();
    }

    public void setLocationRealmModel(LocationRealmModel locationRealmModel) {
        this.realmSet$locationRealmModel(locationRealmModel);
    }

    public VuforiaTargetsRealmModel getVuforiaTargetsRealmModel() {
        return realmGet$vuforiaTargetsRealmModel();
    }

    public void setVuforiaTargetsRealmModel(VuforiaTargetsRealmModel vuforiaTargetsRealmModel) {
        this.realmSet$vuforiaTargetsRealmModel(vuforiaTargetsRealmModel);
    }

    public FacilityRealmModelNew getFacilityRealmModel() {
        return realmGet$facilityRealmModel();
    }

    public void setFacilityRealmModel(FacilityRealmModelNew facilityRealmModel) {
        this.realmSet$facilityRealmModel(facilityRealmModel);
    }

    @Override
    public LatLng getPosition() {
        if(Double.isNaN(realmGet$lat()) || Double.isNaN(realmGet$lon())){
            return null;
        }
        return new LatLng(realmGet$lat(), realmGet$lon());
    }

    /**
     * Unlike getPosition, there is no NaN check; the raw coordinates are wrapped as they are.
     */
    public UniLatLng getUniPosition() {
        return new UniLatLng(realmGet$lat(), realmGet$lon());
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public boolean isStartPointEnd() {
        return realmGet$startPointEnd();
    }

    public void setStartPointEnd(boolean startPointEnd) {
        this.realmSet$startPointEnd(startPointEnd);
    }

    @Ignore
    private int pinStatus;
    @Ignore
    private String markerId;
    @Ignore
    private int number;

    /**
     * Stores the URL first and then, if asked, runs the download on the calling thread.
     * downloadImage builds its cache path from the context field, which only the JSON constructors
     * and the Parcel constructor assign.
     */
    public void setIconUrl(String iconUrl, boolean downloadImage) {
        realmSet$iconUrl(iconUrl);
        if (downloadImage)
            downloadImage(iconUrl);
    }

    /**
     * The same string is stored as iconPath and passed to downloadImage as the URL.
     */
    public void setIcon(String icon, boolean downloadImages) {
        realmSet$iconPath(icon);
        if (downloadImages)
            downloadImage(icon);
    }

    public String getCompleted_image() {
        return realmGet$completed_image();
    }

    public String getDefault_image() {
        return realmGet$default_image();
    }


    public String getTo_do_image() {
        return realmGet$to_do_image();
    }



    /**
     * SOURCE retention means the annotation is dropped at compile time and checks nothing at
     * runtime. The int constants below are the values that pinStatus and setPinStatus work with.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface pinColorType {}
    public static final int BLUE_PIN = 0;
    public static final int PURPLE_PIN = 1;
    public static final int GREEN_PIN = 2;


    @Ignore
    private String description;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMarkerId() {
        return markerId;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Collects the pins from the given list whose coordinates lie within a small fixed tolerance
     * of this pin on both axes, a square box rather than a circle, and then thins out same-name
     * entries. A null or empty list returns an empty list. This pin itself is included if it is in
     * the list.
     */
    public List<PinRealmModel> getNearbyItems(List<PinRealmModel> pointInterestRealmModels) {
        List<PinRealmModel> itemsToDelete = new ArrayList<>();
        if (pointInterestRealmModels == null || pointInterestRealmModels.size() == 0)
            return itemsToDelete;
        // Tolerance in degrees, applied separately to latitude and longitude.
        double latPerWidth = 4.53e-06;
        double lonPerWidth = 4.53e-06;
        for (PinRealmModel pointInterest : pointInterestRealmModels) {
            if (Math.abs(pointInterest.getLat() - getLat()) <= latPerWidth && Math.abs(pointInterest.getLon() - getLon()) <= lonPerWidth) {
                // contains prevents the same element from being added twice when the input holds
                // duplicates.
                if (!itemsToDelete.contains(pointInterest))
                    itemsToDelete.add(pointInterest);
            }
        }

        // drop later entries that share a name and lie within 5 metres of an earlier one
        for (int i = 0; i < itemsToDelete.size(); i++) {
            PinRealmModel firstInterest = itemsToDelete.get(i);
            // j moves forward only when the entry is kept, because a removal shifts the next entry
            // into index j; advancing then would skip it.
            int j = i + 1;
            while (j < itemsToDelete.size()) {
                PinRealmModel secondInterest = itemsToDelete.get(j);
                // One-element array that Location.distanceBetween fills with the distance in
                // metres as its first result.
                float[] distanceArrays = {0};
                Location.distanceBetween(firstInterest.getLat(), firstInterest.getLon(), secondInterest.getLat(), secondInterest.getLon(), distanceArrays);
                // A null first name never matches, so such pins are all kept. Example: two "Cafe"
                // pins 3 m apart leave only the earlier one, while at 6 m both stay.
                if (firstInterest.getName() != null && firstInterest.getName().equals(secondInterest.getName()) && distanceArrays[0] < 5) {
                    itemsToDelete.remove(secondInterest);
                } else {
                    j++;
                }
            }
        }

        return itemsToDelete;
    }

    /**
     * Converts dp to pixels with the screen density, falling back to 1 when the context or its
     * metrics are missing, and adds 0.5 so the int cast rounds. Example: 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    private int convertDpToPx(float dp) {
        float density = 1;
        if (context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null)
            density = context.getResources().getDisplayMetrics().density;

        return (int) (dp * density + 0.5f);

    }


    @Ignore
    private Context context;


    /**
     * Caches an image once. It stops early if the file is already in the cache folder, if an
     * ImageByte row for this URL exists, or if the download fails. Only after a successful
     * download does it record the URL-to-path mapping in the online Realm.
     */
    private void downloadImage(String imageUrl) {
        // The cache file name comes from IO.getFileName on the URL, so two URLs that map to the
        // same name share one cache file.
        if(IO.isFileExists(IO.getPath(context) + "/cache/" + IO.getFileName(imageUrl)))
            return;
        ImageByte image = RealmManager.getSingleObject("url", imageUrl, ImageByte.class);
        if(image != null)
            return;
        // The download runs with the application context, while the stored path is built from this
        // pin's context field.
        if(!IO.downloadFile(MyApplication.getAppContext(), imageUrl, "cache", false))
            return;
        Realm realm = null;
        try {
            ImageByte imageByte = new ImageByte();
            // A separate Realm opened with the online configuration. The finally block closes it
            // even when the transaction throws, so no instance is left open.
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            imageByte.setUrl(imageUrl);
            imageByte.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(imageUrl));
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // insertOrUpdate replaces an existing row with the same key instead of failing
                    // on a duplicate.
                    realm.insertOrUpdate(imageByte);
                }
            });
        }catch (Exception e){
            LLog.INSTANCE.e("downloadImageExc", " " + e.toString());
        }finally {
            if(realm != null)
                realm.close();
        }


    }

    /**
     * Plain coordinate pin with no linked entity; the description is kept only in memory.
     */
    public PinRealmModel(int id, double lat, double lon, String name, String description) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.realmSet$id(id);
        this.realmSet$lat(lat);
        this.realmSet$lon(lon);
        this.realmSet$searchableItem(Double.toString(lat) + lon);
        realmSet$name(name);
        this.description = description;
    }

    /**
     * In the UniLatLng constructors the id goes into the in-memory number field, not the primary
     * key, which stays 0. A null latLng leaves both coordinates at 0.0, so searchableItem becomes
     * "0.00.0". The other UniLatLng constructors repeat this and add one linked entity.
     */
    public PinRealmModel(int id, UniLatLng latLng, String name, String description) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.number = id;
        if (latLng != null) {
            this.realmSet$lat(latLng.latitude);
            this.realmSet$lon(latLng.longitude);
        }
        this.realmSet$searchableItem(Double.toString(realmGet$lat()) + realmGet$lon());
        realmSet$name(name);
        this.description = description;
    }

    /**
     * As above, plus a link to a DreamEntity.
     */
    public PinRealmModel(int id, UniLatLng latLng, String name, String description, DreamEntity dreamEntity) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.number = id;
        if (latLng != null) {
            this.realmSet$lat(latLng.latitude);
            this.realmSet$lon(latLng.longitude);
        }
        this.realmSet$searchableItem(Double.toString(realmGet$lat()) + realmGet$lon());
        realmSet$name(name);
        this.description = description;
        this.realmSet$dreamEntity(dreamEntity);
    }

    /**
     * As above, plus a link to a LocationRealmModel.
     */
    public PinRealmModel(int id, UniLatLng latLng, String name, String description, LocationRealmModel locationRealmModel) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.number = id;
        if (latLng != null) {
            this.realmSet$lat(latLng.latitude);
            this.realmSet$lon(latLng.longitude);
        }
        this.realmSet$searchableItem(Double.toString(realmGet$lat()) + realmGet$lon());

        realmSet$name(name);
        this.description = description;
        this.realmSet$locationRealmModel(locationRealmModel);
    }

    /**
     * As above, plus a link to a VuforiaTargetsRealmModel.
     */
    public PinRealmModel(int id, UniLatLng latLng, String name, String description, VuforiaTargetsRealmModel vuforiaTargetsRealmModel) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.number = id;
        if (latLng != null) {
            this.realmSet$lat(latLng.latitude);
            this.realmSet$lon(latLng.longitude);
        }

        this.realmSet$searchableItem(Double.toString(realmGet$lat()) + realmGet$lon());
        realmSet$name(name);
        this.description = description;
        this.realmSet$vuforiaTargetsRealmModel(vuforiaTargetsRealmModel);
    }

    /**
     * As above, plus a link to a FacilityRealmModelNew.
     */
    public PinRealmModel(int id, UniLatLng latLng, String name, String description, FacilityRealmModelNew facilityRealmModel) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.number = id;
        if (latLng != null) {
            this.realmSet$lat(latLng.latitude);
            this.realmSet$lon(latLng.longitude);
        }
        this.realmSet$searchableItem(Double.toString(realmGet$lat()) + realmGet$lon());
        realmSet$name(name);
        this.description = description;
        this.realmSet$facilityRealmModel(facilityRealmModel);
    }

    /**
     * As above, plus a link to an EventRealmModel.
     */
    public PinRealmModel(int id, UniLatLng latLng, String name, String description, EventRealmModel eventRealmModel) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.number = id;
        if (latLng != null) {
            this.realmSet$lat(latLng.latitude);
            this.realmSet$lon(latLng.longitude);
        }
        this.realmSet$searchableItem(Double.toString(realmGet$lat()) + realmGet$lon());
        realmSet$name(name);
        this.description = description;
        this.realmSet$eventRealmModel(eventRealmModel);
    }

    /**
     * As above, plus a link to a PointRealmModel.
     */
    public PinRealmModel(int id, UniLatLng latLng, String name, String description, PointRealmModel pointRealmModel) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.number = id;
        if (latLng != null) {
            this.realmSet$lat(latLng.latitude);
            this.realmSet$lon(latLng.longitude);
        }
        this.realmSet$searchableItem(Double.toString(realmGet$lat()) + realmGet$lon());
        realmSet$name(name);
        this.description = description;
        this.realmSet$pointRealmModel(pointRealmModel);
    }

    /**
     * As above, plus a link to a WorldCountryEntity.
     */
    public PinRealmModel(int id, UniLatLng latLng, String name, String description, WorldCountryEntity worldCountryEntity) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        this.number = id;
        if (latLng != null) {
            this.realmSet$lat(latLng.latitude);
            this.realmSet$lon(latLng.longitude);
        }
        this.realmSet$searchableItem(Double.toString(realmGet$lat()) + realmGet$lon());
        realmSet$name(name);
        this.description = description;
        this.realmSet$worldCountryEntity(worldCountryEntity);
    }

    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in one fixed order, which the Parcel constructor reads back in exactly the
     * same order. Any added, removed or reordered write must be mirrored there, or every later
     * value is read into the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$completed_image());
        dest.writeString(realmGet$default_image());
        dest.writeString(realmGet$to_do_image());
        dest.writeString(realmGet$iconUrl());
        dest.writeString(realmGet$iconPath());
        // Booleans travel as one byte, 1 or 0, and are read back with != 0.
        dest.writeByte(realmGet$downloaded() ? (byte) 1 : (byte) 0);
        dest.writeString(realmGet$searchableItem());
        // Each linked entity is written as a nested Parcelable; a null link is written as a null
        // entry and reads back as null.
        dest.writeParcelable(realmGet$dreamEntity(), flags);
        dest.writeParcelable(realmGet$eventRealmModel(), flags);
        dest.writeParcelable(realmGet$locationRealmModel(), flags);
        dest.writeParcelable(realmGet$vuforiaTargetsRealmModel(), flags);
        dest.writeParcelable(realmGet$facilityRealmModel(), flags);
        dest.writeParcelable(realmGet$pointRealmModel(), flags);
        dest.writeParcelable(realmGet$worldCountryEntity(), flags);
        dest.writeInt(realmGet$id());
        dest.writeDouble(realmGet$lat());
        dest.writeDouble(realmGet$lon());
        dest.writeString(realmGet$name());
        dest.writeString(this.description);
        dest.writeByte(realmGet$startPointEnd() ? (byte) 1 : (byte) 0);
        // The in-memory fields are included, so pinStatus, markerId and number survive the trip
        // even though Realm does not store them.
        dest.writeInt(this.pinStatus);
        dest.writeString(this.markerId);
        dest.writeInt(this.number);
        // context cannot be parcelled; an empty slot keeps its place in the read order.
        dest.writeParcelable(null, flags);
        dest.writeParcelable(realmGet$imageByte(), flags);
    }

    /**
     * Rebuilds a pin by reading the values back in the exact order writeToParcel wrote them. After
     * the defaults are set, every value then comes from the parcel, pinStatus included.
     */
    protected PinRealmModel(Parcel in) {
        realmSet$isWorld(false);
        pinStatus = BLUE_PIN;
        realmSet$completed_image(in.readString());
        realmSet$default_image(in.readString());
        realmSet$to_do_image(in.readString());
        realmSet$iconUrl(in.readString());
        realmSet$iconPath(in.readString());
        // Any non-zero byte counts as true, matching the 1/0 written for downloaded.
        realmSet$downloaded(in.readByte() != 0);

        realmSet$searchableItem(in.readString());
        realmSet$dreamEntity((DreamEntity) in.readParcelable(DreamEntity.class.getClassLoader()));

        realmSet$eventRealmModel((EventRealmModel) in.readParcelable(EventRealmModel.class.getClassLoader()));
        realmSet$locationRealmModel((LocationRealmModel) in.readParcelable(LocationRealmModel.class.getClassLoader()));
        realmSet$vuforiaTargetsRealmModel((VuforiaTargetsRealmModel) in.readParcelable(VuforiaTargetsRealmModel.class.getClassLoader()));
        realmSet$facilityRealmModel((FacilityRealmModelNew) in.readParcelable(FacilityRealmModelNew.class.getClassLoader()));
        realmSet$pointRealmModel((PointRealmModel) in.readParcelable(PointRealmModel.class.getClassLoader()));

        realmSet$worldCountryEntity((WorldCountryEntity) in.readParcelable(WorldCountryEntity.class.getClassLoader()));

        realmSet$id(in.readInt());
        realmSet$lat(in.readDouble());
        realmSet$lon(in.readDouble());
        realmSet$name(in.readString());
        this.description = in.readString();
        realmSet$startPointEnd(in.readByte() != 0);
        // Assigned directly, not through setPinStatus, so the value written to the parcel is
        // restored unchanged without the colour remapping.
        this.pinStatus = in.readInt();
        this.markerId = in.readString();
        this.number = in.readInt();
        // Reads the empty slot that writeToParcel keeps for the context, so context is null on a
        // rebuilt pin, and downloadImage then builds its path from a null context.
        this.context = (Context) in.readParcelable(Context.class.getClassLoader());
        realmSet$imageByte((ImageByte) in.readParcelable(ImageByte.class.getClassLoader()));
    }

    /**
     * The static CREATOR that the Parcelable contract requires; it rebuilds pins through the
     * protected Parcel constructor and makes typed arrays.
     */
    public static final Creator<PinRealmModel> CREATOR = new Creator<PinRealmModel>() {
        @Override
        public PinRealmModel createFromParcel(Parcel source) {
            return new PinRealmModel(source);
        }

        @Override
        public PinRealmModel[] newArray(int size) {
            return new PinRealmModel[size];
        }
    };

    @Override
    public String realmGet$completed_image() {
        return completed_image;
    }

    @Override
    public void realmSet$completed_image(String completed_image) {
        this.completed_image = completed_image;
    }

    @Override
    public String realmGet$default_image() {
        return default_image;
    }

    @Override
    public void realmSet$default_image(String default_image) {
        this.default_image = default_image;
    }

    @Override
    public String realmGet$to_do_image() {
        return to_do_image;
    }

    @Override
    public void realmSet$to_do_image(String to_do_image) {
        this.to_do_image = to_do_image;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String realmGet$iconPath() {
        return iconPath;
    }

    @Override
    public void realmSet$iconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    @Override
    public boolean realmGet$downloaded() {
        return downloaded;
    }

    @Override
    public void realmSet$downloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public String realmGet$searchableItem() {
        return searchableItem;
    }

    @Override
    public void realmSet$searchableItem(String searchableItem) {
        this.searchableItem = searchableItem;
    }

    @Override
    public DreamEntity realmGet$dreamEntity() {
        return dreamEntity;
    }

    @Override
    public void realmSet$dreamEntity(DreamEntity dreamEntity) {
        this.dreamEntity = dreamEntity;
    }

    @Override
    public EventRealmModel realmGet$eventRealmModel() {
        return eventRealmModel;
    }

    @Override
    public void realmSet$eventRealmModel(EventRealmModel eventRealmModel) {
        this.eventRealmModel = eventRealmModel;
    }

    @Override
    public LocationRealmModel realmGet$locationRealmModel() {
        return locationRealmModel;
    }

    @Override
    public void realmSet$locationRealmModel(LocationRealmModel locationRealmModel) {
        this.locationRealmModel = locationRealmModel;
    }

    @Override
    public VuforiaTargetsRealmModel realmGet$vuforiaTargetsRealmModel() {
        return vuforiaTargetsRealmModel;
    }

    @Override
    public void realmSet$vuforiaTargetsRealmModel(VuforiaTargetsRealmModel vuforiaTargetsRealmModel) {
        this.vuforiaTargetsRealmModel = vuforiaTargetsRealmModel;
    }

    @Override
    public FacilityRealmModelNew realmGet$facilityRealmModel() {
        return facilityRealmModel;
    }

    @Override
    public void realmSet$facilityRealmModel(FacilityRealmModelNew facilityRealmModel) {
        this.facilityRealmModel = facilityRealmModel;
    }

    @Override
    public boolean realmGet$isWorld() {
        return isWorld;
    }

    @Override
    public void realmSet$isWorld(boolean isWorld) {
        this.isWorld = isWorld;
    }

    @Override
    public PointRealmModel realmGet$pointRealmModel() {
        return pointRealmModel;
    }

    @Override
    public void realmSet$pointRealmModel(PointRealmModel pointRealmModel) {
        this.pointRealmModel = pointRealmModel;
    }

    @Override
    public WorldCountryEntity realmGet$worldCountryEntity() {
        return worldCountryEntity;
    }

    @Override
    public void realmSet$worldCountryEntity(WorldCountryEntity worldCountryEntity) {
        this.worldCountryEntity = worldCountryEntity;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public double realmGet$lon() {
        return lon;
    }

    @Override
    public void realmSet$lon(double lon) {
        this.lon = lon;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public boolean realmGet$startPointEnd() {
        return startPointEnd;
    }

    @Override
    public void realmSet$startPointEnd(boolean startPointEnd) {
        this.startPointEnd = startPointEnd;
    }

    @Override
    public ImageByte realmGet$imageByte() {
        return imageByte;
    }

    @Override
    public void realmSet$imageByte(ImageByte imageByte) {
        this.imageByte = imageByte;
    }

    @Override
    public ThingsToDo realmGet$thingsToDo() {
        return thingsToDo;
    }

    @Override
    public void realmSet$thingsToDo(ThingsToDo thingsToDo) {
        this.thingsToDo = thingsToDo;
    }

    @Override
    public String toString() {
        return "PinRealmModel{" +
                "completed_image='" + realmGet$completed_image() + '\'' +
                ", default_image='" + realmGet$default_image() + '\'' +
                ", to_do_image='" + realmGet$to_do_image() + '\'' +
                ", iconUrl='" + realmGet$iconUrl() + '\'' +
                ", iconPath='" + realmGet$iconPath() + '\'' +
                ", downloaded=" + realmGet$downloaded() +
                ", searchableItem='" + realmGet$searchableItem() + '\'' +
                ", dreamEntity=" + realmGet$dreamEntity() +
                ", eventRealmModel=" + realmGet$eventRealmModel() +
                ", locationRealmModel=" + realmGet$locationRealmModel() +
                ", vuforiaTargetsRealmModel=" + realmGet$vuforiaTargetsRealmModel() +
                ", facilityRealmModel=" + realmGet$facilityRealmModel() +
                ", pointRealmModel=" + realmGet$pointRealmModel() +
                ", worldCountryEntity=" + realmGet$worldCountryEntity() +
                ", id=" + realmGet$id() +
                ", lat=" + realmGet$lat() +
                ", lon=" + realmGet$lon() +
                ", name='" + realmGet$name() + '\'' +
                ", description='" + description + '\'' +
                ", startPointEnd=" + realmGet$startPointEnd() +
                ", pinStatus=" + pinStatus +
                ", markerId='" + markerId + '\'' +
                ", number=" + number +
                ", context=" + context +
                '}';
    }
}

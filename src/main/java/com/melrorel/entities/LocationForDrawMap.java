/*
 * Builds a map location record from a facility JSON object: its id, show-on-map flag, name, photo
 * URL and a list of facility attributes. While parsing, the constructor caches each attribute's
 * digital pin and pin icon images by downloading them into the app's cache folder and storing an
 * ImageByte record that maps each URL to its local file path in the online Realm. Later calls look
 * those records up by URL to return file paths or to build BitmapDrawables, which are kept in
 * fields Realm does not store. The pin getters read the first attribute, or, given an id, the
 * first attribute with that id and a non-empty digital pin.
 */
package com.melrorel.entities;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.melrorel.activity.MyApplication;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.entities.realm_online.ImageByte;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationForDrawMap extends RealmObject {
    /**
     * Stays null after the empty constructor or when the JSON has neither "icon" nor
     * "facility_attributes", so every reader checks it for null first.
     */
    private RealmList<FacilitityAttribute> facilitityAttributeRealmList;
    private boolean facilitiy_show_icon_on_main_map;

    /**
     * Filled lazily by getBitmapFacilityDrawable from the first attribute's pin icon file.
     */
    @Ignore
    private BitmapDrawable bitmapDrawableFacilitiest;
    /**
     * Filled lazily by getBitmapDrawableDigitalFacilityMapPin from the first attribute's digital
     * pin file.
     */
    @Ignore
    private BitmapDrawable bitmapDrawablePinDigitalFacilities;
    private String location_facility_name;
    private String location_facility_image;
    /**
     * Set first in the JSON constructor because downloadImage reads it to build the stored cache
     * path; null on objects made by the empty constructor.
     */
    @Ignore
    private Context mContext;

    /**
     * -1 when the JSON has no usable "id".
     */
    private int location_facility_id;


    public LocationForDrawMap() {
    }

    public LocationForDrawMap(JSONObject jsonObject, Context mContext) {
        // Must come before any downloadImage call below.
        this.mContext = mContext;
        try {
            FacilityRealmModelNew facilityRealmModelNew = new FacilityRealmModelNew(jsonObject);
        } catch (Exception e) {
        }
        location_facility_id = jsonObject.optInt("id", -1);
        // Defaults to false when the key is absent.
        facilitiy_show_icon_on_main_map=jsonObject.optBoolean("facility_show_icon_on_main_map");

        // A non-null "icon" means the object itself describes a single attribute; otherwise the
        // "facility_attributes" array is used, with one attribute per entry.
        if (!jsonObject.isNull("icon")) {

            if (facilitityAttributeRealmList == null)
                facilitityAttributeRealmList = new RealmList<FacilitityAttribute>();
            FacilitityAttribute facilitityAttribute = new FacilitityAttribute(jsonObject, mContext);
            facilitityAttributeRealmList.add(facilitityAttribute);
            // For each attribute the digital pin is cached before the pin icon.
            if (getFacilitityAttributeRealmList().size() > 0)
                if (getFacilitityAttributeRealmList().get(0).getFacilities_digital_pin()!=null) {
                    downloadImage(getFacilitityAttributeRealmList().get(0).getFacilities_digital_pin(), mContext);
                }

            if (getFacilitityAttributeRealmList().size() > 0)
                if (getFacilitityAttributeRealmList().get(0) != null) {

                    if (getFacilitityAttributeRealmList().get(0).getFacilities_pin_icon()!=null){
                        downloadImage(getFacilitityAttributeRealmList().get(0).getFacilities_pin_icon(), mContext);}}

        } else if (!jsonObject.isNull("facility_attributes")) {

            try {
                // If "facility_attributes" is not an array, or an entry fails to parse, the catch
                // below ends parsing; attributes added before the failure stay in the list.
                JSONArray facility_attributes = jsonObject.getJSONArray("facility_attributes");
                if (facility_attributes != null) {
                    if (facilitityAttributeRealmList == null)
                        facilitityAttributeRealmList = new RealmList<FacilitityAttribute>();
                    for (int i = 0; i < facility_attributes.length(); i++) {
                        // The list starts empty here, so get(i) is the attribute just added; with
                        // three entries, iteration 2 adds the third attribute and reads it back as
                        // get(2).
                        facilitityAttributeRealmList.add(new FacilitityAttribute(facility_attributes.getJSONObject(i), mContext));
                        if (getFacilitityAttributeRealmList().size() > 0)
                            if (getFacilitityAttributeRealmList().get(i).getFacilities_digital_pin()!=null) {
                                downloadImage(getFacilitityAttributeRealmList().get(i).getFacilities_digital_pin(), mContext);
                            }

                    if (getFacilitityAttributeRealmList().size() > 0)
                        if (getFacilitityAttributeRealmList().get(i) != null) {

                            if (getFacilitityAttributeRealmList().get(i).getFacilities_pin_icon()!=null){
                                downloadImage(getFacilitityAttributeRealmList().get(i).getFacilities_pin_icon(), mContext);}}
                    }

                }


            } catch (Exception e) {

            }

        }

        // An absent or JSON-null "name" becomes an empty string.
        location_facility_name = !jsonObject.isNull("name") ? jsonObject.optString("name") : "";

        // Uses the photo's "retinaUrl", or "" when that is null; if "photo" is not an object the
        // error is logged and the image stays null.
        if (!jsonObject.isNull("photo"))
            try {
                JSONObject photoObj = jsonObject.getJSONObject("photo");
                location_facility_image = !photoObj.isNull("retinaUrl") ? photoObj.optString("retinaUrl") : "";
            } catch (Exception e) {
                LLog.INSTANCE.e("imageDra", e.toString());
            }


    }

    public RealmList<FacilitityAttribute> getFacilitityAttributeRealmList() {
        return facilitityAttributeRealmList;
    }

    public void setFacilitityAttributeRealmList(RealmList<FacilitityAttribute> facilitityAttributeRealmList) {
        this.facilitityAttributeRealmList = facilitityAttributeRealmList;
    }

    public boolean isFacilitiy_show_icon_on_main_map() {
        return facilitiy_show_icon_on_main_map;
    }

    public void setFacilitiy_show_icon_on_main_map(boolean facilitiy_show_icon_on_main_map) {
        this.facilitiy_show_icon_on_main_map = facilitiy_show_icon_on_main_map;
    }

    public BitmapDrawable getBitmapDrawableFacilitiest() {
        return bitmapDrawableFacilitiest;
    }

    public void setBitmapDrawableFacilitiest(BitmapDrawable bitmapDrawableFacilitiest) {
        this.bitmapDrawableFacilitiest = bitmapDrawableFacilitiest;
    }

    public BitmapDrawable getBitmapDrawablePinDigitalFacilities() {
        return bitmapDrawablePinDigitalFacilities;
    }

    public void setBitmapDrawablePinDigitalFacilities(BitmapDrawable bitmapDrawablePinDigitalFacilities) {
        this.bitmapDrawablePinDigitalFacilities = bitmapDrawablePinDigitalFacilities;
    }

    public String getLocation_facility_name() {
        return location_facility_name;
    }

    public void setLocation_facility_name(String location_facility_name) {
        this.location_facility_name = location_facility_name;
    }

    public String getLocation_facility_image() {
        return location_facility_image;
    }

    public void setLocation_facility_image(String location_facility_image) {
        this.location_facility_image = location_facility_image;
    }

    public int getLocation_facility_id() {
        return location_facility_id;
    }

    public void setLocation_facility_id(int location_facility_id) {
        this.location_facility_id = location_facility_id;
    }

    /**
     * Returns null for an empty string as well as a missing one, so a URL lookup never runs with
     * "".
     */
    public String getFacilities_pin_icon() {
        if (getFacilitityAttributeRealmList() != null && getFacilitityAttributeRealmList().size() > 0 &&
                getFacilitityAttributeRealmList().get(0).getFacilities_pin_icon()!=null && getFacilitityAttributeRealmList().get(0).getFacilities_pin_icon().length()>0)
            return getFacilitityAttributeRealmList().get(0).getFacilities_pin_icon();
        return null;
    }

    public String getFacilities_digital_pin() {
        return getFacilities_digital_pin(-1);
    }

    /**
     * i == -1 selects the first attribute; any other value scans for the first attribute whose id
     * equals i and whose digital pin is non-empty, e.g. with ids 5 and 7 and i = 7 the second
     * attribute's pin is returned. Because -1 means "first", an attribute with id -1 cannot be
     * picked by id.
     */
    public String getFacilities_digital_pin(int i) {

        if (i == -1) {
            if (getFacilitityAttributeRealmList() != null && getFacilitityAttributeRealmList().size() > 0 && getFacilitityAttributeRealmList().get(0).getFacilities_digital_pin() != null &&
                    getFacilitityAttributeRealmList().get(0).getFacilities_digital_pin().length() > 0)
                return getFacilitityAttributeRealmList().get(0).getFacilities_digital_pin();
            else return null;
        } else {
            if (getFacilitityAttributeRealmList() != null && getFacilitityAttributeRealmList().size() > 0) {
                for (int k = 0; k < getFacilitityAttributeRealmList().size(); k++) {
                    if (getFacilitityAttributeRealmList().get(k).getFacilities_digital_pin() != null && getFacilitityAttributeRealmList().get(k).getFacilities_digital_pin().length() > 0 && getFacilitityAttributeRealmList().get(k).getId() == i) {
                        return getFacilitityAttributeRealmList().get(k).getFacilities_digital_pin();
                    }
                }
            }
            return null;
        }

    }

    public BitmapDrawable getBitmapDrawableDigitalFacilityMapPin(Context context) {
        // The drawable is built once from the cached file path and reused on later calls. It uses
        // the first attribute's digital pin. Until that file is cached, an empty drawable is
        // returned and not kept.
        if (bitmapDrawablePinDigitalFacilities == null) {
            ImageByte singleObject = com.melrorel.utils.RealmManager.getSingleObject("url", getFacilities_digital_pin(), ImageByte.class);
            if (singleObject != null)
                this.bitmapDrawablePinDigitalFacilities = new BitmapDrawable(context.getResources(),singleObject.getPath());
            else
                return new BitmapDrawable(context.getResources(), (String) null);
        }
        return bitmapDrawablePinDigitalFacilities;
    }

    public BitmapDrawable getBitmapFacilityDrawable(Context context) {
        // Built lazily once per instance from the cached file of the first attribute's pin icon;
        // empty, and not kept, while that file is not cached.
        if (bitmapDrawableFacilitiest == null) {
            ImageByte singleObject = com.melrorel.utils.RealmManager.getSingleObject("url", getFacilities_pin_icon(), ImageByte.class);
            if (singleObject != null)
                this.bitmapDrawableFacilitiest = new BitmapDrawable(context.getResources(),singleObject.getPath());
            else
                return new BitmapDrawable(context.getResources(), (String) null);
        }
        return bitmapDrawableFacilitiest;
    }

    /**
     * Queries Realm on every call with no caching; returns null when the icon was never recorded
     * or its path is null.
     */
    public String getIconPath(){
        ImageByte singleObject = com.melrorel.utils.RealmManager.getSingleObject("url", getFacilities_pin_icon(), ImageByte.class);
        if (singleObject!=null&&singleObject.getPath()!=null) {
           return singleObject.getPath();
        }
        return null;
    }
    public String getDigiIconPath(){

        return getDigiIconPath(-1);
    }
    /**
     * k is passed through unchanged, so -1 means the first attribute and any other value is an
     * attribute id.
     */
    public String getDigiIconPath(int k){
        ImageByte singleObject = com.melrorel.utils.RealmManager.getSingleObject("url", getFacilities_digital_pin(k), ImageByte.class);
        if (singleObject!=null&&singleObject.getPath()!=null) {
            return singleObject.getPath();
        }
        return null;
    }

    /**
     * Records a URL only once: when a record with both url and path already exists, the call just
     * logs it. With no record but a file already present in the cache folder, nothing is
     * downloaded or stored, and later path lookups for that URL return null.
     */
    private void downloadImage(final String url, Context context) {
        ImageByte singleObject = com.melrorel.utils.RealmManager.getSingleObject("url", url, ImageByte.class);

        if (com.melrorel.utils.RealmManager.getSingleObject("url",url , ImageByte.class)!=null && (com.melrorel.utils.RealmManager.getSingleObject("url",url , ImageByte.class)==null|| (com.melrorel.utils.RealmManager.getSingleObject("url",url , ImageByte.class).getUrl() != null && com.melrorel.utils.RealmManager.getSingleObject("url", url, ImageByte.class).getPath() != null))) {

            LLog.INSTANCE.e("dinotnull", com.melrorel.utils.RealmManager.getSingleObject("url", url, ImageByte.class).getUrl() + com.melrorel.utils.RealmManager.getSingleObject("url", url, ImageByte.class).getPath());

        } else {
            // not cached yet: download into the cache folder and remember its path
            if (!IO.isFileExists(IO.getPath(context) + "/cache/" + IO.getFileName(url))) {
                // The record is written only when the download reports success, so a failed
                // download leaves no entry and the next construction tries again.
                if (IO.downloadFile(MyApplication.getAppContext(), url, "cache",false)) {

                    Realm r = null;
                    try {
                        ImageByte imageByte = new ImageByte();
                        // Opens the online Realm configuration; the finally block closes it even
                        // when the transaction throws.
                        r = Realm.getInstance(RealmManager.getOnlineConfig());
                        imageByte.setUrl(url);
                        // Built from mContext while the check above used the context parameter;
                        // both are the same object when called from the constructor.
                        imageByte.setPath(IO.getPath(mContext) + "/cache/" + IO.getFileName(url));
                        r.executeTransaction(rIn -> rIn.insertOrUpdate(imageByte));
                    } catch (Exception e) {
                        LLog.INSTANCE.e("downloadImageExc", " " + e.toString());
                    } finally {
                        if (r != null) r.close();
                    }

                }
            }

        }

    }
}

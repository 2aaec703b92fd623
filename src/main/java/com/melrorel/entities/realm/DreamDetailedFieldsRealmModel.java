/*
 * Stores one record's detailed attributes as a Realm object, fills it from a server JSON object,
 * and passes it between Android components as a Parcel. The JSON constructor turns missing or null
 * strings into "" and missing flags or numbers into false or 0. Icons and location icons are kept
 * only as id lists; getIconsArray looks the icon models up on first use and caches them. Setters
 * for a few fields write inside a transaction when the object is managed, and assign the field
 * directly otherwise. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.melrorel.entities.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.SeasonalHoursRealmObject;
import com.melrorel.entities.realm_online.DayOfWeekRealmObject;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSBase;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DreamDetailedFieldsRealmModel  extends RealmObject implements Parcelable {



    /**
     * Realm primary key for this table, so each stored row has a distinct id; the JSON and Parcel
     * constructors leave it at 0.
     */
    @PrimaryKey
    private int id;
    private String coupon_url;
    private String neighborhood;
    private boolean good_for_kids;
    /**
     * Unlike the plain string fields, this and coupon_interstical_image_url end up null rather
     * than "" when the JSON has no usable image.
     */
    private String coupon_banner_image_url;
    private String coupon_interstical_image_url;
    private String cost;
    private boolean rooftop_seating;
    private String parking;
    @Ignore
    private ArrayList<LocationIconRealmModel> locationIconObjects;
    /**
     * Ids of LocationIconRealmModel objects built from the "location_icons" JSON array, each
     * wrapped in RealmIntObject; the models themselves are not stored in this list.
     */
    private RealmList<RealmIntObject> location_icons;
    /**
     * Filled from hours.seasonal_hours; stays null when the JSON has no "hours" or no
     * "seasonal_hours".
     */
    private RealmList <SeasonalHoursRealmObject> seasonalHoursRealmObjects;
    /**
     * Nested object parsed from the "alcohol" JSON object; null if the key is absent, null, or its
     * constructor throws.
     */
    private AlcoholRealmModel alcohol;
    private String uber_url;
    /**
     * Payment labels from the "payments" JSON array, each wrapped in RealmStrObject; getPayments
     * unwraps them back to strings.
     */
    private RealmList<RealmStrObject>payments;
    private boolean has_tv;
    private boolean dog_friendly;
    private boolean free_wifi;
    private boolean take_reservations;
    /**
     * Read from the JSON key "public_transport".
     */
    private String public_tranposrt;
    private boolean delivery;
    private boolean bike_parking;
    private boolean outdoor_seating;
    private String cost_url;
    private boolean happy_hour;
    private String dress_code;
    private int pricing_field;
    private String hotel_booking_url;
    private boolean water;
    private boolean restrooms;
    private String elevation_gain;
    private String duration;
    private int trail_type;
    private String menu_url;
    private boolean temporarily_closed;
    /**
     * Read from the JSON key "permanently_closed".
     */
    private boolean permanentyl_closed;
    private String distance;
    /**
     * Entries of hours.special_days; null when that array is absent.
     */
    private RealmList<HourRealmObject> special_days;
    /**
     * Entries of hours.days_of_week; null when that array is absent.
     */
    private RealmList<HourRealmObject> days_of_week;
    private int level;
    /**
     * bookingUrl and bookingName come from the JSON keys "booking_url" and "booking_name".
     */
    private String bookingUrl;
    private String bookingName;

    /**
     * Not read by the JSON constructor, so it stays false there; the Parcel round trip and Realm
     * storage carry its value.
     */
    private boolean hide_on_nearby;


    private boolean hiking_not_allowed;
    private boolean equestrian_not_allowed;
    private boolean equestrian_allowed;
    private boolean mountain_biking_not_allowed;
    private boolean hiking_allowed;
    private boolean mountain_biking_allowed;
    private boolean by_appointment_only;
    private boolean smoking_not_allowed;
    /**
     * alco_not_allowed and dog_not_allowed come from the JSON keys "alcohol_not_allowed" and
     * "dogs_not_allowed".
     */
    private boolean alco_not_allowed;
    private boolean dog_not_allowed;

    private boolean older_21;
    private boolean growlers_filled;

    private boolean food_truck;
    private boolean food_served;
    private int things_to_do_count;

    /**
     * Ids of DreamIconRealmModel objects in the order the "icons" array listed them; getIconsArray
     * resolves them.
     */
    private RealmList<RealmIntObject> iconsArray;
    @Ignore
    private ArrayList<DreamIconRealmModel> iconsArrayObjects;

    /**
     * DayOfWeekRealmObject entries from happy_hours.days_of_week.
     */
    private RealmList<DayOfWeekRealmObject> happy_hours;


    public String getBookingUrl() {
        return bookingUrl;
    }

    public String getBookingName() {
        return bookingName;
    }

    public int getThings_to_do_count() {
        return things_to_do_count;
    }

    public String getElevation_gain() {
        return elevation_gain;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Returns an empty list when the field is null, unlike getSpecial_days, getDays_of_week and
     * getHappy_hours, which return null. The ArrayList is a new list, so adding or removing items
     * does not change the RealmList.
     */
    public ArrayList<SeasonalHoursRealmObject> getSeasonalHoursRealmObjects() {
        if (seasonalHoursRealmObjects == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(seasonalHoursRealmObjects);
    }

    /**
     * A managed object can only be changed inside a write transaction. This setter opens a Realm
     * with RealmManager's online configuration, assigns the field in executeTransaction, logs any
     * exception under tag "dreamdetail2" before calling cancelTransaction, and closes the Realm in
     * finally so each getInstance is paired with a close. An unmanaged instance, such as one just
     * built from JSON or a Parcel, takes the value directly.
     */
    public void setDuration(final String duration) {
        if (isManaged()) {
            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.duration = duration;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetail2", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.duration = duration;
        }
    }

    public int getTrail_type() {
        return trail_type;
    }

    /**
     * Same transaction pattern as setDuration, logging under tag "dreamdetail3".
     */
    public void setTrail_type(final int trail_type) {

        if (isManaged()) {
            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.trail_type = trail_type;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetail3", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.trail_type = trail_type;
        }
    }

    /**
     * On the first call, passes the DreamIconRealmModel class and the id list iconsArray to
     * RealmManager.getRealmListObject, sorts the result by the "order" field ascending, and copies
     * it into iconsArrayObjects. Later calls return the cached list without querying again. An
     * instance built from a Parcel already has a non-null iconsArrayObjects, so it returns the
     * parceled icons and skips the lookup.
     */
    public ArrayList<DreamIconRealmModel> getIconsArray() {
        if (iconsArrayObjects == null){
            iconsArrayObjects = new ArrayList<>(RealmManager.<DreamIconRealmModel>getRealmListObject(DreamIconRealmModel.class , iconsArray).sort("order" , Sort.ASCENDING));
        }
        return iconsArrayObjects;
    }

    public boolean isPermanentyl_closed() {
        return permanentyl_closed;
    }

    /**
     * Same transaction pattern as setDuration, logging under tag "dreamdetailper".
     */
    public void setPermanentyl_closed(final boolean permanentyl_closed) {
        if (isManaged()) {
            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.permanentyl_closed = permanentyl_closed;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetailper", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.permanentyl_closed = permanentyl_closed;
        }


    }

    public boolean isTemporarily_closed() {
        return temporarily_closed;
    }

    /**
     * Same transaction pattern as setDuration, logging under tag "dreamdetailtemp".
     */
    public void setTemporarily_closed(final boolean temporarily_closed) {
        if (isManaged()) {
            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.temporarily_closed = temporarily_closed;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetailtemp", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.temporarily_closed = temporarily_closed;
        }

    }

    /**
     * Returns null, not an empty list, when hours.special_days was absent; callers must check for
     * null.
     */
    public ArrayList<HourRealmObject> getSpecial_days() {
        if (special_days != null) {
            return new ArrayList<>(special_days);
        }
        return null;
    }

    /**
     * Returns null when hours.days_of_week was absent, so callers must check for null.
     */
    public ArrayList<HourRealmObject> getDays_of_week() {
        if (days_of_week != null) {
            return new ArrayList<>(days_of_week);
        }
        return null;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Same transaction pattern as setDuration; setLevel, setCost, setParking and setAlcohol below
     * share the "dreamdetail" log tag.
     */
    public void setDistance(final String distance) {

        if (isManaged()) {
            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.distance = distance;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetail", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.distance = distance;
        }
     
    }

    public String getMenu_url() {
        return menu_url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(final int level) {

        if (isManaged()) {

            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.level = level;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetail", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.level = level;
        }
    }

    public String getHotel_booking_url() {
        return hotel_booking_url;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(final String cost) {

        if (isManaged()) {
            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.cost = cost;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetail", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.cost = cost;
        }
    }

    public String getParking() {
        return parking;
    }

    public void setParking(final String parking) {
        if (isManaged()) {
            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.parking = parking;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetail", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.parking = parking;
        }
    }

    public AlcoholRealmModel getAlcohol() {
        return alcohol;
    }

    /**
     * On a managed object, assigning an AlcoholRealmModel inside the transaction stores it as a
     * Realm link rather than a detached copy.
     */
    public void setAlcohol(final AlcoholRealmModel alcohol) {

        if (isManaged()) {
            final Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
            try {
                realm.executeTransaction(realm1 -> {
                    DreamDetailedFieldsRealmModel.this.alcohol = alcohol;
                });
            } catch (Exception ex) {
                LLog.INSTANCE.e("dreamdetail", ex.toString());
                realm.cancelTransaction();
            } finally {
                realm.close();
            }
        }
        else {
            this.alcohol = alcohol;
        }
    }

    /**
     * Builds a new list on each call by unwrapping each RealmStrObject with getObStr, and returns
     * an empty list when payments is null. For ["Cash","Visa"] it yields a two-element list in the
     * same order.
     */
    public ArrayList<String> getPayments() {
        ArrayList<String> strings = new ArrayList<>();
        if (payments != null){
            for (RealmStrObject str : payments) {
                strings.add(str.getObStr());
            }
        }
        return strings;
    }

    public String getPublic_tranposrt() {
        return public_tranposrt;
    }

    public String getCost_url() {
        return cost_url;
    }

    public String getDress_code() {
        return dress_code;
    }

    public int getPricing_field() {
        return pricing_field;
    }

    /**
     * Returns null when the JSON had no "happy_hours" object. It returns an empty list when that
     * object existed but lacked "days_of_week".
     */
    public ArrayList<DayOfWeekRealmObject> getHappy_hours() {
        if (happy_hours != null) {
            return new ArrayList<>(happy_hours);
        }
        return null;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public DreamDetailedFieldsRealmModel() {
    }

    /**
     * Reads every field from the server JSON object. The Realm-list fields are parsed in separate
     * try blocks, so one malformed section leaves the others intact. Each list is assigned before
     * its loop runs, so a failing element keeps the entries added before it. For a three-item
     * "payments" array whose third item throws, payments keeps two entries.
     */
    public DreamDetailedFieldsRealmModel(JSONObject jsonObject) {
        // optBoolean yields false for a missing key or a value it cannot read as a boolean, so
        // every flag defaults to false.
        hiking_allowed = jsonObject.optBoolean("hiking_allowed");
        alco_not_allowed = jsonObject.optBoolean("alcohol_not_allowed");
        smoking_not_allowed = jsonObject.optBoolean("smoking_not_allowed");
        dog_not_allowed = jsonObject.optBoolean("dogs_not_allowed");
        by_appointment_only = jsonObject.optBoolean("by_appointment_only");
        mountain_biking_not_allowed = jsonObject.optBoolean("mountain_biking_not_allowed");
        mountain_biking_allowed = jsonObject.optBoolean("mountain_biking_allowed");
        equestrian_allowed = jsonObject.optBoolean("equestrian_allowed");
        hiking_not_allowed = jsonObject.optBoolean("hiking_not_allowed");
        equestrian_not_allowed = jsonObject.optBoolean("equestrian_not_allowed");
        growlers_filled = jsonObject.optBoolean("growlers_filled");
        older_21 = jsonObject.optBoolean("older_21");
        food_truck = jsonObject.optBoolean("food_truck");
        food_served = jsonObject.optBoolean("food_served");

        // isNull is true for both a missing key and JSON null, so those become "". Otherwise
        // optString converts the value to text, so {"cost": 12} stores "12".
        coupon_url = jsonObject.isNull("coupon_url") ? "" :jsonObject.optString("coupon_url");
        neighborhood = jsonObject.isNull("neighborhood") ? "" :jsonObject.optString("neighborhood");
        good_for_kids = jsonObject.optBoolean("good_for_kids");
        // parseImageSingleURL reads the "coupon_banner_image" entry. The URL is kept only when
        // both the entity and its feature are non-null, and is null otherwise.
        ImageEntity imageEntity = WSBase.parseImageSingleURL(jsonObject, "coupon_banner_image");
        coupon_banner_image_url = imageEntity == null || imageEntity.getFeature() == null ? null :imageEntity.getFeature().getUrl();
        cost = jsonObject.isNull("cost") ? "" :jsonObject.optString("cost");
        rooftop_seating = jsonObject.optBoolean("rooftop_seating");
        parking = jsonObject.isNull("parking") ? "" : jsonObject.optString("parking");
        menu_url = jsonObject.isNull("menu_url") ? "" :jsonObject.optString("menu_url");
        distance = jsonObject.isNull("distance") ? "" :jsonObject.optString("distance");
        permanentyl_closed = jsonObject.optBoolean("permanently_closed");
        temporarily_closed = jsonObject.optBoolean("temporarily_closed");
        // optInt gives 0 when the key is missing or its value is not numeric; level, pricing_field
        // and trail_type follow the same rule.
        things_to_do_count = jsonObject.optInt("things_to_do_count");
        // Each array element is parsed into a LocationIconRealmModel only to obtain its id; only
        // the id is kept, in a RealmIntObject.
        if (!jsonObject.isNull("location_icons")) {
            try {
                final JSONArray location_icons_arr = jsonObject.getJSONArray("location_icons");
                location_icons = new RealmList<>();
                for (int i = 0; i < location_icons_arr.length(); i++) {
                    LocationIconRealmModel locationIconObject = new LocationIconRealmModel(location_icons_arr.getJSONObject(i));
                    location_icons.add(new RealmIntObject(locationIconObject.getId()));
                }
            }
            catch (Exception ex){}
        }
        // Any exception from AlcoholRealmModel's constructor is swallowed, which leaves alcohol
        // null.
        if (!jsonObject.isNull("alcohol")) {
            try {
                alcohol = new AlcoholRealmModel(jsonObject.getJSONObject("alcohol"));
            }
            catch (Exception ex){}
        }

        uber_url = jsonObject.isNull("uber_url") ? "" :jsonObject.optString("uber_url");
        // The imageEntity variable is reused for the interstitial image, with the same null rule
        // as the banner URL.
        imageEntity = WSBase.parseImageSingleURL(jsonObject, "coupon_interstical_image");
        coupon_interstical_image_url =  imageEntity == null || imageEntity.getFeature() == null ? null : imageEntity.getFeature().getUrl();
        // getString turns non-string items into text, so [1,"Cash"] becomes "1" and "Cash".
        if (!jsonObject.isNull("payments")) {
            try {
                final JSONArray payments_arr = jsonObject.getJSONArray("payments");
                payments = new RealmList<>();
                for (int i = 0; i < payments_arr.length(); i++) {
                    payments.add(new RealmStrObject(payments_arr.getString(i)));
                }
            }
            catch (Exception ex){}
        }
        bookingUrl = jsonObject.isNull("booking_url") ? "" :jsonObject.optString("booking_url");
        bookingName = jsonObject.isNull("booking_name") ? "" :jsonObject.optString("booking_name");
        has_tv = jsonObject.optBoolean("has_tv");
        dog_friendly = jsonObject.optBoolean("dog_friendly");
        free_wifi = jsonObject.optBoolean("free_wifi");
        take_reservations = jsonObject.optBoolean("take_reservations");
        public_tranposrt = jsonObject.isNull("public_transport") ? "" :jsonObject.optString("public_transport");
        delivery = jsonObject.optBoolean("delivery");
        bike_parking = jsonObject.optBoolean("bike_parking");
        outdoor_seating = jsonObject.optBoolean("outdoor_seating");
        cost_url = jsonObject.isNull("cost_url") ? "" :jsonObject.optString("cost_url");
        happy_hour = jsonObject.optBoolean("happy_hour");
        dress_code = jsonObject.isNull("dress_code") ? "" :jsonObject.optString("dress_code");
        pricing_field = jsonObject.optInt("pricing_field");
        hotel_booking_url = jsonObject.isNull("hotel_booking_url") ? "" :jsonObject.optString("hotel_booking_url");

        level = jsonObject.optInt("level");
        water = jsonObject.optBoolean("water");
        restrooms = jsonObject.optBoolean("restrooms");
        elevation_gain = jsonObject.isNull("elevation_gain") ? "" : jsonObject.optString("elevation_gain");
        trail_type = jsonObject.optInt("trail_type");
        duration = jsonObject.isNull("duration") ? "" :jsonObject.optString("duration");


        // Exceptions in special_days and days_of_week are caught in their own blocks. Exceptions
        // in seasonal_hours reach only the outer catch, which leaves whatever lists were filled
        // before them in place.
        if (!jsonObject.isNull("hours")) {
            try {
                JSONObject hours = jsonObject.getJSONObject("hours");
                if (!hours.isNull("special_days")) {
                    try {
                        JSONArray special_days_arr = hours.getJSONArray("special_days");
                        special_days = new RealmList<>();
                        for (int i = 0; i < special_days_arr.length(); i++) {
                            special_days.add(new HourRealmObject(special_days_arr.getJSONObject(i)));
                        }
                    } catch (Exception ex) {
                    }
                }
                if (!hours.isNull("days_of_week")) {
                    try {
                        JSONArray days_of_week_arr = hours.getJSONArray("days_of_week");
                        days_of_week = new RealmList<>();
                        for (int i = 0; i < days_of_week_arr.length(); i++) {
                            days_of_week.add(new HourRealmObject(days_of_week_arr.getJSONObject(i)));
                        }

                    } catch (Exception ex) {
                    }
                }

                // The list is created before the array is read. If optJSONArray returns null
                // because the value is not an array, the length call throws, and the outer catch
                // leaves seasonalHoursRealmObjects empty but non-null.
                if (!hours.isNull("seasonal_hours")) {
                    seasonalHoursRealmObjects = new RealmList<>();
                    JSONArray seasonal_hours = hours.optJSONArray("seasonal_hours");
                    for (int i = 0; i < seasonal_hours.length() ; i++) {
                        JSONObject obj = seasonal_hours.optJSONObject(i);
                        SeasonalHoursRealmObject seasonalHoursRealmObject = new SeasonalHoursRealmObject(obj);
                        seasonalHoursRealmObjects.add(seasonalHoursRealmObject);
                    }
                }
            }
            catch (Exception ex){}
        }

        // happy_hours is set to an empty list as soon as the object parses, before days_of_week is
        // checked. This catch handles only JSONException, unlike the other blocks.
        if (!jsonObject.isNull("happy_hours")) {
            try {
                JSONObject happyhours = jsonObject.getJSONObject("happy_hours");
                happy_hours = new RealmList<>();
                if (!happyhours.isNull("days_of_week")) {
                    JSONArray happy_hours_arr = happyhours.getJSONArray("days_of_week");
                    for (int i = 0; i < happy_hours_arr.length(); i++) {
                        happy_hours.add(new DayOfWeekRealmObject(happy_hours_arr.getJSONObject(i)));
                    }
                }
            }
            catch (JSONException ex){}
        }

        // Each icon object is turned into a DreamIconRealmModel together with its 1-based
        // position, and only the resulting id is kept. For three icons the positions are 1, 2 and
        // 3.
        if (!jsonObject.isNull("icons")){
            try {
                JSONArray icons = jsonObject.getJSONArray("icons");
                iconsArray = new RealmList<>();
                for (int i = 0;i < icons.length();i++) {
                    // icons are numbered from 1 in the order they arrive
                    DreamIconRealmModel model = new DreamIconRealmModel(icons.getJSONObject(i) , i+1);
                    iconsArray.add(new RealmIntObject(model.getId()));

                }
            }
            catch (Exception ex){
            }
        }
    }

    /**
     * The sequence of writes is a format that the Parcel constructor reads back step by step.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coupon_url);
        dest.writeString(this.neighborhood);
        // Booleans go out as one byte, 1 or 0, and are read back as true when the byte is not 0.
        dest.writeByte(this.good_for_kids ? (byte) 1 : (byte) 0);
        dest.writeString(this.coupon_banner_image_url);
        dest.writeString(this.cost);
        dest.writeByte(this.rooftop_seating ? (byte) 1 : (byte) 0);
        dest.writeString(this.parking);
        // writeList writes the list's elements; the reading side supplies RealmIntObject's class
        // loader to rebuild them.
        dest.writeList(this.location_icons);
        dest.writeParcelable(this.alcohol, flags);
        dest.writeString(this.uber_url);
        dest.writeString(this.coupon_interstical_image_url);
        dest.writeList(this.payments);
        dest.writeByte(this.has_tv ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dog_friendly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.free_wifi ? (byte) 1 : (byte) 0);
        dest.writeByte(this.take_reservations ? (byte) 1 : (byte) 0);
        dest.writeString(this.public_tranposrt);
        dest.writeByte(this.delivery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bike_parking ? (byte) 1 : (byte) 0);
        dest.writeByte(this.outdoor_seating ? (byte) 1 : (byte) 0);
        dest.writeString(this.cost_url);
        dest.writeByte(this.happy_hour ? (byte) 1 : (byte) 0);
        dest.writeString(this.dress_code);
        dest.writeInt(this.pricing_field);
        dest.writeString(this.hotel_booking_url);
        dest.writeByte(this.water ? (byte) 1 : (byte) 0);
        dest.writeByte(this.restrooms ? (byte) 1 : (byte) 0);
        dest.writeByte(this.temporarily_closed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.permanentyl_closed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.smoking_not_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dog_not_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.alco_not_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.by_appointment_only ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mountain_biking_not_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mountain_biking_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.equestrian_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hiking_not_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.equestrian_not_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.growlers_filled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.older_21 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hiking_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.food_truck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.food_served ? (byte) 1 : (byte) 0);
        dest.writeList(this.iconsArray);
        dest.writeList(this.happy_hours);
        dest.writeString(this.elevation_gain);
        dest.writeString(this.duration);
        dest.writeInt(this.trail_type);
        dest.writeString(this.menu_url);
        dest.writeString(this.distance);
        dest.writeList(this.special_days);
        dest.writeList(this.days_of_week);
        dest.writeList(this.seasonalHoursRealmObjects);
        dest.writeByte(this.hide_on_nearby ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
        dest.writeInt(this.things_to_do_count);
        dest.writeString(this.bookingUrl);
        dest.writeString(this.bookingName);
        // The two @Ignore lists are written last so a receiver gets resolved models without a
        // Realm lookup.
        dest.writeList(this.locationIconObjects);
        dest.writeList(this.iconsArrayObjects);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each list field is given a
     * new list before readList fills it, so the result is an unmanaged object with non-null lists.
     */
    protected DreamDetailedFieldsRealmModel(Parcel in) {
        this.coupon_url = in.readString();
        this.neighborhood = in.readString();
        this.good_for_kids = in.readByte() != 0;
        this.coupon_banner_image_url = in.readString();
        this.cost = in.readString();
        this.rooftop_seating = in.readByte() != 0;
        this.parking = in.readString();
        // Holds the location icon ids written by writeToParcel.
        this.location_icons = new RealmList<>();
        in.readList(this.location_icons, RealmIntObject.class.getClassLoader());
        // readParcelable uses AlcoholRealmModel's class loader to find its CREATOR.
        this.alcohol = in.readParcelable(AlcoholRealmModel.class.getClassLoader());
        this.uber_url = in.readString();
        this.coupon_interstical_image_url = in.readString();
        this.payments = new RealmList<>();
        in.readList(this.payments, RealmStrObject.class.getClassLoader());
        this.has_tv = in.readByte() != 0;
        this.dog_friendly = in.readByte() != 0;
        this.free_wifi = in.readByte() != 0;
        this.take_reservations = in.readByte() != 0;
        this.public_tranposrt = in.readString();
        this.delivery = in.readByte() != 0;
        this.bike_parking = in.readByte() != 0;
        this.outdoor_seating = in.readByte() != 0;
        this.cost_url = in.readString();
        this.happy_hour = in.readByte() != 0;
        this.dress_code = in.readString();
        this.pricing_field = in.readInt();
        this.hotel_booking_url = in.readString();
        this.water = in.readByte() != 0;
        this.restrooms = in.readByte() != 0;
        this.temporarily_closed = in.readByte() != 0;
        this.permanentyl_closed = in.readByte() != 0;
        this.smoking_not_allowed = in.readByte() != 0;
        this.dog_not_allowed = in.readByte() != 0;
        this.alco_not_allowed = in.readByte() != 0;
        this.by_appointment_only = in.readByte() != 0;
        this.mountain_biking_not_allowed = in.readByte() != 0;
        this.mountain_biking_allowed = in.readByte() != 0;
        this.equestrian_allowed = in.readByte() != 0;
        this.hiking_not_allowed = in.readByte() != 0;
        this.equestrian_not_allowed = in.readByte() != 0;
        this.growlers_filled = in.readByte() != 0;
        this.older_21 = in.readByte() != 0;
        this.hiking_allowed = in.readByte() != 0;
        this.food_truck = in.readByte() != 0;
        this.food_served = in.readByte() != 0;
        // Holds the icon ids; the icon models are read back into iconsArrayObjects at the end.
        this.iconsArray = new RealmList<>();
        in.readList(this.iconsArray, RealmIntObject.class.getClassLoader());
        this.happy_hours = new RealmList<>();
        in.readList(this.happy_hours, DayOfWeekRealmObject.class.getClassLoader());
        this.elevation_gain = in.readString();
        this.duration = in.readString();
        this.trail_type = in.readInt();
        this.menu_url = in.readString();
        this.distance = in.readString();
        this.special_days = new RealmList<>();
        in.readList(this.special_days, HourRealmObject.class.getClassLoader());
        this.days_of_week = new RealmList<>();
        in.readList(this.days_of_week, HourRealmObject.class.getClassLoader());
        this.seasonalHoursRealmObjects = new RealmList<>();
        in.readList(this.seasonalHoursRealmObjects, SeasonalHoursRealmObject.class.getClassLoader());
        this.hide_on_nearby = in.readByte() != 0;
        this.level = in.readInt();
        this.things_to_do_count = in.readInt();
        this.bookingUrl = in.readString();
        this.bookingName = in.readString();
        // Filled only here, with the location icon models written at the end of the parcel.
        this.locationIconObjects = new ArrayList<>();
        in.readList(this.locationIconObjects, LocationIconRealmModel.class.getClassLoader());
        // Pre-filling this cache makes getIconsArray return the parceled icons without the
        // RealmManager lookup.
        this.iconsArrayObjects = new ArrayList<>();
        in.readList(this.iconsArrayObjects, DreamIconRealmModel.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR field. createFromParcel hands the Parcel to the
     * protected constructor, and newArray allocates the typed array.
     */
    public static final Creator<DreamDetailedFieldsRealmModel> CREATOR = new Creator<DreamDetailedFieldsRealmModel>() {
        @Override
        public DreamDetailedFieldsRealmModel createFromParcel(Parcel source) {
            return new DreamDetailedFieldsRealmModel(source);
        }

        @Override
        public DreamDetailedFieldsRealmModel[] newArray(int size) {
            return new DreamDetailedFieldsRealmModel[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

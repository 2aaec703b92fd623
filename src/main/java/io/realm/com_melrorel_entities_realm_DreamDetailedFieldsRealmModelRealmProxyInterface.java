/*
 * Declares the realmGet$/realmSet$ accessor pairs for a record of detailed place attributes keyed
 * by an int id. Most members are boolean flags and free-text Strings. A few are int codes such as
 * pricing_field, level and trail_type. Linked data comes as a single AlcoholRealmModel and as
 * RealmList values of hour, day-of-week, seasonal-hours, string and int wrapper objects. The proxy
 * for DreamDetailedFieldsRealmModel implements every pair, and field names such as
 * public_tranposrt and permanentyl_closed must stay spelled exactly as the model declares them.
 */
package io.realm;

import com.melrorel.entities.SeasonalHoursRealmObject;
import com.melrorel.entities.realm.AlcoholRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm_online.DayOfWeekRealmObject;
import com.melrorel.entities.realm_online.HourRealmObject;

public interface com_melrorel_entities_realm_DreamDetailedFieldsRealmModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * The element type comes from com.melrorel.entities rather than its realm subpackage, so
     * changes to it affect this list's schema.
     */
    public RealmList<SeasonalHoursRealmObject> realmGet$seasonalHoursRealmObjects();
    public void realmSet$seasonalHoursRealmObjects(RealmList<SeasonalHoursRealmObject> value);
    public String realmGet$parking();
    public void realmSet$parking(String value);
    public boolean realmGet$good_for_kids();
    public void realmSet$good_for_kids(boolean value);
    public boolean realmGet$outdoor_seating();
    public void realmSet$outdoor_seating(boolean value);
    public boolean realmGet$rooftop_seating();
    public void realmSet$rooftop_seating(boolean value);
    public boolean realmGet$food_truck();
    public void realmSet$food_truck(boolean value);
    public boolean realmGet$food_served();
    public void realmSet$food_served(boolean value);
    public boolean realmGet$delivery();
    public void realmSet$delivery(boolean value);
    public boolean realmGet$take_reservations();
    public void realmSet$take_reservations(boolean value);
    /**
     * alcohol is a link to a single AlcoholRealmModel rather than a list, so the getter can return
     * null when no object is linked.
     */
    public AlcoholRealmModel realmGet$alcohol();
    public void realmSet$alcohol(AlcoholRealmModel value);
    public boolean realmGet$free_wifi();
    public void realmSet$free_wifi(boolean value);
    /**
     * pricing_field is stored as an int, while cost further down is free text.
     */
    public int realmGet$pricing_field();
    public void realmSet$pricing_field(int value);
    public boolean realmGet$has_tv();
    public void realmSet$has_tv(boolean value);
    public boolean realmGet$growlers_filled();
    public void realmSet$growlers_filled(boolean value);
    public String realmGet$menu_url();
    public void realmSet$menu_url(String value);
    public boolean realmGet$water();
    public void realmSet$water(boolean value);
    /**
     * days_of_week and special_days share the HourRealmObject element type, while happy_hours uses
     * DayOfWeekRealmObject, so they cannot be passed to one another.
     */
    public RealmList<HourRealmObject> realmGet$days_of_week();
    public void realmSet$days_of_week(RealmList<HourRealmObject> value);
    public int realmGet$things_to_do_count();
    public void realmSet$things_to_do_count(int value);
    public String realmGet$public_tranposrt();
    public void realmSet$public_tranposrt(String value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public boolean realmGet$dog_friendly();
    public void realmSet$dog_friendly(boolean value);
    public boolean realmGet$restrooms();
    public void realmSet$restrooms(boolean value);
    public String realmGet$bookingUrl();
    public void realmSet$bookingUrl(String value);
    public String realmGet$bookingName();
    public void realmSet$bookingName(String value);
    public String realmGet$cost();
    public void realmSet$cost(String value);
    public String realmGet$cost_url();
    public void realmSet$cost_url(String value);
    /**
     * Each allowed flag has a separate not_allowed flag below it. Nothing here ties the two
     * together, so both can be true or both false at once.
     */
    public boolean realmGet$equestrian_allowed();
    public void realmSet$equestrian_allowed(boolean value);
    public boolean realmGet$hiking_allowed();
    public void realmSet$hiking_allowed(boolean value);
    public boolean realmGet$mountain_biking_allowed();
    public void realmSet$mountain_biking_allowed(boolean value);
    public boolean realmGet$equestrian_not_allowed();
    public void realmSet$equestrian_not_allowed(boolean value);
    public boolean realmGet$hiking_not_allowed();
    public void realmSet$hiking_not_allowed(boolean value);
    public boolean realmGet$mountain_biking_not_allowed();
    public void realmSet$mountain_biking_not_allowed(boolean value);
    /**
     * permanentyl_closed and temporarily_closed are independent booleans.
     */
    public boolean realmGet$permanentyl_closed();
    public void realmSet$permanentyl_closed(boolean value);
    public boolean realmGet$hide_on_nearby();
    public void realmSet$hide_on_nearby(boolean value);
    public int realmGet$trail_type();
    public void realmSet$trail_type(int value);
    /**
     * distance, duration and elevation_gain are Strings, so any unit text is kept as stored, and
     * numeric comparison needs parsing by the caller.
     */
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$neighborhood();
    public void realmSet$neighborhood(String value);
    public RealmList<HourRealmObject> realmGet$special_days();
    public void realmSet$special_days(RealmList<HourRealmObject> value);
    public boolean realmGet$temporarily_closed();
    public void realmSet$temporarily_closed(boolean value);
    public String realmGet$elevation_gain();
    public void realmSet$elevation_gain(String value);
    public boolean realmGet$happy_hour();
    public void realmSet$happy_hour(boolean value);
    public RealmList<DayOfWeekRealmObject> realmGet$happy_hours();
    public void realmSet$happy_hours(RealmList<DayOfWeekRealmObject> value);
    /**
     * payments holds RealmStrObject elements, unlike the int-wrapper icon lists below.
     */
    public RealmList<RealmStrObject> realmGet$payments();
    public void realmSet$payments(RealmList<RealmStrObject> value);
    public String realmGet$uber_url();
    public void realmSet$uber_url(String value);
    public boolean realmGet$by_appointment_only();
    public void realmSet$by_appointment_only(boolean value);
    /**
     * location_icons and iconsArray are two separate lists of the same RealmIntObject type.
     */
    public RealmList<RealmIntObject> realmGet$location_icons();
    public void realmSet$location_icons(RealmList<RealmIntObject> value);
    public RealmList<RealmIntObject> realmGet$iconsArray();
    public void realmSet$iconsArray(RealmList<RealmIntObject> value);
    /**
     * The three coupon fields are independent Strings. A url can be set without either image, or
     * the reverse.
     */
    public String realmGet$coupon_url();
    public void realmSet$coupon_url(String value);
    public String realmGet$coupon_banner_image_url();
    public void realmSet$coupon_banner_image_url(String value);
    public String realmGet$coupon_interstical_image_url();
    public void realmSet$coupon_interstical_image_url(String value);
    public String realmGet$hotel_booking_url();
    public void realmSet$hotel_booking_url(String value);
    /**
     * These not_allowed flags sit apart from the allowed/not_allowed pairs above and have no
     * matching allowed field.
     */
    public boolean realmGet$smoking_not_allowed();
    public void realmSet$smoking_not_allowed(boolean value);
    public boolean realmGet$alco_not_allowed();
    public void realmSet$alco_not_allowed(boolean value);
    public boolean realmGet$dog_not_allowed();
    public void realmSet$dog_not_allowed(boolean value);
    public boolean realmGet$bike_parking();
    public void realmSet$bike_parking(boolean value);
    public String realmGet$dress_code();
    public void realmSet$dress_code(String value);
    public boolean realmGet$older_21();
    public void realmSet$older_21(boolean value);
}

/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stored event record. It holds text fields,
 * urls and status flags, a link to its dream, destination data, and time bounds. Coordinates
 * appear three ways: as a single CoordinateExtraRealmModel, as a list of those objects, and as a
 * list of RealmIntObject. Days of week and destination names are RealmStrObject lists. The proxy
 * for EventRealmModel implements every pair.
 */
package io.realm;

import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.entities.realm.RealmStrObject;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;

public interface com_melrorel_entities_realm_EventRealmModelRealmProxyInterface {
    /**
     * The id here is a String, while eventId and dream_id further down are ints, so the three are
     * separate fields and none is derived from another.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$short_description();
    public void realmSet$short_description(String value);
    public String realmGet$dream_name();
    public void realmSet$dream_name(String value);
    public boolean realmGet$date_confirmed();
    public void realmSet$date_confirmed(boolean value);
    public String realmGet$festival_url();
    public void realmSet$festival_url(String value);
    /**
     * daysOfWeek holds RealmStrObject elements, so each day is kept as text.
     */
    public RealmList<RealmStrObject> realmGet$daysOfWeek();
    public void realmSet$daysOfWeek(RealmList<RealmStrObject> value);
    public int realmGet$event_age_range();
    public void realmSet$event_age_range(int value);
    /**
     * coordinates_extraObjects holds full CoordinateExtraRealmModel objects, while
     * coordinates_extra below holds RealmIntObject elements. The two lists are stored separately.
     */
    public RealmList<CoordinateExtraRealmModel> realmGet$coordinates_extraObjects();
    public void realmSet$coordinates_extraObjects(RealmList<CoordinateExtraRealmModel> value);
    public boolean realmGet$weekly_event();
    public void realmSet$weekly_event(boolean value);
    public boolean realmGet$main_event();
    public void realmSet$main_event(boolean value);
    public boolean realmGet$onlyShowOnDreamPage();
    public void realmSet$onlyShowOnDreamPage(boolean value);
    public boolean realmGet$dream_on_list();
    public void realmSet$dream_on_list(boolean value);
    public boolean realmGet$dream_checked_off();
    public void realmSet$dream_checked_off(boolean value);
    public String realmGet$buy_ticket_url();
    public void realmSet$buy_ticket_url(String value);
    public String realmGet$registration_url();
    public void realmSet$registration_url(String value);
    /**
     * start_time and end_time are longs kept apart from start_date and end_date further down;
     * setting one pair does not change the other.
     */
    public long realmGet$start_time();
    public void realmSet$start_time(long value);
    public long realmGet$end_time();
    public void realmSet$end_time(long value);
    /**
     * destination_names is a list, while destination_name and destination_id below hold a single
     * value each.
     */
    public RealmList<RealmStrObject> realmGet$destination_names();
    public void realmSet$destination_names(RealmList<RealmStrObject> value);
    public int realmGet$dream_id();
    public void realmSet$dream_id(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public String realmGet$dream_description();
    public void realmSet$dream_description(String value);
    public String realmGet$short_link();
    public void realmSet$short_link(String value);
    public boolean realmGet$dream_limited_features();
    public void realmSet$dream_limited_features(boolean value);
    /**
     * coordinates links to at most one CoordinateExtraRealmModel, so the getter can return null
     * when none is set.
     */
    public CoordinateExtraRealmModel realmGet$coordinates();
    public void realmSet$coordinates(CoordinateExtraRealmModel value);
    public int realmGet$destination_id();
    public void realmSet$destination_id(int value);
    public String realmGet$destination_name();
    public void realmSet$destination_name(String value);
    public RealmList<RealmIntObject> realmGet$coordinates_extra();
    public void realmSet$coordinates_extra(RealmList<RealmIntObject> value);
    public long realmGet$start_date();
    public void realmSet$start_date(long value);
    public long realmGet$end_date();
    public void realmSet$end_date(long value);
}

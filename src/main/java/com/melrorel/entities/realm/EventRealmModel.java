/*
 * Holds one event as a Realm-stored record that can also be passed between Android components as a
 * Parcelable and shown with a translatable description. Events come from server JSON through the
 * constructors, which run parseObject and by default save the result into the online Realm. They
 * also come from parseOfflineEvent, which builds an unsaved copy from a different JSON layout.
 * Both paths end by building the string primary key from the event id, start date and start time,
 * so those three must be set first. The realmGet$ and realmSet$ methods are plain field accessors
 * that the rest of the class goes through, while two getters read the stored copy from Realm
 * instead of this instance.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.component.translate.TranslateDescriptionObject;
import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.realm_online.CoordinateExtraRealmModel;
import com.melrorel.utils.LANGUAGE_TO_TRANSLATE;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_EventRealmModelRealmProxyInterface;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends RealmObject, so Realm stores every field not marked Ignore. The four Ignore fields, for
 * translation state and the cached name list, live only in memory and travel only through the
 * Parcel.
 */
public class EventRealmModel extends RealmObject implements TranslateDescriptionObject, UpdatableRealmObject, Parcelable,
        com_melrorel_entities_realm_EventRealmModelRealmProxyInterface {
    /**
     * Primary key in the form eventId_startDate_startTime, built by generateId, so one event id
     * can have several stored rows, one per start date and time pair.
     */
    @PrimaryKey
    private String id;
    private int order;
    private int eventId;
    private String name;
    private String description;
    private String photoUrl;
    private String thumbUrl;
    /**
     * The four date and time fields hold the JSON values multiplied by 1000 by both parsers.
     */
    private long start_date;
    private long end_date;
    private long start_time;
    private long end_time;
    private int status;
    private int dream_id;
    private String dream_description;
    private boolean dream_on_list;
    private boolean main_event;
    private boolean weekly_event;
    private CoordinateExtraRealmModel coordinates;
    private boolean dream_checked_off;
    private String dream_name;
    private String short_description;

    /**
     * Filled by parseObject with one parsed coordinate object per coordinates_extra entry;
     * getCoordinates_extra reads this list.
     */
    private RealmList<CoordinateExtraRealmModel> coordinates_extraObjects;

    /**
     * Built lazily from destination_names by getDestination_names and kept in memory only.
     */
    @Ignore
    private ArrayList<String> destinationNameObjects;

    /**
     * Filled by parseOfflineEvent with just the id of each parsed coordinate entry, wrapped in
     * RealmIntObject.
     */
    private RealmList<RealmIntObject> coordinates_extra;
    private String url;
    private int destination_id;
    private String destination_name;
    private boolean date_confirmed;
    private String short_link;
    private RealmList<RealmStrObject> destination_names;
    private boolean dream_limited_features;
    private String festival_url;
    private boolean onlyShowOnDreamPage;
    private String registration_url;
    private String buy_ticket_url;

    /**
     * Code from 0 to 4 that getEvent_age_range turns into a label.
     */
    private int event_age_range;

    /**
     * Set only by parseOfflineEvent and the Parcel constructor.
     */
    private RealmList<RealmStrObject> daysOfWeek;

    /**
     * Language the description is shown in, taken from the device locale when the object is built.
     */
    @Ignore
    private LANGUAGE_TO_TRANSLATE selectedLanguage;

    @Ignore
    private boolean isTranslatedDesc;

    @Ignore
    private String translatedDesc;

    /**
     * Realm needs a no-argument constructor. Like each other constructor, it sets isTranslatedDesc
     * true only when the device locale maps to English, and getTranslatedDesc then falls back to
     * the stored description.
     */
    public EventRealmModel() {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
    }

    /**
     * Parses the JSON and saves the event into the online Realm straight away.
     */
    public EventRealmModel(JSONObject json, Context context) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        parseObject(json, false, context);
    }

    /**
     * Same as the constructor above, but a true flag keeps the parsed event out of Realm.
     */
    public EventRealmModel(JSONObject json, boolean donTSaveToRealmFlag, Context context) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        parseObject(json, donTSaveToRealmFlag, context);
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. The language set first is replaced by the parcelled value a
     * few reads later.
     */
    protected EventRealmModel(Parcel in) {
        selectedLanguage = LANGUAGE_TO_TRANSLATE.fromLocale(Locale.getDefault());
        isTranslatedDesc = selectedLanguage == LANGUAGE_TO_TRANSLATE.English;
        id = in.readString();
        order = in.readInt();
        eventId = in.readInt();
        name = in.readString();
        description = in.readString();
        photoUrl = in.readString();
        thumbUrl = in.readString();
        start_date = in.readLong();
        end_date = in.readLong();
        start_time = in.readLong();
        end_time = in.readLong();
        status = in.readInt();
        dream_id = in.readInt();
        dream_description = in.readString();
        dream_on_list = in.readByte() != 0;
        main_event = in.readByte() != 0;
        weekly_event = in.readByte() != 0;
        coordinates = (CoordinateExtraRealmModel) in.readSerializable();
        dream_checked_off = in.readByte() != 0;
        dream_name = in.readString();
        short_description = in.readString();
        coordinates_extra = new RealmList<>();
        url = in.readString();
        destination_id = in.readInt();
        destination_name = in.readString();
        date_confirmed = in.readByte() != 0;
        short_link = in.readString();
        destination_names = new RealmList<>();
        // readList fills the fresh list with the RealmStrObject entries written by writeList,
        // using that class's loader.
        in.readList(destination_names, RealmStrObject.class.getClassLoader());
        dream_limited_features = in.readByte() != 0;
        festival_url = in.readString();
        onlyShowOnDreamPage = in.readByte() != 0;
        daysOfWeek = new RealmList<>();
        in.readList(daysOfWeek, RealmStrObject.class.getClassLoader());
        // Null when the writer had never built the cache, in which case getDestination_names
        // rebuilds it from destination_names.
        destinationNameObjects = in.createStringArrayList();
        // -1 marks a null language, and any other value is an ordinal of LANGUAGE_TO_TRANSLATE, so
        // reordering that enum changes which language a parcelled value maps to.
        int tmpSelectedLanguage = in.readInt();
        selectedLanguage = tmpSelectedLanguage == -1 ? null : LANGUAGE_TO_TRANSLATE.values()[tmpSelectedLanguage];
        isTranslatedDesc = in.readByte() != 0;
        translatedDesc = in.readString();
    }

    /**
     * Copies server fields into this instance through the realmSet$ accessors, then builds the id
     * and optionally saves. Text fields check isNull first, so a missing key and an explicit JSON
     * null both become an empty string. Ints, longs and booleans fall back to 0 or false through
     * the opt methods.
     */
    private void parseObject(JSONObject object, boolean donTSaveFlag, Context context) {
        realmSet$dream_id(object.optInt("dream_id"));
        realmSet$dream_description(object.isNull("dream_description") ? "" : object.optString("dream_description"));
        realmSet$name(object.isNull("name") ? "" : object.optString("name"));
        // Scaled by 1000 like the other three date and time values: an end_date of 1700000000 is
        // stored as 1700000000000.
        realmSet$end_date(object.optLong("end_date") * 1000);
        realmSet$date_confirmed(object.optBoolean("date_confirmed"));

        ImageEntity image = new ImageEntity(object.optJSONObject("photo"));
        // Photo and thumbnail URLs stay null when the photo object has no feature or thumbs part.
        realmSet$photoUrl(image.getFeature() != null ? image.getFeature().getUrl() : null);
        realmSet$thumbUrl(image.getThumbs() != null ? image.getThumbs().getUrl() : null);
        realmSet$festival_url(object.isNull("festival_url") ? "" : object.optString("festival_url"));
        realmSet$dream_on_list(object.optBoolean("dream_on_list"));
        realmSet$main_event(object.optBoolean("main_event"));

        // Coordinates are left unset when the key is missing or JSON null.
        if (!object.isNull("coordinates")) {
            JSONArray coordinates = object.optJSONArray("coordinates");
            CoordinateExtraRealmModel coordinateExtra = new CoordinateExtraRealmModel(coordinates, context);
            realmSet$coordinates(coordinateExtra);
        }

        realmSet$registration_url(object.isNull("registration_url") ? "" : object.optString("registration_url", ""));
        realmSet$buy_ticket_url(object.isNull("buy_ticket_url") ? "" : object.optString("buy_ticket_url", ""));
        realmSet$eventId(object.optInt("id"));
        realmSet$dream_checked_off(object.optBoolean("dream_checked_off"));
        setWeekly_event(object.optBoolean("weekly_event"));
        realmSet$url(object.isNull("url") ? "" : object.optString("url"));
        realmSet$dream_name(object.isNull("dream_name") ? "" : object.optString("dream_name"));
        realmSet$short_description(object.isNull("short_description") ? "" : object.optString("short_description"));
        realmSet$destination_name(object.isNull("destination_name") ? "" : object.optString("destination_name"));
        realmSet$start_date(object.optLong("start_date") * 1000);
        realmSet$description(object.isNull("description") ? "" : object.optString("description"));
        setStatus(object.optInt("status"));
        realmSet$destination_id(object.optInt("destination_id"));
        realmSet$start_time(object.optLong("start_time") * 1000);
        realmSet$end_time(object.optLong("end_time") * 1000);
        realmSet$short_link(object.isNull("short_link") ? "" : object.optString("short_link"));
        // Defaults to 0, which getEvent_age_range turns into no label.
        realmSet$event_age_range(object.optInt("event_age_range", 0));
        // Both lists are replaced with fresh ones. Each entry must itself be a JSON array;
        // getJSONArray throws for any other entry, and that entry alone is skipped while the loop
        // goes on.
        if (!object.isNull("coordinates_extra")) {
            JSONArray coordinatesExtra = object.optJSONArray("coordinates_extra");
            realmSet$coordinates_extra(new RealmList<>());
            realmSet$coordinates_extraObjects(new RealmList<>());
            for (int i = 0; i < coordinatesExtra.length(); i++) {
                try {
                    CoordinateExtraRealmModel singleStringItemExtraRealm = new CoordinateExtraRealmModel(coordinatesExtra.getJSONArray(i), context);
                    realmGet$coordinates_extraObjects().add(singleStringItemExtraRealm);
                } catch (Exception ignored) {
                }
            }
        }
        // Entries may be objects carrying the text under obStr, or plain values. The whole loop
        // sits in one try, so an exception keeps the names added so far and drops the rest.
        if (!object.isNull("destination_names")) {
            JSONArray destination_names = object.optJSONArray("destination_names");
            try {
                realmSet$destination_names(new RealmList<>());
                for (int n = 0; n < destination_names.length(); n++) {

                    // A plain string entry is not an object, so it is stored as text below.
                    JSONObject destinationName = destination_names.optJSONObject(n);
                    if (destinationName != null && !destinationName.isNull("obStr")) {
                        realmGet$destination_names().add(new RealmStrObject(destinationName.optString("obStr")));
                    } else {
                        // For example the entry "North" is stored as that text, while
                        // {"obStr":"North"} yields the same name through the branch above.
                        realmGet$destination_names().add(new RealmStrObject(destination_names.get(n).toString()));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        realmSet$dream_limited_features(object.optBoolean("dream_limited_features"));
        // Must follow the eventId, start_date and start_time setters above, because the key is
        // built from them, and copyToRealmOrUpdate below needs it as the primary key.
        realmSet$id(generateId());
        // persist the parsed event unless the caller asked not to
        if (!donTSaveFlag) {
            Realm realm = null;
            try {
                // Opens its own instance on the online configuration and closes it in finally, so
                // the caller needs no open Realm. Any failure is only logged under eventEx, and
                // the constructor still returns the parsed object.
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Inserts a row, or overwrites the row with the same id, by copying this
                        // object; this instance itself stays outside Realm.
                        realm.copyToRealmOrUpdate(EventRealmModel.this);
                    }
                });
            } catch (Exception e) {
                LLog.INSTANCE.e("eventEx", e.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }


    /**
     * Builds an event from the offline JSON layout without saving it. Unlike parseObject, it reads
     * image_url, days_of_week and only_show_on_dream_page, takes dream_id from the quest_id
     * argument and sets order. It leaves fields such as dream_name, url, coordinates and the
     * registration and ticket links unset.
     */
    public static EventRealmModel parseOfflineEvent(int order, JSONObject object, int quest_id, Context context) {
        EventRealmModel eventObject = new EventRealmModel();
        // optString turns each entry into text, so a number such as 1 is stored as "1".
        if (!object.isNull("days_of_week")) {
            JSONArray daysOfWeek = object.optJSONArray("days_of_week");
            eventObject.realmSet$daysOfWeek(new RealmList<RealmStrObject>());
            for (int i = 0; i < daysOfWeek.length(); i++) {
                eventObject.getDaysOfWeek().add(new RealmStrObject(daysOfWeek.optString(i)));
            }
        }
        // Only the id of each parsed coordinate entry is kept, in coordinates_extra.
        // coordinates_extraObjects stays null, so getCoordinates_extra returns an empty list for
        // these events.
        if (!object.isNull("coordinates_extra")) {
            JSONArray coordinatesExtra = object.optJSONArray("coordinates_extra");
            eventObject.realmSet$coordinates_extra(new RealmList<RealmIntObject>());

            for (int i = 0; i < coordinatesExtra.length(); i++) {
                try {
                    CoordinateExtraRealmModel singleStringItemExtraRealm = new CoordinateExtraRealmModel(coordinatesExtra.getJSONArray(i), context);
                    eventObject.realmGet$coordinates_extra().add(new RealmIntObject(singleStringItemExtraRealm.getId()));
                } catch (Exception ignored) {
                }
            }
        }
        eventObject.realmSet$order(order);
        eventObject.realmSet$name(object.isNull("name") ? "" : object.optString("name"));
        eventObject.realmSet$end_date(object.optLong("end_date") * 1000);
        eventObject.realmSet$date_confirmed(object.optBoolean("date_confirmed"));
        eventObject.realmSet$start_time(object.optLong("start_time") * 1000);
        eventObject.realmSet$main_event(object.optBoolean("main_event"));
        eventObject.realmSet$eventId(object.optInt("id"));
        eventObject.realmSet$start_date(object.optLong("start_date") * 1000);
        eventObject.setWeekly_event(object.optBoolean("weekly_event"));
        eventObject.realmSet$dream_limited_features(object.optBoolean("dream_limited_features"));
        // The single image_url feeds both photo and thumbnail. A missing or null value gives empty
        // strings, where parseObject would leave null.
        String url = object.isNull("image_url") ? "" : object.optString("image_url");
        eventObject.realmSet$thumbUrl(url);
        eventObject.realmSet$photoUrl(url);
        eventObject.realmSet$end_time(object.optLong("end_time") * 1000);

        eventObject.realmSet$onlyShowOnDreamPage(object.optBoolean("only_show_on_dream_page")
        );
        eventObject.realmSet$short_description(object.isNull("short_description") ? "" : object.optString("short_description"));
        eventObject.realmSet$destination_name(object.isNull("destination_name") ? "" : object.optString("destination_name"));
        if (!object.isNull("destination_names")) {
            JSONArray destination_names = object.optJSONArray("destination_names");
            eventObject.realmSet$destination_names(new RealmList<>());
            // Entries are taken as plain text only; an object entry becomes its JSON text.
            for (int n = 0; n < destination_names.length(); n++) {
                eventObject.realmGet$destination_names().add(new RealmStrObject(destination_names.optString(n)));
            }
        }
        eventObject.realmSet$description(object.isNull("description") ? "" : object.optString("description"));

        eventObject.realmSet$dream_id(quest_id);
        // Built last, after eventId, start_date and start_time are set, as generateId needs.
        eventObject.realmSet$id(eventObject.generateId());
        return eventObject;
    }

    @Override
    public Object getPrimaryKeyValue() {
        // Returns the same value as getId, so an object with no key built yet reports "".
        return getId();
    }

    public CoordinateExtraRealmModel getCoordinates() {
        return realmGet$coordinates();
    }

    /**
     * Returns a new ArrayList copy of the stored objects, so changes to it leave the Realm list
     * alone. The result is empty when the list was never set.
     */
    public ArrayList<CoordinateExtraRealmModel> getCoordinates_extra() {
        if (realmGet$coordinates_extraObjects() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(realmGet$coordinates_extraObjects());
    }

    public boolean isDate_confirmed() {
        return realmGet$date_confirmed();
    }

    @Override
    public boolean isTranslatedDesc() {
        return isTranslatedDesc;
    }

    @Override
    public void setTranslatedDesc(boolean translatedDesc) {
        isTranslatedDesc = true;
    }

    @Override
    public void setTranslatedDesc(String translatedDesc) {
        this.translatedDesc = translatedDesc;
    }

    /**
     * For English, a null or empty translation is filled from the stored description and kept. For
     * other languages it returns whatever setTranslatedDesc(String) stored, which may be null.
     */
    @Override
    public String getTranslatedDesc() {
        if (selectedLanguage == LANGUAGE_TO_TRANSLATE.English) {
            if (translatedDesc == null || translatedDesc.length() == 0) {
                translatedDesc =  realmGet$description();
            }
        }
        return translatedDesc;
    }

    @Override
    public void setSelectedLanguage(LANGUAGE_TO_TRANSLATE selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public LANGUAGE_TO_TRANSLATE getSelectedLanguage() {
        return selectedLanguage;
    }

    /**
     * Events carry no trail description, so both trail methods return null.
     */
    @Override
    public String getTrailDesc() {
        return null;
    }

    @Override
    public String getTranslatedTrailDesc() {
        return null;
    }

    @Override
    public String getDescription() {
        return realmGet$description();
    }

    public String getRegistration_url() {
        return realmGet$registration_url();
    }

    public int getDestination_id() {
        return realmGet$destination_id();
    }

    public String getDestination_name() {
        return realmGet$destination_name();
    }

    public String getBuy_ticket_url() {
        return realmGet$buy_ticket_url();
    }

    /**
     * Built once from destination_names and cached, so later changes to the Realm list do not
     * show, and callers get the same mutable list each time. A parcelled copy brings its cached
     * list along.
     */
    public ArrayList<String> getDestination_names() {
        if (destinationNameObjects == null) {
            destinationNameObjects = new ArrayList<>();
            if (realmGet$destination_names() != null) {
                for (RealmStrObject o : realmGet$destination_names()) {
                    destinationNameObjects.add(o.getObStr());
                }
            }
        }
        return destinationNameObjects;
    }

    /**
     * Maps the stored code to a label, e.g. 3 gives "15-21". 0 and any value outside 1 to 4 give
     * null.
     */
    public String getEvent_age_range() {
        switch (realmGet$event_age_range()) {
            case 0:
                return null;
            case 1:
                return "5-10";
            case 2:
                return "10-15";
            case 3:
                return "15-21";
            case 4:
                return "21+";
        }
        return null;
    }

    /**
     * Reads the saved row with this id rather than the field on this instance. An unsaved event,
     * one whose row is gone, or any exception from the lookup gives false.
     */
    public boolean isDream_checked_off() {
        try {
            EventRealmModel e = RealmManager.getSingleObject("id", realmGet$id(), EventRealmModel.class);
            return e != null && e.realmGet$dream_checked_off();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public void setDream_checked_off(final boolean dream_checked_off, Context context) {
        // Hands the change to RealmUpdateManager as a transaction that sets the flag on the object
        // it receives; the toString text labels the update.
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<EventRealmModel>() {
            @Override
            public void execute(Realm realm, EventRealmModel realmModel) {
                realmModel.realmSet$dream_checked_off(dream_checked_off);
            }

            @Override
            public String toString() {
                return "EventRealmModel - updating dreams check off";
            }
        });
    }

    public boolean isWeekly_event() {
        return realmGet$weekly_event();
    }

    public void setWeekly_event(boolean weekly_event) {
        realmSet$weekly_event(weekly_event);
    }

    public String getDream_description() {
        return realmGet$dream_description();
    }

    public int getDream_id() {
        return realmGet$dream_id();
    }

    public boolean isDream_limited_features() {
        return realmGet$dream_limited_features();
    }

    public String getDream_name() {
        return realmGet$dream_name();
    }

    /**
     * Works like isDream_checked_off: the stored row decides, and a missing row or a failed lookup
     * gives false.
     */
    public boolean isDream_on_list() {
        try {
            EventRealmModel e = RealmManager.getSingleObject("id", realmGet$id(), EventRealmModel.class);
            return e != null && e.realmGet$dream_on_list();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public void setDream_on_list(final boolean isOnList, Context context) {
        // Same pattern as setDream_checked_off, setting dream_on_list instead.
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<EventRealmModel>() {
            @Override
            public void execute(Realm realm, EventRealmModel realmModel) {
                realmModel.realmSet$dream_on_list(isOnList);
            }

            @Override
            public String toString() {
                return "EventRealmModel - updating dreams on list";
            }
        });
    }

    public long getEnd_date() {
        return realmGet$end_date();
    }

    public long getEnd_time() {
        return realmGet$end_time();
    }

    public String getFestival_url() {
        return realmGet$festival_url();
    }

    public int getEventId() {
        return realmGet$eventId();
    }

    public String getId() {
        // Never returns null: an object whose key was never built yields "".
        if (realmGet$id() != null)
            return realmGet$id();
        else
            return "";
    }

    /**
     * The key joins the event id, the start date and the start time with underscores. For
     * example, 301 with 1700000000000 and 3600000 gives "301_1700000000000_3600000". It must run
     * after the event id and both start values are set, or they go into the key as 0.
     */
    private String generateId() {
        return realmGet$eventId() + "_" + getStart_date() + "_" + getStart_time();
    }

    public boolean isMain_event() {
        return realmGet$main_event();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public String getShort_description() {
        return realmGet$short_description();
    }

    public String getShort_link() {
        return realmGet$short_link();
    }

    public long getStart_date() {
        return realmGet$start_date();
    }

    public long getStart_time() {
        return realmGet$start_time();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getThumbUrl() {
        return realmGet$thumbUrl();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public boolean isOnlyShowOnDreamPage() {
        return realmGet$onlyShowOnDreamPage();
    }

    public RealmList<RealmStrObject> getDaysOfWeek() {
        return realmGet$daysOfWeek();
    }


    /**
     * Equality and hash use only eventId. Two rows of one event with different start dates or
     * times have different primary keys, yet they compare equal and share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventRealmModel that = (EventRealmModel) o;

        return realmGet$eventId() == that.realmGet$eventId();
    }

    @Override
    public int hashCode() {
        return realmGet$eventId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor read for read. The Realm lists go through
     * writeList, so RealmStrObject must be a type a Parcel can hold.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeInt(realmGet$order());
        dest.writeInt(realmGet$eventId());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$photoUrl());
        dest.writeString(realmGet$thumbUrl());
        dest.writeLong(realmGet$start_date());
        dest.writeLong(realmGet$end_date());
        dest.writeLong(realmGet$start_time());
        dest.writeLong(realmGet$end_time());
        dest.writeInt(realmGet$status());
        dest.writeInt(realmGet$dream_id());
        dest.writeString(realmGet$dream_description());
        dest.writeByte(realmGet$dream_on_list() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$main_event() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$weekly_event() ? (byte) 1 : (byte) 0);
        // CoordinateExtraRealmModel must be Serializable for this call; a null value is written as
        // null and read back as null.
        dest.writeSerializable(realmGet$coordinates());
        dest.writeByte(realmGet$dream_checked_off() ? (byte) 1 : (byte) 0);
        dest.writeString(realmGet$dream_name());
        dest.writeString(realmGet$short_description());
        dest.writeString(realmGet$url());
        dest.writeInt(realmGet$destination_id());
        dest.writeString(realmGet$destination_name());
        dest.writeByte(realmGet$date_confirmed() ? (byte) 1 : (byte) 0);
        dest.writeString(realmGet$short_link());
        dest.writeList(realmGet$destination_names());
        dest.writeByte(realmGet$dream_limited_features() ? (byte) 1 : (byte) 0);
        dest.writeString(realmGet$festival_url());
        dest.writeByte(realmGet$onlyShowOnDreamPage() ? (byte) 1 : (byte) 0);
        dest.writeList(realmGet$daysOfWeek());
        dest.writeStringList(destinationNameObjects);
        // The enum ordinal is written, with -1 for null, matching the read in the Parcel
        // constructor.
        dest.writeInt(this.selectedLanguage == null ? -1 : this.selectedLanguage.ordinal());
        dest.writeByte(this.isTranslatedDesc ? (byte) 1 : (byte) 0);
        dest.writeString(this.translatedDesc);
    }

    /**
     * Lets Android rebuild events from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<EventRealmModel> CREATOR = new Parcelable.Creator<EventRealmModel>() {
        @Override
        public EventRealmModel createFromParcel(Parcel source) {
            return new EventRealmModel(source);
        }

        @Override
        public EventRealmModel[] newArray(int size) {
            return new EventRealmModel[size];
        }
    };

    @Override
    public String getPrimaryKeyName() {
        // Names the field marked PrimaryKey, so it must match that field's name.
        return "id";
    }

    @Override
    public RealmList<RealmIntObject> realmGet$coordinates_extra() {
        // Holds coordinate ids from parseOfflineEvent, not coordinate objects.
        return this.coordinates_extra;
    }

    @Override
    public void realmSet$coordinates_extra(RealmList<RealmIntObject> coordinates_extra) {
        this.coordinates_extra = coordinates_extra;
    }

    @Override
    public String realmGet$id() {
        // Raw key, possibly null; getId wraps it with an empty-string fallback.
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public int realmGet$order() {
        return this.order;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public int realmGet$eventId() {
        // Server id of the event. It is the first part of the primary key and the only value used
        // by equals and hashCode.
        return this.eventId;
    }

    @Override
    public void realmSet$eventId(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$photoUrl() {
        return this.photoUrl;
    }

    @Override
    public void realmSet$photoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public String realmGet$thumbUrl() {
        return this.thumbUrl;
    }

    @Override
    public void realmSet$thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public long realmGet$start_date() {
        // Scaled value that forms the second part of the primary key.
        return this.start_date;
    }

    @Override
    public void realmSet$start_date(long start_date) {
        this.start_date = start_date;
    }

    @Override
    public long realmGet$end_date() {
        return this.end_date;
    }

    @Override
    public void realmSet$end_date(long end_date) {
        this.end_date = end_date;
    }

    @Override
    public long realmGet$start_time() {
        return this.start_time;
    }

    @Override
    public void realmSet$start_time(long start_time) {
        this.start_time = start_time;
    }

    @Override
    public long realmGet$end_time() {
        return this.end_time;
    }

    @Override
    public void realmSet$end_time(long end_time) {
        this.end_time = end_time;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public int realmGet$dream_id() {
        return this.dream_id;
    }

    @Override
    public void realmSet$dream_id(int dream_id) {
        this.dream_id = dream_id;
    }

    @Override
    public String realmGet$dream_description() {
        return this.dream_description;
    }

    @Override
    public void realmSet$dream_description(String dream_description) {
        this.dream_description = dream_description;
    }

    @Override
    public boolean realmGet$dream_on_list() {
        return this.dream_on_list;
    }

    @Override
    public void realmSet$dream_on_list(boolean dream_on_list) {
        this.dream_on_list = dream_on_list;
    }

    @Override
    public boolean realmGet$main_event() {
        return this.main_event;
    }

    @Override
    public void realmSet$main_event(boolean main_event) {
        this.main_event = main_event;
    }

    @Override
    public boolean realmGet$weekly_event() {
        return this.weekly_event;
    }

    @Override
    public void realmSet$weekly_event(boolean weekly_event) {
        this.weekly_event = weekly_event;
    }

    @Override
    public CoordinateExtraRealmModel realmGet$coordinates() {
        return this.coordinates;
    }

    @Override
    public void realmSet$coordinates(CoordinateExtraRealmModel coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public boolean realmGet$dream_checked_off() {
        // Field value only; isDream_checked_off ignores it and reads the stored row instead.
        return this.dream_checked_off;
    }

    @Override
    public void realmSet$dream_checked_off(boolean dream_checked_off) {
        this.dream_checked_off = dream_checked_off;
    }

    @Override
    public String realmGet$dream_name() {
        return this.dream_name;
    }

    @Override
    public void realmSet$dream_name(String dream_name) {
        this.dream_name = dream_name;
    }

    @Override
    public String realmGet$short_description() {
        return this.short_description;
    }

    @Override
    public void realmSet$short_description(String short_description) {
        this.short_description = short_description;
    }

    @Override
    public RealmList<CoordinateExtraRealmModel> realmGet$coordinates_extraObjects() {
        // Null for events built by parseOfflineEvent, which getCoordinates_extra treats as an
        // empty list.
        return this.coordinates_extraObjects;
    }

    @Override
    public void realmSet$coordinates_extraObjects(RealmList<CoordinateExtraRealmModel> coordinates_extraObjects) {
        this.coordinates_extraObjects = coordinates_extraObjects;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public int realmGet$destination_id() {
        return this.destination_id;
    }

    @Override
    public void realmSet$destination_id(int destination_id) {
        this.destination_id = destination_id;
    }

    @Override
    public String realmGet$destination_name() {
        return this.destination_name;
    }

    @Override
    public void realmSet$destination_name(String destination_name) {
        this.destination_name = destination_name;
    }

    @Override
    public boolean realmGet$date_confirmed() {
        return this.date_confirmed;
}

    @Override
    public void realmSet$date_confirmed(boolean date_confirmed) {
        this.date_confirmed = date_confirmed;
    }

    @Override
    public String realmGet$short_link() {
        return this.short_link;
}

    @Override
    public void realmSet$short_link(String short_link) {
        this.short_link = short_link;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$destination_names() {
        // Raw list, possibly null; getDestination_names reads it once into its cache.
        return this.destination_names;
    }

    @Override
    public void realmSet$destination_names(RealmList<RealmStrObject> destination_names) {
        this.destination_names = destination_names;
    }

    @Override
    public boolean realmGet$dream_limited_features() {
        return this.dream_limited_features;
    }

    @Override
    public void realmSet$dream_limited_features(boolean dream_limited_features) {
        this.dream_limited_features = dream_limited_features;
    }

    @Override
    public String realmGet$festival_url() {
        return this.festival_url;
    }

    @Override
    public void realmSet$festival_url(String festival_url) {
        this.festival_url = festival_url;
    }

    @Override
    public boolean realmGet$onlyShowOnDreamPage() {
        return this.onlyShowOnDreamPage;
    }

    @Override
    public void realmSet$onlyShowOnDreamPage(boolean onlyShowOnDreamPage) {
        this.onlyShowOnDreamPage = onlyShowOnDreamPage;
    }

    @Override
    public RealmList<RealmStrObject> realmGet$daysOfWeek() {
        // Null for events from parseObject, which never sets it.
        return this.daysOfWeek;
    }

    @Override
    public void realmSet$daysOfWeek(RealmList<RealmStrObject> daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    @Override
    public String realmGet$registration_url() {
        return this.registration_url;
    }

    @Override
    public void realmSet$registration_url(String registration_url) {
        this.registration_url = registration_url;
    }

    @Override
    public String realmGet$buy_ticket_url() {
        return this.buy_ticket_url;
    }

    @Override
    public void realmSet$buy_ticket_url(String buy_ticket_url) {
        this.buy_ticket_url = buy_ticket_url;
    }

    @Override
    public int realmGet$event_age_range() {
        // Raw code; getEvent_age_range turns it into a label.
        return event_age_range;
    }

    @Override
    public void realmSet$event_age_range(int event_age_range) {
        this.event_age_range = event_age_range;
    }
}

/*
 * A Realm-stored countdown parsed from JSON: the target time, the activity, descriptions,
 * home-screen flags, images and an optional linked event. The JSON constructor sets the fields and
 * then saves the object under the code the caller passes, which is the primary key, so a later
 * countdown built with the same code replaces the stored one. Saving is wrapped so that failures
 * are logged rather than thrown, and the Realm is closed whenever it was opened.
 */
package com.melrorel.entities;

import android.content.Context;

import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class CountDownEntity extends RealmObject {
    /**
     * code, not id, is the primary key, because id holds the same value for every instance built
     * from JSON.
     */
    @PrimaryKey
    private String code;
    private int id;
    private long countdown_datetime;
    private String countdown_to_activity;
    private String countdown_short_desc;
    private boolean countdown_on_home;
    private String countdown_desc;
    private EventRealmModel countdownToEvent;
    private boolean ui_type_on_home;
    private String countdown_image_on_page;
    private String countdown_image_on_home;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getCountdown_image_on_home() {
        return countdown_image_on_home;
    }

    public void setCountdown_image_on_home(String countdown_image_on_home) {
        this.countdown_image_on_home = countdown_image_on_home;
    }

    public String getCountdown_image_on_page() {
        return countdown_image_on_page;
    }

    public void setCountdown_image_on_page(String countdown_image_on_page) {
        this.countdown_image_on_page = countdown_image_on_page;
    }

    public boolean isUi_type_on_home() {
        return ui_type_on_home;
    }

    public void setUi_type_on_home(boolean ui_type_on_home) {
        this.ui_type_on_home = ui_type_on_home;
    }

    public EventRealmModel getCountdownToEvent() {
        return countdownToEvent;
    }

    public void setCountdownToEvent(final EventRealmModel countdownToEvent) {
        this.countdownToEvent = countdownToEvent;
    }

    public long getCountdown_datetime() {
        return countdown_datetime;
    }

    public void setCountdown_datetime(final long countdown_datetime) {
        this.countdown_datetime = countdown_datetime;
    }

    public String getCountdown_to_activity() {
        return countdown_to_activity;
    }

    public void setCountdown_to_activity(final String countdown_to_activity) {
        this.countdown_to_activity = countdown_to_activity;
    }

    public String getCountdown_short_desc() {
        return countdown_short_desc;
    }

    public void setCountdown_short_desc(final String countdown_short_desc) {
        this.countdown_short_desc = countdown_short_desc;
    }

    public boolean isCountdown_on_home() {
        return countdown_on_home;
    }

    public void setCountdown_on_home(final boolean countdown_on_home) {
        this.countdown_on_home = countdown_on_home;
    }

    public String getCountdown_desc() {
        return countdown_desc;
    }

    public void setCountdown_desc(final String countdown_desc) {
        this.countdown_desc = countdown_desc;
    }

    /**
     * No-argument constructor used by Realm; it leaves every field at its default.
     */
    public CountDownEntity() {
    }

    /**
     * json must not be null. code comes from the caller, not from json, and decides which stored
     * row is written.
     */
    public CountDownEntity(final JSONObject json, final String code, final Context context) {
        // Every JSON-built instance gets the same id, 19990, so only code tells them apart.
        setId(19990);
        setCode(code);

        // Reads the raw value, then multiplies it by 1000 in place, treating it as seconds. For
        // example, 1600000000 becomes 1600000000000 ms. A missing key gives 0, which stays 0.
        setCountdown_datetime(json.optLong("countdown_datetime"));
        setCountdown_datetime(getCountdown_datetime() * 1000);
        // Optional strings are set only when the key is present and not JSON null; otherwise the
        // field stays null rather than becoming an empty string.
        if (!json.isNull("countdown_to_activity")) {
            setCountdown_to_activity(json.optString("countdown_to_activity"));
        }
        if (!json.isNull("countdown_short_desc")) {
            setCountdown_short_desc(json.optString("countdown_short_desc"));
        }
        // optBoolean yields false for a missing or non-boolean key.
        setCountdown_on_home(json.optBoolean("countdown_on_home"));
        if (!json.isNull("countdown_desc")) {
            setCountdown_desc(json.optString("countdown_desc"));
        }
        // getJSONObject throws when countdown_to_event is missing or is not an object. That
        // exception, or one from the EventRealmModel constructor, is dropped without logging, and
        // countdownToEvent stays null.
        try {
            setCountdownToEvent(new EventRealmModel(json.getJSONObject("countdown_to_event"), context));
        } catch (Exception e) {
        }

        setUi_type_on_home(json.optBoolean("ui_type_on_home"));
        // The image fields default to an empty string, unlike the description fields, which
        // default to null.
        setCountdown_image_on_home(json.optString("countdown_image_on_home", ""));
        setCountdown_image_on_page(json.optString("countdown_image_on_page", ""));


        // Declared outside the try so the finally block can close it. It stays null if getInstance
        // throws, and then nothing is closed.
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Uses CountDownEntity.this because plain this inside the anonymous
                    // Transaction would refer to the transaction object.
                    realm.copyToRealmOrUpdate(CountDownEntity.this);
                }
            });
        } catch (Exception ex) {
            // Errors from opening the Realm or running the transaction are only logged, so the
            // constructor still returns an object with its parsed fields, even if it was not
            // stored.
            LLog.INSTANCE.e("HomeEx", ex.toString());
        } finally {
            if (realm != null) realm.close();
        }
    }

    @Override
    public String toString() {
        return "CountDownEntity{" +
                "id=" + id +
                ", countdown_datetime=" + countdown_datetime +
                ", countdown_to_activity='" + countdown_to_activity + '\'' +
                ", countdown_short_desc='" + countdown_short_desc + '\'' +
                ", countdown_on_home=" + countdown_on_home +
                ", countdown_desc='" + countdown_desc + '\'' +
                ", countdownToEvent=" + countdownToEvent +
                ", ui_type_on_home=" + ui_type_on_home +
                ", countdown_image_on_page='" + countdown_image_on_page + '\'' +
                ", countdown_image_on_home='" + countdown_image_on_home + '\'' +
                '}';
    }
}

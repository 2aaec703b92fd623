/*
 * Describes a single "what's new" popup parsed from a server JSON object, stored in Realm and
 * passed between components by Parcel. The JSON constructor pins the id to 1, so every parsed
 * popup shares the same primary key. An optional nested companion app entry is parsed into a
 * TBAppEntity and parcelled with writeParcelable. The app version is kept as the raw string and
 * parsed to a number only when read.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class WhatsNewPopupEntity extends RealmObject implements Parcelable{

    @PrimaryKey
    private int id;

    private boolean display_continue_button;

    private boolean redirect_to_main_app;

    private String url;

    private String message;

    private String android_app_version;

    /**
     * Stays null when the JSON has no companion object.
     */
    private TBAppEntity companion;

    private String title;

    /**
     * No-argument constructor for Realm.
     */
    public WhatsNewPopupEntity() {
    }

    public WhatsNewPopupEntity(JSONObject jsonObject) {
        // only one popup is stored, always under the same key
        setId(1);
        setDisplay_continue_button(jsonObject.optBoolean("display_continue_button"));
        setRedirect_to_main_app(jsonObject.optBoolean("redirect_to_main_app"));
        // optString returns an empty string for a missing key, so the string fields are never null
        // after JSON parsing.
        setUrl(jsonObject.optString("url"));
        setMessage(jsonObject.optString("message"));
        setAndroid_app_version(jsonObject.optString("android_app_version"));
        setTitle(jsonObject.optString("title"));
        // optJSONObject returns null for a missing key or a value that is not an object, so in
        // those cases the companion is left unset.
        if(jsonObject.optJSONObject("companion") != null){
            JSONObject companionObject = jsonObject.optJSONObject("companion");
            setCompanion(new TBAppEntity(companionObject));
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDisplay_continue_button() {
        return display_continue_button;
    }

    public void setDisplay_continue_button(boolean display_continue_button) {
        this.display_continue_button = display_continue_button;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRedirect_to_main_app() {
        return redirect_to_main_app;
    }

    public void setRedirect_to_main_app(boolean redirect_to_main_app) {
        this.redirect_to_main_app = redirect_to_main_app;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Parses on every call: "3.2" gives 3.2, while an empty string from a missing key or text such
     * as "1.2.3" throws NumberFormatException, and a null field throws NullPointerException.
     */
    public Double getAndroid_app_version() {
        return Double.parseDouble(android_app_version);
    }

    public void setAndroid_app_version(String android_app_version) {
        this.android_app_version = android_app_version;
    }

    public TBAppEntity getCompanion() {
        return companion;
    }

    public void setCompanion(TBAppEntity companion) {
        this.companion = companion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.display_continue_button ? (byte) 1 : (byte) 0);
        dest.writeByte(this.redirect_to_main_app ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.message);
        dest.writeString(this.android_app_version);
        // writeParcelable also handles a null companion, which reads back as null.
        dest.writeParcelable(this.companion, flags);
        dest.writeString(this.title);
    }

    protected WhatsNewPopupEntity(Parcel in) {
        this.id = in.readInt();
        this.display_continue_button = in.readByte() != 0;
        this.redirect_to_main_app = in.readByte() != 0;
        this.url = in.readString();
        this.message = in.readString();
        this.android_app_version = in.readString();
        // Uses TBAppEntity's class loader so the nested parcelable can be found when it is
        // unparcelled.
        this.companion = in.readParcelable(TBAppEntity.class.getClassLoader());
        this.title = in.readString();
    }

    /**
     * Factory the Parcelable framework uses to rebuild popups from a Parcel.
     */
    public static final Parcelable.Creator<WhatsNewPopupEntity> CREATOR = new Parcelable.Creator<WhatsNewPopupEntity>() {
        @Override
        public WhatsNewPopupEntity createFromParcel(Parcel source) {
            return new WhatsNewPopupEntity(source);
        }

        @Override
        public WhatsNewPopupEntity[] newArray(int size) {
            return new WhatsNewPopupEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "WhatsNewPopupEntity{" +
            "id=" + id +
            ", display_continue_button=" + display_continue_button +
            ", redirect_to_main_app=" + redirect_to_main_app +
            ", url='" + url + '\'' +
            ", message='" + message + '\'' +
            ", android_app_version='" + android_app_version + '\'' +
            ", companion=" + companion +
            ", title='" + title + '\'' +
            '}';
    }
}

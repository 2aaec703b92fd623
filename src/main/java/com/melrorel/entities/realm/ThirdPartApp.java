/*
 * Carries two strings, a scheme name and a store URL, read from a JSON object or from a Parcel.
 * Unlike the state, tip and video models, its constructor does not write to Realm.
 */
package com.melrorel.entities.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import org.json.JSONObject;

public class ThirdPartApp extends RealmObject implements Parcelable {
    private String third_party_droid_scheme_name;
    private String droid_store_url;

    public ThirdPartApp() {
    }

    /**
     * optString returns an empty string for a missing key, so absent fields read as "" rather than
     * null.
     */
    public ThirdPartApp(JSONObject jsonObject) {
        this.third_party_droid_scheme_name = jsonObject.optString("third_party_droid_scheme_name");
        this.droid_store_url = jsonObject.optString("droid_store_url");
    }


    public String getThird_party_droid_scheme_name() {
        return third_party_droid_scheme_name;
    }

    public void setThird_party_droid_scheme_name(String third_party_droid_scheme_name) {
        this.third_party_droid_scheme_name = third_party_droid_scheme_name;
    }

    public String getDroid_store_url() {
        return droid_store_url;
    }

    public void setDroid_store_url(String droid_store_url) {
        this.droid_store_url = droid_store_url;
    }

    /**
     * Reads in the same order that writeToParcel writes, scheme name first; changing the order on
     * either side would swap the two values.
     */
    protected ThirdPartApp(Parcel in) {
        this.third_party_droid_scheme_name = in.readString();
        this.droid_store_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.third_party_droid_scheme_name);
        dest.writeString(this.droid_store_url);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<ThirdPartApp> CREATOR = new Creator<ThirdPartApp>() {
        @Override
        public ThirdPartApp createFromParcel(Parcel source) {
            return new ThirdPartApp(source);
        }

        @Override
        public ThirdPartApp[] newArray(int size) {
            return new ThirdPartApp[size];
        }
    };
}

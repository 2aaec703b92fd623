package com.melrorel.entities.realm;

import io.realm.RealmObject;

import org.json.JSONObject;

/**
 * Holds the scheme name and store link for an external app. It is not persisted on its own, since
 * it has no primary key.
 */
public class ThirdPartApp extends RealmObject {
    private String third_party_droid_scheme_name;
    private String droid_store_url;

    public ThirdPartApp() {
    }

    /**
     * A null jsonObject throws here. Missing keys become "".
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
}

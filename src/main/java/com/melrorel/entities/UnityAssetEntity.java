/*
 * Reads an asset record from a JSON object into four fields that are then exposed only through
 * getters. A null object leaves id at 0 and every string null.
 */
package com.melrorel.entities;

import org.json.JSONObject;

public class UnityAssetEntity {
    private int id;
    private String androidFile;
    private String name;
    private String assetBundleName;

    public UnityAssetEntity(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        this.id = jsonObject.optInt("id");
        // isNull is true for a missing key as well as for a JSON null, so either case stores null
        // instead of a string.
        this.androidFile = !jsonObject.isNull("android_file") ? jsonObject.optString("android_file") : null;
        this.name = !jsonObject.isNull("name") ? jsonObject.optString("name") : null;
        this.assetBundleName = !jsonObject.isNull("asset_bundle_name") ? jsonObject.optString("asset_bundle_name") : null;
    }

    public String getAndroidFile() {
        return androidFile;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getAssetBundleName() {
        return assetBundleName;
    }
}

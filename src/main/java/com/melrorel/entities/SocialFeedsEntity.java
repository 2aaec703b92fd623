/*
 * Holds a feed link and its icon URL, built from a JSON object, and can be stored in Realm and
 * serialized. url defaults to an empty string when it is missing. icon comes from the nested
 * icon.url and stays null when either level is null.
 */
package com.melrorel.entities;

import io.realm.RealmObject;

import java.io.Serializable;

import org.json.JSONObject;

public class SocialFeedsEntity extends RealmObject implements Serializable {
    String url;
    String icon;

    public SocialFeedsEntity() {
    }

    public SocialFeedsEntity(JSONObject socialFeeds) {
        this.setUrl(socialFeeds.optString("url", ""));
        if (!socialFeeds.isNull("icon") && !socialFeeds.optJSONObject("icon").isNull("url"))
            this.icon = socialFeeds.optJSONObject("icon").optString("url");
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "SocialFeedsEntity{" +
                "url='" + url + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}

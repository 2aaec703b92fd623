/*
 * Links a url key to two ResourceRealmObject references, feature and thumbs, so each stored url
 * has at most one such pair. The accessors only get and set these references.
 */
package com.melrorel.entities.realm_online;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageRealmObject extends RealmObject {

    /**
     * Primary key: saving another object with the same url replaces the stored links.
     */
    @PrimaryKey
    private String url;
    private ResourceRealmObject feature;
    private ResourceRealmObject thumbs;

    public ImageRealmObject() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ResourceRealmObject getThumbs() {
        return thumbs;
    }

    public void setThumbs(ResourceRealmObject thumbs) {
        this.thumbs = thumbs;
    }

    public ResourceRealmObject getFeature() {
        return feature;
    }

    public void setFeature(ResourceRealmObject feature) {
        this.feature = feature;
    }
}

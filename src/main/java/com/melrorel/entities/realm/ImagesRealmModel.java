/*
 * Realm row holding a single image URL string with no primary key.
 */
package com.melrorel.entities.realm;

import io.realm.RealmObject;

public class ImagesRealmModel extends RealmObject {
    private String imageUrl;

    public ImagesRealmModel() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

/*
 * Realm object holding arcode, artext and a feature image URL read from JSON. The constructor
 * reads ar_code, ar_text and ar_image, while createForDream reads ar_intro_text and ar_intro_photo
 * and never sets arcode. Neither path writes to Realm.
 */
package com.melrorel.entities.realm;

import com.melrorel.entities.ResourceEntity;
import com.melrorel.ws.WSBase;

import io.realm.RealmObject;

import java.io.Serializable;

import org.json.JSONObject;

public class ArRealmObject extends RealmObject implements Serializable {

    private String arcode;
    private String artext;
    private String feature;

    public ArRealmObject() {
    }

    public ArRealmObject(JSONObject object) {
        arcode = object.isNull("ar_code") ? "" : object.optString("ar_code");
        artext = object.isNull("ar_text") ? "" : object.optString("ar_text");
        // feature stays null when the key is missing or null, or when getResource returns null.
        if (!object.isNull("ar_image")) {
            ResourceEntity resource = WSBase.getResource(object, "ar_image");
            feature = resource != null ? resource.getUrl() : null;
        }
    }

    public String getArcode() {
        return arcode;
    }

    public String getArtext() {
        return artext;
    }

    public String getFeature() {
        return feature;
    }

    /**
     * arcode stays null here, unlike the empty-string default the JSON constructor gives it.
     */
    public static ArRealmObject createForDream(JSONObject object) {
        ArRealmObject arRealmObject = new ArRealmObject();
        arRealmObject.artext = object.isNull("ar_intro_text") ? "" : object.optString("ar_intro_text");
        if (!object.isNull("ar_intro_photo")) {
            ResourceEntity resource = WSBase.getResource(object, "ar_intro_photo");
            arRealmObject.feature = resource != null ? resource.getUrl() : null;
        }
        return arRealmObject;
    }
}

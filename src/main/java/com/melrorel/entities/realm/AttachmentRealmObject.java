/*
 * Holds one attachment's name, description and url, read from JSON into a Realm object. Unlike the
 * article and blog models, it never writes itself to Realm.
 */
package com.melrorel.entities.realm;

import io.realm.RealmObject;

import org.json.JSONObject;

public class AttachmentRealmObject extends RealmObject {
    private String name;
    private String description;
    private String url;

    public AttachmentRealmObject() {
    }

    public AttachmentRealmObject(JSONObject object) {
        if (object == null) {
            return;
        }
        // A missing key or JSON null becomes an empty string, while a null object leaves all three
        // fields null.
        this.name = object.isNull("name") ? "" : object.optString("name");
        this.description = object.isNull("description") ? "" : object.optString("description");
        this.url = object.isNull("url") ? "" : object.optString("url");
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}

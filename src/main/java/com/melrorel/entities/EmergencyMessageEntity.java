/*
 * Holds an emergency message with a numeric date, a title and a body, stored by Realm and filled
 * from a JSON object. The JSON constructor writes straight through the realmSet$ accessors, and
 * the public getters read through the realmGet$ ones so a managed proxy can supply the values;
 * there are no public setters.
 */
package com.melrorel.entities;

import io.realm.RealmObject;
import io.realm.com_melrorel_entities_EmergencyMessageEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class EmergencyMessageEntity extends RealmObject
        implements com_melrorel_entities_EmergencyMessageEntityRealmProxyInterface {
    private long date;
    private String message;
    private String title;

    public EmergencyMessageEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public EmergencyMessageEntity(JSONObject object) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A null object leaves date 0 and both strings null.
        if (object == null) {
            return;
        }

        // Missing keys give 0 for the date through optLong and empty strings for message and title
        // through optString.
        realmSet$date(object.optLong("date"));
        realmSet$message(object.optString("message"));
        realmSet$title(object.optString("title"));
    }

    public long getDate() {
        return realmGet$date();
    }

    public String getMessage() {
        return realmGet$message();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public long realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$date(long value) {
        this.date = value;
    }

    @Override
    public void realmSet$message(String value) {
        this.message = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }
}

/*
 * Keeps a highlighted dream's id, name and photo string as a Realm object keyed by id. The JSON
 * constructor copies three keys through the setters. Every getter and setter forwards to the
 * realmGet$ and realmSet$ methods, which a Realm proxy subclass can override.
 */
package com.melrorel.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_HighlightedDreamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class HighlightedDream extends RealmObject implements com_melrorel_entities_HighlightedDreamRealmProxyInterface {

    private String name;
    /**
     * Realm requires id values to be unique among stored objects of this type.
     */
    @PrimaryKey
    private int id;
    private String highlight_dream_photo;


    public HighlightedDream() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A missing id becomes 0 through optInt, and a missing name or photo becomes an empty string
     * through optString.
     */
    public HighlightedDream(JSONObject info) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(info.optInt("id"));
        setHighlight_dream_photo(info.optString("highlight_dream_photo"));
        setName(info.optString("name"));
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getHighlight_dream_photo() {
        return realmGet$highlight_dream_photo();
    }

    public void setHighlight_dream_photo(String highlight_dream_photo) {
        realmSet$highlight_dream_photo(highlight_dream_photo);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public String realmGet$highlight_dream_photo() {
        return highlight_dream_photo;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$highlight_dream_photo(String highlight_dream_photo) {
        this.highlight_dream_photo = highlight_dream_photo;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}

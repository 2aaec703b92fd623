/*
 * Stores a help-info category as a Realm object: id, name, description and one image URL. It is
 * filled either through setters or by the JSON constructor. Public getters and setters forward to
 * the realmGet$ and realmSet$ methods, so a Realm proxy subclass can supply and store the values,
 * while plain instances use the fields directly.
 */
package com.melrorel.entities;

import io.realm.RealmObject;
import io.realm.com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class HelpFullInfoCategoryEntity extends RealmObject
        implements com_melrorel_entities_HelpFullInfoCategoryEntityRealmProxyInterface {
    private int id;
    private String name;
    private String description;
    private String imageUrl;

    public HelpFullInfoCategoryEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A missing id becomes 0, and a missing name or description becomes an empty string. The image
     * URL is read only from the feature part of the nested image object, and this step has no try
     * block around it, so any exception it raises leaves the constructor.
     */
    public HelpFullInfoCategoryEntity(JSONObject info) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        setId(info.optInt("id"));
        setName(info.optString("name"));
        setDescription(info.optString("description"));

        ImageEntity image = new ImageEntity(info.optJSONObject("image"));
        setImageUrl(image.getFeature().getUrl());

    }


    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}

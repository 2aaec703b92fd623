/*
 * A Realm-persisted item parsed from JSON, with a type, title, order, image URL, optional dream
 * and a category. The category is kept both as a linked model and as a flat id and name. The JSON
 * constructor fills the fields and then writes the object into the online Realm with
 * copyToRealmOrUpdate, so constructing one always stores it, keyed by id. The no-argument
 * constructor is the one Realm itself uses.
 */
package com.melrorel.entities;

import android.content.Context;

import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class CompanionItems extends RealmObject {
    /**
     * id is the primary key, so saving another item with the same id replaces the stored one.
     */
    @Index
    @PrimaryKey
    private int id;
    private int type;
    private String title;
    private int order;
    private String photo;
    private DreamEntity dream;
    private CategoryRealmModel category;
    /**
     * Flat copies of the category id and name, filled from the JSON separately from the category
     * link.
     */
    private int catId;
    private String catName;

    public CompanionItems() {
    }

    /**
     * json must not be null, since its methods are called directly. Building the item also saves
     * it to Realm.
     */
    public CompanionItems(JSONObject json, Context context) {
        setId(json.optInt("id"));
        setType(json.optInt("type"));
        setOrder(json.optInt("order"));

        title = json.optString("title");
        LLog.INSTANCE.e("title", title);

        // photo is set only when the nested image object yields a feature; otherwise it stays
        // null.
        ImageEntity photo = new ImageEntity(json.optJSONObject("image"));
        if (photo.getFeature() != null) {
            setPhoto(photo.getFeature().getUrl());
        }

        // isNull is true both for a missing key and for JSON null, so dream stays null in either
        // case.
        if (!json.isNull("dream")) {
            setDream(new DreamEntity(json.optJSONObject("dream"), context));
        }
        if (!json.isNull("category")) {
            // getJSONObject throws if the value is not an object. The error is logged, category
            // stays null and parsing continues.
            try {
                JSONObject jsonObject = json.getJSONObject("category");
                setCategory(new CategoryRealmModel(jsonObject));
            } catch (Exception e) {
                LLog.INSTANCE.e("parseCompanion", e.toString());
            }
        }
        // Reads the same category object again for the flat copies. optJSONObject returns null for
        // a non-object, and then catId stays 0 and catName stays null.
        if (json.optJSONObject("category") != null) {
            JSONObject jsonObject = json.optJSONObject("category");
            setCatId(jsonObject.optInt("id"));
            setCatName(jsonObject.optString("name"));
        }


        // Opens the Realm from RealmManager.getOnlineConfig, stores this object inside a
        // transaction and closes it. The managed copy that is returned is not used, so this
        // instance stays unmanaged.
        Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
        realm.executeTransaction(realm1 -> {
            CompanionItems companionItems = realm1.copyToRealmOrUpdate(this);
        });
        realm.close();
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public CategoryRealmModel getCategory() {
        return category;
    }

    public void setCategory(CategoryRealmModel category) {
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DreamEntity getDream() {
        return dream;
    }

    public void setDream(DreamEntity dream) {
        this.dream = dream;
    }

    @Override
    public String toString() {
        return "CompanionItems{" +
                "photo=" + photo +
                ", id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", order=" + order +
                ", category=" + category +
                '}';
    }
}

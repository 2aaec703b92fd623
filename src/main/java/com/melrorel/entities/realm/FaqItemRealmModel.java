/*
 * Builds one FAQ entry from a JSON object and saves it at once to the Realm opened from
 * RealmManager.getOnlineConfig, so constructing an entry is also a database write. The caller
 * supplies the display order and the owning category id, while name, text and id come from the
 * JSON. Getters read through the realmGet$ accessors, so they also work on managed copies.
 */
package com.melrorel.entities.realm;

import com.melrorel.entities.FaqInterface;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_FaqItemRealmModelRealmProxyInterface;

import org.json.JSONObject;

public class FaqItemRealmModel extends RealmObject implements FaqInterface,
        com_melrorel_entities_realm_FaqItemRealmModelRealmProxyInterface {

    /**
     * Primary key: saving an entry whose JSON id matches a stored one overwrites that row,
     * including its order and category.
     */
    @PrimaryKey
    private int id;
    private int order;
    private String name;
    private String text;

    public int getFaqCategory() {
        return realmGet$faqCategory();
    }

    private int faqCategory;

    public String getText() {
        return realmGet$text();
    }

    public int getOrder() {
        return realmGet$order();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public int getId() {
        return realmGet$id();
    }

    public FaqItemRealmModel() {
    }

    public FaqItemRealmModel(int order, JSONObject jsonObject, int faqCategory) {
        // A null JSON object leaves every field at its default and skips the save.
        if (jsonObject == null) {
            return;
        }
        realmSet$name(jsonObject.isNull("name") ? "" : jsonObject.optString("name"));
        realmSet$text(jsonObject.isNull("text") ? "" : jsonObject.optString("text"));
        // A missing or non-numeric id becomes 0 through optInt.
        realmSet$id(jsonObject.optInt("id"));
        realmSet$faqCategory(faqCategory);
        realmSet$order(order);
        // A failure to open or write is logged and swallowed, so the constructor still returns an
        // object; the finally block closes the instance either way.
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate stores a managed copy, so this instance stays unmanaged
                    // and later setter calls on it do not reach the database.
                    realm.copyToRealmOrUpdate(FaqItemRealmModel.this);
                }
            });

        } catch (Exception e) {
            LLog.INSTANCE.e("FaqItem", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public int realmGet$faqCategory() {
        return faqCategory;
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
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$faqCategory(int faqCategory) {
        this.faqCategory = faqCategory;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}

/*
 * Builds one FAQ category from a JSON object and saves it at once to the Realm opened from
 * RealmManager.getOnlineConfig. The caller gives the display order, while name, description and id
 * come from the JSON. Null or missing text fields are stored as empty strings.
 */
package com.melrorel.entities.realm;

import com.melrorel.entities.FaqInterface;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_FaqRealmModelRealmProxyInterface;

import java.util.List;

import org.json.JSONObject;

public class FaqRealmModel extends RealmObject implements FaqInterface,
        com_melrorel_entities_realm_FaqRealmModelRealmProxyInterface {

    /**
     * Primary key, so saving a category whose id is already stored replaces that row.
     */
    @PrimaryKey
    private int id;
    private int order;
    private String name;
    private String description;

    public FaqRealmModel() {
    }

    public String getDescription() {
        return realmGet$description();
    }

    public int getOrder() {
        return realmGet$order();
    }

    /**
     * Returns without saving when jsonObject is null, leaving all fields at their defaults.
     */
    public FaqRealmModel(int order, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The outer try discards any exception from parsing, while the inner try logs save
        // failures and closes the Realm instance in finally.
        try {
            realmSet$order(order);
            realmSet$name(jsonObject.isNull("name") ? "" : jsonObject.optString("name"));
            realmSet$description(jsonObject.isNull("description") ? "" : jsonObject.optString("description"));
            // optInt gives 0 for a missing or non-numeric id.
            realmSet$id(jsonObject.optInt("id"));
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Copies this unmanaged object into Realm; the instance itself stays
                        // unmanaged, so later setter calls on it do not change the stored row.
                        realm.copyToRealmOrUpdate(FaqRealmModel.this);
                    }
                });

            } catch (Exception e) {
                LLog.INSTANCE.e("Faqrlm", e.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } catch (Exception e) {
        }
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$order() {
        return order;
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
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Ignore
    private List<FaqItemRealmModel> faqItemObjects;

    @Override
    public int getId() {
        return realmGet$id();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

}

/*
 * Realm row of id, name and order. The JSON constructor parses those fields and upserts the object
 * into the online Realm, logging failures. The three-argument constructor only sets fields.
 * setOrder changes order inside a write transaction on a newly opened online Realm.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class AppRegionRealmModel extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private int order;

    public AppRegionRealmModel() {

    }

    public AppRegionRealmModel(int id, String name, int order) {
        this.id = id;
        this.name = name;
        this.order = order;
    }

    public AppRegionRealmModel(JSONObject object) {
        // A null object returns at once, leaving an unsaved instance with id 0, order 0 and a null
        // name.
        if (object == null) return;
        // A missing key or JSON null becomes an empty string.
        name = object.isNull("name") ? "" : object.optString("name");
        id = object.optInt("id");
        order = object.optInt("order");
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(AppRegionRealmModel.this);
                }
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("appreg", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }


    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    /**
     * The field is assigned inside executeTransaction, which Realm requires when this instance is
     * managed by the online Realm.
     */
    public void setOrder(final int order) {
        Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AppRegionRealmModel.this.order = order;
            }
        });
        realm.close();
    }
}

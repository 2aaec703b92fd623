/*
 * Builds a state record from a JSON object plus a display order given by the caller. When asked,
 * it stores the record in the offline Realm, keyed by id. There are no setters, so the values come
 * only from construction.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class StateRealmModel extends RealmObject {

    private int order;
    @PrimaryKey
    private int id;
    private int dreamsCount;
    private String name;
    private String fipsCode;
    private long updatedAt;

    public StateRealmModel() {
    }

    /**
     * A null object returns early, leaving every field at its default and saving nothing.
     */
    public StateRealmModel(int order, JSONObject jsonObject, boolean needSave) {
        if (jsonObject == null) {
            return;
        }
        this.order = order;
        this.id = jsonObject.optInt("id");
        this.dreamsCount = jsonObject.optInt("dreams_count");
        // isNull is true for a missing key as well as for a JSON null, so both become an empty
        // string.
        this.name = jsonObject.isNull("name") ? "" : jsonObject.optString("name");
        this.fipsCode = jsonObject.isNull("fips_code") ? "" : jsonObject.optString("fips_code");
        // Seconds are scaled to milliseconds; for example, 1500 becomes 1500000, and a missing
        // value gives 0.
        this.updatedAt = jsonObject.optLong("updated_at") * 1000;
        if (needSave) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOfflineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // copyToRealmOrUpdate overwrites any row that already holds this id.
                        realm.copyToRealmOrUpdate(StateRealmModel.this);
                    }
                });
            } catch (Exception ex) {
                // Open or transaction errors are logged, and the object is returned without being
                // stored.
                LLog.INSTANCE.e("staterlm", ex.toString());
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    public int getOrder() {
        return order;
    }


    public int getId() {
        return id;
    }

    public int getDreamsCount() {
        return dreamsCount;
    }


    public String getName() {
        return name;
    }


    public String getFipsCode() {
        return fipsCode;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

}

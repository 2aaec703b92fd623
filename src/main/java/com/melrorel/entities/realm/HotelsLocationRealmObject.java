/*
 * Stores one hotel location (id and name) in Realm as a side effect of building it from JSON. The
 * constructor fills the fields and then saves the same instance with copyToRealmOrUpdate in the
 * online-config Realm, so a later location with the same id replaces the earlier row.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class HotelsLocationRealmObject extends RealmObject{
    @PrimaryKey
    @Index
    private int id;
    private String name;

    public HotelsLocationRealmObject() {
    }
    //{"id":15,"name":"Abilene, Texas"}

    public HotelsLocationRealmObject(JSONObject jsonObject){
        // A null JSON object leaves the fields at their defaults and writes nothing.
        if(jsonObject == null) return;
        id = jsonObject.optInt("id");
        name = jsonObject.isNull("name") ? "" : jsonObject.optString("name");
        Realm mRealm = null;
        try {
            mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(HotelsLocationRealmObject.this);
                }
            });
        } catch (Exception e) {
            // Failures to open the Realm or run the write are logged and not rethrown, so the
            // caller still gets the populated object.
            LLog.INSTANCE.e("HotelLocation", e.toString());
        } finally {
            // The Realm opened here is closed in every case, including after a failed transaction.
            if(mRealm != null)
                mRealm.close();
        }

    }

    public int getId(){
        return id;
    }

    public String getName(){
        return name;
    }
}

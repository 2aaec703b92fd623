/*
 * Builds an icon record (name, id and icon URL) from a JSON object and saves it at once into the
 * realm opened with RealmManager.getOnlineConfig(). The no-argument constructor sets no fields and
 * writes nothing.
 */
package com.melrorel.entities.realm;

import com.melrorel.entities.ImageEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSBase;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class LocationIconRealmModel extends RealmObject {

    @PrimaryKey
    private int id;
    private String name, iconUrl;

    public LocationIconRealmModel() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon(){return iconUrl;}

    public LocationIconRealmModel(JSONObject j){
        name = j.isNull("name") ? "" : j.optString("name");
        id = j.optInt("id");
        // iconUrl is set only when the "icon" image parses and has a feature; otherwise it is
        // null, and a missing or JSON-null "name" becomes "".
        ImageEntity imageEntity = WSBase.parseImageSingleURL(j, "icon");
        if(imageEntity != null && imageEntity.getFeature() != null){
            iconUrl = imageEntity.getFeature().getUrl();
        }else {iconUrl = null;}

        // store the parsed icon in the online realm
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Upserts on the id primary key; the managed copy this call returns is not
                    // kept, so this instance stays unmanaged.
                    realm.copyToRealmOrUpdate(LocationIconRealmModel.this);
                }
            });
        } catch (Exception e){ LLog.INSTANCE.e("LocationIcon", e.toString()); }
        finally {
            // Closing in finally releases the realm whether the write succeeds or throws; errors
            // are only logged, so the constructor always returns.
            if(realm != null) realm.close();
        }
    }
}

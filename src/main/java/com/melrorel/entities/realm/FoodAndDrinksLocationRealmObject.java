/*
 * Holds a food-and-drinks location as an id and a name, parsed from JSON and saved to the Realm
 * opened from RealmManager.getOnlineConfig as soon as it is constructed.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxyInterface;

import org.json.JSONObject;

public class FoodAndDrinksLocationRealmObject extends RealmObject
        implements com_melrorel_entities_realm_FoodAndDrinksLocationRealmObjectRealmProxyInterface {

    /**
     * Primary key, also indexed; saving a location with an id already stored overwrites that row's
     * name.
     */
    @PrimaryKey
    @Index
    private int id;
    private String name;

    public FoodAndDrinksLocationRealmObject() {
    }

    public FoodAndDrinksLocationRealmObject(JSONObject jsonObject) {
        // Null JSON gives an unsaved object with id 0 and a null name.
        if (jsonObject == null) {
            return;
        }
        realmSet$id(jsonObject.optInt("id"));
        // A missing or JSON-null name is stored as an empty string.
        realmSet$name(jsonObject.isNull("name") ? "" : jsonObject.optString("name"));

        // Save errors are logged rather than thrown, and the finally block closes the instance on
        // both paths.
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Inserts a new row or updates the row with the same id, leaving this instance
                    // unmanaged.
                    realm.copyToRealmOrUpdate(FoodAndDrinksLocationRealmObject.this);
                }
            });

        } catch (Exception e) {
            LLog.INSTANCE.e("FADlocatio", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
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
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

}

/*
 * Stores a continent in Realm keyed by its integer id, along with its display order, its name and
 * the ids of its countries. The JSON constructor fills these fields and, when save is set, writes
 * the row to the online Realm with copyToRealmOrUpdate.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContinentRealmModel extends RealmObject
{
    @PrimaryKey
    private int id;

    private int order;
    private String name;
    private RealmList<RealmIntObject> countries;

    public ContinentRealmModel() {}

    public ContinentRealmModel(int order, JSONObject jsonObject, JSONArray countryIds, boolean save) {
        // A null object leaves every field at its default and skips saving.
        if(jsonObject == null) {
            return;
        }

        // Order comes from the caller, not from the JSON.
        this.order = order;

        id = jsonObject.optInt("id");
        name = jsonObject.isNull("name") ? "" : jsonObject.optString("name");

        // A null array leaves countries null, so getCountries then returns null.
        if(countryIds != null) {
            countries = new RealmList<>();
            for(int i = 0; i < countryIds.length(); i++) {
                getCountries().add(new RealmIntObject(countryIds.optInt(i)));
            }
        }

        if(save) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());

                // Replaces any row with the same id; a failure is swallowed, which leaves the
                // instance unmanaged, and the Realm is closed in finally.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(ContinentRealmModel.this);
                    }
                });
            } catch (Exception e) {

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

    public String getName() {
        return name;
    }

    public RealmList<RealmIntObject> getCountries() {
        return countries;
    }
}

/*
 * Keeps one country record for the online Realm. Both JSON constructors hand off to setContent,
 * which copies the country fields, an optional center point and a list of state ids into this
 * object, then writes it to the online Realm keyed by id if asked. The three-argument constructor
 * always writes. Every setter is private, so setContent is the only way to change fields after
 * construction.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryRealmModel extends RealmObject {

    /**
     * This is the primary key, so copyToRealmOrUpdate overwrites any stored country with the same
     * id; optInt turns a missing id into 0.
     */
    @PrimaryKey private int id;

    private int order;
    private int dreamsCount;
    private String name;
    private long updatedAt;
    private int customZoom;
    private double centerLat;
    private double centerLon;
    private RealmList<RealmIntObject> states;

    public CountryRealmModel() {
    }

    public CountryRealmModel(int order, JSONObject country, JSONArray states) {
        setContent(order, country, states, true);
    }

    public CountryRealmModel(int order, JSONObject country, JSONArray states, boolean updateOnline) {
        setContent(order, country, states, updateOnline);
    }

    /**
     * A null country returns before any field is set or anything is written, leaving every field
     * at its default.
     */
    public void setContent(int order, JSONObject country, JSONArray states, boolean updateOnline) {
        if(country == null) return;

        setOrder(order);
        setId(country.optInt("id"));
        setDreamsCount(country.optInt("dreams_count"));
        // isNull is true for both a missing key and a JSON null, so either case stores an empty
        // name rather than null.
        setName(country.isNull("name")? "" : country.optString("name"));
        // The server value is multiplied by 1000 before it is stored, so 1500 becomes 1500000; a
        // missing value stays 0.
        setUpdatedAt(country.optLong("updated_at")*1000);
        setCustomZoom(country.optInt("custom_zoom"));
        // Without a center entry, centerLat and centerLon keep whatever values they already held,
        // which is 0.0 on a new object.
        if(!country.isNull("center")) {
            JSONObject center = country.optJSONObject("center");
            setCenterLat(center.optDouble("lat"));
            setCenterLon(center.optDouble("lon"));
        }
        // A new list replaces any earlier one, so repeated calls do not add up ids; a null array
        // leaves the current list as it is. optInt reads a non-numeric element as 0.
        if(states != null) {
            setStates(new RealmList<>());
            for (int ii = 0; ii < states.length(); ++ii) {
                getStates().add(new RealmIntObject(states.optInt(ii)));
            }
        }

        // The online Realm is opened only for this write and closed in finally, whether the write
        // succeeds or throws. A failure is only logged, so callers get no signal of it. The
        // managed copy is thrown away, so this instance stays unmanaged.
        if (updateOnline) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(CountryRealmModel.this);
                    }
                });

            } catch (Exception e) {
                LLog.INSTANCE.e("countryrlm", e.toString());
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

    private void setOrder(int order) {
        this.order = order;
    }

    public int getId() {
        return id;
    }

    private void setId(int id) {
        this.id = id;
    }

    public int getDreamsCount() {
        return dreamsCount;
    }

    private void setDreamsCount(int dreamsCount) {
        this.dreamsCount = dreamsCount;
    }

    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    private void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getCustomZoom() {
        return customZoom;
    }

    private void setCustomZoom(int customZoom) {
        this.customZoom = customZoom;
    }

    public double getCenterLat() {
        return centerLat;
    }

    private void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public double getCenterLon() {
        return centerLon;
    }

    private void setCenterLon(double centerLon) {
        this.centerLon = centerLon;
    }

    public RealmList<RealmIntObject> getStates() {
        return states;
    }

    private void setStates(RealmList<RealmIntObject> states) {
        this.states = states;
    }
}

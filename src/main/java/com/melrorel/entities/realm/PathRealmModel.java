/*
 * Builds a path (an id, a name, points and dream ids) from server JSON and can save it to Realm.
 * The constructor parses in order: id and name, dream ids, then points. If saveRealm is set, it
 * then copies the path into either the offline or the online Realm configuration, chosen by
 * isOfflineConfig. The active flag is in-memory state and is not stored.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_melrorel_entities_realm_PathRealmModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PathRealmModel extends RealmObject
        implements com_melrorel_entities_realm_PathRealmModelRealmProxyInterface {
    @PrimaryKey
    private int id;
    private String name;
    private RealmList<PointRealmModel> points;
    private RealmList<RealmIntObject> dreams;
    /**
     * UI state only; it is not persisted, so a reloaded path always starts inactive.
     */
    @Ignore
    private boolean active;

    public PathRealmModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A null jsonObject leaves an empty path that is never saved.
     */
    public PathRealmModel(JSONObject jsonObject, JSONArray dreamsJSONArray, boolean saveRealm, boolean isOfflineConfig) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (jsonObject == null) {
            return;
        }
        realmSet$id(jsonObject.optInt("id"));

        realmSet$name(jsonObject.optString("name", ""));

        // A dreams array passed in takes precedence; the JSON "dreams" key is used only when the
        // argument is null. Entries that are not numbers become 0.
        if (dreamsJSONArray == null && !jsonObject.isNull("dreams")) {
            dreamsJSONArray = jsonObject.optJSONArray("dreams");
        }
        if (dreamsJSONArray != null) {
            realmSet$dreams(new RealmList<>());
            for (int i = 0; i < dreamsJSONArray.length(); i++) {
                realmGet$dreams().add(new RealmIntObject(dreamsJSONArray.optInt(i)));
            }
        }
        // With "points" missing or null, points stays null.
        if (!jsonObject.isNull("points")) {
            realmSet$points(new RealmList<>());
            // If getJSONArray throws, the error is logged, points is left as an empty list, and
            // saving still goes ahead.
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("points");
                for (int i = 0; i < jsonArray.length(); i++) {
                    realmGet$points().add(new PointRealmModel(jsonArray.optJSONObject(i)));
                }
            } catch (JSONException ex) {
                LLog.INSTANCE.e("ex_point", ex.toString());
            }
        }
        if (!saveRealm) {
            return;
        }
        Realm realm = null;
        try {
            // The flag chooses the database: offline configuration when true, online otherwise.
            // The upsert is keyed by the path id.
            realm = Realm.getInstance(isOfflineConfig ? RealmManager.getOfflineConfig() : RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {


                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(PathRealmModel.this);
                }
            });

        } catch (Exception ex) {
            LLog.INSTANCE.e("pathrlm", ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }


    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Returns a detached copy of the point list.
     */
    public ArrayList<PointRealmModel> getPoints() {
        return new ArrayList<>(realmGet$points());
    }

    public int getId() {
        return realmGet$id();
    }

    public RealmList<RealmIntObject> getDreams() {
        return realmGet$dreams();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public RealmList realmGet$dreams() {
        return dreams;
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
    public RealmList realmGet$points() {
        return points;
    }

    @Override
    public void realmSet$dreams(RealmList dreams) {
        this.dreams = dreams;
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
    public void realmSet$points(RealmList points) {
        this.points = points;
    }
}

/*
 * Parses a blog's id, name and dream flag from JSON and at once upserts the blog by id into the
 * online Realm. Any failure is logged and otherwise ignored. The no-argument constructor and a
 * null object both skip saving.
 */
package com.melrorel.entities.realm;

import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class BlogRealmModel extends RealmObject {
    private boolean has_dream;
    @PrimaryKey
    private int id;
    private String name;

    public BlogRealmModel() {}

    public BlogRealmModel(JSONObject object) {
        if (object == null) {
            return;
        }
        this.id = object.optInt("id");
        // Reads the key "has_dreams" into has_dream; a missing key gives false.
        this.has_dream = object.optBoolean("has_dreams");
        this.name = object.isNull("name") ? "" : object.optString("name");

        Realm realm = null;
        try {
            // A Realm is opened per call from the online configuration, and the finally block
            // closes it even if the transaction fails.
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Copies this unmanaged object into Realm and replaces any stored blog with
                    // the same id; a missing JSON id is saved as 0.
                    BlogRealmModel instance = realm.copyToRealmOrUpdate(BlogRealmModel.this);
                }
            });
        } catch (Exception e) {
            LLog.INSTANCE.e("HomeEx", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public boolean isHas_dream() {
        return has_dream;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

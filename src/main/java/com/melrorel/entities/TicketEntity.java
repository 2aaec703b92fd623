/*
 * A ticket record built from JSON that keeps only the ids of its nested dream packages and dreams.
 * Each nested JSON element is handed to its own entity constructor, which receives the same
 * Context, and only the resulting id is wrapped in a RealmIntObject. Photo and thumbnail URLs are
 * taken from an ImageEntity built on the "photo" object. Unless ignoreDb is true, parsing ends
 * with an upsert of the ticket into the online Realm.
 */
package com.melrorel.entities;

import android.content.Context;

import com.melrorel.entities.realm.DreamPackageRealmModel;
import com.melrorel.entities.realm.RealmIntObject;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketEntity extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private String url;
    private String photoUrl;
    private String photoThumbUrl;
    /**
     * Both lists hold bare ids, not the dream or package objects themselves.
     */
    private RealmList<RealmIntObject> dreamEntities;
    private RealmList<RealmIntObject> packages;

    public TicketEntity() {
    }

    /**
     * Same as passing ignoreDb = false, so the ticket is stored in Realm.
     */
    public TicketEntity(JSONObject object, Context context) {
        parseObject(object, context, false);
    }

    public TicketEntity(JSONObject object, Context context, boolean ignoreDb) {
        parseObject(object, context, ignoreDb);
    }

    /**
     * Each field is set only when its key is present and not JSON null, so missing keys leave the
     * field at its default. A null object returns before any Realm write.
     */
    private void parseObject(JSONObject object, Context context, boolean ignoreDb) {
        if (object == null) return;
        if (!object.isNull("id"))
            setId(object.optInt("id"));
        if (!object.isNull("name"))
            setName(object.optString("name", null));
        if (!object.isNull("url"))
            setUrl(object.optString("url", null));
        if (!object.isNull("dream_packages")) {
            JSONArray array = object.optJSONArray("dream_packages");
            // A fresh list replaces any earlier one, so parsing again does not append to old ids.
            setPackages(new RealmList<>());
            for (int i = 0; i < array.length(); i++) {
                // A package element that throws is skipped on its own, and the loop goes on with
                // the next index.
                try {
                    DreamPackageRealmModel model =  new DreamPackageRealmModel(array.getJSONObject(i), context);
                    getPackages().add(new RealmIntObject(model.getId()));
                } catch (Exception e) {}
            }
        }
        if (!object.isNull("dreams")) {
            JSONArray array = object.optJSONArray("dreams");
            setDreamEntities(new RealmList<RealmIntObject>());
            // This loop has no catch, so an exception from DreamEntity leaves the constructor and
            // the Realm write below never runs.
            for (int i = 0; i < array.length(); i++) {
                DreamEntity dream = new DreamEntity(array.optJSONObject(i), context);
                getDreamEntities().add(new RealmIntObject(dream.getId()));
            }
        }
        ImageEntity imageEntity = new ImageEntity(object.optJSONObject("photo"));
        // Each URL stays null when the image has no feature or thumbs part.
        setPhotoUrl(imageEntity.getFeature() != null ? imageEntity.getFeature().getUrl() : null);
        setPhotoThumbUrl(imageEntity.getThumbs() != null ? imageEntity.getThumbs().getUrl() : null);

        // With ignoreDb true the ticket stays a plain in-memory object. Write failures are
        // swallowed without logging.
        if (!ignoreDb) {
            Realm realm = null;
            try {
                realm = Realm.getInstance(RealmManager.getOnlineConfig());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(TicketEntity.this);
                    }
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoThumbUrl() {
        return photoThumbUrl;
    }

    public void setPhotoThumbUrl(String photoThumbUrl) {
        this.photoThumbUrl = photoThumbUrl;
    }

    public RealmList<RealmIntObject> getPackages() {
        return packages;
    }

    public void setPackages(RealmList<RealmIntObject> packages) {
        this.packages = packages;
    }

    public RealmList<RealmIntObject> getDreamEntities() {
        return dreamEntities;
    }

    public void setDreamEntities(RealmList<RealmIntObject> dreamEntities) {
        this.dreamEntities = dreamEntities;
    }
}

/*
 * Saves one dream category icon to the online Realm. Each JSON constructor reads the id, the name,
 * and the feature and thumbnail URLs of the nested icon, then writes the object straight away with
 * copyToRealmOrUpdate, which replaces any row with the same id. The second constructor also sets
 * order before the write. Apart from the public setOrder, fields are set only by private setters
 * during construction.
 */
package com.melrorel.entities.realm;

import com.melrorel.entities.ImageEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class DreamIconRealmModel extends RealmObject {

    /**
     * This key decides which stored icon a new copy replaces; a missing id is read as 0.
     */
    @PrimaryKey private int id;

    private int order;
    private String name;
    private String imageUrl;
    private String thumbUrl;
    private String placeholder;

    public DreamIconRealmModel() {
    }

    /**
     * A null category returns early without writing anything. Otherwise order keeps its default of
     * 0, and that is the value written for this id, replacing any order stored earlier.
     */
    public DreamIconRealmModel(JSONObject category) {
        if(category == null) return;

        setId(category.optInt("id"));

        // A missing icon gives ImageEntity a null object, and a null feature or thumbs part stores
        // a null URL instead of throwing.
        ImageEntity icon = new ImageEntity(category.optJSONObject("icon"));
        setImageUrl(icon.getFeature() != null? icon.getFeature().getUrl() : null);
        setThumbUrl(icon.getThumbs() != null? icon.getThumbs().getUrl() : null);

        // A missing or JSON-null name is stored as an empty string.
        setName(category.isNull("name")? "" : category.optString("name"));

        // The Realm is opened for this single write and closed in finally; a failure is only
        // logged, and the constructed object is still returned unmanaged.
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(DreamIconRealmModel.this);
                }
            });

        } catch (Exception e) {
            LLog.INSTANCE.e("drealmiconrlm", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public DreamIconRealmModel(JSONObject category, int order) {
        if(category == null) return;

        setId(category.optInt("id"));

        ImageEntity icon = new ImageEntity(category.optJSONObject("icon"));
        setImageUrl(icon.getFeature() != null? icon.getFeature().getUrl() : null);
        setThumbUrl(icon.getThumbs() != null? icon.getThumbs().getUrl() : null);

        setName(category.isNull("name")? "" : category.optString("name"));

        // Order is set before the write so that the stored row carries it.
        setOrder(order);
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(DreamIconRealmModel.this);
                }
            });

        } catch (Exception e) {
            LLog.INSTANCE.e("drealmicon2", e.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return imageUrl;
    }

    public String getThumb() {
        return thumbUrl;
    }

    public int getOrder() {
        return order;
    }

    /**
     * On this unmanaged instance the change stays in memory and does not update the stored row.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    private void setId(int id) {
        this.id = id;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}

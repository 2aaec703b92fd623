/*
 * Stores a photo entry in Realm, either from a JSON object or converted from a
 * PhotoOrVideoRealmModel. Both filling constructors save the finished object with
 * copyToRealmOrUpdate, keyed by id, in the online Realm and log any failure.
 * PhotoOrVideoRealmModel has a matching constructor that reads this type back, so the two models
 * convert each other.
 */
package com.melrorel.entities.realm;

import com.melrorel.entities.ImageEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;


public class PhotoRealmModel extends RealmObject {
    private boolean gopro_flag;
    private String caption;
    private String author_name;
    /**
     * Primary key: saving an object with an existing id overwrites that row.
     */
    @Index
    @PrimaryKey
    private int id;
    private String source;
    private String author_avatar;
    private int author_id;
    private String type;
    private int order;
    private String thumb;
    private String feature;//MEDIA object

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows back.
     */
    public PhotoRealmModel() {
    }

    public PhotoRealmModel(JSONObject jsonObject) {
        // The outer check means author_avatar stays null when the key is absent or JSON null,
        // unlike the other text fields, which become "".
        if (!jsonObject.isNull("author_avatar")) {
            this.author_avatar = jsonObject.isNull("author_avatar") ? "" : jsonObject.optString("author_avatar");
        }
        // Not wrapped in try, so an exception from ImageEntity leaves the constructor before
        // anything is saved.
        if (!jsonObject.isNull("media")) {
            JSONObject media = jsonObject.optJSONObject("media");
            ImageEntity image = new ImageEntity(media);
            this.feature = (image.getFeature() != null) ? image.getFeature().getUrl() : null;
            this.thumb = (image.getThumbs() != null) ? image.getThumbs().getUrl() : null;
        }
        this.gopro_flag = jsonObject.optBoolean("gopro_flag");
        this.caption = jsonObject.isNull("caption") ? "" : jsonObject.optString("caption");
        this.author_name = jsonObject.isNull("author_name") ? "" : jsonObject.optString("author_name");
        this.author_id = jsonObject.optInt("author_id");
        this.type = jsonObject.isNull("type") ? "" : jsonObject.optString("type");
        this.id = jsonObject.optInt("id");
        this.order = jsonObject.optInt("order");
        this.source = jsonObject.isNull("source") ? "" : jsonObject.optString("source");
        // Persisting is the last step, so every parsed field is included in the stored copy.
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm inside) {
                    // copyToRealmOrUpdate returns a managed copy, which is discarded here, so this
                    // instance stays unmanaged.
                    inside.copyToRealmOrUpdate(PhotoRealmModel.this);
                }
            });
        } catch (Exception ex) {
            // Failures are logged only; the caller still gets the parsed but possibly unsaved
            // object.
            LLog.INSTANCE.e("photorlm2", ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * A null argument returns before saving. The context-free getters are used, so the remote URLs
     * are stored rather than offline file paths; is360 and the video fields have no counterpart
     * here.
     */
    public PhotoRealmModel(PhotoOrVideoRealmModel photoRealmModel) {
        if (photoRealmModel == null) return;
        this.id = photoRealmModel.getId();
        this.source = photoRealmModel.getSource();
        this.order = photoRealmModel.getOrder();
        this.type = photoRealmModel.getType();
        this.author_name = photoRealmModel.getAuthor_name();
        this.feature = photoRealmModel.getFeatureUrl();
        this.thumb = photoRealmModel.getThumbUrl();
        this.caption = photoRealmModel.getCaption();
        this.gopro_flag = photoRealmModel.isGopro_flag();
        this.author_avatar = photoRealmModel.getAuthor_avatar();
        this.author_id = photoRealmModel.getAuthor_id();
        // Saving comes after all copies so the stored row matches the source item.
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm inside) {
                    inside.copyToRealmOrUpdate(PhotoRealmModel.this);
                }
            });
        } catch (Exception ex) {
            LLog.INSTANCE.e("photorlm", ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public boolean isGopro_flag() {
        return gopro_flag;
    }

    public String getCaption() {
        return caption;
    }

    public String getFeature() {
        return feature;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public int getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public String getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public String toString() {
        // The label reads "PhotosEntity" and leaves out thumb and feature.
        return "PhotosEntity{" +
                "gopro_flag=" + gopro_flag +
                ", caption='" + caption + '\'' +
                ", author_name='" + author_name + '\'' +
                ", id=" + id +
                ", source='" + source + '\'' +
                ", author_avatar=" + author_avatar +
                ", author_id=" + author_id +
                ", type='" + type + '\'' +
                ", order=" + order +
                '}';
    }
}

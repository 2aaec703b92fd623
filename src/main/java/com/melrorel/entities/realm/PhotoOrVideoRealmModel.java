/*
 * Holds one photo or video gallery item in Realm, built from a JSON object or copied from a
 * PhotoRealmModel. The single-argument JSON constructor parses the fields and immediately inserts
 * or updates the row with the same id in the online Realm. The (JSON, isDetail) constructor only
 * parses and never writes to Realm. The Context-taking URL getters switch between the remote URL
 * and the file URL of a stored OfflineImageObject, depending on whether the device is offline.
 * Items sort by their order value.
 */
package com.melrorel.entities.realm;

import android.content.Context;

import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class PhotoOrVideoRealmModel extends RealmObject implements Comparable<PhotoOrVideoRealmModel> {
    private static final long serialVersionUID = 3414048597375047220L;
    /**
     * Primary key, so insertOrUpdate with an existing id replaces that row instead of adding a
     * second one.
     */
    @PrimaryKey
    @Index
    private int id;
    private int order;
    private String type;
    private String caption;
    private String featureUrl;//media
    private String thumbUrl;//media
    private String videoUrl;//media
    private String youtubeId;//media
    private String source;
    private boolean gopro_flag;
    private int author_id;
    private String author_name;
    private String author_avatar;
    private String video;
    private boolean is360;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows back.
     */
    public PhotoOrVideoRealmModel() {
    }


    public PhotoOrVideoRealmModel(JSONObject jsonObject) {
        // optInt yields 0 when "id" is absent or not numeric, so items with no id all share key 0.
        this.id = jsonObject.optInt("id");
        this.order = jsonObject.optInt("order");
        // isNull is true for both an absent key and JSON null, so the text fields become ""
        // instead of optString's literal "null".
        this.caption = jsonObject.isNull("caption") ? "" : jsonObject.optString("caption");
        if (!jsonObject.isNull("media")) {
            // Any exception while reading media is swallowed, leaving the remaining media fields
            // null while the rest of the object is still filled and saved.
            try {
                JSONObject media = jsonObject.optJSONObject("media");
                ImageEntity image = new ImageEntity(media);
                // Null when the media has no thumbs entry, so callers of getThumbUrl must handle
                // null as well as "".
                this.thumbUrl = (image.getThumbs() != null) ? image.getThumbs().getUrl() : null;
                this.featureUrl = (image.getFeature() != null) ? image.getFeature().getUrl() : null;
                // videoUrl, youtubeId and video come from inside the media object here, and are
                // left null when media is absent or null.
                this.videoUrl = media.isNull("videoUrl") ? "" : media.optString("videoUrl");
                this.youtubeId = media.isNull("youtubeId") ? "" : media.optString("youtubeId");
                this.video = media.isNull("video") ? "" : media.optString("video");
            } catch (Exception ex) {

            }
        }
        this.author_id = jsonObject.optInt("author_id");
        this.author_name = jsonObject.isNull("author_name") ? "" : jsonObject.optString("author_name");
        this.author_avatar = jsonObject.isNull("author_avatar") ? "" : jsonObject.optString("author_avatar");
        this.gopro_flag = jsonObject.optBoolean("gopro_flag");
        this.source = jsonObject.isNull("source") ? "" : jsonObject.optString("source");
        this.type = jsonObject.isNull("type") ? "" : jsonObject.optString("type");
        this.is360 = jsonObject.optBoolean("is_360");
        // Saving happens only after every field is set, because insertOrUpdate copies the field
        // values as they are at this moment.
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            // insertOrUpdate copies this object into Realm and returns nothing, so this instance
            // stays unmanaged and later setter calls do not reach the stored row.
            realm.executeTransaction(inside -> inside.insertOrUpdate(PhotoOrVideoRealmModel.this));
        } catch (Exception ex) {

        } finally {
            // Closing in finally releases the Realm instance even when getInstance succeeded but
            // the transaction threw.
            if (realm != null) {
                realm.close();
            }
        }
    }

    public PhotoOrVideoRealmModel(JSONObject jsonObject, boolean isDetail) {
        this.id = jsonObject.optInt("id");
        this.order = jsonObject.optInt("order");
        this.caption = jsonObject.isNull("caption") ? "" : jsonObject.optString("caption");
        if (!jsonObject.isNull("media")) {
            try {
                JSONObject media = jsonObject.optJSONObject("media");
                // isDetail is passed through so ImageEntity can parse the media for the detail
                // form.
                ImageEntity image = new ImageEntity(media, isDetail);

                // Both URL fields get the same value: the feature URL in detail mode, or the
                // thumbs URL otherwise. For example, with isDetail false and thumbs present,
                // featureUrl equals thumbUrl.
                if (isDetail) {
                    this.thumbUrl = (image.getFeature() != null) ? image.getFeature().getUrl() : null;
                    this.featureUrl = (image.getFeature() != null) ? image.getFeature().getUrl() : null;
                } else {
                    this.thumbUrl = (image.getThumbs() != null) ? image.getThumbs().getUrl() : null;
                    this.featureUrl = (image.getThumbs() != null) ? image.getThumbs().getUrl() : null;
                }

                // Unlike the single-argument constructor, these three keys are read from the
                // top-level object rather than from media.
                this.videoUrl = jsonObject.isNull("videoUrl") ? "" : jsonObject.optString("videoUrl");
                this.youtubeId = jsonObject.isNull("youtubeId") ? "" : jsonObject.optString("youtubeId");
                this.video = jsonObject.isNull("video") ? "" : jsonObject.optString("video");
            } catch (Exception ex) {
                LLog.INSTANCE.e("PhotoOrVideoRealmModel", ex.toString());
            }
        }
        this.author_id = jsonObject.optInt("author_id");
        this.author_name = jsonObject.isNull("author_name") ? "" : jsonObject.optString("author_name");
        this.author_avatar = jsonObject.isNull("author_avatar") ? "" : jsonObject.optString("author_avatar");
        this.gopro_flag = jsonObject.optBoolean("gopro_flag");
        this.source = jsonObject.isNull("source") ? "" : jsonObject.optString("source");
        this.type = jsonObject.isNull("type") ? "" : jsonObject.optString("type");
        this.is360 = jsonObject.optBoolean("is_360");
    }

    /**
     * A null source returns early and leaves every field at its default (0, false or null); video
     * fields, gopro_flag and is360 are never copied and keep those defaults.
     */
    public PhotoOrVideoRealmModel(PhotoRealmModel photoRealmModel) {
        if (photoRealmModel == null) return;
        this.id = photoRealmModel.getId();
        this.order = photoRealmModel.getOrder();
        this.type = photoRealmModel.getType();
        this.caption = photoRealmModel.getCaption();
        this.featureUrl = photoRealmModel.getFeature();
        this.thumbUrl = photoRealmModel.getThumb();
        this.source = photoRealmModel.getSource();
        this.author_id = photoRealmModel.getAuthor_id();
        this.author_name = photoRealmModel.getAuthor_name();
        this.author_avatar = photoRealmModel.getAuthor_avatar();
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public String getCaption() {
        return caption;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    /**
     * When offline, finds the stored OfflineImageObject whose "url" equals featureUrl and returns
     * its file URL, or "" if none was stored; when online, returns the remote URL unchanged.
     */
    public String getFeatureUrl(Context mContext) {
        if (OfflineUtils.isOffline(mContext)) {
            LLog.INSTANCE.e("getFeatureUrl", featureUrl);
            OfflineImageObject media = RealmManager.getSingleObjectForOffline("url", featureUrl, OfflineImageObject.class);
            return media != null ? media.getFileUrl() : "";
        } else {
            return this.featureUrl;
        }
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Same lookup as getFeatureUrl(Context), keyed on thumbUrl.
     */
    public String getThumbUrl(Context mContext) {
        if (OfflineUtils.isOffline(mContext)) {
            LLog.INSTANCE.e("getThumbUrl", thumbUrl);
            OfflineImageObject media = RealmManager.getSingleObjectForOffline("url", thumbUrl, OfflineImageObject.class);
            return media != null ? media.getFileUrl() : "";
        } else {

            return this.thumbUrl;
        }
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getSource() {
        return source;
    }

    public boolean isGopro_flag() {
        return gopro_flag;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public boolean is360() {
        return is360;
    }

    public void setIs360(boolean is360) {
        this.is360 = is360;
    }

    /**
     * Case-insensitive, so "Video" or "VIDEO" also count; a type of "" from the JSON constructors
     * gives false.
     */
    public boolean isVideo() {
        return type.equalsIgnoreCase("video");
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public int compareTo(PhotoOrVideoRealmModel photoOrVideoEntity) {
        // Ordering uses only order, so two items with equal order compare as 0 even when their ids
        // differ. For example, 3 against 5 gives -1 and 5 against 3 gives 1.
        if (this.getOrder() == photoOrVideoEntity.getOrder()) {
            return 0;
        } else {
            return (this.getOrder() < photoOrVideoEntity.getOrder()) ? -1 : 1;
        }
    }

    @Override
    public String toString() {
        return "PhotoOrVideoRealmModel{" +
                "id=" + id +
                ", order=" + order +
                ", type='" + type + '\'' +
                ", caption='" + caption + '\'' +
                ", featureUrl='" + featureUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", youtubeId='" + youtubeId + '\'' +
                ", source='" + source + '\'' +
                ", gopro_flag=" + gopro_flag +
                ", author_id=" + author_id +
                ", author_name='" + author_name + '\'' +
                ", author_avatar='" + author_avatar + '\'' +
                ", video='" + video + '\'' +
                ", is360=" + is360 +
                '}';
    }
}

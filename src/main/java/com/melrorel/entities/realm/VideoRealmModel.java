/*
 * Builds a video record from JSON, creates and bulk-saves its trail entries, then saves itself
 * into the online Realm keyed by id. Trail entries are held in two forms: arrTrail keeps only
 * their ids as Realm-backed wrappers, while arrTrailObjects holds the full objects in memory and
 * is not persisted. getArrTrail rebuilds the object list from the ids when it is absent, as on an
 * instance read back from Realm. The Parcel constructor and writeToParcel must list fields in the
 * same order.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.ImageEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.entities.ResourceEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoRealmModel extends RealmObject implements Parcelable {
    private String android_video;
    private String imageUrl;
    private String youtube_url;
    private String source;

    @PrimaryKey
    private int id;

    private String caption;

    @Ignore
    private ArrayList<NewTrailRealmModel> arrTrailObjects;

    /**
     * Persisted trail ids, one wrapper per trail entry, in JSON array order.
     */
    private RealmList<RealmIntObject> arrTrail;

    public VideoRealmModel() {
    }

    public VideoRealmModel(JSONObject jsonObject, Context context) {
        // If either argument is null, the constructor returns early, leaving defaults and saving
        // nothing.
        if (jsonObject == null || context == null) {
            return;
        }
        this.android_video = jsonObject.isNull("android_video") ? "" : jsonObject.optString("android_video");
        ImageEntity referance = new ImageEntity(jsonObject.optJSONObject("image"));
        ResourceEntity resourceFeature = referance.getFeature();
        // imageUrl stays null when the image has no feature resource, while the text fields below
        // default to empty strings.
        this.imageUrl = resourceFeature == null ? null : referance.getFeature().getUrl();
        this.youtube_url = jsonObject.isNull("youtube_url") ? "" : jsonObject.optString("youtube_url");
        this.source = jsonObject.isNull("source") ? "" : jsonObject.optString("source");
        this.id = jsonObject.optInt("id");
        LLog.INSTANCE.e("traildream", getId() + " aa");
        this.caption = jsonObject.isNull("caption") ? "" : jsonObject.optString("caption");
        // A missing or JSON-null trail key skips this block and leaves both trail lists null.
        if (!jsonObject.isNull("trail")) {
            JSONArray trailArr = null;
            try {
                trailArr = jsonObject.getJSONArray("trail");
                // The lists are created only after getJSONArray succeeds; an exception later in
                // the loop keeps the ids added so far and skips the bulk insert.
                this.arrTrail = new RealmList<RealmIntObject>();
                arrTrailObjects = new ArrayList<>();
                for (int i = 0; i < trailArr.length(); i++) {
                    // Each trail entry is built with the context and the true flag; its id goes
                    // into arrTrail and the object is kept for the bulk insert.
                    NewTrailRealmModel trailRealmModel = new NewTrailRealmModel(trailArr.optJSONObject(i), context, true);
                    this.arrTrail.add(new RealmIntObject(trailRealmModel.getId()));
                    arrTrailObjects.add(trailRealmModel);
                }
                RealmManager.insertRecordinRealm(arrTrailObjects);
            } catch (Exception ignored) {
            }


        }
        Realm realm = null;
        try {
            realm = Realm.getInstance(RealmManager.getOnlineConfig());
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate replaces any stored video with the same id, including
                    // its arrTrail id list.
                    realm.copyToRealmOrUpdate(VideoRealmModel.this);
                }
            });

        } catch (Exception ex) {
            LLog.INSTANCE.e("VideoRealmModel" + "ex", ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public String getSource() {
        return source;
    }

    public int getId() {
        return id;
    }

    public ArrayList<NewTrailRealmModel> getArrTrail() {
        if (arrTrailObjects == null) {
            // Looks up the full trail objects by the stored ids; the result is cached, so later
            // calls return this same list even if Realm changes.
            arrTrailObjects = new ArrayList<>(RealmManager.getRealmListObject(NewTrailRealmModel.class, this.arrTrail));
        }
        return arrTrailObjects;
    }


    public String getYoutube_url() {
        return youtube_url;
    }


    public String getAndroid_video() {
        return android_video;
    }

    public String getImage() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }


    @Override
    public String toString() {
        return "VideoRealmModel{" +
                "android_video='" + android_video + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", youtube_url='" + youtube_url + '\'' +
                ", source='" + source + '\'' +
                ", id=" + id +
                ", caption='" + caption + '\'' +
                ", arrTrail=" + arrTrail +
                ", arrTrailObjects=" + arrTrailObjects +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.android_video);
        dest.writeString(this.imageUrl);
        dest.writeString(this.youtube_url);
        dest.writeString(this.source);
        dest.writeInt(this.id);
        dest.writeString(this.caption);
        // Both trail lists are written, ids first, and the Parcel constructor must read them back
        // in that order after the caption.
        dest.writeList(this.arrTrail);
        dest.writeList(this.arrTrailObjects);
    }

    protected VideoRealmModel(Parcel in) {
        this.android_video = in.readString();
        this.imageUrl = in.readString();
        this.youtube_url = in.readString();
        this.source = in.readString();
        this.id = in.readInt();
        this.caption = in.readString();
        this.arrTrail = new RealmList<RealmIntObject>();
        // Fresh lists are created before reading because readList appends into an existing list;
        // the class loaders let the Parcel find the element types.
        in.readList(this.arrTrail, RealmIntObject.class.getClassLoader());
        this.arrTrailObjects = new ArrayList<>();
        in.readList(this.arrTrailObjects, NewTrailRealmModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoRealmModel> CREATOR = new Parcelable.Creator<VideoRealmModel>() {
        @Override
        public VideoRealmModel createFromParcel(Parcel source) {
            return new VideoRealmModel(source);
        }

        @Override
        public VideoRealmModel[] newArray(int size) {
            return new VideoRealmModel[size];
        }
    };
}

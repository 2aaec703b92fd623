/*
 * Stores a Realm record for an image target parsed from JSON. The JSON constructor reads the id,
 * image URL, coordinates and name. It builds the nested photo/video, location, pin and dream
 * objects only to keep their ids, then saves itself to the online Realm with copyToRealmOrUpdate.
 * The related objects are not held here: getDreamEntity, getIconPin, getMedia360 and getPhotos
 * look them up by stored id through RealmManager on first call and keep the result in cache
 * fields. writeToParcel and the protected Parcel constructor must keep the same field order, since
 * each reads back exactly what the other wrote.
 */
package com.melrorel.entities.realm;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.entities.DreamEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Being a RealmObject lets the constructor pass itself to copyToRealmOrUpdate, and the primary-key
 * id decides whether that call inserts a new row or replaces the row with the same id.
 */
public class VuforiaTargetsRealmModel extends RealmObject implements Parcelable {
    @PrimaryKey
    @Index
    private int id;
    private String target_image_url;
    private double pointLat;
    private double pointLon;
    private String target_name;
    /**
     * Holds only the ids of the 360 media items, each wrapped in a RealmIntObject; the full items
     * are resolved from these ids by getMedia360 or getPhotos.
     */
    private RealmList<RealmIntObject> media360IDarr;
    private int locationId;
    private String dreamName;
    private int dreamId;
    private int icon;

    /**
     * Not stored in Realm; filled on first use from media360IDarr, or read from a Parcel.
     */
    @Ignore
    private ArrayList<PhotoOrVideoRealmModel> media360;
    @Ignore
    private LocationRealmModel locationRealmModel;
    /**
     * Cache for getDreamEntity, filled from dreamId on first call or read from a Parcel.
     */
    private DreamEntity dreamEntity;
    @Ignore
    private PinRealmModel iconPin;

    /**
     * Realm needs a public no-argument constructor to create instances when reading rows.
     */
    public VuforiaTargetsRealmModel() {
    }

    public VuforiaTargetsRealmModel(JSONObject jsonObject, int sortMode, Context context) {
        this.id = jsonObject.optInt("id");
        this.target_image_url = jsonObject.optString("target_image_url");

        // isNull is true both for a missing key and for a JSON null, so without a point both
        // coordinates stay 0.0; if lat is read but lon then throws, lat keeps its value while lon
        // stays 0.0.
        if (!jsonObject.isNull("point")) {
            final JSONObject point = jsonObject.optJSONObject("point");
            try {
                this.pointLat = point.getDouble("lat");
                this.pointLon = point.getDouble("lon");
            } catch (Exception e) {
            }
        }
        this.target_name = jsonObject.optString("target_name");
        // When media_360 is absent, media360IDarr stays null; otherwise a two-element array yields
        // a list of two ids, each taken from a PhotoOrVideoRealmModel built from that element.
        if (!jsonObject.isNull("media_360")) {
            final JSONArray photoOrVideo_json = jsonObject.optJSONArray("media_360");

            media360IDarr = new RealmList<>();
            for (int i = 0; i < photoOrVideo_json.length(); i++) {
                {
                    media360IDarr.add(new RealmIntObject(
                            new PhotoOrVideoRealmModel(photoOrVideo_json.optJSONObject(i)).getId())
                    );
                }
            }
        }

        if (!jsonObject.isNull("location")) {
            // Only the id of the constructed location is kept; locationRealmModel itself is not
            // set here.
            this.locationId = new LocationRealmModel(0, jsonObject.optJSONObject("location"), sortMode, context).getId();
        }

        // If building the pin throws, icon stays 0 and the failure is only logged, so getIconPin
        // later looks up id 0.
        if (!jsonObject.isNull("icon")) {
            try {
                this.icon = (new PinRealmModel(jsonObject.optJSONObject("icon"), context)).getId();
                LLog.INSTANCE.e("DreamEntity", "parseObject: " + getIcon());
            } catch (Exception e) {
                LLog.INSTANCE.e("addicon", "addiconError");
            }
        }
        // As with the icon, a failure leaves dreamId at 0, which getDreamEntity then uses for its
        // lookup.
        if (!jsonObject.isNull("dream")) {
            try {
                this.dreamId = (new DreamEntity(jsonObject.optJSONObject("dream"), context)).getId();
                LLog.INSTANCE.e("DreamEntity", "parseObject: " + getIcon());
            } catch (Exception e) {
                LLog.INSTANCE.e("adddream", "adddreamError");
            }
        }
        // store the parsed target in the online realm
        Realm mRealm = null;
        // Saving comes last so the stored row carries every id set above; any exception while
        // opening or writing is swallowed, so the caller can't tell whether the row was saved, and
        // finally still closes the instance.
        try {
            mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm mRealm) {
                    // copyToRealmOrUpdate writes a managed copy of the values; this instance
                    // itself stays unmanaged, which is why its cache fields can be filled later.
                    mRealm.copyToRealmOrUpdate(VuforiaTargetsRealmModel.this);
                }
            });
        } catch (Exception e) {

        } finally {
            if (mRealm != null)
                mRealm.close();
        }
    }

    public DreamEntity getDreamEntity() {
        // The lookup by dreamId runs only while the cache is null; setDreamEntity can pre-fill it,
        // and setting null makes the next call look it up again.
        if (this.dreamEntity == null) this.dreamEntity = RealmManager.getSingleObject(getDreamId(), DreamEntity.class);
        return this.dreamEntity;
    }

    public void setDreamEntity(DreamEntity dreamEntity) {
        this.dreamEntity = dreamEntity;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public PinRealmModel getIconPin() {
        // Same lazy lookup as getDreamEntity, keyed by the stored icon id.
        if (this.iconPin == null) iconPin = RealmManager.getSingleObject(getIcon(), PinRealmModel.class);
        return iconPin;
    }

    public void setIconPin(PinRealmModel iconPin) {
        this.iconPin = iconPin;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<VuforiaTargetsRealmModel> CREATOR = new Parcelable.Creator<VuforiaTargetsRealmModel>() {
        @Override
        public VuforiaTargetsRealmModel createFromParcel(Parcel source) {
            return new VuforiaTargetsRealmModel(source);
        }

        @Override
        public VuforiaTargetsRealmModel[] newArray(int size) {
            return new VuforiaTargetsRealmModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTarget_image_url() {
        return target_image_url;
    }

    public void setTarget_image_url(String target_image_url) {
        this.target_image_url = target_image_url;
    }

    public double getPointLat() {
        return pointLat;
    }

    public void setPointLat(double pointLat) {
        this.pointLat = pointLat;
    }

    public double getPointLon() {
        return pointLon;
    }

    public void setPointLon(double pointLon) {
        this.pointLon = pointLon;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public RealmList<RealmIntObject> getMedia360IDarr() {
        return media360IDarr;
    }

    public void setMedia360IDarr(RealmList<RealmIntObject> media360IDarr) {
        this.media360IDarr = media360IDarr;
    }

    /**
     * Fills the same cache as getPhotos but leaves the order as returned by RealmManager.
     */
    public ArrayList<PhotoOrVideoRealmModel> getMedia360() {
        if (media360 == null)
            media360 = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, this.media360IDarr));
        return media360;
    }

    public void setMedia360(ArrayList<PhotoOrVideoRealmModel> media360) {
        this.media360 = media360;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public LocationRealmModel getLocationRealmModel() {
        return locationRealmModel;
    }

    public void setLocationRealmModel(LocationRealmModel locationRealmModel) {
        this.locationRealmModel = locationRealmModel;
    }

    public String getDreamName() {
        return dreamName;
    }

    public void setDreamName(String dreamName) {
        this.dreamName = dreamName;
    }

    public int getDreamId() {
        return dreamId;
    }

    public void setDreamId(int dreamId) {
        this.dreamId = dreamId;
    }

    /**
     * Sorts only when it fills the cache itself: if getMedia360 ran first, the cache is already
     * set and this returns that unsorted list.
     */
    public ArrayList<PhotoOrVideoRealmModel> getPhotos() {
        if (media360 == null) {
            media360 = new ArrayList<>(RealmManager.getRealmListObject(PhotoOrVideoRealmModel.class, this.media360IDarr));
            Collections.sort(media360);
        }
        return media360;
    }

    @Override
    public String toString() {
        return "VuforiaTargetsRealmModel{" +
                "id=" + id +
                ", target_image_url='" + target_image_url + '\'' +
                ", pointLat=" + pointLat +
                ", pointLon=" + pointLon +
                ", target_name='" + target_name + '\'' +
                ", media360IDarr=" + media360IDarr +
                ", media360=" + media360 +
                ", locationId=" + locationId +
                ", locationRealmModel=" + locationRealmModel +
                ", dreamName='" + dreamName + '\'' +
                ", dreamId=" + dreamId +
                ", dreamEntity=" + dreamEntity +
                ", icon=" + icon +
                ", iconPin=" + iconPin +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read, in the same position, in the Parcel constructor;
        // reordering one side alone shifts every later field.
        dest.writeInt(this.id);
        dest.writeString(this.target_image_url);
        dest.writeDouble(this.pointLat);
        dest.writeDouble(this.pointLon);
        dest.writeString(this.target_name);
        dest.writeTypedList(this.media360IDarr);
        // writeList records each element's type, so the reader needs PhotoOrVideoRealmModel's
        // class loader to restore it.
        dest.writeList(this.media360);
        dest.writeInt(this.locationId);
        dest.writeParcelable(this.locationRealmModel, flags);
        dest.writeString(this.dreamName);
        dest.writeInt(this.dreamId);
        dest.writeParcelable(this.dreamEntity, flags);
        dest.writeInt(this.icon);
        dest.writeParcelable(this.iconPin, flags);
    }

    protected VuforiaTargetsRealmModel(Parcel in) {
        this.id = in.readInt();
        this.target_image_url = in.readString();
        this.pointLat = in.readDouble();
        this.pointLon = in.readDouble();
        this.target_name = in.readString();
        // Both lists are created before reading because readTypedList and readList fill a list
        // supplied by the caller.
        this.media360IDarr = new RealmList<>();
        in.readTypedList(this.media360IDarr, RealmIntObject.CREATOR);
        // After unparcelling, media360 is never null, so getMedia360 and getPhotos return the list
        // as read instead of querying Realm.
        this.media360 = new ArrayList<>();
        in.readList(this.media360, PhotoOrVideoRealmModel.class.getClassLoader());
        this.locationId = in.readInt();
        this.locationRealmModel = in.readParcelable(LocationRealmModel.class.getClassLoader());
        this.dreamName = in.readString();
        this.dreamId = in.readInt();
        this.dreamEntity = in.readParcelable(DreamEntity.class.getClassLoader());
        this.icon = in.readInt();
        this.iconPin = in.readParcelable(PinRealmModel.class.getClassLoader());
    }
}

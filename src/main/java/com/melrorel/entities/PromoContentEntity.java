/*
 * Stores a promotional block in Realm, keyed by its code: banner headline, subtitle, icon URL,
 * image URL, and lists of featured trails and dreams. It can be built from a server JSON object or
 * rebuilt from a Parcel. The parcel writer and the parcel reader must handle the fields in the
 * same order. When built from JSON, each list element is parsed on its own so one malformed entry
 * does not drop the others.
 */
package com.melrorel.entities;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.utils.LLog;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromoContentEntity extends RealmObject implements Parcelable {

    @PrimaryKey
    private String code;
    private RealmList<NewTrailRealmModel> featured_trails;
    private RealmList<DreamEntity> featured_dreams;
    /**
     * banner_icon and baner_image hold URLs taken from image objects, not the image JSON itself.
     */
    private String banner_icon, banner_headline, banner_subtitle, baner_image;

    public String getBaner_image() {
        return baner_image;
    }

    public void setBaner_image(String baner_image) {
        this.baner_image = baner_image;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getBanner_headline() {
        return banner_headline;
    }

    public void setBanner_headline(String banner_headline) {
        this.banner_headline = banner_headline;
    }

    public String getBanner_subtitle() {
        return banner_subtitle;
    }

    public void setBanner_subtitle(String banner_subtitle) {
        this.banner_subtitle = banner_subtitle;
    }

    public String getBanner_icon() {
        return banner_icon;
    }

    public void setBanner_icon(String banner_icon) {
        this.banner_icon = banner_icon;
    }

    public RealmList<NewTrailRealmModel> getFeatured_trails() {
        return featured_trails;
    }

    public void setFeatured_trails(RealmList<NewTrailRealmModel> featured_trails) {
        this.featured_trails = featured_trails;
    }

    public RealmList<DreamEntity> getFeatured_dreams() {
        return featured_dreams;
    }

    public void setFeatured_dreams(RealmList<DreamEntity> featured_dreams) {
        this.featured_dreams = featured_dreams;
    }

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public PromoContentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        // Both lists are written with writeTypedList, so NewTrailRealmModel and DreamEntity must
        // be Parcelable with a CREATOR, which the reader uses.
        dest.writeTypedList(featured_trails);
        dest.writeTypedList(featured_dreams);
        dest.writeString(banner_icon);
        dest.writeString(banner_headline);
        dest.writeString(banner_subtitle);
        dest.writeString(baner_image);
    }

    /**
     * Reads in exactly the write order: code, trails, dreams, icon, headline, subtitle, image.
     * Each list gets a fresh RealmList first, so neither list field is null after unparceling.
     */
    protected PromoContentEntity(Parcel in) {
        code = in.readString();
        featured_trails = new RealmList<>();
        in.readTypedList(featured_trails, NewTrailRealmModel.CREATOR);
        featured_dreams = new RealmList<>();
        in.readTypedList(featured_dreams, DreamEntity.CREATOR);
        banner_icon = in.readString();
        banner_headline = in.readString();
        banner_subtitle = in.readString();
        baner_image = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<PromoContentEntity> CREATOR = new Creator<PromoContentEntity>() {
        @Override
        public PromoContentEntity createFromParcel(Parcel in) {
            return new PromoContentEntity(in);
        }

        @Override
        public PromoContentEntity[] newArray(int size) {
            return new PromoContentEntity[size];
        }
    };


    public PromoContentEntity(JSONObject obj, String code, Context context) {
        this.code = code;
        // A missing headline or subtitle becomes an empty string rather than null.
        this.banner_headline = obj.optString("banner_headline", "");
        this.banner_subtitle = obj.optString("banner_subtitle", "");
        ImageEntity iconImg = new ImageEntity(obj.optJSONObject("banner_icon"));
        // The URL comes from the image's feature variant; when the ImageEntity has no feature, the
        // field is null.
        this.banner_icon = iconImg.getFeature() != null ? iconImg.getFeature().getUrl() : null;
        ImageEntity img = new ImageEntity(obj.optJSONObject("banner_image"));
        this.baner_image = img.getFeature() != null ? img.getFeature().getUrl() : null;

        JSONArray dreamsArr = obj.optJSONArray("featured_dreams");

        // The list is only allocated for a present, non-empty array, so a missing or empty
        // "featured_dreams" leaves featured_dreams null rather than empty.
        if (dreamsArr != null && dreamsArr.length() > 0) {
            featured_dreams = new RealmList<>();
            for (int i = 0; i < dreamsArr.length(); i++) {
                try {
                    // If one element throws while parsing, it is logged and skipped; for a
                    // 3-element array with a bad middle entry, featured_dreams ends with 2 items.
                    DreamEntity dreamEntity = new DreamEntity(dreamsArr.getJSONObject(i), 0L, context);
                    this.featured_dreams.add(dreamEntity);


                } catch (Exception e) {
                    LLog.INSTANCE.e("oarse",e.toString());
                }
            }
        }

        JSONArray trailArr = obj.optJSONArray("featured_trails");

        // Same rule as for dreams: featured_trails stays null unless the array has at least one
        // element.
        if (trailArr != null && trailArr.length() > 0) {
            featured_trails = new RealmList<>();
            for (int i = 0; i < trailArr.length(); i++) {
                try {
                    NewTrailRealmModel model = NewTrailRealmModel.getObject(trailArr.optJSONObject(i), context, true);
                    this.featured_trails.add(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}

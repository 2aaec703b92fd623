/*
 * Parses image JSON into up to three resource sizes (thumbs, feature and normal), plus a
 * placeholder flag and a source string. The class is a Realm object and also travels as a
 * Parcelable or Serializable. In each constructor, later keys override earlier ones, so the small,
 * large and medium keys win over the url keys.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrorel.config.Config;
import com.melrorel.ws.WSBase;

import io.realm.RealmObject;

import org.json.JSONObject;

import java.io.Serializable;

public class ImageEntity extends RealmObject implements Parcelable, Serializable {

	private static final long serialVersionUID = -9212633666675881415L;
	private ResourceEntity thumbs;
	private ResourceEntity feature;
	private ResourceEntity normal;
	private boolean isPlaceholder = false;
    private String source;

	public ImageEntity() {
    }

    public ImageEntity(JSONObject json) {
		if (json != null) {
			// Defaults to false when the key is missing.
			isPlaceholder = json.optBoolean("is_placeholder", false);

			// Feature prefers retinaUrl, then url. If the JSON has both url and large, feature
			// ends up from large, because the large check runs afterwards.
			if (json.has("retinaUrl"))
				setFeature(WSBase.getResource(json, "retinaUrl"));
			else if (json.has("url"))
				setFeature(WSBase.getResource(json, "url"));

			// The retina thumbnail is used only when Config.retina is on; otherwise, or when that
			// key is absent, thumbUrl is tried.
			if (Config.retina && json.has("retinaThumbUrl"))
				setThumbs(WSBase.getResource(json, "retinaThumbUrl"));
			else if (json.has("thumbUrl"))
				setThumbs(WSBase.getResource(json, "thumbUrl"));

			if (json.has("small"))
				setThumbs(WSBase.getResource(json, "small"));
			if (json.has("large"))
				setFeature(WSBase.getResource(json, "large"));
			if (json.has("medium"))
				setNormal(WSBase.getResource(json, "medium"));

			// A missing source becomes an empty string.
			source = json.optString("source", "");
		}
	}

	/**
	 * With retina true, feature is taken from retinaUrl without first checking that the key
	 * exists. With retina false, url goes to thumbs, not to feature. The placeholder flag is not
	 * read here, so it stays false.
	 */
	public ImageEntity(JSONObject json, boolean retina) {
		if (json != null) {

			if (retina)
				setFeature(WSBase.getResource(json, "retinaUrl"));
			else if (json.has("url"))
				setThumbs(WSBase.getResource(json, "url"));

			if (json.has("small"))
				setThumbs(WSBase.getResource(json, "small"));
			if (json.has("large"))
				setFeature(WSBase.getResource(json, "large"));
			if (json.has("medium"))
				setNormal(WSBase.getResource(json, "medium"));

			source = json.optString("source", "");
		}
	}

	public boolean isPlaceholder(){
		return isPlaceholder;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public ResourceEntity getNormal() {
		return normal;
	}

	public void setNormal(ResourceEntity normal) {
		this.normal = normal;
	}

	public ResourceEntity getThumbs() {
		return thumbs;
	}

	public void setThumbs(ResourceEntity thumbs) {
		this.thumbs = thumbs;
	}

	public ResourceEntity getFeature() {
		return feature;
	}

	public void setFeature(ResourceEntity feature) {
		this.feature = feature;
	}

	@Override
	public String toString() {
		return "ImageEntity{" +
				"thumbs=" + thumbs +
				", feature=" + feature +
				", normal=" + normal +
				'}';
	}

	@Override
    public int describeContents() {
        return 0;
    }

	// Nothing is written to the parcel.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
    }

	/**
	 * Reads thumbs, feature and normal as serializable values, in that order.
	 */
	protected ImageEntity(Parcel in) {
        thumbs = (ResourceEntity) in.readSerializable();
        feature = (ResourceEntity) in.readSerializable();
        normal = (ResourceEntity) in.readSerializable();
    }

	/**
	 * Factory that Android uses to rebuild instances through the parcel constructor.
	 */
	public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}

/*
 * Represents a trip summary that can be built from server JSON, serialized, or passed through an
 * Android Parcel. The JSON constructor reads flat fields, converts second-based timestamps to
 * milliseconds, and pulls the creator and the destination out of nested objects when they are
 * present. writeToParcel and the protected Parcel constructor write and read the same thirteen
 * fields in the same order, and CREATOR exposes that constructor to the platform.
 */
package com.melrorel.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

public class TripEntity implements Serializable, Parcelable {

	private static final long serialVersionUID = 8809412277034605121L;

	private int id;

	private int duration;

	/**
	 * Milliseconds; the JSON constructor multiplies the server's seconds by 1000.
	 */
	private long endDate;

	private String overview;

	private String name;

	private ImageEntity defaultPhoto;

	private boolean confirmedStartDate;

	private long startDate;

	private boolean confirmedEndDate;

	private int destinationId;

	private String destinationName;

	private int userId;

	private String createdByFullName;
	
	public String getCreatedByFullName() {
		return createdByFullName;
	}

	public void setCreatedByFullName(String createdByFullName) {
		this.createdByFullName = createdByFullName;
	}

	/**
	 * Leaves every field at its Java default.
	 */
	public TripEntity() {};
	
	/**
	 * Missing keys fall back to the opt* defaults: 0, "" or false.
	 */
	public TripEntity(JSONObject json) {
		setId(json.optInt("id"));
		setName(json.optString("name"));
		setDuration(json.optInt("duration"));
		// Seconds are converted to milliseconds, so 1500000000 becomes 1500000000000. A missing
		// key yields 0.
		setEndDate(json.optLong("end_date") * 1000);
		setOverview(json.optString("overview"));
		// optJSONObject returns null when the key is missing or is not an object, and that null is
		// passed straight to ImageEntity.
		setDefaultPhoto(new ImageEntity(json.optJSONObject("default_photo")));
		setConfirmedStartDate(json.optBoolean("confirmed_start_date"));
		setStartDate(json.optLong("start_date") * 1000);
		setConfirmedEndDate(json.optBoolean("confirmed_end_date"));
		if (json.has("created_by")) {
			JSONObject createdBy = json.optJSONObject("created_by");
			// A created_by key whose value is not an object leaves userId at 0 and
			// createdByFullName null.
			if (createdBy != null) {
				setUserId(createdBy.optInt("id"));
				setCreatedByFullName(createdBy.optString("full_name"));
			}
		}
		if (json.has("destination")) {
			JSONObject destination = json.optJSONObject("destination");
			if (destination != null) {
				// Without this check destinationId stays 0 instead of taking optInt's fallback.
				if(destination.has("id"))
					setDestinationId(destination.optInt("id"));
				setDestinationName(destination.optString("name"));
			}
		}
	}
	
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public TripEntity(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public String getOverview() {
		return overview;
	}

	public void setOverview(String overview) {
		this.overview = overview;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ImageEntity getDefaultPhoto() {
		return defaultPhoto;
	}

	public void setDefaultPhoto(ImageEntity defaultPhoto) {
		this.defaultPhoto = defaultPhoto;
	}

	public boolean isConfirmedStartDate() {
		return confirmedStartDate;
	}

	public void setConfirmedStartDate(boolean confirmedStartDate) {
		this.confirmedStartDate = confirmedStartDate;
	}

	public long getStartDate() {
		return startDate;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public boolean isConfirmedEndDate() {
		return confirmedEndDate;
	}

	public void setConfirmedEndDate(boolean confirmedEndDate) {
		this.confirmedEndDate = confirmedEndDate;
	}

	public int getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(int destinationId) {
		this.destinationId = destinationId;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	/**
	 * userId and createdByFullName are left out of this text.
	 */
	@Override
	public String toString() {
		return "TripEntity [id=" + id + ", duration=" + duration + ", endDate=" + endDate
				+ ", overview=" + overview + ", name=" + name + ", defaultPhoto=" + defaultPhoto
				+ ", confirmedStartDate=" + confirmedStartDate + ", startDate=" + startDate
				+ ", confirmedEndDate=" + confirmedEndDate + ", destinationId=" + destinationId
				+ ", destinationName=" + destinationName + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match the Parcel constructor field for field; adding or reordering a
	 * field on one side only corrupts every field read after it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.duration);
		dest.writeLong(this.endDate);
		dest.writeString(this.overview);
		dest.writeString(this.name);
		// Written with Java serialization, so ImageEntity must be Serializable, and it is cast
		// back on read.
		dest.writeSerializable(this.defaultPhoto);
		// Parcel has no boolean writer here, so booleans travel as one byte, 1 or 0; reading
		// treats any nonzero byte as true.
		dest.writeByte(this.confirmedStartDate ? (byte) 1 : (byte) 0);
		dest.writeLong(this.startDate);
		dest.writeByte(this.confirmedEndDate ? (byte) 1 : (byte) 0);
		dest.writeInt(this.destinationId);
		dest.writeString(this.destinationName);
		dest.writeInt(this.userId);
		dest.writeString(this.createdByFullName);
	}

	/**
	 * Reads in exactly the order writeToParcel writes.
	 */
	protected TripEntity(Parcel in) {
		this.id = in.readInt();
		this.duration = in.readInt();
		this.endDate = in.readLong();
		this.overview = in.readString();
		this.name = in.readString();
		this.defaultPhoto = (ImageEntity) in.readSerializable();
		this.confirmedStartDate = in.readByte() != 0;
		this.startDate = in.readLong();
		this.confirmedEndDate = in.readByte() != 0;
		this.destinationId = in.readInt();
		this.destinationName = in.readString();
		this.userId = in.readInt();
		this.createdByFullName = in.readString();
	}

	/**
	 * Parcelable requires this static CREATOR to rebuild instances, including typed arrays, on the
	 * receiving side.
	 */
	public static final Parcelable.Creator<TripEntity> CREATOR = new Parcelable.Creator<TripEntity>() {
		@Override
		public TripEntity createFromParcel(Parcel source) {
			return new TripEntity(source);
		}

		@Override
		public TripEntity[] newArray(int size) {
			return new TripEntity[size];
		}
	};
}

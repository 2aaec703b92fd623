/*
 * A serializable trip activity read from JSON. It holds the dream and activity ids, an image, a
 * name and a start time. The start time arrives in seconds and is stored in milliseconds, and -2
 * marks a missing time.
 */
package com.melrorel.entities;

import java.io.Serializable;

import org.json.JSONObject;

public class TripActivityEntity implements Serializable {

	private static final long serialVersionUID = -69174933600919214L;
	protected int dreamId;
	protected int activityId;
	protected ImageEntity image;
	/**
	 * Defaults to "", not null, for objects built with the no-argument constructor.
	 */
	protected String name = "";
	protected long startTime;


	public TripActivityEntity() {

	}

	public TripActivityEntity(JSONObject object) {
		setImage(new ImageEntity(object.optJSONObject("image")));
		setDreamId(object.optInt("dream_id"));
		setActivityId(object.optInt("activity_id"));
		setName(object.optString("name"));

		// isNull is true for a missing key and for JSON null, so both get -2. Otherwise, for
		// example, 1500 seconds becomes 1500000 ms.
		if (object.isNull("start_time")) {
			setStartTime(-2);
		} else {
			setStartTime(object.optLong("start_time") * 1000);
		}
	}

	public int getDreamId() {
		return dreamId;
	}

	public void setDreamId(int dreamId) {
		this.dreamId = dreamId;
	}

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public ImageEntity getImage() {
		return image;
	}

	public void setImage(ImageEntity image) {
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public String toString() {
		return "TripActivityEntity [dreamId=" + dreamId + ", activityId=" + activityId + ", image=" + image + ", name="
				+ name + "]";
	}
}

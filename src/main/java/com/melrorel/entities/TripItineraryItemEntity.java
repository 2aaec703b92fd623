/*
 * Models one itinerary entry of a trip: an image, a day number, a date, a list of activities, and
 * a shared TripHoursEntity that holds the times. The JSON constructor parses the server form and
 * skips activities that cannot be read. setDay keeps the shared hours table consistent when the
 * item moves to another day, and firstDayToString reads the item's time back from that table.
 * hoursEntity must be set through setHoursEntity before firstDayToString is called, because
 * neither constructor assigns it.
 */
package com.melrorel.entities;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripItineraryItemEntity implements Serializable {

	private static final long serialVersionUID = -6548618778500668192L;

	private ImageEntity image;
	
	private boolean hasDream;
	
	private int day;
	
	private ArrayList<TripActivityEntity> activities;
	
	private long date;
	
	private ArrayList<Integer> additionalDays;

	/**
	 * Defaults to 0 and is never read from JSON.
	 */
	private int type = 0;

	private boolean hide;

	private TripHoursEntity hoursEntity;

	public TripItineraryItemEntity() {};
	
	/**
	 * Leaves type at 0 and hoursEntity null.
	 */
	public TripItineraryItemEntity(ImageEntity image, boolean hasDream, int day, ArrayList<TripActivityEntity> activities, long date, ArrayList<Integer> additionalDays) {
		super();
		this.image = image;
		this.hasDream = hasDream;
		this.day = day;
		this.activities = activities;
		this.date = date;
		this.additionalDays = additionalDays;
	}

	/**
	 * date is converted from seconds to milliseconds. additionalDays is not read here. setDay runs
	 * while hoursEntity is still null, so no hour swap happens.
	 */
	public TripItineraryItemEntity(JSONObject json) {
		setImage(new ImageEntity(json.optJSONObject("image")));
		setHasDream(json.optBoolean("has_dream"));
		setDay(json.optInt("day"));
		setDate(json.optLong("date") * 1000);
		// A missing or null "activities" value leaves activities null rather than an empty list.
		if (json.has("activities") && !json.isNull("activities")) {
			ArrayList<TripActivityEntity> activititesList = new ArrayList<>();
			JSONArray activities = json.optJSONArray("activities");
			if (activities != null) {
				for (int i = 0; i < activities.length(); i++) {
					try {
						activititesList.add(new TripActivityEntity(activities.getJSONObject(i)));
					} catch (JSONException e) {
						// Do nothing, ignore malformed activity
					}
				}
			}

			setActivities(activititesList);
		}

	}

	public ImageEntity getImage() {
		return image;
	}

	public void setImage(ImageEntity image) {
		this.image = image;
	}

	public boolean isHasDream() {
		return hasDream;
	}

	public void setHasDream(boolean hasDream) {
		this.hasDream = hasDream;
	}

	public int getDay() {
		return day;
	}

	/**
	 * Hours are keyed zero-based, so day - 1 is used. The time moves from the old day to the new
	 * one, and the old day takes the new day's time (EMPTY_HOUR when it had none), so a time that
	 * another item of the same activity set on the new day is kept. An item without a time leaves
	 * the new day's time as it is.
	 */
	public void setDay(int day) {
		if (hoursEntity != null){
			long hour = hoursEntity.getHour(this.day - 1);
			long target = hoursEntity.getHour(day - 1);
			// Example: moving from day 2 to day 4 with hours {1: 32400000, 3: EMPTY_HOUR} sets key
			// 1 to EMPTY_HOUR and key 3 to 32400000. If key 1 were empty and key 3 were set, the
			// swap is skipped.
			if (hour != TripHoursEntity.EMPTY_HOUR || target == TripHoursEntity.EMPTY_HOUR) {
				hoursEntity.addHour(this.day - 1, target);
				hoursEntity.addHour(day - 1, hour);
			}
		}
		this.day = day;
	}

	public ArrayList<TripActivityEntity> getActivities() {
		return activities;
	}

	public void setActivities(ArrayList<TripActivityEntity> activities) {
		this.activities = activities;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isHide() {
		return hide;
	}

	public void setHide(boolean hide) {
		this.hide = hide;
	}

	public TripHoursEntity getHoursEntity() {
		return hoursEntity;
	}

	public void setHoursEntity(TripHoursEntity hoursEntity) {
		this.hoursEntity = hoursEntity;
	}

	/**
	 * type, hide and hoursEntity are left out of this text.
	 */
	@Override
	public String toString() {
		return "TripItineraryItemEntity [image=" + image + ", hasDream=" + hasDream + ", day=" + day
				+ ", activities=" + activities + ", date=" + date + ", additionalDays="
				+ additionalDays + "]";
	}

	/**
	 * Looks up the time for this one-based day in hoursEntity (day 1 uses key 0) and formats it in
	 * UTC. Any negative value, EMPTY_HOUR included, gives "".
	 */
	public String firstDayToString(){
		Calendar c = Calendar.getInstance();
		SimpleDateFormat fDay = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
		SimpleDateFormat fHour = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
		fHour.setTimeZone(TimeZone.getTimeZone("UTC"));

		c.setTimeInMillis(date);

		long hour = hoursEntity.getHour(day-1);
		return hour >= 0 ? fHour.format(hour) : "";
	}
}

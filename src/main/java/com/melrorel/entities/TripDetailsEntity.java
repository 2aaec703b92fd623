/*
 * Trip details that extend TripEntity with privacy settings, the user's owner and traveler flags,
 * destination coordinates and an itinerary. The JSON constructor only delegates to TripEntity, so
 * these extra fields keep their defaults (0, false, 0.0, null) until their setters are called.
 * toEditEntity copies the trip fields and these extras into a new TripEditEntity.
 */
package com.melrorel.entities;

import java.util.ArrayList;

import org.json.JSONObject;

public class TripDetailsEntity extends TripEntity {

	private static final long serialVersionUID = -498891956214974384L;
	protected int privacySettings;
	protected boolean userIsTripTraveler;
	protected boolean userIsTripOwner;
	protected double destinationLon;
	protected double destinationLat;
	/**
	 * Stays null until setTripItinerary is called, since no constructor here fills it.
	 */
	private ArrayList<TripItineraryItemEntity> tripItinerary = null;

	public TripDetailsEntity(JSONObject object) {
		super(object);

	}

	public TripDetailsEntity() {
		super();

	}

	public int getPrivacySettings() {
		return privacySettings;
	}

	public void setPrivacySettings(int privacySettings) {
		this.privacySettings = privacySettings;
	}

	public boolean isUserIsTripTraveler() {
		return userIsTripTraveler;
	}

	public void setUserIsTripTraveler(boolean userIsTripTraveler) {
		this.userIsTripTraveler = userIsTripTraveler;
	}

	public boolean isUserIsTripOwner() {
		return userIsTripOwner;
	}

	public void setUserIsTripOwner(boolean userIsTripOwner) {
		this.userIsTripOwner = userIsTripOwner;
	}

	public double getDestinationLon() {
		return destinationLon;
	}

	public void setDestinationLon(double destinationLon) {
		this.destinationLon = destinationLon;
	}

	public double getDestinationLat() {
		return destinationLat;
	}

	public void setDestinationLat(double destinationLat) {
		this.destinationLat = destinationLat;
	}

	public ArrayList<TripItineraryItemEntity> getTripItinerary() {
		return tripItinerary;
	}

	public void setTripItinerary(ArrayList<TripItineraryItemEntity> tripItinerary) {
		this.tripItinerary = tripItinerary;
	}

	@Override
	public String toString() {
		return "TripDetailsEntity [privacySettings=" + privacySettings + ", userIsTripTraveler=" + userIsTripTraveler
				+ ", userIsTripOwner=" + userIsTripOwner + ", destinationLon=" + destinationLon + ", destinationLat="
				+ destinationLat + ", tripItinerary=" + tripItinerary + ", getNumber()=" + getId()
				+ ", getDuration()=" + getDuration() + ", getEndDate()=" + getEndDate() + ", getOverview()="
				+ getOverview() + ", getName()=" + getName() + ", getDefaultPhoto()=" + getDefaultPhoto()
				+ ", isConfirmedStartDate()=" + isConfirmedStartDate() + ", getStartDate()=" + getStartDate()
				+ ", isConfirmedEndDate()=" + isConfirmedEndDate() + ", getDestinationId()=" + getDestinationId()
				+ ", getDestinationName()=" + getDestinationName() + "]";
	}




    /**
     * Passes each trip field and the extra fields through the matching setter. tripItinerary is
     * not passed, so the edit entity gets no itinerary.
     */
    public TripEditEntity toEditEntity(){
		TripEditEntity tripEditEntity = new TripEditEntity();
		tripEditEntity.setId(getId());
		tripEditEntity.setDuration(getDuration());
		tripEditEntity.setEndDate(getEndDate());
		tripEditEntity.setOverview(getOverview());
		tripEditEntity.setName(getName());
		tripEditEntity.setDefaultPhoto(getDefaultPhoto());
		tripEditEntity.setConfirmedEndDate(isConfirmedEndDate());
		tripEditEntity.setStartDate(getStartDate());
		tripEditEntity.setConfirmedStartDate(isConfirmedStartDate());
		tripEditEntity.setDestinationId(getDestinationId());
		tripEditEntity.setDestinationLat(getDestinationLat());
		tripEditEntity.setDestinationLon(getDestinationLon());
		tripEditEntity.setDestinationName(getDestinationName());
		tripEditEntity.setPrivacySettings(getPrivacySettings());
		tripEditEntity.setUserIsTripOwner(isUserIsTripOwner());
		tripEditEntity.setUserIsTripTraveler(isUserIsTripTraveler());
		return tripEditEntity;
	}


}

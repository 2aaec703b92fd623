/*
 * Extends TripDetailsEntity with a default photo id and a list of trip photos, and implements
 * Realm's RealmModel interface; its toString reports only these two added fields, not the
 * inherited ones.
 */
package com.melrorel.entities;

import io.realm.RealmModel;

import java.util.ArrayList;

public class TripEditEntity extends TripDetailsEntity implements  RealmModel {

	private static final long serialVersionUID = -6148263972414444583L;

	private int defaultPhotoId;
	
	private ArrayList<TripPhotoEntity> photos;

	public int getDefaultPhotoId() {
		return defaultPhotoId;
	}

	public void setDefaultPhotoId(int defaultPhotoId) {
		this.defaultPhotoId = defaultPhotoId;
	}

	public ArrayList<TripPhotoEntity> getPhotos() {
		return photos;
	}

	public void setPhotos(ArrayList<TripPhotoEntity> photos) {
		this.photos = photos;
	}

	@Override
	public String toString() {
		return "TripEditEntity [defaultPhotoId=" + defaultPhotoId + ", photos=" + photos + "]";
	}
	
}

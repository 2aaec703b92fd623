/*
 * Pairs a main image with a list of gallery items so both can travel together as one Serializable
 * object.
 */
package com.melrorel.entities;

import com.melrorel.entities.realm.PhotoOrVideoRealmModel;

import java.io.Serializable;
import java.util.ArrayList;

public class GalleryEntity implements Serializable {

    /**
     * Fixed so that serialized data stays readable after the class is recompiled, as long as the
     * fields remain compatible.
     */
    private static final long serialVersionUID = -4306480413741198341L;

    private PhotoOrVideoRealmModel image;
    private ArrayList<PhotoOrVideoRealmModel> gallery;

    public GalleryEntity() {
    }

    public GalleryEntity(ArrayList<PhotoOrVideoRealmModel> gallery, PhotoOrVideoRealmModel image) {
        // Both references are stored as given, not copied.
        this.gallery = gallery;
        this.image = image;
    }

    public ArrayList<PhotoOrVideoRealmModel> getGallery() {
        return gallery;
    }

    public void setGallery(ArrayList<PhotoOrVideoRealmModel> gallery) {
        this.gallery = gallery;
    }

    public PhotoOrVideoRealmModel getImage() {
        return image;
    }

    public void setImage(PhotoOrVideoRealmModel image) {
        this.image = image;
    }
}

/*
 * Holds the id, name and image of a trip photo, filled through setters; they stay 0 or null until
 * set.
 */
package com.melrorel.entities;

/**
 * A photo of a trip being edited.
 */
public class TripPhotoEntity {
    private int id;
    private String name;
    private ImageEntity image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageEntity getImage() {
        return image;
    }

    public void setImage(ImageEntity image) {
        this.image = image;
    }
}

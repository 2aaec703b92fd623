package com.melrorel.utils;

import com.melrorel.entities.realm.PhotoOrVideoRealmModel;

import java.util.Comparator;

/**
 * Orders a gallery with the videos first, each group in its own order.
 */
public class VideoBeforePhotoComparator implements Comparator<PhotoOrVideoRealmModel> {

    @Override
    public int compare(PhotoOrVideoRealmModel a, PhotoOrVideoRealmModel b) {
        boolean aVideo = "video".equalsIgnoreCase(a.getType());
        boolean bVideo = "video".equalsIgnoreCase(b.getType());
        if (aVideo != bVideo) {
            return aVideo ? -1 : 1;
        }
        return a.compareTo(b);
    }
}

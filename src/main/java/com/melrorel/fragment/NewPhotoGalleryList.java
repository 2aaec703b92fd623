package com.melrorel.fragment;

/**
 * The photo and video gallery of a dream or trail stop, opened from the dream page and the
 * step-by-step tour: the PhotoGalleryList page under the name those callers use.
 */
public class NewPhotoGalleryList extends PhotoGalleryList {

    public static NewPhotoGalleryList newInstance(int dreamId, String dreamname) {
        NewPhotoGalleryList fragment = new NewPhotoGalleryList();
        fragment.setArguments(PhotoGalleryList.newInstance(dreamId, dreamname).getArguments());
        return fragment;
    }
}

/*
 * Serializable holder for two cached resources, thumbs and feature, each null until its setter is
 * called; toString prints both under a label that reads ImageEntity.
 */
package com.melrorel.entities;

import java.io.Serializable;

public class CachedImageEntity implements Serializable{
    /**
     * Fixed so serialized instances stay readable after compatible changes.
     */
    private static final long serialVersionUID = -9212633666675881415L;

    private CachedResourceEntity thumbs;
    private CachedResourceEntity feature;

    public CachedResourceEntity getThumbs() {
        return thumbs;
    }

    public void setThumbs(CachedResourceEntity thumbs) {
        this.thumbs = thumbs;
    }

    public CachedResourceEntity getFeature() {
        return feature;
    }

    public void setFeature(CachedResourceEntity feature) {
        this.feature = feature;
    }

    @Override
    public String toString() {
        return "ImageEntity{" +
                "thumbs=" + thumbs +
                ", feature=" + feature +
                '}';
    }
}

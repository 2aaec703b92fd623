/*
 * Callback that receives the full tag list, with its selection flags, when the filter is applied.
 */
package com.melrorel.dialog.trail_filter;

import com.melrorel.entities.TagEntity;

import java.util.ArrayList;

public interface TrailsTagsInterface {
    void tagsForTrails(ArrayList<TagEntity> source);
}

/*
 * Gives every RecyclerView item the same pixel offset on all four sides.
 */
package com.melrorel.adapters.commonviewadapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given margin, in pixels, on every side of each item.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public MarginItemDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets of neighbours add up: with margin 8, two stacked items sit 16 px apart.
        outRect.set(margin, margin, margin, margin);
    }
}

/*
 * RecyclerView asks getItemOffsets about each cell. It finds the cell's adapter position, the
 * grid's span count and the cell's column, using 1 and 0 outside a GridLayoutManager. It passes
 * these to setSpacings, which fills outRect. isLeftEdge and isRightEdge are not called in this
 * class and are left for subclasses.
 */
package com.melrorel.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same gap between the cells of a grid, with no gap at its outer edges. Subclasses choose
 * other gaps in setSpacings.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // A cell that is being removed or is not yet bound has no position, so its offsets
            // stay as they are.
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        int childCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        setSpacings(outRect, parent, position, spanCount, childCount, spanIndex);
    }

    protected void setSpacings(Rect outRect, RecyclerView parent, int position, int spanCount, int childCount, int spanIndex) {
        // Splitting the gap by column keeps cell widths equal. With spacing 12 and 3 columns, the
        // left and right gaps are 0 and 8 for column 0, 4 and 4 for column 1, and 8 and 0 for
        // column 2.
        outRect.left = spanIndex * spacing / spanCount;
        outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
        // With one-column cells, position - spanIndex is the index of the row's first cell, so
        // only first-row cells get no top gap.
        outRect.top = position - spanIndex > 0 ? spacing : 0;
        outRect.bottom = 0;
    }

    protected boolean isLeftEdge(RecyclerView parent, int position, int spanCount, int childCount, int spanIndex) {
        return spanIndex == 0;
    }

    // The last cell of a row, or of the whole list.
    protected boolean isRightEdge(RecyclerView parent, int position, int spanCount, int childCount, int spanIndex) {
        int spanSize = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanSize = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(position);
        }
        return spanIndex + spanSize >= spanCount || position == childCount - 1;
    }
}

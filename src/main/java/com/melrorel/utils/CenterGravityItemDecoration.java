/*
 * Grid spacing decoration that gives items only horizontal gaps, using the edge tests inherited
 * from GridSpacingItemDecoration.
 */
package com.melrorel.utils;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class CenterGravityItemDecoration extends GridSpacingItemDecoration {

    private int spacing;

    public CenterGravityItemDecoration(int space){
        super(space);
        // Only this class's copy of the value is clamped; the superclass receives the raw value.
        if(space < 0) space = 0;
        spacing = space;
        LLog.INSTANCE.e("CenterGravityItemD", "CenterGravityItemDecoration space: "+space);
    }

    @Override
    protected void setSpacings(Rect outRect, RecyclerView parent,int position, int spanCount, int childCount, int spanIndex) {
        outRect.bottom = 0;
        outRect.top = 0;
        // Interior sides each get half the spacing, so two neighbours add up to one full gap. With
        // a spacing of 15, integer division gives 7 per side and a gap of 14, while the outer
        // edges get the full 15.
        outRect.left = spacing/2;
        outRect.right = spacing/2;

        if(isLeftEdge(parent, position, spanCount, childCount, spanIndex)) {
            //first item in row
            outRect.left = spacing;
        }

        if(isRightEdge(parent, position, spanCount, childCount, spanIndex)){
            outRect.right = spacing;
        }
        LLog.INSTANCE.e("CenterGravityItemD", "setSpacings: " + outRect.toString());
    }
}

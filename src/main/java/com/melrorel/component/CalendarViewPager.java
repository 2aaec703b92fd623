/*
 * Lets a pager wrap its height to its content. When the parent offers an AT_MOST height, it
 * measures its first child at the already measured width, then measures itself again with an exact
 * height equal to that child's. Any other height mode keeps the default ViewPager result.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CalendarViewPager extends ViewPager {

    public CalendarViewPager(Context context) {
        super(context);
    }

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass supplies the width and height bounds that the child is measured against
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        boolean wrapHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST;

        if (wrapHeight) {
            int width = getMeasuredWidth();

            int maxHeight = getMeasuredHeight();

            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);

            if (getChildCount() > 0) {
                View firstChild = getChildAt(0);

                int height = 0;

                firstChild.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
                height = firstChild.getMeasuredHeight();

                int newMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                // Measuring again with EXACTLY fixes the pager's own height to the first child's;
                // a child measuring 300 px gives a 300 px pager.
                super.onMeasure(widthSpec, newMeasureSpec);

                return;
            }
            else {
                // With no pages yet, the pager is pinned to the height from the first measure
                // pass.
                super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
            }
        }
    }
}

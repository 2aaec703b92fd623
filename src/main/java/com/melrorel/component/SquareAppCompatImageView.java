/*
 * Image view that, when its height is not fixed exactly, makes itself 20 dp taller than it is
 * wide; an exact height is kept as the parent measured it.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareAppCompatImageView extends AppCompatImageView
{
    public SquareAppCompatImageView(Context context)
    {
        super(context);
    }

    public SquareAppCompatImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SquareAppCompatImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(MeasureSpec.getMode(heightMeasureSpec)!= MeasureSpec.EXACTLY){
            // The width spec value is used as the width, and the same value plus 20 dp in pixels
            // is used as the height.
            setMeasuredDimension(widthMeasureSpec, widthMeasureSpec + convertDpToPx(20));
        }
    }

    /**
     * Rounds to the nearest pixel; for example, 20 dp at density 2.75 is 55.5, which truncates to
     * 55. Density falls back to 1 when resources are absent.
     */
    private int convertDpToPx(float dp){
        float density = (getResources() != null && getResources().getDisplayMetrics() != null)?  getResources().getDisplayMetrics().density:1;
        return (int) (dp * density + 0.5f);
    }
}

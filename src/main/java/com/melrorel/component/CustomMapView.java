/*
 * Provides a MapView that clips each child's drawing by a settable number of pixels at the bottom,
 * so content there is not drawn.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    /**
     * Pixels cut from the bottom of each child's drawing; 0 by default, so nothing is clipped
     * until set.
     */
    private int margin;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBottomCanvasMargin(int bottom) {
        margin = bottom;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        Rect clipRect = canvas.getClipBounds();
        // Example: with clip bottom 1000 and margin 100, the child is drawn only down to 900.
        clipRect.bottom -= margin;
        canvas.clipRect(clipRect);
        return super.drawChild(canvas, child, drawingTime);
    }
}

/*
 * Draws a filled red arrowhead scaled to the view's shorter side and turns the canvas about the
 * center by the last degree set. setDegree only stores the value and invalidates, and the path is
 * rebuilt on each draw from the current size.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass arrow of the find-my-car screen: an arrow pointing up, turned by the given degrees.
 */
public class FindMyCarArrow extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    /**
     * Degrees of clockwise turn; 0 points the arrow up.
     */
    private float degree;

    public FindMyCarArrow(Context context) {
        super(context);
    }

    public FindMyCarArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindMyCarArrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        // Example: a 200 × 100 view gives center (100, 50) and r 50, so the tip is at (100, 0),
        // the back corners are at (125, 85) and (75, 85), and the notch is at (100, 67.5).
        float cx = w / 2, cy = h / 2, r = Math.min(w, h) / 2;
        arrow.reset();
        arrow.moveTo(cx, cy - r);
        arrow.lineTo(cx + r * 0.5f, cy + r * 0.7f);
        arrow.lineTo(cx, cy + r * 0.35f);
        arrow.lineTo(cx - r * 0.5f, cy + r * 0.7f);
        arrow.close();
        paint.setColor(Color.RED);
        // Save and restore keep the rotation from reaching anything drawn after the arrow.
        canvas.save();
        canvas.rotate(degree, cx, cy);
        canvas.drawPath(arrow, paint);
        canvas.restore();
    }
}

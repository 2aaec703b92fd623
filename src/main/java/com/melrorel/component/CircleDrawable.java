/*
 * Paints an overlay that fills the canvas with a colour, then erases a circle of 50 dp radius
 * whose bounding box starts at (x, y), leaving a round see-through hole. Both passes run on every
 * draw, background first, so the erase has pixels to clear.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melrorel.mobile.R;

public class CircleDrawable extends Drawable {

    private float density = 1.0F;
    private float x;
    private float y;
    private Paint backgroundPaint;
    private Paint transparentPaint;

    public CircleDrawable(Context context, float x, float y) {
        this.x = x;
        this.y = y;

        try {
            // If the resources chain throws NullPointerException, density stays 1 and dp are
            // treated as pixels.
            density = context.getResources().getDisplayMetrics().density;
        } catch (NullPointerException e){}

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.friends_alpha));
        backgroundPaint.setStyle(Paint.Style.FILL);

        transparentPaint = new Paint();
        transparentPaint.setAntiAlias(true);
        transparentPaint.setColor(ContextCompat.getColor(context, android.R.color.transparent));
        // CLEAR sets the covered pixels to fully transparent whatever the paint colour.
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void draw(Canvas canvas) {
        drawBG(canvas);

        clipMark(canvas);
    }

    private void drawBG(Canvas canvas) {
        // Covers the whole canvas, not just the drawable's bounds.
        canvas.drawRect(0F, 0F, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
    }

    private void clipMark(Canvas canvas) {
        // x and y are the top-left of the circle's box, so the centre sits 50 dp right and down;
        // at density 2 that is (x+100, y+100) with radius 100.
        canvas.drawCircle(x + calculateDpToPx(50), y + calculateDpToPx(50), calculateDpToPx(50), transparentPaint);
    }

    private int calculateDpToPx(int dp){
        // Rounds to the nearest pixel: at density 2.75, 50 dp gives 137.5 + 0.5, stored as 138.
        return (int) (density*dp + 0.5f);
    }

    /**
     * Alpha and colour-filter requests are ignored, and getOpacity reports TRANSPARENT.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}

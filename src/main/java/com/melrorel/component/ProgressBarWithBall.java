/*
 * Draws a faint line across the view with a solid circle of the same color at its centre; init
 * sets that color and redraws.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: a ball of the given color on a faint track of the same color.
 */
public class ProgressBarWithBall extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;

    public ProgressBarWithBall(Context context) {
        super(context);
    }

    public ProgressBarWithBall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBarWithBall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // Asks for 80 dp by 20 dp: at density 2 the base size is 80 px, giving 160 by 40 px unless
        // the parent's spec decides otherwise.
        setMeasuredDimension(resolveSize(size * 2, widthMeasureSpec), resolveSize(size / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side. For 160 by 40 it is 20, so the ball fills the
        // height and the track runs from x 20 to 140 with a stroke of about 6.7.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(color);
        paint.setAlpha(80);
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(radius, getHeight() / 2f, getWidth() - radius, getHeight() / 2f, paint);
        paint.setAlpha(255);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}

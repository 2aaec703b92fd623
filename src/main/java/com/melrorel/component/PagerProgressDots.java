/*
 * Draws one small circle per page, centred in the view, with the current page at full alpha and
 * the others faint. setPosAndCount changes the count and re-measures, while setPosition and
 * setDotsColor only redraw.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a pager, one per page, the current page's dot solid and the others faint.
 */
public class PagerProgressDots extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private int count;
    private int color = Color.WHITE;

    public PagerProgressDots(Context context) {
        super(context);
    }

    public PagerProgressDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerProgressDots(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The count is set before the position because the measured width depends on it; requestLayout
     * re-measures, and setPosition then redraws.
     */
    public void setPosAndCount(int position, int count) {
        this.count = count;
        requestLayout();
        setPosition(position);
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setDotsColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = dotSize();
        // Each dot gets a cell twice its size. At density 2 a dot is 12 px, so 5 pages ask for
        // 5*24 = 120 px by 24 px, and a count of 0 still reserves one cell.
        setMeasuredDimension(resolveSize(Math.max(count, 1) * dot * 2, widthMeasureSpec), resolveSize(dot * 2, heightMeasureSpec));
    }

    private int dotSize() {
        return (int) (6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page needs no dots.
        if (count < 2)
            return;
        float dot = dotSize();
        float step = dot * 2;
        // Centres the row of cells and moves to the first cell's centre: width 200, count 5 and
        // step 24 give (200-120)/2+12 = 52.
        float start = (getWidth() - step * count) / 2 + dot;
        for (int i = 0; i < count; i++) {
            paint.setColor(color);
            paint.setAlpha(i == position ? 255 : 90);
            // A radius of dot/2 makes each circle half its cell wide.
            canvas.drawCircle(start + i * step, getHeight() / 2f, dot / 2, paint);
        }
    }
}

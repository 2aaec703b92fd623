/*
 * Clips a LinearLayout, background and children included, to a rounded rectangle: onSizeChanged()
 * builds the path from the view's size, and draw() applies it between save and restore so the clip
 * stays out of the parent's later drawing.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.melrorel.nationalparks.R;

public class RoundedLinearLayout extends LinearLayout {
    float mCornerRadius;
    Path mPath;

    public RoundedLinearLayout(Context context) {
        super(context);
        // Without this, a ViewGroup lacking a background has draw() skipped for dispatchDraw(),
        // and the clip would be lost.
        setWillNotDraw(false); // important for ViewGroups
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    }

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false); // important for ViewGroups
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedLinearLayout);
        // Index 0 holds the radius; the 10dp default stays when it is unset.
        mCornerRadius = a.getDimension(0, mCornerRadius);
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Null until onSizeChanged() first runs; until then nothing is clipped.
        if (mPath != null) {
            canvas.clipPath(mPath);
        }
        super.draw(canvas);
        canvas.restore();
    }

    /**
     * The clip path is rebuilt here, at the current radius, and when the radius changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = new RectF(0, 0, w, h);
        mPath = new Path();
        mPath.addRoundRect(rectF, mCornerRadius, mCornerRadius, Path.Direction.CW);
        mPath.close();
    }

    // Set corner radius in pixels
    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        // The path is reset and refilled in place at the current size; before the first size
        // change there is nothing to rebuild.
        if (mPath != null) {
            mPath.reset();
            mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mCornerRadius, mCornerRadius, Path.Direction.CW);
            mPath.close();
        }
        invalidate();
    }
}

/*
 * Clips a FrameLayout, background and children included, to a rounded rectangle and can stroke a
 * border inside it. init() reads the radius and border from XML, onSizeChanged() builds both paths
 * from the view's size, and draw() applies them around the normal drawing pass.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.melrorel.nationalparks.R;

public class RoundedFrameLayout extends FrameLayout {
    float mCornerRadius;
    private Path mPath;
    private Path mBorderPath;
    private Paint mBorderPaint;
    private float mBorderWidth = -1;

    public RoundedFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Otherwise a ViewGroup without a background has draw() skipped in favour of
        // dispatchDraw(), and the clip and border would be lost.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Default radius dp -> px
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout);

            // Index 2 is the radius; when it is unset the 10dp default stays, which is 20px at
            // density 2.
            mCornerRadius = a.getDimension(2, mCornerRadius);

            float strokeWidth = a.getDimension(1, 0);
            int strokeColor = a.getColor(0, 0);

            // Both a nonzero color and a nonzero width are needed, or mBorderPaint stays null and
            // no border is drawn.
            if (strokeColor != 0 && strokeWidth != 0) {
                mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mBorderPaint.setColor(strokeColor);
                mBorderPaint.setStyle(Paint.Style.STROKE);
                mBorderPaint.setStrokeWidth(strokeWidth);
                mBorderWidth = strokeWidth;
            }

            a.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the clip from reaching whatever the parent draws next.
        canvas.save();
        if (mPath != null) {
            canvas.clipPath(mPath);
        }
        super.draw(canvas);

        // Draw border
        if (mBorderPaint != null && mBorderPath != null) {
            canvas.drawPath(mBorderPath, mBorderPaint);
        }

        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = new RectF(0, 0, w, h);
        mPath = new Path();
        mPath.addRoundRect(rectF, mCornerRadius, mCornerRadius, Path.Direction.CW);
        mPath.close();

        mBorderPath = new Path();
        if (mBorderWidth > 0) {
            // Inset by the full stroke width; the stroke is centred on the path, so a 4px border
            // covers 2px to 6px from each edge, inside the clip.
            mBorderPath.addRoundRect(new RectF(mBorderWidth, mBorderWidth, w - mBorderWidth, h - mBorderWidth), mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
    }

    // Set corner radius in pixels
    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        if (mPath != null) {
            // Rebuilds both paths at the current size; a view with no size yet gets the new radius
            // at its first size change.
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        invalidate();
    }
}

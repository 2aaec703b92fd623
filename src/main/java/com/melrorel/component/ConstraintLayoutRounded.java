/*
 * Clips the layout's drawing, children included, to a rounded rectangle and can stroke a border
 * along its edge. The corner radius starts at 10dp, and XML attributes can override it and add a
 * border. onSizeChanged rebuilds both paths from the current size, and draw uses them.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrorel.nationalparks.R;

public class ConstraintLayoutRounded extends ConstraintLayout {

	private Paint mBorderPaint;
	private Path mPath, mBorderPath;
	float mCornerRadius;
	private float mBorderWidth = -1;

	public ConstraintLayoutRounded(Context context) {
		super(context);
		init(context, null);
	}

	public ConstraintLayoutRounded(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Clears the will-not-draw flag so this layout takes the full draw pass that the override
		// below clips.
		setWillNotDraw(false);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		mCornerRadius = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				10,
				context.getResources().getDisplayMetrics()
		);

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.RoundedFrameLayout);

			// attribute indices: 0 = border color, 1 = border width, 2 = corner radius
			mCornerRadius = typedArray.getDimension(2, mCornerRadius);
			float borderWidth = typedArray.getDimension(1, 0);
			int borderColor = typedArray.getColor(0, Color.TRANSPARENT);

			// The border needs both a non-transparent color and a non-zero width. Otherwise
			// mBorderWidth stays -1 and the border path stays empty.
			if (borderColor != Color.TRANSPARENT && borderWidth != 0) {
				mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				mBorderPaint.setColor(borderColor);
				mBorderPaint.setStyle(Paint.Style.STROKE);
				mBorderPaint.setStrokeWidth(borderWidth);
				mBorderWidth = borderWidth;
			}
			typedArray.recycle();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		// Before the first size change there is no path, so content draws unclipped.
		if (mPath != null) {
			canvas.clipPath(mPath);
		}
		super.draw(canvas);
		if (mBorderPaint != null && mBorderPath != null) {
			canvas.drawPath(mBorderPath, mBorderPaint);
		}
		canvas.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		RectF rect = new RectF(0, 0, w, h);
		mPath = new Path();
		mPath.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW);
		mPath.close();
		mBorderPath = new Path();
		if (mBorderWidth > 0) {
			// Example: a 4 px border on a 100 px wide view gives a rect from 4 to 96. The stroke
			// is centered on that edge, so it covers 2 to 6 and 94 to 98.
			RectF borderRect = new RectF(mBorderWidth, mBorderWidth, w - mBorderWidth, h - mBorderWidth);
			mBorderPath.addRoundRect(borderRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
		}
	}
	/**
	 * Takes pixels; the paths pick up the new radius when onSizeChanged rebuilds them.
	 */
	public void setCornerRadius(int radius) {
		mCornerRadius = radius;
		invalidate();
	}
}

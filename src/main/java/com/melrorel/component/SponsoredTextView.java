/*
 * Draws a diagonal white band across the view with the sponsor name cut out of it as transparent
 * letters. The label comes from the companion detail loaded at construction, or a fixed fallback,
 * and setText can replace it. Each size change or text change rebuilds an off-screen bitmap, and
 * onDraw only copies that bitmap to the canvas. The bitmap is built in takeMeasure, which sizes
 * the text to fit the width, and then in prepareTextCanvas, which rotates and paints it.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;

public class SponsoredTextView extends View {

	private String text;
	private Paint mBackgroundPaint;
	private Paint mTextPaint;
	private Bitmap mTextBitmap;
	private Rect rect;

	public SponsoredTextView(Context context) {
		this(context, null);
	}

	public SponsoredTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SponsoredTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();

		this.setLayerType(View.LAYER_TYPE_HARDWARE, null);

	}

	private void init() {
		mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBackgroundPaint.setColor(Color.WHITE);
		mBackgroundPaint.setStyle(Paint.Style.FILL);

		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// CLEAR mode makes the glyphs erase the white band already drawn in the bitmap, so the
		// letters show whatever lies beneath the view.
		mTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mTextPaint.setColor(Color.BLACK);
		mTextPaint.setTypeface(TypefaceHelper.getTypeface(getContext(),
				TypefaceHelper.TypefaceName.tf_regular));

		CompanionDetailRealm companionDetail = Companions
				.getOrLoad(getContext());

		if (companionDetail != null
				&& companionDetail.getSponsor_banner_name() != null
				&& companionDetail.getSponsor_banner_name().length() > 0) {
			text = companionDetail.getSponsor_banner_name();
		} else {
			text = "SPONSORED";
		}

		rect = new Rect();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawBitmap(mTextBitmap, 0, 0, null);
	}

	public void setText(String text) {
		this.text = text;
		// Before the first layout the size is zero, so nothing is rebuilt here; onSizeChanged
		// later builds the bitmap with the new text.
		if (getWidth() > 0 && getHeight() > 0) {
			takeMeasure(getWidth(), getHeight());
		}
		requestLayout();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		takeMeasure(w, h);
	}

	private void takeMeasure(int width, int height) {

		// The band runs from a quarter of the height above the middle down to the middle, and from
		// -width to 2*width so it still reaches the edges after the 45 degree turn; for example,
		// height 200 gives a band from y 50 to 100 and a starting text size of 49.
		int initialTextPaintSize = height / 4;
		rect.left = -width;
		rect.top = height / 2 - initialTextPaintSize;
		rect.right = width * 2;
		rect.bottom = height / 2;

		int measureText = 0;
		mTextPaint.setTextSize(initialTextPaintSize - 1);
		text = text.toUpperCase();
		if (text.length() >= 50) {
			text = text.substring(0, 50);
		}

		measureText = (int) mTextPaint.measureText(text);
		// Shrinks the size by one per pass (25 becomes 24.99, truncated to 24) until the
		// uppercased text, at most 50 characters, is narrower than the view.
		while (measureText >= width) {
			int sz = (int) (initialTextPaintSize - 0.01);
			initialTextPaintSize = sz;
			mTextPaint.setTextSize(initialTextPaintSize);
			measureText = (int) mTextPaint.measureText(text);
		}

		mTextBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		prepareTextCanvas(new Canvas(mTextBitmap));

	}

	private void prepareTextCanvas(Canvas canvas) {
		canvas.save();
		canvas.rotate(-45, canvas.getWidth() / 2, canvas.getHeight() / 2);

		Rect textRect = new Rect();

		mTextPaint.getTextBounds(text, 0, text.length(), textRect);

		// Draw background
		canvas.drawRect(rect, mBackgroundPaint);

		// cut text

		int measureText = (int) mTextPaint.measureText(text);
		// Adds half the glyph height to the band's centre line so the text sits vertically
		// centred; the band's exactCenterX is width/2, so the text is horizontally centred as
		// well.
		float y = rect.centerY() + (textRect.height() / 2);
		canvas.drawText(
				text,
				0,
				text.length() >= 50 ? 50 : text.length(),
				rect.exactCenterX() - measureText / 2,
				y, mTextPaint);
		canvas.restore();
	}
}

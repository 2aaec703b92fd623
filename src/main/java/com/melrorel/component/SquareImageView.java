/*
 * Image view whose height follows its width. It is square for narrower widths, but takes a fixed
 * 200 dp height when the width is at or within 200 of the screen width stored in BaseActivity; for
 * example, with a 1080 screen, any width above 880 gets the fixed height.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrorel.activity.BaseActivity;

public class SquareImageView extends AppCompatImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);


		// The threshold subtracts a plain 200 from the stored screen width, while the replacement
		// height is 200 dp converted to pixels.
		if (MeasureSpec.getSize(widthMeasureSpec) == BaseActivity.screen_width
				|| MeasureSpec.getSize(widthMeasureSpec) > BaseActivity.screen_width - 200) {

			int newSpec = MeasureSpec.makeMeasureSpec(
					(int) TypedValue
							.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
									getResources().getDisplayMetrics()),
					MeasureSpec.EXACTLY);

			setMeasuredDimension(widthMeasureSpec, newSpec);

		} else {
			// Otherwise the width spec value is reused as the height, giving a square.
			setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
		}

	}
}

/*
 * Shrinks ViewPager pages horizontally toward their outer edge while cancelling the pager's
 * scroll, so pages collapse in place rather than slide.
 */
package com.melrorel.component;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.view.ViewHelper;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View page, float position) {
		// Offsets the pager's own scroll so each page stays where it is.
		ViewHelper.setTranslationX(page, -1 * page.getWidth() * position);

		if (position < 0f) {
			ViewHelper.setPivotX(page, 0f);
		} else if (position > 0f) {
			ViewHelper.setPivotX(page, page.getWidth());
		}
		ViewHelper.setScaleX(page, 1f - Math.abs(position));
	}
}

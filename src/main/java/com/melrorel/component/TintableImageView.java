/*
 * Keeps the image's color filter in step with its drawable state. setColorFilter(ColorStateList)
 * stores the list and applies it at once, and each later state change applies it again.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view tinted from a color state list, so the tint follows its pressed and selected states.
 */
public class TintableImageView extends AppCompatImageView {

    /**
     * Null until a list is given; while null, state changes leave the current color filter as it
     * is.
     */
    private ColorStateList tint;

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        updateTintColor();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateTintColor();
    }

    private void updateTintColor() {
        if (tint != null) {
            // When no entry of the list matches the current drawable state, the list's default
            // color is used.
            super.setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()));
        }
    }
}

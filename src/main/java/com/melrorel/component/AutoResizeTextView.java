/*
 * Keeps the text as large as fits. The size given by the constructor or setTextSize is remembered
 * as a ceiling. After each layout, onLayout steps down from that ceiling one pixel at a time,
 * asking fits for each size. It applies the first size that fits, never less than 8 sp.
 */
package com.melrorel.component;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text shrinks, from the size it was given down to 8 sp, until it fits the
 * view's box ({@link #fits}).
 */
public class AutoResizeTextView extends AppCompatTextView {

    /**
     * The ceiling, in pixels, that each shrink starts from.
     */
    private float maxTextSize;
    /**
     * Set while the shrink applies its own size, so setTextSize does not take that size as a new
     * ceiling.
     */
    private boolean resizing;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!resizing)
            maxTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The room for the text inside the compound padding, which covers padding plus any
        // compound drawables.
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // With no width yet, as before the first measure, or with no text, there is nothing to
        // fit.
        if (width <= 0 || getText().length() == 0)
            return;
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Example: ceiling 40 px, 8 sp = 16 px: tries 40, 39, and so on; if none fits, the loop
        // stops at 16. A ceiling of 40.5 ends at 15.5, which Math.max lifts to 16.
        while (size > min) {
            paint.setTextSize(size);
            if (fits(paint, width, height))
                break;
            size -= 1;
        }
        // Only a changed size is set, since a new size requests another layout, which runs this
        // method again.
        if (size != getTextSize()) {
            resizing = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, min));
            resizing = false;
        }
    }

    /** Whether the text, drawn with {@code paint}, fits a box of {@code width} by {@code height} (none yet: it fits). */
    protected boolean fits(TextPaint paint, int width, int height) {
        // Wraps the text at the width and compares the laid-out height, including font padding,
        // with the box height.
        return height <= 0 || new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                getLineSpacingExtra(), true).getHeight() <= height;
    }
}

package com.melrorel.component.autofit;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.melrorel.component.AutoResizeTextView;

/**
 * Text view whose text shrinks, from the size it was given down to 8 sp, until each line fits its
 * width within the view's maximum number of lines.
 */
public class AutofitTextView extends AutoResizeTextView {

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fits(TextPaint paint, int width, int height) {
        int lines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : 1;
        return paint.measureText(getText().toString()) <= width * lines;
    }
}

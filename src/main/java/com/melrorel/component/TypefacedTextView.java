/*
 * Text view that applies TypefaceHelper's font and color codes from XML attributes during
 * construction, or later from an enum through setTypefaceName. The context-only constructor
 * applies nothing.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TypefacedTextView extends AppCompatTextView {
    public TypefacedTextView(Context context) {
        super(context);
    }

    public TypefacedTextView(Context context, AttributeSet attrs) {
        // The three-argument constructor already applies the styling, so this body applies the
        // same attributes a second time.
        this(context, attrs, 0);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }

    public TypefacedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }

    public void setTypefaceName(TypefaceHelper.TypefaceName typefaceName) {
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, typefaceName,-1);
        }
    }
}

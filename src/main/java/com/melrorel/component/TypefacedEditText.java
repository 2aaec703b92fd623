/*
 * Edit text that applies TypefaceHelper's font and color codes from XML attributes during
 * construction, or later from an enum through setTypefaceName. The context-only constructor
 * applies nothing.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TypefacedEditText extends AppCompatEditText {
    public TypefacedEditText(Context context) {
        super(context);
    }

    public TypefacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }

    public TypefacedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }

    /**
     * Text color -1 leaves the color alone unless the branding check in setTextColorFromWs
     * matches.
     */
    public void setTypefaceName(TypefaceHelper.TypefaceName typefaceName) {
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, typefaceName,-1);
        }
    }
}

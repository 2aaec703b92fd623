/*
 * Check box that applies TypefaceHelper fonts and color codes from XML attributes during
 * construction, or later from an enum through setTypefaceName. The context-only constructor
 * applies nothing.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class TypefacedCheckBox extends AppCompatCheckBox {
    public TypefacedCheckBox(Context context) {
        super(context);
    }

    /**
     * Calls super directly with the default check box style instead of this(...), so styling runs once here.
     */
    public TypefacedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }

    public TypefacedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }

    /**
     * Passes text color -1, so the font changes and only the branding check in setTextColorFromWs
     * can alter the color.
     */
    public void setTypefaceName(TypefaceHelper.TypefaceName typefaceName) {
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, typefaceName,-1);
        }
    }
}

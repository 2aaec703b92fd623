/*
 * Button styled by TypefaceHelper, either from its XML attributes or later through
 * setTypefaceName; a button built with only a context stays unstyled until setTypefaceName is
 * called.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class TypefacedButton extends AppCompatButton {

    public TypefacedButton(Context context) {
        super(context);
    }

    public TypefacedButton(Context context, AttributeSet attrs) {
        // Delegates with the AppCompat button style, so the default button look is kept and
        // styling runs once, in the three-argument constructor.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public TypefacedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

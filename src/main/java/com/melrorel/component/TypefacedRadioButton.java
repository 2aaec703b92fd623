/*
 * Radio button whose font and colors come only from TypefaceHelper codes in its XML attributes,
 * since it has no setter to change them later.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class TypefacedRadioButton extends AppCompatRadioButton {

    public TypefacedRadioButton(Context context) {
        super(context);
    }

    public TypefacedRadioButton(Context context, AttributeSet attrs) {
        // Delegates with the AppCompat radio button style, so styling runs once, in the
        // three-argument constructor.
        this(context, attrs, androidx.appcompat.R.attr.radioButtonStyle);
    }

    public TypefacedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }
}

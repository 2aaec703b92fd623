/*
 * Autofit text view that applies TypefaceHelper's font and color codes from its XML attributes
 * after the superclass constructor runs. The context-only constructor applies nothing, and the
 * layout editor skips the styling so previews never reach Realm or asset fonts.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

import com.melrorel.component.autofit.AutofitTextView;

public class TypefacedAutofitTextView extends AutofitTextView {
    public TypefacedAutofitTextView(Context context) {
        super(context);
    }

    public TypefacedAutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }

    public TypefacedAutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }
}

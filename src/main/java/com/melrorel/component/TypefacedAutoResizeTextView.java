/*
 * Auto-resizing text view that applies TypefaceHelper's font and color codes from its XML
 * attributes once the base class is built; the context-only constructor applies none. The layout
 * editor skips this, so previews never reach the Realm lookup.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;

public class TypefacedAutoResizeTextView extends AutoResizeTextView {
    public TypefacedAutoResizeTextView(Context context) {
        super(context);
    }

    public TypefacedAutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
       if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }

    public TypefacedAutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            TypefaceHelper.initTypeFace(this, attrs);
        }
    }
}

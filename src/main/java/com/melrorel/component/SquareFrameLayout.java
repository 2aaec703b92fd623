/*
 * Frame layout that measures itself and its children with the width spec passed as the height
 * spec, which makes it square. The showSquare attribute or setMakeSquare can turn that off, and
 * then the real height spec is used.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melrorel.mobile.R;

public class SquareFrameLayout extends FrameLayout {

    private boolean makeSquare = true;

    public SquareFrameLayout(Context context) {
        this(context, null);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if(attrs != null) {
            // showSquare defaults to true when it is absent, and the array is recycled once it has
            // been read.
            TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {R.attr.showSquare});

            makeSquare = attributes.getBoolean(0, true);
            attributes.recycle();
        }
    }

    public void setMakeSquare(boolean val){
        makeSquare = val;
        // Requests layout so the new shape applies at the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                makeSquare ? widthMeasureSpec: heightMeasureSpec);
    }
}

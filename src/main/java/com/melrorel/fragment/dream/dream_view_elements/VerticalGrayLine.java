/*
 * A plain view drawn as a light grey line that fills its parent's width and is one pixel tall.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.melrorel.mobile.R;

public class VerticalGrayLine extends View {

    public VerticalGrayLine(Context context) {
        super(context);
        // The height is a raw 1 pixel rather than dp, so it stays one pixel on every screen
        // density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
        setLayoutParams(params);
        setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
    }
}

/*
 * Draws a full-width, 1-pixel-high light grey View used as a horizontal separator, such as between
 * DescSection rows.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.melrorel.mobile.R;

public class GrayLine extends View {
    public GrayLine(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
    }
}

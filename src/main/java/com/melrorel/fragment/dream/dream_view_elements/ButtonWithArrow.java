/*
 * Builds a horizontal, centered row with a 25dp icon followed by a 15sp label, tinted with the
 * stored companion branding color when that record exists. The branding record is looked up once,
 * and both the text color and the icon tint use its main color with "#" prefixed for
 * Color.parseColor. Without the record, two different resource colors are used for the text and
 * the icon.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class ButtonWithArrow extends LinearLayout {

    public ButtonWithArrow(Context context, String text, int image){
        super(context);

        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.setGravity(Gravity.CENTER);

        TextView tv = new TextView(context);

        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (brandingCompanion != null) {
            // The main color must be hex digits without "#"; Color.parseColor throws
            // IllegalArgumentException on a malformed value.
            tv.setTextColor(Color.parseColor("#" + brandingCompanion.getMain_color()));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.dream_text_color));
        }
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setText(text);

        ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(context.getResources().getDrawable(image));
        arrow.setLayoutParams(new LinearLayout.LayoutParams(dpToPX(25), dpToPX(25)));
        // The 10dp left padding separates the label from the icon, which is added to the row
        // first.
        tv.setPadding(dpToPX(10),0,0,0);


        this.addView(arrow);

        if (brandingCompanion != null) {
            arrow.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);
        } else {
            arrow.setColorFilter(context.getResources().getColor(R.color.first_color), PorterDuff.Mode.SRC_ATOP);

        }
        this.addView(tv);
    }

    /**
     * Converts dp to pixels with the display density and truncates, so 25dp at density 3.0 gives
     * 75px.
     */
    private int dpToPX(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources()
                        .getDisplayMetrics()

        );
    }
}

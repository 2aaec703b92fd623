/*
 * Turns a dream entity's pricing code into a price widget inside the address line of a view the
 * caller passes in, and records two flags for the caller to read back. Codes 1 to 4 become that
 * many dollar icons tinted in the companion's branding color. Code 5 becomes an empty text label
 * and code 6 a localized "free" label; other codes add nothing. The constructor runs init once,
 * and showDolar and ShowLeftSite report the flags it stored, so they only mean something after
 * construction.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.activity.BaseActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class PricingInfo extends LinearLayout {
    /**
     * Set from init's final addDolar value, which is true after any code from 1 to 4.
     */
    private boolean adddolar = false;
    /**
     * Set from init's final showLeftSite value. It is false after code 5 and true after codes 1 to
     * 4 and codes 6 and above. For codes 0 and below it keeps the value passed in.
     */
    private boolean showLefSite = false;

    public PricingInfo(DreamEntity entity, Context context, View view, boolean showLeftSite, boolean addDolar) {
        super(context);
        init(entity, context, view, showLeftSite, addDolar);
    }

    /**
     * The host view must contain an addres_line LinearLayout whenever a widget is added. The
     * showLeftSite and addDolar parameters are reassigned in the branches and copied to the fields
     * at the end.
     */
    private void init(DreamEntity entity, Context context, View view, boolean showLeftSite, Boolean addDolar) {

        // Codes 5 and above share one container, half the screen width wide, aligned to the start
        // and bottom.
        if (entity.getDetailed_fields().getPricing_field() >= 5) {
            LinearLayout tv_layout = new LinearLayout(context);
            tv_layout.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams layoutParams = new LayoutParams((int) (BaseActivity.screen_width * 0.5), LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            tv_layout.setGravity(Gravity.START | Gravity.BOTTOM);

            if (entity.getDetailed_fields().getPricing_field() == 5) {
                TextView priceTV = new TextView(context);
                // Code 5 adds a label with no text, which still takes up space through its
                // padding, and clears showLeftSite.
                priceTV.setText("");
                priceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                priceTV.setTextColor(ContextCompat.getColor(context, R.color.dream_text_color));
                LayoutParams priceLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                priceLayoutParams.setMargins(2, 2, 2, 2);

                priceTV.setPadding(15, 15, 15, 15);
                tv_layout.addView(priceTV, priceLayoutParams);
                LinearLayout addres_line = view.findViewById(R.id.addres_line);
                tv_layout.setLayoutParams(layoutParams);
                addres_line.addView(tv_layout);
                showLeftSite = false;

            } else {
                // Codes above 6 also land in this else branch, but they add no view and only set
                // showLeftSite.
                if (entity.getDetailed_fields().getPricing_field() == 6) {
                    TextView priceTV = new TextView(context);
                    priceTV.setText(context.getString(R.string.free));
                    priceTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    priceTV.setTextColor(ContextCompat.getColor(context, R.color.dream_text_color));
                    LayoutParams priceLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    priceLayoutParams.setMargins(5, 5, 5, 5);
                    priceTV.setPadding(15, 15, 15, 15);
                    tv_layout.addView(priceTV, priceLayoutParams);
                    LinearLayout addres_line = view.findViewById(R.id.addres_line);
                    tv_layout.setLayoutParams(layoutParams);
                    addres_line.addView(tv_layout);
                }
                showLeftSite = true;
            }
        } else if (5 > entity.getDetailed_fields().getPricing_field() && entity.getDetailed_fields().getPricing_field() > 0) {
            // Each icon is 40 pixels high, not scaled by density, and its width comes from the
            // drawable.
            LayoutParams pricingPhotoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 40);
            pricingPhotoParams.setMargins(2, 2, 2, 2);

            LinearLayout pricingLayout = new LinearLayout(context);
            pricingLayout.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams layoutParams = new LayoutParams((int) (BaseActivity.screen_width * 0.5), LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            pricingLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            // Looked up by the code field. When the record or its branding main color is missing,
            // the icons use dream_graphic_color instead.
            CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);

            // one dollar icon per pricing level, cases fall through on purpose
            switch (entity.getDetailed_fields().getPricing_field()) {

                // Entry is at the case equal to the code and runs every case below it, so code 3
                // adds icons from cases 3, 2 and 1, three in total.
                case 4: {

                    ImageView dolarIm = new ImageView(context);
                    dolarIm.setImageResource(com.melrorel.nationalparks.R.drawable.dolla);

                    if (companion != null && companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
                        // SRC_ATOP keeps the icon's alpha shape and paints the branding color over
                        // it. The hex gets a "#" prefix, and Color.parseColor throws
                        // IllegalArgumentException if the result is not a valid color.
                        dolarIm.setColorFilter(Color.parseColor("#" + companion.getBranding().getMain_color()), PorterDuff.Mode.SRC_ATOP);
                    } else {

                        dolarIm.setColorFilter(ContextCompat.getColor(context, R.color.dream_graphic_color), PorterDuff.Mode.SRC_ATOP);
                    }
                    pricingLayout.addView(dolarIm, pricingPhotoParams);
                }

                case 3: {
                    ImageView dolarIm = new ImageView(context);
                    dolarIm.setImageResource(com.melrorel.nationalparks.R.drawable.dolla);
                    if (companion != null && companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
                        dolarIm.setColorFilter(Color.parseColor("#" + companion.getBranding().getMain_color()), PorterDuff.Mode.SRC_ATOP);
                    } else {

                        dolarIm.setColorFilter(ContextCompat.getColor(context, R.color.dream_graphic_color), PorterDuff.Mode.SRC_ATOP);

                    }
                    pricingLayout.addView(dolarIm, pricingPhotoParams);
                }
                case 2: {
                    ImageView dolarIm = new ImageView(context);
                    dolarIm.setImageResource(com.melrorel.nationalparks.R.drawable.dolla);
                    if (companion != null && companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
                        dolarIm.setColorFilter(Color.parseColor("#" + companion.getBranding().getMain_color()), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        dolarIm.setColorFilter(ContextCompat.getColor(context, R.color.dream_graphic_color), PorterDuff.Mode.SRC_ATOP);
                    }
                    pricingLayout.addView(dolarIm, pricingPhotoParams);
                }
                case 1: {
                    ImageView dolarIm = new ImageView(context);
                    dolarIm.setImageResource(com.melrorel.nationalparks.R.drawable.dolla);
                    if (companion != null && companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
                        dolarIm.setColorFilter(Color.parseColor("#" + companion.getBranding().getMain_color()), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        dolarIm.setColorFilter(ContextCompat.getColor(context, R.color.dream_graphic_color), PorterDuff.Mode.SRC_ATOP);
                    }
                    pricingLayout.addView(dolarIm, pricingPhotoParams);
                }
            }

            // When addDolar arrives true, the icons are built but never attached to the address
            // line.
            if (!addDolar) {
                LinearLayout addres_line = view.findViewById(R.id.addres_line);
                pricingLayout.setLayoutParams(layoutParams);
                addres_line.addView(pricingLayout);
            }

            // Both flags end true for codes 1 to 4, whether or not the icons were attached.
            addDolar = true;
            showLeftSite = true;
        }

        this.adddolar = addDolar;
        this.showLefSite = showLeftSite;

    }

    public boolean showDolar() {
        return this.adddolar;
    }

    public boolean ShowLeftSite() {
        return this.showLefSite;
    }


}

/*
 * Builds a row of up to seven clickable 50dp icons from a dream entity's detailed icon list. It
 * inflates the dream_icon_line layout and adds one ResourceImageView per icon into that layout's
 * inner line container. Each icon carries its DreamIconRealmModel as its tag, so the one shared
 * click listener can tell which icon was tapped. Tinting uses the stored companion branding colour
 * when it exists and falls back to a main colour otherwise.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Config;
import com.melrorel.config.Target;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.DreamIconRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

public class IconLIne extends LinearLayout {

    /**
     * Number of icons this row added; stays 0 when the list is null or has two or fewer entries.
     */
    int count;
    /**
     * Running total that starts at the caller's startCount, e.g. startCount 3 plus 5 icons gives 8
     * while count is 5.
     */
    int iconCount;

    public IconLIne(Context context) {
        super(context);
    }

    public IconLIne(Context context, DreamEntity dreamEntity, int startCount, View.OnClickListener listener) {
        super(context);

        this.iconCount = startCount;

        // Inflated with a null root and added to this layout at the end, so the icons live inside
        // the inflated child.
        View view = (LayoutInflater.from(context).inflate(R.layout.dream_icon_line, null));
        LinearLayout line = view.findViewById(R.id.line);
        // One params object is shared by every icon; at density 2.0 the 50dp size becomes 100px.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPX(50), dpToPX(50));

        // A null result here selects the fallback tint path below.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        ArrayList<DreamIconRealmModel> dreamIconRealmModels = dreamEntity.getDetailed_fields().getIconsArray();
        // Icons are only shown when there are more than two, capped at seven
        if (dreamIconRealmModels != null && dreamIconRealmModels.size()>2) {
            for (int i = 0; dreamIconRealmModels.size()>i && i < 7; i++) {
                ResourceImageView icon = new ResourceImageView(context);
                icon.setId(R.id.hiking_allow);
                if (brandingCompanion != null && brandingCompanion.getAttribute_items_color_hex() != null) {
                    // The stored hex has no leading '#', so it is prefixed; Color.parseColor
                    // throws IllegalArgumentException on a malformed value.
                    icon.setColorFilter(Color.parseColor("#" + brandingCompanion.getAttribute_items_color_hex()));
                    icon.setImageUrl(dreamIconRealmModels.get(i).getThumb());
                } else {
                    // The tint argument is -1 for the New Zealand target, otherwise the app's main
                    // colour.
                    icon.setImageResource(dreamIconRealmModels.get(i).getThumb(), Target.isNewZealand() ? -1 : ColorGraphicHelper.getMainColor(context));
                }
                icon.setTag(dreamIconRealmModels.get(i));
                // Padding is in raw pixels, unlike the dp-converted icon size.
                icon.setPadding(5, 0, 5, 0);
                icon.setOnClickListener(listener);
                line.addView(icon, iconParams);
                count++;
                iconCount++;
            }
        }
        this.addView(view);
    }

    /**
     * Scales by the display density and truncates toward zero.
     */
    private int dpToPX(int valueInDP) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDP, r.getDisplayMetrics());
    }

    public int getCount() {
        return count;
    }

    public int getItemCount() {
        return iconCount;
    }
}

/*
 * Inflates the rate-it layout and fills its five stars from the entity's user rating. When the
 * user has not rated yet, each star becomes clickable with a shared tag, so the caller's listener
 * can start rating. Otherwise the label changes to show the user's own rating.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.config.Target;
import com.melrorel.entities.DreamEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.DreamHelper;

/**
 * Implement line with star dream
 */

public class StarsLine extends LinearLayout {

    public StarsLine(Context context, DreamEntity entity, OnClickListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rate_it_dream, null);
        // Outside the New Zealand target, the stars are tinted with the main app color using
        // SRC_ATOP, which keeps their shape. The New Zealand target keeps the layout's own colors.
        if (!Target.isNewZealand()) {
            ((ImageView) view.findViewById(R.id.star1)).setColorFilter(ColorGraphicHelper.getMainColor(context), PorterDuff.Mode.SRC_ATOP);
            ((ImageView) view.findViewById(R.id.star2)).setColorFilter(ColorGraphicHelper.getMainColor(context), PorterDuff.Mode.SRC_ATOP);
            ((ImageView) view.findViewById(R.id.star3)).setColorFilter(ColorGraphicHelper.getMainColor(context), PorterDuff.Mode.SRC_ATOP);
            ((ImageView) view.findViewById(R.id.star4)).setColorFilter(ColorGraphicHelper.getMainColor(context), PorterDuff.Mode.SRC_ATOP);
            ((ImageView) view.findViewById(R.id.star5)).setColorFilter(ColorGraphicHelper.getMainColor(context), PorterDuff.Mode.SRC_ATOP);
        }
        // Hands the rating and all five star views to DreamHelper.setRatingStar to draw the
        // current rating.
        DreamHelper.setRatingStar(entity.getUser_rating(), view.findViewById(R.id.star1),
                view.findViewById(R.id.star2),
                view.findViewById(R.id.star3),
                view.findViewById(R.id.star4),
                view.findViewById(R.id.star5));
        // A rating of 0 means unrated. Only in that case do the stars get the "star_rate_it_usr"
        // tag and the listener, so the stars of a rated dream ignore taps.
        if (entity.getUser_rating()==0){
            ((TextView)view.findViewById(R.id.rateTxt)).setText(context.getString(R.string.rate_it));
            view.findViewById(R.id.star1).setTag("star_rate_it_usr");
            view.findViewById(R.id.star1).setOnClickListener(listener);
            view.findViewById(R.id.star2).setTag("star_rate_it_usr");
            view.findViewById(R.id.star2).setOnClickListener(listener);
            view.findViewById(R.id.star3).setTag("star_rate_it_usr");
            view.findViewById(R.id.star3).setOnClickListener(listener);
            view.findViewById(R.id.star4).setTag("star_rate_it_usr");
            view.findViewById(R.id.star4).setOnClickListener(listener);
            view.findViewById(R.id.star5).setTag("star_rate_it_usr");
            view.findViewById(R.id.star5).setOnClickListener(listener);
        }else{
            ((TextView)view.findViewById(R.id.rateTxt)).setText(context.getString(R.string.your_rating));
        }
        addView(view);
    }
}

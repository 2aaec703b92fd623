/*
 * Binds the header row of a trail screen: it shows the trail name, picks start and continue labels
 * from the trail's type code, tints the buttons with a branding color, and switches between a
 * single start button and a continue/finish pair. The constructor looks up the views once, and
 * bind runs on every binding. The branding record is read from RealmManager on each bind, with the
 * app's first_color resource as the fallback. All three buttons get the one listener passed to the
 * constructor, which receives the clicked view and can tell the buttons apart from it.
 */
package com.melrorel.adapters.trails;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class HeaderTrailViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView start_btn;
    private AppCompatTextView continue_btn;
    private AppCompatTextView finish_btn;
    private AppCompatTextView trail_name;
    private AppCompatTextView trail_type;
    private boolean isStarted = false;
    private View.OnClickListener onClickListener;
    private Context context;

    /**
     * The context is kept because bind needs it for strings, drawables and colors; finding the
     * views here means bind does no view lookups.
     */
    public HeaderTrailViewHolder(View inflaterView, Context context, View.OnClickListener listener) {
        super(inflaterView);
        this.context = context;
        this.trail_type = inflaterView.findViewById(R.id.trail_type_name);
        this.trail_name = inflaterView.findViewById(R.id.trail_name);
        this.start_btn = inflaterView.findViewById(R.id.start_tour_btn);
        this.continue_btn = inflaterView.findViewById(R.id.continue_tour_btn);
        this.finish_btn = inflaterView.findViewById(R.id.finish_tour_btn);
        this.onClickListener = listener;
    }

    public void bind(NewTrailRealmModel model, boolean itsStarted) {
        // The branding record may be absent, so the result can be null; the color branch below
        // checks for that before use.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        Drawable continueButton = context.getResources().getDrawable(R.drawable.blue_button);
        Drawable finishButton = context.getResources().getDrawable(R.drawable.social_default_round_stroke_button);

        // Type codes 1 to 5 each choose a start/continue label pair; any other code leaves both
        // texts as they already were.
        switch (model.getTrail_type()) {
            case 1: {
                start_btn.setText(context.getString(R.string.start_trail));
                continue_btn.setText(context.getString(R.string.continue_trail));
                break;
            }
            case 2: {
                start_btn.setText(context.getString(R.string.start_th));
                continue_btn.setText(context.getString(R.string.continue_th));
                break;
            }
            case 3: {
                start_btn.setText(context.getString(R.string.start_sh));
                continue_btn.setText(context.getString(R.string.continue_sh));
                break;
            }
            case 4: {
                start_btn.setText(context.getString(R.string.start_tour));
                continue_btn.setText(context.getString(R.string.continue_tour));
                break;
            }
            case 5: {
                start_btn.setText(context.getString(R.string.start_tour_360));
                continue_btn.setText(context.getString(R.string.continue_tour_360));
                break;
            }
        }

        // The branding color is used only when it is non-null and non-empty; it is stored without
        // a leading '#', so "#" is prepended, e.g. "1A73E8" becomes "#1A73E8", and
        // Color.parseColor throws IllegalArgumentException if the rest is not a valid hex color.
        if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0) {
            DrawableCompat.setTintList(continueButton, ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));
            DrawableCompat.setTintList(finishButton, ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));
            start_btn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));
            continue_btn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));
            finish_btn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));

            // Besides the background tint, the finish button also takes the color as its text
            // color.
            finish_btn.setTextColor(Color.parseColor("#" + brandingCompanion.getMain_color()));
        } else {
            // Without a usable branding color, every tint and the finish text fall back to the
            // first_color resource.
            DrawableCompat.setTintList(continueButton, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
            DrawableCompat.setTintList(finishButton, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
            start_btn.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
            continue_btn.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
            finish_btn.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
            finish_btn.setTextColor(ContextCompat.getColor(context, R.color.first_color));
        }
        if (model != null) {
            this.trail_name.setText(model.getName());
        }

        // Started trails hide start and show continue and finish, both wired to the listener;
        // unstarted trails show only start, and only start gets the listener in this branch.
        if (itsStarted) {
            start_btn.setVisibility(View.GONE);
            continue_btn.setVisibility(View.VISIBLE);
            finish_btn.setVisibility(View.VISIBLE);
            continue_btn.setOnClickListener(onClickListener);
            finish_btn.setOnClickListener(onClickListener);
        } else {
            start_btn.setVisibility(View.VISIBLE);
            continue_btn.setVisibility(View.GONE);
            finish_btn.setVisibility(View.GONE);
            start_btn.setOnClickListener(onClickListener);
        }

    }
}

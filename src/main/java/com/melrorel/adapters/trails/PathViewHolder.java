/*
 * Renders one path button. Its background is filled when the path is active and outlined
 * otherwise, tinted with the branding color or the first_color fallback. The tag, view id and
 * click listener are set by active and started state, so a shared listener gets the path index
 * from the tag and recognizes a path click by the id trail_path_btn. Unnamed paths get a numbered
 * default label.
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
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class PathViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private AppCompatTextView path;

    public PathViewHolder(View inflater, Context context) {
        super(inflater);
        this.path = inflater.findViewById(R.id.path);
        this.context = context;
    }

    public void bind(int position, String name, boolean isStarted, boolean active, View.OnClickListener onClickListener) {
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        Drawable continueButton;
        // The active path gets the filled blue_button drawable and others the stroke outline; both
        // are then tinted with the same color.
        if (active) {
            continueButton = context.getResources().getDrawable(R.drawable.blue_button);
        } else {
            continueButton = context.getResources().getDrawable(R.drawable.social_default_round_stroke_button);
        }
        if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0) {
            DrawableCompat.setTintList(continueButton, ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));
            path.setTextColor(ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));
        } else {
            path.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
            DrawableCompat.setTintList(continueButton, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
        }
        // Padding is set after the background because setting a background drawable can replace
        // the view's padding with the drawable's own.
        path.setBackground(continueButton);
        path.setPadding(convertDpToPx(12), convertDpToPx(2), convertDpToPx(12), convertDpToPx(3));

        // The tag carries the zero-based path index and the fixed id marks a path button for the
        // listener; the started branch below overrides both.
        itemView.setTag(position);
        itemView.setId(R.id.trail_path_btn);
        itemView.setOnClickListener(onClickListener);
        // The active path gets white text over its filled background, overriding the color set
        // above; when paths have not started, inactive ones stay opaque and clickable.
        if (active) {
            path.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            path.setAlpha(1.0f);
        } else if (!isStarted) {
            path.setAlpha(1.0f);
        } else {
            // once a path is started, other paths are dimmed and not clickable
            path.setAlpha(0.5f);
            // A tag and id of -1 plus a null listener make the dimmed path ignore clicks.
            itemView.setTag(-1);
            itemView.setId(-1);
            itemView.setOnClickListener(null);

        }
        // An empty or null name falls back to a one-based label, e.g. position 0 shows "Path 1".
        if (name != null && name.length() > 0)
            path.setText(name);
        else path.setText("Path " + (position + 1));

    }


    /**
     * Falls back to a scale of 1 when display metrics are unavailable, and adds 0.5 before
     * truncating to round: 12dp at density 2.75 gives 33 + 0.5 = 33.5, truncated to 33.
     */
    private int convertDpToPx(float dp) {
        float scale = 1;
        if (context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
            scale = context.getResources().getDisplayMetrics().density;
        }
        return (int) (dp * scale + 0.5f);
    }
}

/*
 * Renders one stop row: name, action text, image and a status marker that shows whether the stop
 * is the current one, visited or not yet visited. The marker and its connecting line are hidden
 * when the holder is built with no_step_by_step. Colors come from the branding record read on each
 * bind, falling back to the first_color resource. Each row is tagged with its model and given the
 * id trail_stop_cell, so a shared click listener can read the stop from the clicked view.
 */
package com.melrorel.adapters.trails;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.DreamsAdapterItem;
import com.melrorel.mobile.R;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RealmManager;

import java.io.File;

public class StopsCellViewHolder extends RecyclerView.ViewHolder {
    private AppCompatImageView stopImage;
    private AppCompatTextView stopName;
    private AppCompatTextView stopActionText;
    private AppCompatImageView stopStatus;
    private AppCompatImageView stopStatusLine;
    /**
     * Fixed at construction; when true, setTypeImage hides the status marker and line on every
     * bind.
     */
    private boolean no_step_by_step = false;
    private Context context;

    public StopsCellViewHolder(View inflaterView, boolean no_step_by_step, Context context) {
        super(inflaterView);
        this.stopStatus = inflaterView.findViewById(R.id.status_image);
        this.no_step_by_step = no_step_by_step;
        this.stopImage = inflaterView.findViewById(com.facebook.R.id.image);
        this.stopActionText = inflaterView.findViewById(R.id.stop_action_name);
        this.stopName = inflaterView.findViewById(R.id.stop_name);
        this.stopStatusLine = inflaterView.findViewById(R.id.status_line);
        this.context = context;
    }

    /**
     * With a null model the texts, image and marker keep what an earlier binding showed; only the
     * tag, id and listener are updated.
     */
    public void bind(DreamsAdapterItem model, View.OnClickListener onClickListener) {
        if (model != null) {
            safeSetText(stopName, model.getName());
            safeSetText(stopActionText, model.getActionName());
            setTypeImage(model);
            safeImageLoad(stopImage, model.getImageUrl());
        }
        // The model as tag and the fixed id let a listener that also handles other views recognize
        // a stop click and read its stop.
        itemView.setTag(model);
        itemView.setId(R.id.trail_stop_cell);
        itemView.setOnClickListener(onClickListener);
    }

    /**
     * A null view is skipped, and null text becomes an empty string so a recycled row does not
     * keep the previous stop's text.
     */
    protected void safeSetText(TextView view, String text) {
        if (view != null) {
            if (text == null) {
                text = "";
            }
            view.setText(text);
        }
    }

    /**
     * Empty or null URLs skip loading and clear the image, so a recycled holder shows no previous image.
     */
    protected void safeImageLoad(AppCompatImageView imageView, String url) {
        if (imageView != null && url != null && url.length() > 0) {
            // offline mode stores images as local file paths
            if (OfflineUtils.isOffline(context)) {
                Picasso.get()
                        .load(new File(url))
                        .into(imageView);
            } else {
                Picasso.get()
                        .load(url)
                        .into(imageView);
            }
        } else if (imageView != null) {
            // Cancelling first stops a load from an earlier binding that is still pending from
            // finishing into this recycled view after it is cleared.
            Picasso.get().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }

    /**
     * The current branch clears the status image and the unvisited branch replaces it, so a recycled
     * holder does not keep the checkmark from an earlier visited binding.
     */
    private void setTypeImage(DreamsAdapterItem adapterItem) {
        // The branches are checked in order: no_step_by_step wins, and a stop that is both current
        // and visited gets the current look.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        if (no_step_by_step) {
            // In this branch the marker's drawables are left untouched; only visibility changes.
            stopStatus.setVisibility(View.GONE);
            stopStatusLine.setVisibility(View.GONE);
        } else if (adapterItem.isCurrentlyVisit()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.circle);
            if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0) {

                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));

            } else {
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
            }

            // The current stop is shown as a tinted filled circle background with no icon on top.
            stopStatus.setBackground(drawable);
            stopStatus.setImageDrawable(null);
        } else if (adapterItem.isVisited()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.circle);
            if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0) {

                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor("#" + brandingCompanion.getMain_color())));

            } else {
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.first_color)));
            }

            // A visited stop gets the same tinted circle background with the checkmark icon drawn
            // over it.
            stopStatus.setBackground(drawable);
            stopStatus.setImageResource(R.drawable.ic_checked_stop_icon);
        } else {
            Drawable unselectButton = context.getResources().getDrawable(R.drawable.empty_circle);
            if (brandingCompanion != null && brandingCompanion.getMain_color() != null && brandingCompanion.getMain_color().length() > 0) {
                // SRC_ATOP draws the color only over the circle's own pixels, so the empty circle
                // keeps its outline shape in the branding color.
                unselectButton.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);

            } else {
                unselectButton.setColorFilter(ContextCompat.getColor(context, R.color.first_color), PorterDuff.Mode.SRC_ATOP);
            }
            stopStatus.setImageDrawable(unselectButton);
        }
    }
}

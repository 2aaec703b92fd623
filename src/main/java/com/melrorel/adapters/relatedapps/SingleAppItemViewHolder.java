/*
 * Shows one related app with icon, name, a selection circle and a status label, and lets the user
 * mark it for download. A CompanionDetailRealm looked up by the app's code decides the mode: if
 * one exists, the row is dimmed to half opacity, the status label shows, selection is forced off
 * through the listener and taps change nothing. Otherwise the circle mirrors the entity's marked
 * flag, and each tap flips it in the button, the adapter callback and the entity together.
 */
package com.melrorel.adapters.relatedapps;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;
import com.melrorel.dialog.ChangeStatusDownload;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.TBSubAppEntity;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RealmManager;

public class SingleAppItemViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView appIcon;
    private AppCompatTextView appName;
    private AppCompatTextView statusLabel;
    private AppCompatImageView selectBtn;
    private ChangeStatusDownload listener;

    public SingleAppItemViewHolder(View itemView, ChangeStatusDownload listener) {
        super(itemView);
        appIcon = (AppCompatImageView) itemView.findViewById(R.id.image);
        appName = (AppCompatTextView) itemView.findViewById(com.melrorel.mobile.R.id.app_name);
        statusLabel = (AppCompatTextView) itemView.findViewById(com.melrorel.mobile.R.id.app_status);
        selectBtn = (AppCompatImageView) itemView.findViewById(R.id.radio);
        this.listener = listener;
    }

    public void bind(TBSubAppEntity model, int position) {
        // The lookup happens on every bind, and the click lambda below captures this result, so
        // taps act on the state found at bind time.
        CompanionDetailRealm cdr = RealmManager.getSingleObject("code", model.getCode(), CompanionDetailRealm.class);
        if (cdr != null) {
            itemView.setAlpha(0.5f);
        } else {
            itemView.setAlpha(1.0f);
        }

        // Clearing the drawable first means that when neither icon source exists, the row shows no
        // icon rather than a previous app's.
        appIcon.setImageDrawable(null);
        // The entity's own icon is preferred; the stored record's icon is used only when the
        // entity has none.
        if (model != null && model.getIcon() != null) {
            Picasso.get()
                    .load(model.getIcon())
                    .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                    .into(appIcon);
        } else {
            if (cdr != null && cdr.getIcon() != null) {
                Picasso.get()
                        .load(cdr.getIcon())
                        .placeholder(com.melrorel.nationalparks.R.drawable.noimage160)
                        .into(appIcon);
            }
        }

        if (model.getName() != null) {
            appName.setText(model.getName());
        }
        selectBtn.setColorFilter(ColorGraphicHelper.getMainColor(itemView.getContext()));
        // r starts as the empty circle and changes only in the branch where no stored record
        // exists.
        int r = com.melrorel.mobile.R.drawable.ic_circle;

        if (cdr != null) {
            // For an app with a stored record, false is pushed to the adapter so its entity is
            // unmarked even if it was marked before.
            listener.setStatus(position, false);
            selectBtn.setImageResource(com.melrorel.mobile.R.drawable.ic_circle);
            selectBtn.setSelected(false);
        } else {
            itemView.setClickable(true);
            // Example: isMarkedToDownload true gives the checked circle and selected state; false
            // gives the empty circle and unselected.
            r = model.isMarkedToDownload() ? com.melrorel.mobile.R.drawable.ic_circle_checked : com.melrorel.mobile.R.drawable.ic_circle;
            selectBtn.setImageResource(r);
            selectBtn.setSelected(model.isMarkedToDownload());
        }
        // The listener is replaced on each bind and captures this bind's position, model and
        // record. After the toggle, the new state is read back from selectBtn, so the adapter and
        // entity receive the same value: unselected, then a tap, gives setStatus(position, true)
        // and the checked circle.
        itemView.setOnClickListener((view) -> {

            if (cdr == null) {
                selectBtn.setSelected(!selectBtn.isSelected());
                listener.setStatus(position, selectBtn.isSelected());
                model.setMarkedToDownload(selectBtn.isSelected());

                selectBtn.setImageResource(selectBtn.isSelected() ? com.melrorel.mobile.R.drawable.ic_circle_checked : com.melrorel.mobile.R.drawable.ic_circle);
            }
        });

        // The status label is visible exactly when a stored record exists for this code.
        if (cdr != null) {
            statusLabel.setVisibility(View.VISIBLE);
        } else {
            statusLabel.setVisibility(View.GONE);
        }
    }
}

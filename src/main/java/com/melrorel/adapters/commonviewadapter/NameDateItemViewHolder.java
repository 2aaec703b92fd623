/*
 * Fills a news item's name and date row, formatting the date as day, short month name and year in
 * the device locale, and coloring it with the companion's branding color from Realm, or
 * R.color.first_color when none is stored.
 */
package com.melrorel.adapters.commonviewadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.realm.NewsRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NameDateItemViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView date;
    private AppCompatTextView name;

    public NameDateItemViewHolder(View itemView) {
        super(itemView);
        date = itemView.findViewById(R.id.date);
        name = itemView.findViewById(R.id.name);
    }


    public void bind(NewsRealmModel newsRealmModel, Context context) {
        // dd MMM, yyyy
        if (newsRealmModel != null) {
            // findViewById returns null when the inflated layout has no such view, so the name is
            // only set when the view exists.
            if (name != null) {
                name.setText(newsRealmModel.getName());
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
            // Looks up the stored companion record whose code field equals Config.wsCompanion.
            CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            if (companionDetailRealm != null && companionDetailRealm.getBranding() != null && companionDetailRealm.getBranding().getMain_color() != null && companionDetailRealm.getBranding().getMain_color().length() > 0) {
                // The stored color lacks the leading #, so it is prefixed; Color.parseColor
                // accepts RRGGBB or AARRGGBB forms and throws IllegalArgumentException on anything
                // else.
                date.setTextColor(Color.parseColor("#" + companionDetailRealm.getBranding().getMain_color()));
            } else {
                date.setTextColor(ContextCompat.getColor(context, R.color.first_color));
            }

            if (date != null)
                date.setText(simpleDateFormat.format(newsRealmModel.getDate()));
        }
    }
}

/*
 * Fills one list row with a dream's action verb, a short display name, a star rating and the
 * distance from the user's current position. bind reads companion settings to decide whether
 * ratings may be shown and computes the distance to the item's first location.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.config.Companions;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;

public class BasicItemViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView actionVerb;
    private AppCompatTextView name;
    private AppCompatTextView distance;
    private View ratingBar;

    public BasicItemViewHolder(View view) {
        super(view);

        actionVerb = (AppCompatTextView) view.findViewById(R.id.action_verb);
        name = (AppCompatTextView) view.findViewById(R.id.dream_name);
        distance = (AppCompatTextView) view.findViewById(R.id.distance);
        ratingBar = view.findViewById(R.id.rating_bar);
    }

    public void bind(DreamEntity item, Context context, Location mCurrentLocation, boolean isLocationMandatory) {
        // Companion settings are read on each bind; only the review and login flags are used here.
        CompanionDetailRealm companion = Companions.getOrLoad(context);

        if (actionVerb != null) {
            actionVerb.setText(item.getPartial_action_verb());
        }

        if (name != null) {
            // Prefers the short name; otherwise it uses the full name up to its first comma, so
            // "Rome, Italy" shows "Rome". If both names are null or empty, the text is left as it
            // was.
            if (item.getPartial_short_name() != null && item.getPartial_short_name().length() > 0) {
                name.setText(item.getPartial_short_name());
            } else if (item.getName() != null && item.getName().length() > 0) {
                if (item.getName().contains(",")) {
                    name.setText(item.getName().subSequence(0, item.getName().indexOf(',')));
                } else {
                    name.setText(item.getName());
                }
            }
        }


        // When location is mandatory, the stars are always hidden. Otherwise they show only if the
        // companion hides neither reviews nor login and the rating is above zero.
        if (isLocationMandatory) {
            ratingBar.setVisibility(View.GONE);
        } else {
            if (item != null && !companion.isHide_tb_reviews() && !companion.isHide_tb_login() && item.getRating() > 0.0) {
                float rating = item.getRating();
                ratingBar.setVisibility(View.VISIBLE);
                //in case of 0 rating it is better to hide star view
                if (rating == 0.0) {
                    ratingBar.setVisibility(View.GONE);
                }
                // init ratingBar
                DreamHelper.setRatingStar(rating,
                        context,
                        (ImageView) itemView.findViewById(R.id.star1),
                        (ImageView) itemView.findViewById(R.id.star2),
                        (ImageView) itemView.findViewById(R.id.star3),
                        (ImageView) itemView.findViewById(R.id.star4),
                        (ImageView) itemView.findViewById(R.id.star5));
            } else {
                if (ratingBar != null) {
                    ratingBar.setVisibility(View.GONE);
                }
            }
        }
        // Distance is measured only to the item's first location, and only when the current fix
        // has a non-zero longitude. distanceBetween writes metres into results[0], which
        // DreamHelper formats before the text is upper-cased.
        if (item != null && item.getLocations(context) != null && item.getLocations(context).size() > 0
                && mCurrentLocation != null && mCurrentLocation.getLongitude() != 0) {
            float[] results = new float[1];
            Location.distanceBetween(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(),
                    item.getLocations(context).get(0).getLat(),
                    item.getLocations(context).get(0).getLon(),
                    results);

            // The label is cleared when no distance is computed, so a reused row does not keep the
            // last item's text.
            distance.setText(DreamHelper.getDistanceString(results[0], context).toUpperCase());
        } else {
            distance.setText("");
        }
    }

}

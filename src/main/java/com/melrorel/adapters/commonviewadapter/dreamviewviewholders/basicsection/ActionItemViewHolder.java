/*
 * Binds one action button, an icon with a label, on a dream's detail screen. The action is an int
 * resource id: bind tags the item view with it and attaches the shared click listener, so the
 * listener can tell actions apart. A switch then picks the icon and label for that id. Icon tint
 * and label color both come from getFirstColor, which prefers the stored BrandingCompanion colors
 * and falls back to the first_color resource.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders.basicsection;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class ActionItemViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private AppCompatTextView name;
    private AppCompatImageView image;
    /**
     * The same listener instance is set on every item this holder binds.
     */
    private View.OnClickListener actionOnClick;

    public ActionItemViewHolder(View itemView, Context mContext, View.OnClickListener actionOnClick) {
        super(itemView);
        this.mContext = mContext;
        name = itemView.findViewById(R.id.name);
        image = itemView.findViewById(R.id.image);
        this.actionOnClick = actionOnClick;
    }

    /**
     * Expects one of the action ids in the switch below; an id matching no case sets neither icon
     * nor label, so a reused view keeps whatever an earlier bind set.
     */
    public void bind(int action) {
        // The color is applied before the switch and is the same for every action; each
        // getFirstColor call does its own lookup.
        image.setColorFilter(getFirstColor());
        name.setTextColor(getFirstColor());
        // The action id is boxed and stored as the view tag, so a click handler can read it back
        // with getTag and compare it with the same ids.
        itemView.setTag(action);
        itemView.setOnClickListener(actionOnClick);
        switch (action) {
            case R.id.dream_details_action_lodging:
                image.setImageResource(R.drawable.ic_booking_action);
                name.setText("Booking");
                break;
            case R.id.dream_details_action_transit:
                image.setImageResource(R.drawable.ic_transit_info_action);
                // The newline splits the label over two lines in the text view; several labels
                // below do the same.
                name.setText("Transit\nInfo");
                break;
            case R.id.dream_details_action_directions:
                image.setImageResource(R.drawable.ic_driving_directions_action);
                name.setText("Driving\n Directions");
                break;
            case R.id.dream_details_action_tickets:
                image.setImageResource(R.drawable.ic_ticketing_action);
                name.setText("Tickets");
                break;
            case R.id.dream_details_action_weather:
                image.setImageResource(R.drawable.ic_weather_forecast_action);
                name.setText("Current\nWeather");
                break;
            case R.id.dream_details_action_call:
                image.setImageResource(R.drawable.ic_call_action);
                name.setText("Call");
                break;
            case R.id.dream_details_action_website:
                image.setImageResource(R.drawable.ic_website_action);
                name.setText("Website");
                break;
            case R.id.dream_details_action_cost:
                image.setImageResource(R.drawable.ic_cost_url_action);
                name.setText("Cost");
                break;
            case R.id.dream_details_action_menu:
                image.setImageResource(R.drawable.new_dream_menu);
                name.setText("Menu");
                break;
            // Both share ids produce the same Share button.
            case R.id.dream_details_share:
            case R.id.dream_details_action_share:
                image.setImageResource(R.drawable.ic_share_action);
                name.setText("Share");
                break;
            case R.id.dream_details_rate_it:
                image.setImageResource(R.drawable.ic_rate_it_action);
                name.setText("Rate It");
                break;
            // Add Review reuses the Rate It icon with a different label.
            case R.id.dream_details_action_review:
                image.setImageResource(R.drawable.ic_rate_it_action);
                name
                        .setText("Add\nReview");
                break;
            case R.id.dream_details_action_add_trip:
                image.setImageResource(R.drawable.ic_add_to_trip_action);
                name.setText("Add to Trip");
                break;
            case R.id.dream_details_action_add_photo:
                image.setImageResource(R.drawable.ic_add_photo_action);
                name.setText("Add Photo");
                break;
            case R.id.dream_details_action_open_table:
                image.setImageResource(R.drawable.ic_open_table_action);
                name
                        .setText("Reservation");
                break;
            case R.id.dream_details_action_happyhours:
                image.setImageResource(R.drawable.ic_happy_hours_action);
                name
                        .setText("Happy Hours");
                break;
            case R.id.dream_details_action_opening_hours:
                image.setImageResource(R.drawable.ic_opening_hours_action);
                name.setText("Opening\nHours");
                break;
            case R.id.dream_detail_action_check_off:
                image.setImageResource(R.drawable.check_off_for_dream);
                name.setText("Check off");
                break;
            case R.id.dream_detail_action_remove_from_list:
                image.setImageResource(R.drawable.ic_remove_from_list_action);
                name
                        .setText("Remove from List");
                break;
            case R.id.dream_detail_action_add_to_list:
                image.setImageResource(R.drawable.ic_fab_add_to_list);
                name.setText("Add To List");
                break;
        }
    }

    /**
     * Picks the accent color in this order: a non-empty white_background_text_color_hex, then a
     * non-empty main_color, then the first_color resource, and 0, a fully transparent color, when
     * there is no context. For example, a record with no white-background value and main color
     * "FF5722" yields Color.parseColor("#FF5722").
     */
    protected int getFirstColor() {
        // The result may be null, which each branch below checks before reading fields.
        BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);

        if (brandingCompanion != null && brandingCompanion.getWhite_background_text_color_hex() != null &&
                brandingCompanion.getWhite_background_text_color_hex().length() > 0) {
            // Stored hex strings have no leading '#', so it is added before parsing.
            return Color.parseColor("#" + brandingCompanion.getWhite_background_text_color_hex());

        } else if (brandingCompanion != null && brandingCompanion.getMain_color() != null &&
                brandingCompanion.getMain_color().length() > 0)
            return Color.parseColor("#" + brandingCompanion.getMain_color());
        else if (mContext != null)
            return ContextCompat.getColor(mContext, R.color.first_color);
        else
            return 0;
    }
}

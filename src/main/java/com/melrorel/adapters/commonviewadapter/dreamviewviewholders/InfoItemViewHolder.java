/*
 * A RecyclerView view holder that turns an entity's detailed fields into a vertical list of label
 * and value rows, and collapses the whole item when nothing applies. bind clears the row
 * container, then checks the fields in a fixed order: difficulty, distance, elevation, duration,
 * trail type, opening hours, transport, cost, dress code, parking, payments and alcohol. Each
 * field that passes its check adds a row built by addLine. Opening hours come from addHoursLine,
 * and payment codes are turned into names by getPayments. The addedAnything flag gathered along
 * the way decides the item's margins and visibility at the end.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.DreamDetailedFieldsRealmModel;
import com.melrorel.entities.realm_online.HourRealmObject;
import com.melrorel.mobile.R;
import com.melrorel.utils.DreamHelper;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Holds views found once in the constructor and rebuilds the rows on every bind, because the
 * holder is reused for other items.
 */
public class InfoItemViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private AppCompatTextView header;
    private View sectionView;
    private LinearLayout view_container;

    /**
     * Set to true by every field branch whose check passes, and read at the end of bind to show or
     * collapse the item.
     */
    private boolean addedAnything = false;

    public InfoItemViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        header = itemView.findViewById(R.id.header);
        sectionView = itemView.findViewById(R.id.dream_fr_info_section);
        view_container = itemView.findViewById(R.id.view_conteiner);

    }

    public void bind(DreamEntity dreamEntity) {
        // Reset first, because the holder is recycled and a true value left from the previous item
        // would keep an empty item visible.
        addedAnything = false;

        if (view_container != null) {
            // Rows added by the previous bind must be removed, or they would pile up under the new
            // item's rows.
            view_container.removeAllViews();
        }

        if (dreamEntity.getDetailed_fields() != null) {

            // Level codes 1 to 4 each have a label, so a level of 2 shows the difficulty row with
            // the moderate text. A positive code outside that range sets the flag but adds no row.
            if (dreamEntity.getDetailed_fields().getLevel() > 0) {
                addedAnything = true;
                switch (dreamEntity.getDetailed_fields().getLevel()) {
                    case 1:
                        view_container.addView(addLine(mContext.getString(R.string.difficulty), mContext.getString(R.string.easy)));
                        break;
                    case 2:
                        view_container.addView(addLine(mContext.getString(R.string.difficulty), mContext.getString(R.string.moderate)));
                        break;
                    case 3:
                        view_container.addView(addLine(mContext.getString(R.string.difficulty), mContext.getString(R.string.difficult)));
                        break;
                    case 4:
                        view_container.addView(addLine(mContext.getString(R.string.difficulty), mContext.getString(R.string.extreme)));
                        break;
                }
            }

            // Text fields are shown only when they are non-null and non-empty; an empty string
            // counts as absent.
            if (dreamEntity.getDetailed_fields().getDistance() != null && dreamEntity.getDetailed_fields().getDistance().length() > 0) {
                view_container.addView(addLine(mContext.getString(R.string.distance), dreamEntity.getDetailed_fields().getDistance()));
                addedAnything = true;
            }

            if (dreamEntity.getDetailed_fields().getElevation_gain() != null && dreamEntity.getDetailed_fields().getElevation_gain().length() > 0) {
                view_container.addView(addLine(mContext.getString(R.string.elevation_gain), dreamEntity.getDetailed_fields().getElevation_gain()));
                addedAnything = true;
            }
            if (dreamEntity.getDetailed_fields().getDuration() != null && dreamEntity.getDetailed_fields().getDuration().length() > 0) {
                view_container.addView(addLine(mContext.getString(R.string.duration_info), dreamEntity.getDetailed_fields().getDuration()));
                addedAnything = true;
            }
            // Trail type codes 1 to 3 map to loop, out-and-back and one-way labels; other positive
            // codes set the flag without adding a row.
            if (dreamEntity.getDetailed_fields().getTrail_type() > 0) {
                addedAnything = true;
                switch (dreamEntity.getDetailed_fields().getTrail_type()) {
                    case 1:
                        view_container.addView(addLine(mContext.getString(R.string.trail_type), mContext.getString(R.string.loop)));
                        break;
                    case 2:
                        view_container.addView(addLine(mContext.getString(R.string.trail_type), mContext.getString(R.string.outback)));
                        break;
                    case 3:
                        view_container.addView(addLine(mContext.getString(R.string.trail_type), mContext.getString(R.string.oneway)));
                        break;
                }
            }

            // addHoursLine returns null when there is nothing to show. It is called a second time
            // to get the text, and each call reads the current time again.
            if (addHoursLine(dreamEntity) != null) {
                addedAnything = true;
                view_container.addView(addLine(mContext.getString(R.string.opening_hours), addHoursLine(dreamEntity)));
            }

            if (dreamEntity.getDetailed_fields().getPublic_tranposrt() != null && dreamEntity.getDetailed_fields().getPublic_tranposrt().length() > 0) {
                addedAnything = true;
                view_container.addView(addLine(mContext.getString(R.string.public_transport), dreamEntity.getDetailed_fields().getPublic_tranposrt()));
            }
            if (dreamEntity.getDetailed_fields().getCost() != null && dreamEntity.getDetailed_fields().getCost().length() > 0) {
                addedAnything = true;
                view_container.addView(addLine(mContext.getString(R.string.cost), dreamEntity.getDetailed_fields().getCost()));
            }
            // The dress code row is shown only for dream type 2; the alcohol row below has the
            // same condition.
            if (dreamEntity.getDream_type() == 2) {
                if (dreamEntity.getDetailed_fields().getDress_code() != null && dreamEntity.getDetailed_fields().getDress_code().length() > 0) {
                    addedAnything = true;
                    view_container.addView(addLine(mContext.getString(R.string.dress_cost), dreamEntity.getDetailed_fields().getDress_code()));
                }
            }
            if (dreamEntity.getDetailed_fields() != null && dreamEntity.getDetailed_fields().getParking() != null && dreamEntity.getDetailed_fields().getParking().length() > 0) {
                addedAnything = true;
                view_container.addView(addLine(mContext.getString(R.string.parking), dreamEntity.getDetailed_fields().getParking()));
            }

            if (dreamEntity.getDetailed_fields() != null && dreamEntity.getDetailed_fields().getPayments() != null && dreamEntity.getDetailed_fields().getPayments().size() > 0) {
                addedAnything = true;
                StringBuilder s = new StringBuilder();
                // "5" is the cash-only payment code
                if (dreamEntity.getDetailed_fields().getPayments().contains("5")) {
                    // When code 5 is present, the list is reduced to this single label and every
                    // other code is ignored.
                    s.append(mContext.getString(R.string.cash_only));
                } else {
                    for (int i = 0; i < dreamEntity.getDetailed_fields().getPayments().size(); i++) {
                        // Each code must be a numeric string, because Integer.parseInt throws on
                        // anything else. For example, ["1","4"] builds "Visa, Cash", with a
                        // separator after every entry except the last.
                        s.append(getPayments(Integer.parseInt(dreamEntity.getDetailed_fields().getPayments().get(i))));
                        if (i + 1 < dreamEntity.getDetailed_fields().getPayments().size()) {
                            s.append(", ");
                        }
                    }
                }
                // A list holding only one unknown code builds an empty string, so the flag is set
                // but no payments row is added.
                if (s.length() > 0) {
                    view_container.addView(addLine(mContext.getString(R.string.paymants), s.toString()));
                }
            }
            if (dreamEntity.getDetailed_fields() != null && dreamEntity.getDetailed_fields().getAlcohol() != null) {
                if (dreamEntity.getDream_type() == 2) {
                    addedAnything = true;
                    view_container.addView(addLine(mContext.getString(R.string.alcohol), dreamEntity.getDetailed_fields().getAlcohol().getName()));
                }
            }

        }
        // With no rows, the section loses its margins and both the header and the item are set to
        // GONE, so the item takes up no visible space. Otherwise it gets 12dp side margins and is
        // made visible again, which undoes an earlier collapse on a recycled holder.
        if (!addedAnything) {
            ConstraintLayout.LayoutParams linearParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(0, 0, 0, 0);
            sectionView.setLayoutParams(linearParams);
            header.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
        } else {
            ConstraintLayout.LayoutParams linearParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(convertDpToPx(12), 0, convertDpToPx(12), 0);
            sectionView.setLayoutParams(linearParams);
            header.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the hours text in this order: permanently closed, then temporarily closed, then
     * today's scheduled hours, then the open-now flag, then "closed" when a schedule exists. It
     * returns null instead of an empty string, so the caller needs only one null check.
     */
    private String addHoursLine(DreamEntity dreamEntity) {

        DreamDetailedFieldsRealmModel detailedFieldsRealmModel = dreamEntity.getDetailed_fields();

        if (detailedFieldsRealmModel == null) {
            return null;
        }
        ArrayList<HourRealmObject> hoursArray = detailedFieldsRealmModel.getDays_of_week();

        String hourString = null;

        if (detailedFieldsRealmModel.isPermanentyl_closed()) {
            hourString = mContext.getString(R.string.perma_close);
        } else if (detailedFieldsRealmModel.isTemporarily_closed()) {
            hourString = mContext.getString(R.string.temp_close);
        } else {

            if (hoursArray != null) {
                Calendar calReference = Calendar.getInstance();
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. An entry matches
                // only if DreamHelper.dayToNumber returns a value in that same numbering.
                int weekday = calReference.get(Calendar.DAY_OF_WEEK);

                for (HourRealmObject hour : hoursArray) {
                    if (hour != null && DreamHelper.dayToNumber(hour.getDay()) == weekday) {
                        hourString = DreamHelper.addText(hour.getStart_time(), hour.getEnd_time(), calReference.getTimeInMillis());
                        // Only the first entry for today is used; any later entries for the same
                        // day are skipped.
                        break;
                    }
                }

            }

            // An empty result from addText is handled the same as finding no entry for today.
            if (hourString == null || hourString.length() == 0) {
                if (dreamEntity.isOpenedCheck()) {
                    hourString = mContext.getString(R.string.open_now);
                } else {
                    // "Closed" is shown only when a schedule exists but gives nothing for today.
                    // With no schedule and the open flag false, the text stays null and the hours
                    // row is left out.
                    if (dreamEntity.getDetailed_fields().getDays_of_week() != null && dreamEntity.getDetailed_fields().getDays_of_week().size() > 0) {
                        hourString = mContext.getString(R.string.closed_str);
                    }
                }
            }
        }


        if (hourString != null && hourString.length() > 0) {
            return hourString;
        } else {
            return null;
        }
    }


    /**
     * Builds one horizontal row with 6dp vertical padding. The label keeps its natural width, and
     * the value fills the rest of the row, right-aligned, in bold, up to two lines.
     */
    private LinearLayout addLine(String title, String content) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(0, convertDpToPx(6), 0, convertDpToPx(6));
        LinearLayout.LayoutParams weighParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f
        );
        AppCompatTextView titleText = new AppCompatTextView(mContext);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setText(title);
        titleText.setTypeface(ResourcesCompat.getFont(mContext, R.font.opensans_regular));

        TextView contentText = new TextView(mContext);
        contentText.setMaxLines(2);
        CompanionDetailRealm companionDetailRealm = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        contentText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentText.setText(content);
        contentText.setTypeface(ResourcesCompat.getFont(mContext, R.font.opensans_bold));
        contentText.setGravity(Gravity.RIGHT);

        linearLayout.addView(titleText);
        // Only the value view gets the weight of 1, so it takes all the width left after the
        // label, which lets the right gravity push it to the far edge.
        linearLayout.addView(contentText, weighParams);
        return linearLayout;
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates. For example, 12dp
     * at density 2.75 gives 33.0 + 0.5, which becomes 33, and 6dp at density 1.5 gives 9. It falls
     * back to a density of 1.0 when resources or display metrics are null.
     */
    protected int convertDpToPx(float dp) {
        float density = (mContext.getResources() != null &&
                mContext.getResources().getDisplayMetrics() != null) ?
                mContext.getResources().getDisplayMetrics().density : 1.0f;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Maps payment codes 1 to 10 to fixed names, which are not localized. Any other code returns
     * an empty string, which bind still joins into the payments text.
     */
    private String getPayments(int payment) {
        switch (payment) {
            case 1:
                return "Visa";
            case 2:
                return "Mastercard";
            case 3:
                return "Amex";
            case 4:
                return "Cash";
            case 5:
                return "Cash Only";
            case 6:
                return "Discover";
            case 7:
                return "Check";
            case 8:
                return "Money Order";
            case 9:
                return "PayPal";
            case 10:
                return "ApplePay";
            default:
                return "";
        }
    }

}

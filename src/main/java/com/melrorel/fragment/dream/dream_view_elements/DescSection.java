/*
 * Builds the block of action buttons shown for a dream. The main constructor checks the
 * DreamEntity once per possible action. For each check that passes, it creates a ButtonWithArrow
 * with a click listener and appends it to a list, so the order of the checks is the order shown on
 * screen. addViews lays out that list two per horizontal row, with a vertical divider inside each
 * row and a GrayLine between rows. convertDpToPx turns the divider width and row padding into
 * pixels. Several listeners read the entity again at click time instead of copying values up
 * front.
 */
package com.melrorel.fragment.dream.dream_view_elements;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.melrorel.config.Companions;
import com.melrorel.dialog.DreamDirectionsDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.HappyHourEntity;
import com.melrorel.entities.TicketEntity;
import com.melrorel.fragment.CurrentWeatherFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.HappyHoursFragment;
import com.melrorel.fragment.TicketsListFragment;
import com.melrorel.fragment.TransitInfoFragament;
import com.melrorel.fragment.dream.DreamHoursFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.OfflineUtils;

import java.util.ArrayList;

public class DescSection extends LinearLayout {

    /**
     * The framework constructors only build an empty LinearLayout and add no buttons.
     */
    public DescSection(Context context) {
        super(context);
    }

    public DescSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DescSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * showWebsite, showBooking and showMenu let the caller turn those three buttons on, and each
     * also needs the device to be online. fragment is used only by the directions dialog.
     */
    public DescSection(Context context, DreamEntity dreamEntity,
                       final Fragment fragment, boolean showWebsite,
                       boolean showBooking,
                       boolean showMenu) {
        super(context);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        // A null entity still gives a vertical, centred, full-width layout, just with no buttons.
        if (dreamEntity == null) {
            return;
        }
        // Buttons collect here in display order: left to right, then row by row.
        ArrayList<View> viewsList = new ArrayList<>();

        // The reservation button needs a non-empty getOpentable value, which opens through
        // showInternetDialog.
        if (dreamEntity.getOpentable() != null
                && dreamEntity.getOpentable() != null
                && dreamEntity.getOpentable().length() > 0) {
            View buyView = new ButtonWithArrow(context, context.getResources().getString(R.string.make_reser), com.melrorel.nationalparks.R.drawable.open_table);
            buyView.setOnClickListener(v -> FragmentHelper.showInternetDialog(context, dreamEntity.getOpentable()));
            viewsList.add(buyView);
        }
        // The hours button appears if the detailed fields mark the place as temporarily or
        // permanently closed, or list weekly or special days, or if the plain hours string is
        // non-empty. A closed flag alone is therefore enough.
        if ((dreamEntity.getDetailed_fields() != null
                && (dreamEntity.getDetailed_fields().isTemporarily_closed() || dreamEntity.getDetailed_fields().isPermanentyl_closed()
                || (dreamEntity.getDetailed_fields().getDays_of_week() != null && dreamEntity.getDetailed_fields().getDays_of_week().size() > 0)
                    || (dreamEntity.getDetailed_fields().getSpecial_days() != null && dreamEntity.getDetailed_fields().getSpecial_days().size() > 0)))
                || (dreamEntity.getHours() != null && dreamEntity.getHours().length() > 0)) {
            View hoursView = new ButtonWithArrow(context, context.getResources().getString(R.string.opening_hours), com.melrorel.nationalparks.R.drawable.opening_hours);
            hoursView.setOnClickListener(v -> FragmentHelper.addPage(context,
                    DreamHoursFragment.newInstance(dreamEntity)));
            viewsList.add(hoursView);
        }

        if (dreamEntity.getDetailed_fields() != null && dreamEntity.getDetailed_fields().getHappy_hours() != null && dreamEntity.getDetailed_fields().getHappy_hours().size() > 0) {
            String name = context.getResources().getString(R.string.hh_special);
            // The companion's happy-hours label replaces the default string only when it is
            // non-empty.
            if (Companions.getCompanion() != null && Companions.getCompanion().getHappy_hours_name() != null && Companions.getCompanion().getHappy_hours_name().length() > 0) {
                name = Companions.getCompanion().getHappy_hours_name();
            }
            View hoursView = new ButtonWithArrow(context, name, com.melrorel.nationalparks.R.drawable.happy_hours);
            // The entity's id, images, partial names, flags and happy-hour days are copied into
            // one HappyHourEntity, built once here. Each click wraps it in a one-element list for
            // HappyHoursFragment.
            final HappyHourEntity happyHour = new HappyHourEntity();
            happyHour.setId(dreamEntity.getId());
            happyHour.setFeature(dreamEntity.getImage(getContext()));
            happyHour.setThumb(dreamEntity.getThumb());

            happyHour.setAction_verb(dreamEntity.getPartial_action_verb());
            happyHour.setShort_name(dreamEntity.getPartial_short_name());
            happyHour.setSponsored(dreamEntity.isSponsored());
            happyHour.setLimited_features(dreamEntity.isLimitedFeatures());
            happyHour.setDays_of_week(dreamEntity.getDetailed_fields().getHappy_hours());

            hoursView.setOnClickListener(v -> {
                ArrayList<HappyHourEntity> hoursList = null;
                if (happyHour != null) {
                    hoursList = new ArrayList<>();
                    hoursList.add(happyHour);
                }

                FragmentHelper.addPage(context,
                        HappyHoursFragment.newInstance(hoursList, true));
            });
            viewsList.add(hoursView);
        }

        if (dreamEntity.getTickets() != null && dreamEntity.getTickets().size() > 0) {
            View buyView = new ButtonWithArrow(context, context.getResources().getString(R.string.menu_buy_ticket), com.melrorel.nationalparks.R.drawable.ticketing);
            ArrayList<TicketEntity> tickets = dreamEntity.getTickets();
            buyView.setOnClickListener(v -> {
                // Exactly one ticket with a URL opens that URL with ACTION_VIEW. More than one
                // ticket opens TicketsListFragment. A single ticket with a null URL makes the
                // click do nothing.
                if (tickets != null && tickets.size() == 1 && tickets.get(0) != null && tickets.get(0).getUrl() != null) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(tickets.get(0).getUrl()));
                    context.startActivity(i);
                } else if (tickets != null && tickets.size() > 1) {
                    FragmentHelper.addPage(context, TicketsListFragment.newInstance(tickets));
                }
            });
            viewsList.add(buyView);
        }

        // Directions need a dream type other than 7, at least one location, and a nonzero latitude
        // on the first location.
        if (dreamEntity.getDream_type() != 7 && dreamEntity.getLocations(getContext()) != null && dreamEntity.getLocations(getContext()).size() > 0
                && dreamEntity.getLocations(getContext()).get(0).getLat() != 0) {
            View directionsView = new ButtonWithArrow(context, context.getResources().getString(R.string.driving_direction), com.melrorel.nationalparks.R.drawable.driving_directions);
            directionsView.setOnClickListener(v -> {
                // For one location, a geo: intent is launched first, labelled with the location
                // name. Example: lat 45.5, lon -122.6 and name Lodge give
                // "geo:45.5,-122.6?q=45.5,-122.6(Lodge)&dirflg=d". A directions URL aimed at the
                // maps app class is launched next. Any exception from either launch is caught and
                // ignored.
                if (dreamEntity.getLocations(getContext()).size() == 1) {
                    try {
                        String uri = "http://maps.google.com/maps?f=d&daddr=" + dreamEntity.getLocations(getContext()).get(0).getLat() + "," + dreamEntity.getLocations(getContext()).get(0).getLon() + "&dirflg=d";
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(uri));
                        context.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("geo:" + dreamEntity.getLocations(getContext()).get(0).getLat() + "," + dreamEntity.getLocations(getContext()).get(0).getLon() + "?q=" + dreamEntity.getLocations(getContext()).get(0).getLat() + "," + dreamEntity.getLocations(getContext()).get(0).getLon() + "(" + dreamEntity.getLocations(getContext()).get(0).getName() + ")&dirflg=d")));
                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        context.startActivity(intent);

                    } catch (Exception e) {
                    }
                } else {
                    // With several locations, DreamDirectionsDialog lets the user choose one.
                    // fragment must be non-null here because its layout inflater is read.
                    new DreamDirectionsDialog(context, fragment, fragment.getLayoutInflater(), dreamEntity.getLocations(getContext()), 1).show();
                }
            });
            viewsList.add(directionsView);
        }

        if (dreamEntity.getTransit_info() != null && dreamEntity.getTransit_info().length() > 0) {
            View transitView = new ButtonWithArrow(context, context.getResources().getString(R.string.transit_info), com.melrorel.nationalparks.R.drawable.transit_info);
            transitView.setOnClickListener(v -> FragmentHelper.addPage(context,
                    TransitInfoFragament.newInstance(dreamEntity.getId())));
            viewsList.add(transitView);
        }


        // Online state is read only once, at construction. Later connectivity changes do not add
        // or remove these buttons. The website button logs an analytics event with the dream id,
        // then opens the first location's web_url.
        if (showWebsite && !OfflineUtils.isOffline(context)) {
            View websiteView = new ButtonWithArrow(context, context.getResources().getString(R.string.dream_www), com.melrorel.nationalparks.R.drawable.website);
            websiteView.setOnClickListener(v -> {
                FragmentHelper.analytic(context, "website", "dream.page", Integer.toString(dreamEntity.getId()));
                FragmentHelper.showInternetDialog(context, dreamEntity.getLocations(getContext()).get(0).getWeb_url());
            });
            viewsList.add(websiteView);
        }
        // Booking opens the detailed fields' hotel booking URL after logging its own analytics
        // event.
        if (showBooking && !OfflineUtils.isOffline(context)) {
            View bookingView = new ButtonWithArrow(context, context.getResources().getString(R.string.booking), com.melrorel.nationalparks.R.drawable.booking_desc);
            bookingView.setOnClickListener(v -> {
                FragmentHelper.analytic(context, "booking", "dream.page", Integer.toString(dreamEntity.getId()));
                FragmentHelper.showInternetDialog(context, dreamEntity.getDetailed_fields().getHotel_booking_url());
            });
            viewsList.add(bookingView);
        }
        // The menu button opens the detailed fields' menu URL, logged under "menu".
        if (showMenu && !OfflineUtils.isOffline(context)) {
            View bookingView = new ButtonWithArrow(context, context.getResources().getString(R.string.menu_str), com.melrorel.nationalparks.R.drawable.menu);
            bookingView.setOnClickListener(v -> {
                FragmentHelper.analytic(context, "menu", "dream.page", Integer.toString(dreamEntity.getId()));
                FragmentHelper.showInternetDialog(context, dreamEntity.getDetailed_fields().getMenu_url());
            });
            viewsList.add(bookingView);
        }


        // The weather button needs the device online, a type other than 7, no AR data, a nonzero
        // first-location latitude, and a companion that does not hide the temperature. A null
        // companion also hides it.
        if (!OfflineUtils.isOffline(context) && dreamEntity.getDream_type() != 7 && dreamEntity.getAr() == null
                && dreamEntity.getLocations(getContext()) != null
                && dreamEntity.getLocations(getContext()).size() > 0
                && dreamEntity.getLocations(getContext()).get(0).getLat() != 0
                && (Companions.getCompanion() != null && !Companions.getCompanion().isHide_temp_on_dream_page())) {
            View bookingView = new ButtonWithArrow(context, context.getResources().getString(R.string.weather_forecast), com.melrorel.nationalparks.R.drawable.weather_forecast);
            bookingView.setOnClickListener(v -> FragmentHelper.addPage(context,
                    CurrentWeatherFragment.newInstance(dreamEntity.getId())));
            viewsList.add(bookingView);
        }

        // The cost button opens cost_url through the same internet dialog as the reservation
        // button.
        if (dreamEntity.getDetailed_fields() != null &&
                dreamEntity.getDetailed_fields().getCost_url() != null &&
                dreamEntity.getDetailed_fields().getCost_url().length() > 0) {

            if (dreamEntity.getDetailed_fields() != null &&
                    dreamEntity.getDetailed_fields().getCost_url() != null &&
                    dreamEntity.getDetailed_fields().getCost_url().length() > 0) {
                View bookingView = new ButtonWithArrow(context, context.getResources()
                        .getString(R.string.cost), com.melrorel.nationalparks.R.drawable.cost_url);
                bookingView.setOnClickListener(v -> FragmentHelper.showInternetDialog(context,
                        dreamEntity.getDetailed_fields().getCost_url()));
                viewsList.add(bookingView);
            }
        }

        addViews(context, viewsList);
    }

    /**
     * Example with five views: row one holds v0 | v1, then a GrayLine; row two holds v2 | v3, then
     * a GrayLine; row three holds v4 alone. An empty list adds nothing.
     */
    private void addViews(Context context, ArrayList<View> viewsList) {
        if (viewsList.size() > 0) {
            LayoutParams viewParams = new LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            viewParams.weight = 1;
            // Dividers are 1dp wide and stretch to the row's height.
            LayoutParams lineParams = new LayoutParams(convertDpToPx(1), LayoutParams.MATCH_PARENT);
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER);
            rowLayout.setPadding(convertDpToPx(5), convertDpToPx(10), convertDpToPx(5), convertDpToPx(10));
            // A single view gets one row with no dividers at all.
            if (viewsList.size() == 1) {
                rowLayout.addView(viewsList.get(0), viewParams);
            } else {
                LinearLayout newRow;
                for (int i = 0; i < viewsList.size(); i++) {
                    // At each even index after the first, the current row is closed: it is added
                    // along with a GrayLine, and a new row with the same padding starts.
                    if (i > 0 && i % 2 == 0) {
                        addView(rowLayout);
                        addView(new GrayLine(context));
                        newRow = new LinearLayout(context);
                        newRow.setOrientation(LinearLayout.HORIZONTAL);
                        newRow.setGravity(Gravity.CENTER);
                        newRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        newRow.setPadding(convertDpToPx(5), convertDpToPx(10), convertDpToPx(5), convertDpToPx(10));
                        rowLayout = newRow;
                    }
                    rowLayout.addView(viewsList.get(i), viewParams);
                    // A divider follows an even-indexed view only when another view comes after
                    // it. A trailing lone view, like v4 for five views, gets none.
                    if (i % 2 == 0 && i < viewsList.size() - 1) {
                        rowLayout.addView(new VerticalGrayLine(context), lineParams);
                    }
                }
            }
            // The last row is never added inside the loop, so it is added here.
            addView(rowLayout);
        }
    }

    /**
     * Rounds to the nearest pixel, with density 1 as the fallback. Example: 5dp at density 2.75
     * gives 13.75 + 0.5 = 14.25, which becomes 14. 1dp at 1.5 gives 2.
     */
    private int convertDpToPx(float dp) {
        float density = 1;
        if (getResources() != null && getResources().getDisplayMetrics() != null) {
            density = getResources().getDisplayMetrics().density;
        }
        return (int) (dp * density + 0.5f);
    }
}

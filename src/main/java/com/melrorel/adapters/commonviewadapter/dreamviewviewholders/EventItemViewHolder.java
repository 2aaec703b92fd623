/*
 * Shows the first upcoming event of a dream entity on a card, with its photo, its name and a date
 * and time line, or clears the card when there is none. bind attaches the card and see-all
 * listeners passed to the constructor and tags the card with the event it displays. getDateText
 * builds the second line from prepareDateFormat, which shortens a date range by leaving out a
 * repeated month or year, and prepareTime, which adds a clock range unless the event covers a
 * whole day.
 */
package com.melrorel.adapters.commonviewadapter.dreamviewviewholders;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.squareup.picasso.Picasso;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.utils.LLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EventItemViewHolder extends RecyclerView.ViewHolder {
    private AppCompatImageView image;
    private AppCompatTextView name;
    private AppCompatTextView date;
    private AppCompatTextView seeAll;
    /**
     * Click listener for the card; it is attached only while an event is shown and removed when
     * the card is cleared.
     */
    private View.OnClickListener singleItemOnClick;
    /**
     * Card view that receives singleItemOnClick and carries the displayed event as its tag.
     */
    private View contener;
    /**
     * Listener for the see-all label, attached only when there are more than two events.
     */
    private View.OnClickListener seeAllClickListener;
    private Context mContext;

    /**
     * Both listeners come from the caller and are reused by every bind of this holder.
     */
    public EventItemViewHolder(View view, Context context, View.OnClickListener seeAllClickListener, View.OnClickListener singleItemOnClick) {
        super(view);
        mContext = context;
        image = view.findViewById(R.id.image);
        name = view.findViewById(com.melrorel.mobile.R.id.name_first_line);
        date = view.findViewById(com.melrorel.mobile.R.id.name_second_line);
        seeAll = view.findViewById(com.melrorel.mobile.R.id.see_all);
        this.seeAllClickListener = seeAllClickListener;
        this.singleItemOnClick = singleItemOnClick;
        contener = view.findViewById(com.melrorel.mobile.R.id.image_card_view);
    }

    public void bind(DreamEntity object) {

        // When there are no upcoming events, the previous item's content and listeners are cleared.
        if (object.getUpcoming_events() != null && object.getUpcoming_events().size() > 0) {
            contener.setOnClickListener(singleItemOnClick);
            // See all appears for three or more events, so 3 shows it and 2 hides it; its tag is
            // set to the dream_detail_all_item_event resource id.
            if (object.getUpcoming_events().size() > 2) {
                seeAll.setVisibility(View.VISIBLE);
                seeAll.setTag(com.melrorel.mobile.R.id.dream_detail_all_item_event);
                seeAll.setOnClickListener(this.seeAllClickListener);
            } else {
                seeAll.setVisibility(View.GONE);
            }
            if (object.getUpcoming_events().size() > 1) {
                // Events are ordered by start date. getUpcoming_events returns a new list on each
                // call, so this sorts a copy; the card below shows the first event the server sent.
                Collections.sort(object.getUpcoming_events(), (event1, event2) -> Long.compare(event1.getStart_date(), event2.getStart_date()));
            }
            // The card click target is the event shown.
            contener.setTag(object.getUpcoming_events().get(0));
            date.setText(getDateText(object.getUpcoming_events().get(0)));
            name.setText(object.getUpcoming_events().get(0).getName());
            if (object.getUpcoming_events().get(0).getPhotoUrl() != null) {
                // Picasso shows the noimage160 placeholder until the photo has loaded into the
                // image view.
                Picasso.get().load(object.getUpcoming_events().get(0).getPhotoUrl()).placeholder(com.melrorel.nationalparks.R.drawable.noimage160).into(image);
            }
        } else {
            // Cancelling the Picasso request keeps a load started by an earlier bind from filling
            // this recycled view after it has been cleared.
            Picasso.get().cancelRequest(image);
            image.setImageDrawable(null);
            name.setText("");
            date.setText("");
            seeAll.setVisibility(View.GONE);
            seeAll.setOnClickListener(null);
            contener.setOnClickListener(null);
            contener.setTag(null);
        }
    }


    /**
     * The result is the date range, a space, then the time part; the time part starts with a
     * newline when present, so with no time the string ends in a trailing space.
     */
    private String getDateText(EventRealmModel eventRealmModel) {
        String from = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date(eventRealmModel.getStart_date()));
        String to = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date(eventRealmModel.getStart_date()));
        long startDate = eventRealmModel.getStart_date();
        long endDate = eventRealmModel.getEnd_date();
        long startTime = eventRealmModel.getStart_time();
        long endTime = eventRealmModel.getEnd_time();
        String preparedDate = prepareDateFormat(from, to, startDate, endDate);
        String time = prepareTime(startTime, endTime);

        return String.format(Locale.US, "%s %s", preparedDate, time);
    }

    private String prepareDateFormat(String from, String to, long startDate, long endDate) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTimeZone(TimeZone.getTimeZone("UTC"));
        end.setTimeZone(TimeZone.getTimeZone("UTC"));
        start.setTimeInMillis(startDate);
        end.setTimeInMillis(endDate);

        // Start and end are compared by UTC year, month and day of month. Equal dates give a
        // single "MMM d, yyyy" date; the same month gives "MMM d" and "d, yyyy"; the same year
        // gives "MMM d" and "MMM d, yyyy"; otherwise both dates carry their year. Month names
        // follow the default locale.
        boolean sameYear = start.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        boolean sameMonth = start.get(Calendar.MONTH) == end.get(Calendar.MONTH);
        boolean sameDay = start.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH);

        if (sameYear && sameMonth && sameDay) {
            SimpleDateFormat toDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            toDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return toDateFormat.format(startDate);
        }

        // For example, in an English locale an event from the 3rd to the 7th of one March gives
        // "Mar 3 - 7, " followed by the year.
        if (sameYear && sameMonth) {


            SimpleDateFormat toDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
            toDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            to = toDateFormat.format(startDate);
            SimpleDateFormat fromDateFormat = new SimpleDateFormat("d, yyyy", Locale.getDefault());
            fromDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            from = fromDateFormat.format(endDate);
        } else if (sameYear) {
            SimpleDateFormat toDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
            toDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            to = toDateFormat.format(startDate);
            SimpleDateFormat fromDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            fromDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            from = fromDateFormat.format(endDate);
            LLog.INSTANCE.e("Date same", " new : " + to + " - " + from);

        } else {
            SimpleDateFormat toDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            toDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            to = toDateFormat.format(startDate);
            SimpleDateFormat fromDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            fromDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            from = fromDateFormat.format(endDate);
        }
        // The start text always comes first, so the result reads start, a dash, then end.
        return to + " - " + from;
    }

    /**
     * Only the UTC time of day of each value is shown, in "hh : mm a" with Locale.US so AM and PM
     * stay in English; for example 32400000 and 61200000 give "\n 09 : 00 AM - 05 : 00 PM".
     */
    private String prepareTime(long startTime, long endTime) {
        String time = "";
        // All-day events (00:00:00 to 23:59:59) show no time
        if (startTime % (24 * 60 * 60 * 1000L) == 0 && endTime % (24 * 60 * 60 * 1000L) == (24 * 60 * 60 - 1) * 1000L) {
            return time;
        }
        SimpleDateFormat format = new SimpleDateFormat("hh : mm a", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));


        // A start of zero or less drops the time completely, even when an end is set; a positive
        // start with no positive end shows only the start time.
        if (startTime > 0 && endTime > 0) {
            time = "\n " + format.format(new Date(startTime)) + " - " + format.format(new Date(endTime));
        } else if (startTime > 0) {
            time = "\n " + format.format(new Date(startTime));
        } else {
            time = "";
        }
        return time;
    }


}

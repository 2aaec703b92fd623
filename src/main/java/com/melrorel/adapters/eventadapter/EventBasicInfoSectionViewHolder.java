/*
 * Shows an event's name, date range, clock-time range and age range in one list row. The
 * constructor looks up the four text views and colours the date and time views. bind formats the
 * date and time values it reads from the model. It hands the start and end millis to
 * prepareDateFormat, which picks a layout by how much of the date the two share in UTC. It hands
 * the start and end times to prepareTime, which builds a UTC clock range. A not-confirmed label is
 * appended after the date when the event's date is unconfirmed.
 */
package com.melrorel.adapters.eventadapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EventBasicInfoSectionViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView name;
    private AppCompatTextView date;
    private AppCompatTextView time;
    private AppCompatTextView ageRange;
    private Context mContext;

    public EventBasicInfoSectionViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        name = itemView.findViewById(R.id.name);
        date = itemView.findViewById(R.id.date);
        time = itemView.findViewById(R.id.time);
        ageRange = itemView.findViewById(R.id.age_range);
        // Colour is set once per holder here, not in bind, so every row bound into this holder
        // shares it.
        date.setTextColor(FragmentHelper.getFirstColor(mContext));
        time.setTextColor(FragmentHelper.getFirstColor(mContext));
    }

    public void bind(EventRealmModel eventItem) {
        name.setText(eventItem.getName());
        String dateForApi = null;
        String dateForApiEnd = null;
        // start and end stay -1 only when their date is not positive, and in that case
        // prepareDateFormat is not called.
        long start = -1;
        long end = -1;
        // A date of zero or less is treated as absent, which leaves its string null.
        if (eventItem.getStart_date() > 0) {
            dateForApi = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date(eventItem.getStart_date()));
            start =   eventItem.getStart_date();
        }

        if (eventItem.getEnd_date() > 0) {
            dateForApiEnd = new SimpleDateFormat("MM/dd/yyyy",
                    Locale.getDefault()).format(new Date(eventItem.getEnd_date()));
            end =   eventItem.getEnd_date();
        }
        long startTime = eventItem.getStart_time();
        long endTime = eventItem.getEnd_time();

        // If either date is absent the range part is empty, but the separating space and the
        // not-confirmed label can still print, giving a leading space.
        date.setText(String.format(Locale.US, "%s %s",
                dateForApiEnd != null && dateForApi != null ? prepareDateFormat(dateForApi, dateForApiEnd, start, end) : "",
                !eventItem.isDate_confirmed() ? mContext.getString(R.string.not_confirmed)
                        : ""));

        // Time text is written only when both start and end times are positive.
        if (startTime > 0 && endTime > 0) {
            time.setText(String.format(Locale.US, "%s", prepareTime(startTime, endTime)));
        }
        if(eventItem.getEvent_age_range() != null)
            ageRange.setText(eventItem.getEvent_age_range());

    }

    private String prepareTime(long startTime, long endTime) {
        String time = "";
        // An event running from midnight to 23:59:59 is treated as all-day and shows no time
        if(startTime % (1000 * 60 * 60 * 24) == 0 && endTime % (1000 * 60 * 60 * 24) == 86399000){
            return time;
        }
        // Times are formatted in UTC to match the modulo test above, so stored millis are read as
        // UTC clock time; for example 3600000 formats as "01 : 00 AM".
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh : mm a", Locale.US);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        if(startTime > 0 && endTime > 0){
            String startTimeInString = timeFormat.format(new Date(startTime));
            String endTimeInString = timeFormat.format(new Date(endTime));
            // The result starts with a newline and a space, e.g. "\n 09 : 00 AM - 05 : 00 PM".
            time = "\n" + " " + startTimeInString + " - " + endTimeInString;
        }else if(startTime > 0){
            String startTimeInString = timeFormat.format(new Date(startTime));
            time = "\n" + " " + startTimeInString;
        }

        return time;
    }

    /**
     * Compares the UTC year, month and day-of-month of start and end and returns one of four
     * layouts, from a single date up to two full dates.
     */
    private String prepareDateFormat(String startDate, String endDate, long start, long end) {
        Calendar calendarStartDate = Calendar.getInstance();
        Calendar calendarEndDate = Calendar.getInstance();

        calendarStartDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendarEndDate.setTimeZone(TimeZone.getTimeZone("UTC"));

        calendarStartDate.setTimeInMillis(start);
        calendarEndDate.setTimeInMillis(end);

        boolean isSameYear = calendarStartDate.get(Calendar.YEAR) == calendarEndDate.get(Calendar.YEAR);
        boolean isSameMonth = calendarStartDate.get(Calendar.MONTH) == calendarEndDate.get(Calendar.MONTH);
        // Day-of-month alone could match across months, so it only decides the layout when
        // combined with the year and month checks below.
        boolean isSameDay = calendarStartDate.get(Calendar.DATE) == calendarEndDate.get(Calendar.DATE);
        String dateFormat = "";

        // All three fields match: one full date in the "MMM d, yyyy" pattern, formatted from
        // start.
        if (isSameYear && isSameMonth && isSameDay) {
            SimpleDateFormat newDataFormatForParse = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            newDataFormatForParse.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat = newDataFormatForParse.format(start);
        } else if (isSameYear && isSameMonth) {


                // Same month and year: the start is printed as "MMM d" and the end as "d, yyyy",
                // so month and year appear once, giving the shape "MMM d - d, yyyy".
                SimpleDateFormat newDateFormatForParseBetween = new SimpleDateFormat("MMM d", Locale.getDefault());
                SimpleDateFormat newDateYearFormatForParseBetween = new SimpleDateFormat("d, yyyy", Locale.getDefault());
                newDateFormatForParseBetween.setTimeZone(TimeZone.getTimeZone("UTC"));
                newDateYearFormatForParseBetween.setTimeZone(TimeZone.getTimeZone("UTC"));
                String newDateBetween = newDateFormatForParseBetween.format(start);
                String newDateYearBetween = newDateYearFormatForParseBetween.format(end);
                dateFormat = newDateBetween + " - " + newDateYearBetween;
        } else if (isSameYear) {

            // Same year, different months: both ends carry a month, but only the end carries the
            // year, giving "MMM d - MMM d, yyyy".
            SimpleDateFormat newDateFormatForParse = new SimpleDateFormat("MMM d", Locale.getDefault());
            newDateFormatForParse.setTimeZone(TimeZone.getTimeZone("UTC"));
            String newDate = newDateFormatForParse.format(start);
            SimpleDateFormat newDateFormatForParseSame = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            newDateFormatForParseSame.setTimeZone(TimeZone.getTimeZone("UTC"));
            String newDateSame = newDateFormatForParseSame.format(end);
            dateFormat = newDate + " - " + newDateSame;
            // Logs the built range through LLog at error level each time this branch runs.
            LLog.INSTANCE.e("Date same", " new : " + newDate + " - " + newDateSame);

        } else {

            // Different years: both ends are printed in full as "MMM d, yyyy".
            SimpleDateFormat newDateFormatForParseSame = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            newDateFormatForParseSame.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat newDateFormatForParse = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            newDateFormatForParse.setTimeZone(TimeZone.getTimeZone("UTC"));
            String newDateSame = newDateFormatForParseSame.format(start);
            String newDate = newDateFormatForParse.format(end);
            dateFormat = newDateSame + " - " + newDate;

        }

        // Every branch assigns dateFormat, so the initial empty string is never returned.
        return dateFormat;
    }


}

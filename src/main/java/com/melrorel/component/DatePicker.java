/*
 * Builds a three-wheel date chooser for month, day and year and keeps the chosen day as a
 * millisecond timestamp. init inflates the wheels, fills in the month names and a year range
 * around the current year, and registers one listener on all three wheels that calls updateDays.
 * updateDays rebuilds the day wheel to the selected month's length, clamps the day, and stores the
 * timestamp that getSelectedTimestamp returns. setSelectedDate moves the wheels so that this
 * recomputation follows.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.mobile.R;

import java.util.Calendar;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DatePicker extends LinearLayout {

    /**
     * Wheel positions are indexes: month runs 0 to 11, year index 0 is twenty years before
     * curYear, and day index 0 is the 1st.
     */
    private WheelView month, year, day;
    /**
     * Year at construction; setSelectedDate offsets from it, so index 20 maps back to this year.
     */
    private int curYear;
    /**
     * Starts at the current time and is replaced by each updateDays call; the time of day stays
     * that of the call, since only year, month and day are set.
     */
    private long selectedTimestamp = 0;

    public DatePicker(Context context) {
        super(context);
        init();
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.date_picker, null);
        Calendar calendar = Calendar.getInstance();

        month = (WheelView) v.findViewById(R.id.month);
        year = (WheelView) v.findViewById(R.id.year);
        day = (WheelView) v.findViewById(R.id.day);
        selectedTimestamp = System.currentTimeMillis();
        // One listener is shared by all three wheels, so any scroll, including one on the day
        // wheel, rebuilds the day adapter.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(year, month, day);
            }
        };

        // month
        int curMonth = calendar.get(Calendar.MONTH);
        String months[] = new String[]{"January", "February", "March", "April", "May",
                "June", "July", "August", "September", "October", "November",
                "December"};
        month.setViewAdapter(new DateArrayAdapter(getContext(), months, curMonth));
        month.setCurrentItem(curMonth);
        month.addChangingListener(listener);

        // year
        curYear = calendar.get(Calendar.YEAR);
        // Years run from twenty before to a hundred after the current one, so index 20 is the
        // current year and index 0 is the current year minus 20.
        year.setViewAdapter(new DateNumericAdapter(getContext(), curYear - 20, curYear + 100, 20));
        year.setCurrentItem(20);
        year.addChangingListener(listener);

        // day
        updateDays(year, month, day);
        // The day wheel already has its adapter from updateDays before its listener is added and
        // its position is set to today's index.
        day.addChangingListener(listener);
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);

        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
        addView(v, -1, -2);

    }

    public long getSelectedTimestamp() {
        return this.selectedTimestamp;
    }

    /**
     * The day is set last, once the month and year listeners have given the day wheel the
     * selected month's length; the year is offset by the same 20 as the adapter.
     */
    public void setSelectedDate(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);

        month.setCurrentItem(calendar.get(Calendar.MONTH));
        year.setCurrentItem(calendar.get(Calendar.YEAR) - curYear + 20);
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Updates day wheel. Sets max days according to selected month and year
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
        Calendar calendar = Calendar.getInstance();
        // Offsets from the year at call time, not from curYear; index 20 gives this year.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem() - 20);
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        // Setting the day to 1 before reading the month length keeps a day such as the 31st from
        // rolling into the next month when the chosen month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        int maxDays;
        int _year = calendar.get(Calendar.YEAR);
        // February is counted by the Gregorian leap rule directly: divisible by 4 and not by 100,
        // or divisible by 400; a year divisible by 100 but not by 400 gets 28 days.
        if (month.getCurrentItem() == 1) {
            if ((_year % 4 == 0) && (_year % 100 != 0) || (_year % 400 == 0))
                maxDays = 29;
            else
                maxDays = 28;
        } else {
            maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        day.setViewAdapter(new DateNumericAdapter(getContext(), 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH) - 1));
        // Clamps the old day to the new length; for example, day index 30 (the 31st) in a 30-day
        // month becomes day 30 at index 29.
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.setCurrentItem(curDay - 1, true);
        // Set after the month's length is checked, so the stored date stays in the selected month.
        calendar.set(Calendar.DAY_OF_MONTH, curDay);
        selectedTimestamp = calendar.getTimeInMillis();
    }

    /**
     * Adapter for string based wheel.
     */
    private class DateArrayAdapter extends ArrayWheelAdapter<String> {

        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items);
            setTextSize(24);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // 0xFF555555 is an opaque grey, set after the base styling so that it overrides it.
            view.setTextColor(0xFF555555);
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Adapter for numeric wheels.
     */
    private class DateNumericAdapter extends NumericWheelAdapter {

        public DateNumericAdapter(Context context, int minValue, int maxValue,
                                  int current) {
            super(context, minValue, maxValue);
            setTextSize(24);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            view.setTextColor(0xFF333333);
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
    }

}

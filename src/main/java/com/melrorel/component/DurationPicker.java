/*
 * Shows a single scroll wheel of whole numbers from 1 to 100 on the app's background color.
 * Callers read and set the chosen value through getSelectedDuration and setSelectedDuration, which
 * convert between that 1-based value and the wheel's 0-based index.
 */
package com.melrorel.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.mobile.R;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DurationPicker extends LinearLayout {

    private WheelView duration;


    public DurationPicker(Context context) {
        super(context);
        init();
    }

    public DurationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
        // 20dp of vertical padding, converted with the system display density.
        setPadding(0, (int) (20 * Resources.getSystem().getDisplayMetrics().density), 0, (int) (20 * Resources.getSystem().getDisplayMetrics().density));

        duration = new WheelView(getContext());
        // The adapter covers 1 to 100, so wheel index 0 shows 1 and index 99 shows 100.
        duration.setViewAdapter(new DateNumericAdapter(getContext(), 1, 100, 0));
        addView(duration, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts index to value; index 29 returns 30.
     */
    public int getSelectedDuration() {
        int currentDuration = duration.getCurrentItem();
        return currentDuration + 1;
    }

    private class DateNumericAdapter extends NumericWheelAdapter {

        public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
            super(context, minValue, maxValue);
            setTextSize(24);
        }

        /**
         * Runs for each wheel label, adding the picker text color and sans-serif font on top of
         * the base styling.
         */
        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            view.setTextColor(ContextCompat.getColor(DurationPicker.this.getContext(), R.color.duration_picker_text));
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Inverse of getSelectedDuration: 30 minutes selects index 29.
     */
    public void setSelectedDuration(int minutes) {
        duration.setCurrentItem(minutes - 1);
    }
}

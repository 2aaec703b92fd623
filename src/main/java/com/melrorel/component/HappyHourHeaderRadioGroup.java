package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrorel.mobile.R;

import java.util.Calendar;

/**
 * Day picker of the happy hours screen, one radio button a day, Monday first. A layout that
 * gives no buttons gets the seven day buttons.
 */
public class HappyHourHeaderRadioGroup extends RadioGroup {

    private static final int[] DAYS = {R.id.hh_sunday, R.id.hh_monday, R.id.hh_tuesday, R.id.hh_wednesday, R.id.hh_thursday, R.id.hh_friday, R.id.hh_saturday};
    private static final String[] NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    public HappyHourHeaderRadioGroup(Context context) {
        super(context);
    }

    public HappyHourHeaderRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0)
            return;
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= DAYS.length; i++) {
            RadioButton day = new RadioButton(getContext());
            day.setId(DAYS[i % DAYS.length]);
            day.setText(NAMES[i % DAYS.length]);
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * The id of today's button, which the screen opens on.
     */
    public int getSelectedDate() {
        return DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}

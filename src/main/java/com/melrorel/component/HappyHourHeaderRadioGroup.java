package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.melrorel.mobile.R;

import java.util.Calendar;

/**
 * Day picker of the happy hours screen, one radio button a day.
 */
public class HappyHourHeaderRadioGroup extends RadioGroup {

    private static final int[] DAYS = {R.id.hh_sunday, R.id.hh_monday, R.id.hh_tuesday, R.id.hh_wednesday, R.id.hh_thursday, R.id.hh_friday, R.id.hh_saturday};

    public HappyHourHeaderRadioGroup(Context context) {
        super(context);
    }

    public HappyHourHeaderRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The id of today's button, which the screen opens on.
     */
    public int getSelectedDate() {
        return DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}

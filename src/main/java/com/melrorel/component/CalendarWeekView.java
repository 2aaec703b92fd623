/*
 * Draws one calendar week as seven centred day numbers, with a filled circle behind in-month days
 * that have events; the circle gets more opaque as the event count grows. setFirstDay fills the
 * day numbers and marks days outside the given month. setCounts then maps a per-day-of-month count
 * array onto the seven cells and requests a redraw. onLayout computes the cell centres and circle
 * radius that onDraw uses. setCounts reads the days and types set by setFirstDay, so after moving
 * to another week it must be called again.
 */
package com.melrorel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

import java.util.Calendar;

public class CalendarWeekView extends View {
    /**
     * Parallel per-column arrays, where index 0 is the leftmost cell: days holds the day of month,
     * type is -1 outside the target month and 0 inside it, counts the event count, px the
     * horizontal centre.
     */
    private int days[] = { 0, 0, 0, 0, 0, 0, 0 };
    private int type[] = { 0, 0, 0, 0, 0, 0, 0 };
    private int counts[] = { 0, 0, 0, 0, 0, 0, 0 };
    private float px[] = { 0, 0, 0, 0, 0, 0, 0 };
    private int year = 0;
    private int month = 0;
    private int first_day = 0;
    private float py = 0;
    private float ty = 0;
    private float psize = 0;

    private Paint numEvent;
    private Paint dayNumAther;
    private Paint dayEmptyNumber;
    private Paint dayNumber;

    private RectF temp = new RectF();

    public CalendarWeekView(Context context) {
        this(context, null);
    }

    public CalendarWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 22 sp converted to pixels, so the text follows the user's font scale.
        float fontSize = 22 * getResources().getDisplayMetrics().scaledDensity;
        Typeface typeface = TypefaceHelper.getTypeface(getContext(), getResources().getString(R.string.font_name_light));
        numEvent = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayNumAther = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayEmptyNumber = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayNumber = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The circle colour comes from the stored companion's branding colour, a hex string given
        // without "#". It falls back to a resource colour when the companion, its branding or the
        // colour is absent or empty.
        CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
        if (companion != null) {
            if (companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
                numEvent.setColor(Color.parseColor("#" + companion.getBranding().getMain_color()));
            } else {
                numEvent.setColor(getResources().getColor(R.color.upcoming_calendar_bg_with));
            }
        } else {
            numEvent.setColor(getResources().getColor(R.color.upcoming_calendar_bg_with));
        }

        dayNumAther.setColor(getResources().getColor(R.color.upcoming_calendar_ather));

        dayNumber.setColor(getResources().getColor(R.color.upcoming_calendar_with_ev));

        if (companion != null) {
            if (companion.getBranding() != null && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
                dayEmptyNumber.setColor(Color.parseColor("#" + companion.getBranding().getMain_color()));
            }
        }
        dayEmptyNumber.setColor(getResources().getColor(R.color.upcoming_calendar_without));

        dayNumber.setTextAlign(Paint.Align.CENTER);
        dayNumber.setTextSize(fontSize);
        dayNumber.setTypeface(typeface);

        dayNumAther.setTextAlign(Paint.Align.CENTER);
        dayNumAther.setTextSize(fontSize);
        dayNumAther.setTypeface(typeface);

        dayEmptyNumber.setTextAlign(Paint.Align.CENTER);
        dayEmptyNumber.setTextSize(fontSize);
        dayEmptyNumber.setTypeface(typeface);

        // Default week: day -1 of month 1 (February, since months are zero-based) rolls back to 30
        // January 2016, so the first two cells are out of month and the rest show 1 to 5.
        setFirstDay(2016, 1, -1);
    }

    public void setFirstDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.first_day = day;

        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day of 0 or below, or past the month's end, rolls
        // into the adjacent month; the loop relies on this to start a week before the 1st.
        calendar.set(year, month, day, 0, 0, 0);

        for (int i = 0; i < 7; ++i) {
            // Compares against the rolled date's month, so cells that spill into the previous or
            // next month get -1.
            type[i] = month != calendar.get(Calendar.MONTH) ? -1 : 0;
            days[i] = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * counts is indexed by day of month, so index 0 is never read and the array needs length 32 to
     * reach day 31. A day beyond the array, or outside the month, gets 0.
     */
    public void setCounts(int[] counts) {
        for (int i = 0; i < 7; ++i) {
            if (type[i] != 0 || days[i] >= counts.length) {
                this.counts[i] = 0;
            } else {
                this.counts[i] = counts[days[i]];
            }
        }
        // postInvalidate allows this to be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses integer division; each of the seven columns is width/7 wide, so the radius is half
        // a column or half the height, whichever is smaller. Width 700 and height 80 give psize 40
        // and centres 50, 150 … 650.
        psize = Math.min(getHeight() / 2, getWidth() / 14);

        for (int i = 0; i < 7; ++i) {
            px[i] = getWidth() * (2 * i + 1) / 14.0f;
        }
        py = getHeight() / 2.0f;
        // Moving the baseline down a third of the text size roughly centres the digits vertically
        // on py.
        ty = py + dayNumber.getTextSize() / 3.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 7; ++i) {
            if (type[i] == 0 && counts[i] > 0) {
                temp.set(px[i] - psize, py - psize, px[i] + psize, py + psize);
                // Alpha is 170 for one event, 212 for two and 255 for three or more, since the
                // count is capped at 3.
                numEvent.setAlpha(255 * (3 + (counts[i] > 3 ? 3 : counts[i])) / 6);
                canvas.drawOval(temp, numEvent);
            }

            Paint paint;
            // Out-of-month days use dayNumAther, in-month days without events use dayEmptyNumber,
            // and days with events use dayNumber.
            if (type[i] != 0) {
                paint = dayNumAther;
            } else if (counts[i] <= 0) {
                paint = dayEmptyNumber;
            } else {
                paint = dayNumber;
            }

            canvas.drawText(Integer.toString(days[i]), px[i], ty, paint);
        }
    }
}

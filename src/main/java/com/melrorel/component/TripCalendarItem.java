/*
 * Shows one trip location as a card with its name, a summary of the chosen days, a remove button
 * and a grid of day cells, five per row. The full constructor or initializeView stores the entity,
 * duration and start time, then calls init. The first init inflates the card and builds every
 * cell; later calls only recolor the existing cells from the entity's selection array. Tapping a
 * cell flips its selection in both the entity and the view, then rebuilds the summary text. The
 * entity is mutated directly, so the selection is kept in it across calls.
 */
package com.melrorel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.entities.TripDreamLocationEntity;
import com.melrorel.mobile.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TripCalendarItem extends LinearLayout implements OnClickListener {

    /**
     * Milliseconds in one day. Each cell's date is startDay plus the cell's index times this
     * value.
     */
    private static final long DAY_IN_MS = 86400000L;
    private TextView name;
    private TextView days;
    private View removeItem;
    private LinearLayout daysLayout;

    private int duration;
    private long startDay;
    private TripDreamLocationEntity entity;

    private OnRemoveItemClickListener onRemoveItemClickListener;
    /**
     * Indexed by day. Only cells with an index below duration are stored, and the array keeps the
     * length of the first duration it was created with.
     */
    private View[] dayViews;


    public interface OnRemoveItemClickListener {
        void onRemoveItemClick(View removeView);
    }

    /**
     * Decides whether init builds the layout or only refreshes colors; it is set to false at the
     * end of every init.
     */
    private boolean firstInit = true;

    public TripCalendarItem(Context context) {
        super(context);
        firstInit = true;
    }

    public TripCalendarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TripCalendarItem(Context context, TripDreamLocationEntity entity,
                            int duration, long startDay, OnRemoveItemClickListener onRemoveItemClickListener) {
        super(context);
        this.entity = entity;
        this.duration = duration;
        this.startDay = startDay;
        this.onRemoveItemClickListener = onRemoveItemClickListener;
        if (dayViews == null)
            dayViews = new View[duration];
        init();
    }

    public void initializeView(TripDreamLocationEntity entity,
                               int duration, long startDay, OnRemoveItemClickListener onRemoveItemClickListener) {
        this.entity = entity;
        this.duration = duration;
        this.startDay = startDay;
        this.onRemoveItemClickListener = onRemoveItemClickListener;
        if (dayViews == null)
            dayViews = new View[duration];
        init();
    }

    private void init() {
        // A missing selection array is replaced with an all-false array of length duration, so
        // every day starts unselected.
        if (entity.getSelectedStatus() == null) {
            entity.setSelectedStatus(new boolean[this.duration]);
        }
        if (duration > 0) {
            if (firstInit) {
                removeAllViews();
                View details = inflate(getContext(), R.layout.add_trip_add_dreams_row, null);
                name = details.findViewById(R.id.name);
                days = details.findViewById(R.id.days);
                removeItem = details.findViewById(R.id.remove_item);
                daysLayout = details.findViewById(R.id.days_layout);

                // Five days per row.
                int numOfRows = duration / 5 + Math.min(1, duration % 5);
                for (int row = 0; row < numOfRows; row++) {
                    // Row r starts at day index r × 5. For example, row 2 covers indices 10 to 14,
                    // and its first date is startDay plus ten days.
                    daysLayout.addView(createRow(startDay + ((row) * DAY_IN_MS) * 5, row * 5, duration), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                addView(details, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else {
                // Relies on the cells built during the first init; each day index is looked up in
                // dayViews.
                for (int i = 0; i < this.duration; i++) {
                    if (entity.getSelectedStatus()[i]) {
                        dayViews[i].setSelected(true);
                        ((TextView) (dayViews[i].findViewById(R.id.day_number)))
                                .setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day_selected));
                        ((TextView) (dayViews[i].findViewById(R.id.date)))
                                .setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day_selected));
                    } else {
                        dayViews[i].setSelected(false);
                        ((TextView) (dayViews[i].findViewById(R.id.day_number)))
                                .setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day));
                        ((TextView) (dayViews[i].findViewById(R.id.date)))
                                .setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day));
                    }
                }
            }
        }
        name.setText(entity.getName() != null ? entity.getName() : "");
        updateDays();
        // The entity is attached as the tag, so the listener can tell which location to remove
        // from the view it receives.
        removeItem.setTag(entity);
        removeItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so a listener passed to a later initializeView
                // takes effect.
                if (onRemoveItemClickListener != null) {
                    onRemoveItemClickListener.onRemoveItemClick(v);
                }
            }
        });

        firstInit = false;
    }

    @Override
    public void onClick(View v) {
        // Only day cells carry an Integer tag, and it holds the zero-based day index.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int dayNumber = (Integer) v.getTag();
            // The selection array is read before the entity is updated, so the branch reflects the
            // state from before this tap.
            if (entity.getSelectedStatus()[dayNumber]) {
                entity.removeSelectedDay(dayNumber);
                v.setSelected(false);
                ((TextView) (v.findViewById(R.id.day_number)))
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day));
                ((TextView) (v.findViewById(R.id.date)))
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day));
            } else {
                entity.addSelectedDay(dayNumber);
                v.setSelected(true);
                ((TextView) (v.findViewById(R.id.day_number)))
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day_selected));
                ((TextView) (v.findViewById(R.id.date)))
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day_selected));
            }
            // Called after either branch, once the view has already been recolored.
            entity.toggleStatus(dayNumber);
            updateDays();
        }
    }

    private View createRow(long startDay, int startIndex, int duration) {
        View row = inflate(getContext(), R.layout.trip_calendar_row, null);
        createItem(row.findViewById(R.id.day_1), startDay + ((0) * DAY_IN_MS), startIndex + 0, duration);
        createItem(row.findViewById(R.id.day_2), startDay + ((1) * DAY_IN_MS), startIndex + 1, duration);
        createItem(row.findViewById(R.id.day_3), startDay + ((2) * DAY_IN_MS), startIndex + 2, duration);
        createItem(row.findViewById(R.id.day_4), startDay + ((3) * DAY_IN_MS), startIndex + 3, duration);
        createItem(row.findViewById(R.id.day_5), startDay + ((4) * DAY_IN_MS), startIndex + 4, duration);
        return row;
    }

    private void createItem(View dayItem, long time, int dayIndex, int duration) {
        // Cells past the last day stay invisible, with no tag or listener, e.g. indices 12 to 14
        // when duration is 12. INVISIBLE keeps their space so the columns stay aligned.
        if (dayIndex >= duration) {
            dayItem.setVisibility(INVISIBLE);
        } else {
            ((TextView) (dayItem.findViewById(R.id.day_number)))
                    .setText(String.format(Locale.ENGLISH, "Day %d", dayIndex + 1));
            ((TextView) (dayItem.findViewById(R.id.date)))
                    .setText(new SimpleDateFormat(" dd MMM", Locale.getDefault()).format(new Date(time)));
            // Labels are one-based, so index 0 shows "Day 1". Dates use the device locale, and the
            // color follows the stored selection.
            dayItem.setSelected(entity.getSelectedStatus()[dayIndex]);
            ((TextView) (dayItem.findViewById(R.id.day_number)))
                    .setTextColor(entity.getSelectedStatus()[dayIndex] ? ContextCompat.getColor(getContext(), R.color.add_trip_day_selected)
                            : ContextCompat.getColor(getContext(), R.color.add_trip_day));
            ((TextView) (dayItem.findViewById(R.id.date)))
                    .setTextColor(entity.getSelectedStatus()[dayIndex] ? ContextCompat.getColor(getContext(), R.color.add_trip_day_selected)
                            : ContextCompat.getColor(getContext(), R.color.add_trip_day));
            dayItem.setTag(dayIndex);
            dayItem.setOnClickListener(this);
            dayViews[dayIndex] = dayItem;
        }
    }

    private void updateDays() {
        // Selected days are stored zero-based and shown one-based, so [0, 2] becomes "(1,3)". The
        // trailing comma is removed before the closing bracket is added.
        if (entity.getSelectedDays() != null && entity.getSelectedDays().size() != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            for (Integer i : entity.getSelectedDays()) {
                sb.append(i + 1).append(",");
            }
            sb.deleteCharAt(sb.length() - 1).append(")");
            days.setText(sb.toString());
        } else {
            days.setText("");
        }
    }
}

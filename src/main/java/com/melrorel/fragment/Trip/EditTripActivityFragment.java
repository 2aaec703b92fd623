/*
 * Lets the user choose which days of a trip an activity takes place on and set a time for each
 * chosen day. It works in one of two modes, set by the newInstance overloads. In the first, an
 * existing trip activity's details are fetched with WSGetEditTripActivity before the calendar is
 * built. In the second, a dream location's selected days are edited directly. Both modes share the
 * TripHoursEntity in hours. The calendar is a grid of five-day rows: tapping a day flips its
 * selection and adds or removes its entry in hours, and HourAdapter lists the selected days with a
 * time picker and a clear button each. Saving sends an existing activity through
 * WSEditTripActivity or just goes back for a dream location, and a logged-out user is sent to join
 * first.
 */
package com.melrorel.fragment.Trip;

import android.app.TimePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.TripActivityEditEntity;
import com.melrorel.entities.TripActivityEntity;
import com.melrorel.entities.TripDreamLocationEntity;
import com.melrorel.entities.TripHoursEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSEditTripActivity;
import com.melrorel.ws.WSGetEditTripActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class EditTripActivityFragment extends BaseFragment implements WSGetEditTripActivity.WSGetEditTripActivityResponse, WSEditTripActivity.WSEditTripResponse, AdapterView.OnItemClickListener {

    private TextView name;
    private LinearLayout daysLayout;
    /**
     * Number of days in the trip. It sizes the selection arrays and limits which calendar cells
     * are shown.
     */
    private int duration;
    /**
     * Time in milliseconds of the trip's first day. Each cell's date is this plus its day index in
     * days.
     */
    private long startDay;
    private AlphaAnimation in;
    private AlphaAnimation out;
    /**
     * One day in milliseconds, 86,400,000. The product fits in int before it is stored as a long.
     */
    private static final long DAY_IN_MS = 1000 * 60 * 60 * 24;
    private ListView hoursList;
    private HourAdapter adapter;
    /**
     * Set only in the dream location mode, where its selected days and status array drive the
     * calendar.
     */
    private TripDreamLocationEntity dreamLocationEntity;
    private TripHoursEntity hours;
    /**
     * Set only after WSGetEditTripActivity answers. Until then the calendar is not built in the
     * existing activity mode.
     */
    private TripActivityEditEntity entity;

    public EditTripActivityFragment() {

    }

    /**
     * Builds the screen for an existing trip activity. Here day is the trip's start time in
     * milliseconds and tripHoursEntity holds the hours to edit.
     */
    public static EditTripActivityFragment newInstance(TripActivityEntity entity, long day, int duration, TripHoursEntity tripHoursEntity) {
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putInt("duration", duration);
        args.putLong("start_day", day);

        args.putSerializable("hours", tripHoursEntity);
        EditTripActivityFragment fragment = new EditTripActivityFragment();



        fragment.setArguments(args);


        return fragment;
    }

    /**
     * Builds the screen for a dream location. With no "hours" argument, the hours are taken from
     * the location entity itself.
     */
    public static Fragment newInstance(TripDreamLocationEntity tripDreamLocationEntity, long day, int duration) {
        Bundle args = new Bundle();
        args.putSerializable("dream_location_entity" , tripDreamLocationEntity);
        args.putInt("duration", duration);
        args.putLong("start_day", day);

        EditTripActivityFragment fragment = new EditTripActivityFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.set_days_and_hours);
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.edit_trip_activity, container, false);
        FragmentHelper.analytic(this, "edit.trip.details.screen");
        rootView.findViewById(R.id.save).setOnClickListener(this);

        name = (TextView) rootView.findViewById(R.id.name);
        daysLayout = (LinearLayout) rootView.findViewById(R.id.days_layout);
        hoursList = (ListView) rootView.findViewById(R.id.hours_list);

            in = new AlphaAnimation(0.0f, 1.0f);
            in.setDuration(500);

            out = new AlphaAnimation(1.0f, 0.0f);
            out.setDuration(500);

        // Without arguments no mode is set, so only the empty layout is shown.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("entity")) {
                TripActivityEntity dream = (TripActivityEntity) arguments.getSerializable("entity");
                if (dream != null) {
                    // The activity's full details load asynchronously, and initView runs from
                    // responseWSetEditTripActivity once they arrive.
                    new WSGetEditTripActivity(getLifecycleActivity(), dream.getActivityId(), this).async(FragmentHelper.getNewProgress(this));
                }
            }
            if(arguments.containsKey("dream_location_entity")){
                this.dreamLocationEntity = (TripDreamLocationEntity) arguments.getSerializable("dream_location_entity");
            }

            duration = arguments.getInt("duration");
            startDay = arguments.getLong("start_day");

           // An explicit "hours" argument takes precedence over the location's own hours entity.
           if(arguments.containsKey("hours")) {
                this.hours = (TripHoursEntity) arguments.getSerializable("hours");
            }
            else if(dreamLocationEntity != null) {
                this.hours = dreamLocationEntity.getHoursEntity();
            }
            if(hours != null){
                // The start date is set on hours before any row is drawn, so hours shares the
                // calendar's first day.
                hours.setStartDate(startDay);
            }

            // The dream location mode needs no fetch, so the calendar is built straight away.
            if (dreamLocationEntity != null) {
                initView();
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The extra navbar done button is hidden; saving here goes through the save button in the
        // layout.
        View donetext =  findExtraNavbarButton(R.id.done_text);
        if (donetext != null){
            donetext.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View view) {
        // Day cells carry their zero-based day index as an Integer tag, set in createItem. Any
        // other view is checked against the save id below.
        if(view.getTag() != null && view.getTag() instanceof Integer){
            int dayNumber = (int) view.getTag();
            if(entity != null) {
                // A selected day is removed from the entity and from hours and drawn in the normal
                // colour. An unselected day is added, given an hour of -2L and drawn in the
                // selected colour.
                if (entity.getSelectedStatus()[dayNumber]) {
                    entity.removeSelectedDay(dayNumber);
                    hours.remove(dayNumber);
                    view.setSelected(false);
                    ((TextView) view.findViewById(R.id.day_number)).setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day));
                    ((TextView) view.findViewById(R.id.date)).setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day));
                } else {
                    entity.addSelectedDay(dayNumber);
                    // A newly selected day gets -2L, the same value the clear button in
                    // HourAdapter writes.
                    hours.addHour(dayNumber, -2L);
                    view.setSelected(true);
                    ((TextView) view.findViewById(R.id.day_number)).setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day_selected));
                    ((TextView) view.findViewById(R.id.date)).setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day_selected));
                }
                // toggleStatus runs after the add or remove, so the status array that createItem
                // reads matches the cell's new state.
                entity.toggleStatus(dayNumber);
                // The day list is kept in ascending order after each change, so the hour rows
                // appear in calendar order.
                Collections.sort(entity.getDays());
            }


            // The same steps for the dream location mode, using its selected days instead.
            if(dreamLocationEntity != null){
                if (dreamLocationEntity.getSelectedStatus()[dayNumber]) {
                   dreamLocationEntity.removeSelectedDay(dayNumber);
                   hours.remove(dayNumber);
                    view.setSelected(false);
                    ((TextView) view.findViewById(R.id.day_number)).setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day));
                    ((TextView) view.findViewById(R.id.date)).setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day));
                } else {
                    dreamLocationEntity.addSelectedDay(dayNumber);
                    hours.addHour(dayNumber, -2L);
                    view.setSelected(true);
                    ((TextView) view.findViewById(R.id.day_number)).setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day_selected));
                    ((TextView) view.findViewById(R.id.date)).setTextColor(ContextCompat.getColor(getContext(), R.color.add_trip_day_selected));
                }
                dreamLocationEntity.toggleStatus(dayNumber);
                Collections.sort(dreamLocationEntity.getSelectedDays());
            }

            // Redraws the hour rows, so a day added or removed above appears in or disappears from
            // the list.
            adapter.notifyDataSetChanged();

        }
        else if(view.getId() == R.id.save) {
            TBSession session = TBSession.getInstance(getLifecycleActivity());
            if (session.isLoggedIn()) {
                // The existing activity is sent to the server together with hours, and the outcome
                // arrives in editTripResponse.
                if (this.entity != null) {
                    new WSEditTripActivity(getLifecycleActivity(), entity, hours, session.getSessionId(),  this).async(FragmentHelper.getNewProgress(this));
                }
                if (this.dreamLocationEntity != null) {
                    // The dream location mode sends nothing here and just returns to the previous
                    // page.
                    goBack();
                }
            } else {
                // A logged-out user is sent to the join page instead of saving.
                addPage(JoinNowFragment.newInstance());
            }
        }
    }

    /**
     * Builds the calendar and hour list for whichever entity is set. It must run after duration,
     * startDay and hours are read from the arguments, since createItem and HourAdapter use them.
     */
    private void initView(){
        if(entity != null){
            name.setText(entity.getName() != null ? entity.getName() : "");
            // A new array of duration flags, all false, is filled by toggling each stored day, so
            // stored days show as selected.
            entity.setSelectedStatus(new boolean[duration]);
            if(entity.getDays() != null) {
                for (int day : entity.getDays()) {
                    entity.toggleStatus(day);
                }
            }
            // Ceiling of duration over five: 12 days give 2 + 1 = 3 rows, and 10 days give 2 + 0 =
            // 2 rows.
            int rows = duration /5 + Math.min(1, duration%5);
            for(int r = 0; r < rows; ++r){
                // Row r starts at day index r * 5 and at startDay plus r * 5 days. The
                // multiplication is done in long because DAY_IN_MS is long.
                daysLayout.addView(createRow(startDay + r * DAY_IN_MS * 5, r * 5, duration), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Sorting before the adapter is made lists the hour rows in day order from the start.
            Collections.sort(entity.getDays());
            adapter = new HourAdapter(entity.getDays());
            hoursList.setAdapter(adapter);
        }
        if(dreamLocationEntity != null){
            name.setText(dreamLocationEntity.getName() != null ? dreamLocationEntity.getName() : "");
            dreamLocationEntity.setSelectedStatus(new boolean[duration]);
            if(dreamLocationEntity.getSelectedDays() != null) {
                for (int day : dreamLocationEntity.getSelectedDays()) {
                    dreamLocationEntity.toggleStatus(day);
                }
            }
            int rows = duration /5 + Math.min(1, duration%5);
            for(int r = 0; r < rows; ++r){
                daysLayout.addView(createRow(startDay + r * DAY_IN_MS * 5, r * 5, duration), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // For a dream location the adapter lists the location's selected days.
            adapter = new HourAdapter(dreamLocationEntity.getSelectedDays());
            hoursList.setAdapter(adapter);

        }
    }

    @Override
    public void responseWSetEditTripActivity(TripActivityEditEntity entity) {
        // The entity is stored before the activity check, so it is kept even when the activity is
        // gone.
        this.entity = entity;
        if(getLifecycleActivity()!=null) {
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null answer leaves the screen without a calendar.
                if(entity != null){
                    initView();
                }
            }
        });
    } }

    @Override
    public void responseWSetEditTripActivityError() {

    }

    @Override
    public void editTripResponse(boolean success, final String response) {
        if(getLifecycleActivity()!=null) {
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success the page closes. Otherwise the server's response text is shown in an
                // error dialog with an empty title.
                if(success){
                    FragmentHelper.goBack(EditTripActivityFragment.this);
                } else {
                    MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("");
                    dialog.setContentText(response);
                    dialog.show();
                }
            }
        });
    } }

    /**
     * Builds one calendar row of five cells. Here time is the date of the first cell, start is its
     * zero-based day index, and last is the trip length past which cells are hidden. Example: with
     * start 10 and last 12, the cells get indices 10 to 14, and the three from 12 on are hidden.
     */
    private View createRow(long time, int start, int last){
        View row = getLifecycleActivity().getLayoutInflater().inflate(R.layout.trip_calendar_row, null);
        View firstDay = row.findViewById(R.id.day_1);
        View secondDay = row.findViewById(R.id.day_2);
        View thirdDay = row.findViewById(R.id.day_3);
        View fourthDay = row.findViewById(R.id.day_4);
        View fifthDay = row.findViewById(R.id.day_5);

        createItem(firstDay, time, start + 0, last);
        createItem(secondDay, time + DAY_IN_MS * 1, start + 1, last);
        createItem(thirdDay, time +  DAY_IN_MS * 2, start + 2, last);
        createItem(fourthDay, time +  DAY_IN_MS * 3, start + 3, last);
        createItem(fifthDay, time +  DAY_IN_MS * 4, start + 4, last);

        return row;

    }

    private void createItem(View item, long time, int dayNumber, int last){
        // Cells past the trip's end become INVISIBLE rather than GONE, so they keep their width
        // and the row stays aligned to five columns.
        if(dayNumber >= last){
            item.setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) item.findViewById(R.id.day_number)).setText(Integer.toString(dayNumber + 1));
            ((TextView) item.findViewById(R.id.date)).setText(new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(time)));

            // The number label set above counts from 1, while dayNumber counts from 0. The
            // selection is read from the existing activity when it is loaded, otherwise from the
            // dream location.
            boolean selected;
            if(this.entity != null){
                selected = entity.getSelectedStatus()[dayNumber];
            } else {
                selected = dreamLocationEntity.getSelectedStatus()[dayNumber];
            }

            item.setSelected(selected);
            ((TextView) item.findViewById(R.id.day_number)).setTextColor(
                    selected ? ContextCompat.getColor(getContext(), R.color.add_trip_day_selected) : ContextCompat.getColor(getContext(), R.color.add_trip_day));
            ((TextView) item.findViewById(R.id.date)).setTextColor(
                    selected ? ContextCompat.getColor(getContext(), R.color.add_trip_day_selected) : ContextCompat.getColor(getContext(), R.color.add_trip_day));
            // The tag lets onClick tell a day cell from the save button and gives it the day
            // index.
            item.setTag(dayNumber);
            item.setOnClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Lists the selected days, one row each, with the day label, its time and a clear button, all
     * read from and written to hours.
     */
    public class HourAdapter extends BaseAdapter {
        private ArrayList<Integer> days;
        public HourAdapter(ArrayList<Integer> days){
            this.days = days;
        }
        @Override
        public int getCount() {
            // A null day list shows no rows.
            return days==null ? 0 : days.size();
        }

        @Override
        public Integer getItem(int position) {
            // Returns -1 when there is no list or the position is outside it, rather than
            // throwing.
            return days == null || days.size() <= position ? Integer.valueOf(-1) : days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                // Rows are inflated only when no recycled view is offered, so every field of a
                // reused row is set again below.
                convertView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.trip_hours_row, parent, false);
            }

            TextView day = (TextView) convertView.findViewById(R.id.day);
            View clear = convertView.findViewById(R.id.clear_time);
            TextView time = (TextView) convertView.findViewById(R.id.time);

            if(day != null) {
                day.setText(hours.dayToString(getItem(position)));
            }
            if(time != null) {
                time.setText(hours.hourToString(getItem(position)));
                // The time view carries its day index so the picker writes to the right day.
                time.setTag(getItem(position));
                time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(v.getTag() instanceof Integer) {
                            final int selectedDay = (int) v.getTag();
                            // The picker opens at 0:00 in 12-hour mode, not at the stored time.
                            new TimePickerDialog(getLifecycleActivity(), new TimePickerDialog.OnTimeSetListener()  {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    // picked time in ms, shifted by one day
                                    long hourInMS = (minute + 60 * (hourOfDay + 24)) * 1 * 1000 * 60;
                                    // Worked example: 9:30 gives 30 + 60 * 33 = 2010 minutes, and
                                    // times 60,000 that is 120,600,000 ms. The largest value, at
                                    // 23:59, is 172,740,000, so the int arithmetic does not
                                    // overflow before it widens to long.
                                    if(hours != null) {
                                        // The time is written with addHour, the same call onClick
                                        // uses with -2L when a day is selected.
                                        hours.addHour(selectedDay, hourInMS);
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }, 0, 0, false).show();
                        }
                    }
                });
            }

            if(clear != null) {
                // The clear button carries its day index in the same way as the time view.
                clear.setTag(getItem(position));
                clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() instanceof Integer) {
                            int selectedClearDay = (int) v.getTag();
                            // Clearing writes -2L for the day, the value a freshly selected day
                            // starts with; the day stays selected.
                            hours.addHour(selectedClearDay, -2L);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
            return convertView;
        }
    }

}

package com.melrorel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrorel.entities.realm.EventRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSUpcomingEvents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The upcoming events page, one calendar month at a time: the month's events from the calendar
 * form of the upcoming-events request, with buttons to the previous and next month. The list,
 * its rows and its map are the upcoming events page's own.
 */
public class UpcomingCalendarEventsFragment extends UpcomingEventsFragment {

    private final Calendar month = Calendar.getInstance();
    private TextView monthTitle;

    /**
     * Answers of the month requests go to the page's list; the parent's own request for all
     * upcoming events is left out, so the list always shows the chosen month.
     */
    private final WSUpcomingEvents.WSUpcomingEventsReponse monthListener = new WSUpcomingEvents.WSUpcomingEventsReponse() {
        @Override
        public void upcomingEventsError(String error) {
            UpcomingCalendarEventsFragment.super.upcomingEventsError(error);
        }

        @Override
        public void upcomingEventsResponse(ArrayList<EventRealmModel> events, boolean save) {
            UpcomingCalendarEventsFragment.super.upcomingEventsResponse(events, save);
        }
    };

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View list = super.createContentView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.upcoming_calendar_events, container, false);
        ((FrameLayout) view.findViewById(R.id.calendar_events_content)).addView(list);
        monthTitle = view.findViewById(R.id.calendar_month);
        ((Button) view.findViewById(R.id.calendar_prev)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.calendar_next)).setOnClickListener(this);
        loadMonth();
        return view;
    }

    private void loadMonth() {
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        new WSUpcomingEvents(getLifecycleActivity(), month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, monthListener, false)
                .async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.calendar_prev || view.getId() == R.id.calendar_next) {
            month.add(Calendar.MONTH, view.getId() == R.id.calendar_prev ? -1 : 1);
            loadMonth();
        } else
            super.onClick(view);
    }

    @Override
    public void upcomingEventsResponse(ArrayList<EventRealmModel> events, boolean save) {
    }

    @Override
    public void upcomingEventsError(String errorMessage) {
    }
}

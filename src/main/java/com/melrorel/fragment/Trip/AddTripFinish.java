/*
 * Final step of trip creation. It reads the values the earlier steps put into the arguments:
 * destination, name, description, privacy, duration, start and end timestamps, and an optional
 * "dreams" list. It shows them as a read-only summary with one row per dream. Tapping add_trip
 * sends all of them with the session id through WSAddTrip, or opens JoinNowFragment when the user
 * is not logged in. addTripResponse then either replaces the page with MyTripsListFragment or
 * shows an error dialog.
 */
package com.melrorel.fragment.Trip;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.TripDestinationEntity;
import com.melrorel.entities.TripDreamLocationEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAddTrip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AddTripFinish extends BaseFragment implements WSAddTrip.WSAddTripResponse {

    private TripDestinationEntity entity;
    private String description;
    private int privacySettings;
    private String tripName;
    private int duration;
    private long startTimestamp;
    private long endTimestamp;
    /**
     * Stays null when "dreams" is missing or not an ArrayList, and is then passed to WSAddTrip as
     * null.
     */
    private ArrayList<TripDreamLocationEntity> selectedDreams = null;

    @Override
    public String getTitle(Resources res) {
        return getLifecycleActivity().getString(R.string.finish);
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.add_trip_finish, container, false);

        if(getArguments() != null) {
            entity = (TripDestinationEntity) getArguments().getSerializable("entity");
            if(getArguments().containsKey("description")) {
                description = getArguments().getString("description");
            }
            privacySettings = getArguments().getInt("privacy_settings");
            duration = getArguments().getInt("duration");
            startTimestamp = getArguments().getLong("start_timestamp");
            endTimestamp = getArguments().getLong("end_timestamp");
            tripName = getArguments().getString("trip_name");
            // The instanceof test also fails for null, and the elements themselves are cast
            // without a check.
            if(getArguments().getSerializable("dreams") instanceof ArrayList) {
                selectedDreams = (ArrayList<TripDreamLocationEntity>) getArguments().getSerializable("dreams");
            }
        }

        view.findViewById(R.id.add_trip).setOnClickListener(this);

        ((TextView)view.findViewById(R.id.main_destination)).setText(entity != null ? entity.getName() : "");
        ((TextView)view.findViewById(R.id.trip_name)).setText(tripName == null ? "" : tripName);
        ((TextView)view.findViewById(R.id.description)).setText(description == null ? "" : description);
        // For example, a duration of 1 gives "1" followed by day_word, and 4 gives "4" followed by
        // days_word.
        String s = duration + (duration == 1 ? getLifecycleActivity().getString(R.string.day_word):getLifecycleActivity().getString(R.string.days_word));
        ((TextView)view.findViewById(R.id.duration)).setText(s);
        // These use the same privacy codes as AddTripDetailsFragment, and any other value shows an
        // empty label.
        switch (privacySettings) {
            case 1:
                s = getLifecycleActivity().getString(R.string.publicStr);
                break;
            case 2:
                s = getLifecycleActivity().getString(R.string.friend);
                break;
            case 3:
                s = getLifecycleActivity().getString(R.string.privateStr);
                break;
            default:
                s = "";
                break;
        }
        ((TextView)view.findViewById(R.id.privacy_settings)).setText(s);
        ((TextView)view.findViewById(R.id.start_date)).setText( new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(startTimestamp)));
        ((TextView)view.findViewById(R.id.end_date)).setText( new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(endTimestamp)));

        LinearLayout l = (LinearLayout) view.findViewById(R.id.days_layout);

        if(selectedDreams != null) {
            for (TripDreamLocationEntity entity : selectedDreams) {
                // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height constants.
                l.addView(createDreamRow(entity), -1, -2);
            }
        }

        Companions.getCompanion();
        ((TextView)view.findViewById(R.id.trip_name_text)).setText(getLifecycleActivity().getString(R.string.trip_name));
        ((TextView)view.findViewById(R.id.add_trip)).setText(getLifecycleActivity().getString(R.string.add_trip));
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only add_trip is handled, and its case is the last one, so no break is needed.
        switch (v.getId()) {
            case R.id.add_trip:
                TBSession session = TBSession.getInstance(getLifecycleActivity());
                if(session.isLoggedIn()) {
                    new WSAddTrip(getLifecycleActivity(), entity, tripName, privacySettings, startTimestamp, endTimestamp, duration, selectedDreams, description, session.getSessionId(), this).async(FragmentHelper.getNewProgress(this));
                } else {
                    addPage(JoinNowFragment.newInstance());
                }
        }
    }

    private View createDreamRow(TripDreamLocationEntity entity) {
        // The row is inflated with no parent, and its layout parameters come from the addView call
        // in createContentView.
        View v = getLifecycleActivity().getLayoutInflater().inflate(R.layout.add_trip_finish_row, null);
        ((TextView)v.findViewById(R.id.name)).setText(entity.getName() != null ? entity.getName() : "");
        if(entity.getSelectedDays() != null) {

            // selected days are zero-based, shown one-based
            StringBuilder builder = new StringBuilder("(");
            // The stored days are zero-based, so days [0, 2] become "(1,2," before the trailing
            // comma is removed, giving "(1,3)".
            for (Integer i : entity.getSelectedDays()) {
                builder.append(i+1).append(",");
            }
            builder.deleteCharAt(builder.length()-1).append(")");
            ((TextView) v.findViewById(R.id.days)).setText(builder.toString());
        }
        return v;
    }

    @Override
    public void addTripResponse(final boolean success, final String message) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(success) {
                        FragmentHelper.setPage(AddTripFinish.this, new MyTripsListFragment());
                    } else {
                        // A built-in message is shown when the server gives none.
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setContentText(message != null ? message :  "Sorry... Something went wrong... Please try again later...").show();
                    }
                }
            });
        }
    }
}

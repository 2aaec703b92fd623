/*
 * Collects the details of a trip, which are name, description, start date, duration in days and
 * privacy. It works either for a new trip (the "entity" argument) or for an existing one (the
 * "edit_entity" argument). The date and duration pickers slide in over the form, and their Done
 * buttons write the chosen values back into the fields. setDates then derives the end timestamp
 * from the start and the duration. In create mode, Next bundles the values and opens
 * AddTripAddDreams. In edit mode, the trip is loaded through WSGetEditTrip, and Next writes the
 * fields into trip and sends WSEditTrip. Delete asks for confirmation, then sends WSDeleteTrip.
 */
package com.melrorel.fragment.Trip;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.melrorel.component.CircleOneOptionView;
import com.melrorel.component.DatePicker;
import com.melrorel.component.DurationPicker;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.TripDestinationEntity;
import com.melrorel.entities.TripDetailsEntity;
import com.melrorel.entities.TripEditEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.Verifier;
import com.melrorel.ws.WSDeleteTrip;
import com.melrorel.ws.WSEditTrip;
import com.melrorel.ws.WSGetEditTrip;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AddTripDetailsFragment extends BaseFragment implements WSGetEditTrip.WSGetEditTripResponse, WSDeleteTrip.WSDeleteTripResponse, CircleOneOptionView.OnItemChangeListener, WSEditTrip.WSEditTripResponse {

    private TextView startDate, endDate, duration, destinationName, endDateCaption;
    private EditText tripName, description;

    private CircleOneOptionView privacy;
    private View datePickerDone, durationPickerDone;
    private View datePickerLayout, durationPickerLayout;
    private DatePicker datePicker;
    private DurationPicker durationPicker;
    private Animation in, out;
    private AlphaAnimation instantAlpha;

    private View delete;

    /**
     * Both values are milliseconds since the epoch; the end is always derived by setDates or read
     * from the loaded trip, and a value of 0 blocks the Next button.
     */
    private long selectedStartTimestamp = 0, calculatedEndTimestamp = 0;
    /**
     * Number of days, inclusive of the start day; setDates turns 0 into 1.
     */
    private int selectedDuration = 0;
    private TripDestinationEntity entity;
    private TripEditEntity trip;
    /**
     * Privacy codes 1, 2 and 3 correspond to option positions 0, 1 and 2 of the privacy view; 0
     * blocks Next.
     */
    private int selectedPrivacySettings = 0;

    /**
     * Set only when the "edit_entity" argument is present; it sends Next down the save path and
     * delays the privacy animation until the trip has loaded.
     */
    private boolean editMode = false;

    @Override
    public String getTitle(Resources res) {
        return getLifecycleActivity().getString(R.string.edit_trip);
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.add_trip_details, container, false);

        datePickerDone = view.findViewById(R.id.date_picker_done);
        datePickerDone.setOnClickListener(this);
        durationPickerDone = view.findViewById(R.id.duration_picker_done);
        durationPickerDone.setOnClickListener(this);

        delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(this);

        view.findViewById(R.id.next).setOnClickListener(this);
        view.findViewById(R.id.duration_layout).setOnClickListener(this);
        view.findViewById(R.id.date_layout).setOnClickListener(this);

        destinationName = (TextView) view.findViewById(R.id.destination_name);
        duration = (TextView) view.findViewById(R.id.duration);
        privacy = (CircleOneOptionView) view.findViewById(R.id.privacy);
        startDate = (TextView) view.findViewById(R.id.start_date);
        endDate = (TextView) view.findViewById(R.id.end_date);
        endDateCaption = (TextView) view.findViewById(R.id.end_date_caption);

        tripName = (EditText) view.findViewById(R.id.trip_name);
        description = (EditText) view.findViewById(R.id.description);

        datePickerLayout = view.findViewById(R.id.date_picker_layout);
        durationPickerLayout = view.findViewById(R.id.duration_picker_layout);

        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        durationPicker = (DurationPicker) view.findViewById(R.id.duration_picker);

        in = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.slide_in_up);
        out = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.slide_out_down);

        // "entity" is checked first, so if both arguments are present the screen opens in create
        // mode.
        if(getArguments() != null && getArguments().containsKey("entity")) {
            entity = (TripDestinationEntity) getArguments().getSerializable("entity");
            destinationName.setText(entity.getName());
            // The default trip name is the destination name directly followed by the trip_word
            // string.
            tripName.setText(entity.getName() + getLifecycleActivity().getString(R.string.trip_word));
        } else if (getArguments() != null && getArguments().containsKey("edit_entity")) {
            editMode = true;
            // responseWSetEditTrip ignores its result parameter, and initEditScreen reads
            // everything from this trip field.
            trip = ((TripDetailsEntity)getArguments().getSerializable("edit_entity")).toEditEntity();
            new WSGetEditTrip(getLifecycleActivity(), trip, this).async(FragmentHelper.getNewProgress(this));
            ((TextView)view.findViewById(R.id.next)).setText(R.string.save);
        }

        // In edit mode the animation is drawn in initEditScreen, after the saved option has been
        // selected.
        if(!editMode) {
            privacy.drawAnimation();
        }
        ((TextView) view.findViewById(R.id.trip_name)).setHint(getLifecycleActivity().getString(R.string.trip_name));

        // A zero-length animation with fillAfter dims the end date and its caption to 40% opacity
        // at once and keeps them dimmed.
        instantAlpha = new AlphaAnimation(1.0f, 0.4f);
        instantAlpha.setDuration(0);
        instantAlpha.setFillAfter(true);

        endDate.startAnimation(instantAlpha);
        endDateCaption.startAnimation(instantAlpha);

        // Default privacy is code 1, matching option position 0; initEditScreen replaces it in
        // edit mode.
        selectedPrivacySettings = 1;

        privacy.setOnItemChangeListener(this);

        // Start defaults to now; in edit mode initEditScreen overwrites it when the response
        // arrives, so a failed load leaves this default in place.
        selectedStartTimestamp = System.currentTimeMillis();

        // Because selectedDuration is still 0 here, this call sets a one-day trip whose end equals
        // its start.
        setDates();

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_layout:
                // The Done button is made clickable again each time the picker opens, because its
                // own handler disables it.
                datePickerDone.setClickable(true);
                // The visibility check keeps a second tap from replaying the slide-in while the
                // picker is already shown.
                if(datePickerLayout.getVisibility() == View.GONE) {
                    datePickerLayout.setVisibility(View.VISIBLE);
                    datePickerLayout.startAnimation(in);
                }
                break;
            case R.id.duration_layout:
                durationPickerDone.setClickable(true);
                if(durationPickerLayout.getVisibility() == View.GONE) {
                    durationPickerLayout.setVisibility(View.VISIBLE);
                    durationPickerLayout.startAnimation(in);
                }
                break;
            case R.id.date_picker_done:
                datePickerDone.setClickable(false);
                // The view is set to GONE right after the slide-out starts, and the next open
                // makes it visible again.
                datePickerLayout.startAnimation(out);

                datePickerLayout.setVisibility(View.GONE);
                selectedStartTimestamp = datePicker.getSelectedTimestamp();

                setDates();
                break;
            case R.id.duration_picker_done:
                durationPickerDone.setClickable(false);
                durationPickerLayout.startAnimation(out);

                durationPickerLayout.setVisibility(View.GONE);
                selectedDuration = durationPicker.getSelectedDuration();
                // The start is already set in createContentView, so this normally recomputes the
                // end for the new duration.
                if(selectedStartTimestamp != 0) {
                    setDates();
                }
                // The number and the day_word or days_word string are joined with no separator,
                // for example 3 gives "3" followed by days_word.
                duration.setText(selectedDuration + (selectedDuration == 1 ? getLifecycleActivity().getString(R.string.day_word):getLifecycleActivity().getString(R.string.days_word)));
                break;
            case R.id.next:
                if(!editMode) {
                    // setDates guarantees a duration of at least 1, and an end timestamp that is
                    // positive whenever the start is.
                    if (!Verifier.checkIsAnyEditTextEmpty(tripName) && selectedStartTimestamp > 0 &&
                            calculatedEndTimestamp > 0 && selectedDuration > 0 && selectedPrivacySettings > 0) {
                        Bundle b = new Bundle();
                        b.putString("trip_name", tripName.getText().toString());
                        b.putLong("start_timestamp", selectedStartTimestamp);
                        b.putLong("end_timestamp", calculatedEndTimestamp);
                        b.putInt("duration", selectedDuration);
                        b.putInt("privacy_settings", selectedPrivacySettings);
                        b.putSerializable("entity", entity);
                        LLog.INSTANCE.e("Next ","Option 1");

                        // The description is added only when the text is present; AddTripFinish
                        // checks for the key before reading it.
                        if(description.getText()!= null && description.getText().toString() != null)
                            b.putString("description", description.getText().toString());
                        // The keys set here are the ones AddTripFinish reads, and AddTripAddDreams
                        // sits in between.
                        FragmentHelper.addPage(this, new AddTripAddDreams(), b);
                    }
                } else {
                    if (!Verifier.checkIsAnyEditTextEmpty(tripName) && selectedStartTimestamp > 0 &&
                            calculatedEndTimestamp > 0 && selectedDuration > 0 && selectedPrivacySettings > 0) {
                        // The fields are written into trip before the session check, so a
                        // logged-out user's edits stay in trip while JoinNowFragment is shown.
                        trip.setStartDate(selectedStartTimestamp);
                        trip.setEndDate(calculatedEndTimestamp);
                        trip.setName(tripName.getText().toString());
                        trip.setPrivacySettings(selectedPrivacySettings);
                        trip.setDuration(selectedDuration);
                        // The overview falls back to an empty string rather than null.
                        trip.setOverview(description.getText() != null && description.getText().toString() != null ? description.getText().toString() : "");
                        TBSession session = TBSession.getInstance(getLifecycleActivity());
                        if(session.isLoggedIn()) {
                            new WSEditTrip(getLifecycleActivity(), trip, session.getSessionId(), this).async(FragmentHelper.getNewProgress(this));
                        } else {
                            addPage(JoinNowFragment.newInstance());
                        }
                    }
                }
                break;
            case R.id.delete:
                // Nothing is deleted unless the confirm button is pressed.
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                        .setContentText(getLifecycleActivity().getString(R.string.sure_to_delete_trip))
                        .setCancelText("  " + getLifecycleActivity().getString(R.string.no_big) + "  ")
                        .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                        .setTitleText("")
                        .setConfirmClickListener(new MelrorelAlertDialog.OnAlertClickListener() {
                            @Override
                            public void onClick(MelrorelAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                TBSession session = TBSession.getInstance(getLifecycleActivity());
                                // This skips the request if the fragment has lost its activity
                                // while the dialog was open.
                                if(getLifecycleActivity() != null) {
                                    if (session.isLoggedIn()) {
                                        new WSDeleteTrip(getLifecycleActivity(), session.getSessionId(), trip.getId(), AddTripDetailsFragment.this).async(FragmentHelper.getNewProgress(AddTripDetailsFragment.this));
                                    } else {
                                        addPage(JoinNowFragment.newInstance());
                                    }
                                }
                            }
                        }).show();
                break;
        }

    }

    /**
     * Computes the end as an inclusive day span. For example, a start on Monday at 10:00 with a
     * duration of 3 gives start + 2 × 86,400,000 ms, which is Wednesday at 10:00, and a duration
     * of 1 gives end = start.
     */
    private void setDates() {
        // A zero duration becomes one day, and the label is set to match.
        if(selectedDuration == 0) {
            selectedDuration = 1;
            duration.setText("1" + getLifecycleActivity().getString(R.string.day_word));
        }

        // The pattern puts the weekday on one line and "MMM dd, yyyy" on the next, in the default
        // locale.
        startDate.setText(new SimpleDateFormat("EEEE\nMMM dd, yyyy", Locale.getDefault()).format(new Date(selectedStartTimestamp)));

        // Multiplying by 24L makes the product long, so large day counts do not overflow int
        // arithmetic.
        calculatedEndTimestamp = selectedStartTimestamp + (selectedDuration - 1) * 24L * 60 * 60 * 1000;

        endDate.setText(new SimpleDateFormat("EEEE\nMMM dd, yyyy", Locale.getDefault()).format(new Date(calculatedEndTimestamp)));
        // The dimming is applied again after each end-date update, as it also is in
        // initEditScreen.
        endDate.startAnimation(instantAlpha);
    }

    @Override
    public void responseWSetEditTrip(TripEditEntity result) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initEditScreen();
                }
            });
        }
    }

    /**
     * Copies trip into the fields and views, using the stored end date instead of recomputing it
     * through setDates. Privacy codes 1 to 3 select option positions 0 to 2, and any other code
     * leaves the current selection.
     */
    private void initEditScreen() {
        destinationName.setText(trip.getDestinationName());
        tripName.setText(trip.getName());
        selectedStartTimestamp = trip.getStartDate();
        calculatedEndTimestamp = trip.getEndDate();
        selectedPrivacySettings = trip.getPrivacySettings();
        selectedDuration = trip.getDuration();
        startDate.setText(new SimpleDateFormat("EEEE\nMMM dd, yyyy", Locale.getDefault()).format(new Date(selectedStartTimestamp)));
        endDate.setText(new SimpleDateFormat("EEEE\nMMM dd, yyyy", Locale.getDefault()).format(new Date(calculatedEndTimestamp)));

        switch (selectedPrivacySettings) {
            case 1:
                privacy.changeSelectedOption(0);
                break;
            case 2:
                privacy.changeSelectedOption(1);
                break;
            case 3:
                privacy.changeSelectedOption(2);
                break;
        }
        privacy.drawAnimation();

        duration.setText(selectedDuration + ( selectedDuration == 1 ? getLifecycleActivity().getString(R.string.day_word) : getLifecycleActivity().getString(R.string.days_word)));
        description.setText(trip.getOverview() != null ? trip.getOverview() : "");
        // The duration picker takes a zero-based index, so a 3-day trip selects index 2 and 0
        // stays 0.
        durationPicker.setSelectedDuration(selectedDuration > 0 ? selectedDuration - 1 : 0);
        datePicker.setSelectedDate(trip.getStartDate());
        // Delete becomes visible only here, so only trips loaded in edit mode can be deleted.
        delete.setVisibility(View.VISIBLE);
        endDate.startAnimation(instantAlpha);
    }

    @Override
    public void responseWSetEditTripError() {

    }

    @Override
    public boolean showMenuButton() {
        return false;
    }

    @Override
    public void deleteTripResponse(final boolean success, final String message) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(success) {
                        FragmentHelper.setPage(AddTripDetailsFragment.this, new MyTripsListFragment());
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setContentText(message).setTitleText("").show();
                    }
                }
            });
        }
    }

    @Override
    public void onItemChange(int pos, int state) {
        if(state == 0)
            selectedPrivacySettings = 1;
        if(state == 1)
            selectedPrivacySettings = 2;
        if(state == 2)
            selectedPrivacySettings = 3;
        if(trip != null)
            trip.setPrivacySettings(selectedPrivacySettings);
    }

    @Override
    public void editTripResponse(final boolean success, final String message) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(success) {
                        goBack();
                    } else {
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(message).show();
                    }
                }
            });
        }
    }
}

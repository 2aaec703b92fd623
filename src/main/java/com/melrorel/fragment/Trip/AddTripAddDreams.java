/*
 * Lets the user pick dreams for a trip and assign days to them, either while creating a new trip
 * or when adding dreams to an existing one. The arguments choose the mode. With "edit_mode"
 * present, only the trip id and coordinates arrive, and one dream may be preselected. Otherwise
 * the new-trip data arrives and is passed on unchanged. Searches by name or nearby go through
 * WSFindDreamLocation and fill dreamLocationsList. Tapping a result toggles it in selectedDreams,
 * which is the same list backing the addedDreams calendar. Save first leaves the results view.
 * After that it needs at least one dream with a day, then either opens AddTripFinish or sends
 * WSAddTripActivity.
 */
package com.melrorel.fragment.Trip;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.AddTripDreamLocationsAdapter;
import com.melrorel.adapters.AddTripLocationsCalendarAdapter;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.TripDestinationEntity;
import com.melrorel.entities.TripDreamLocationEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.AnimationHelper;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSAddTripActivity;
import com.melrorel.ws.WSFindDreamLocation;

import java.util.ArrayList;

public class AddTripAddDreams extends BaseFragment implements WSFindDreamLocation.WSFindDreamLocationRespones, AdapterView.OnItemClickListener, WSAddTripActivity.WSAddTripActivityResponse, AddTripLocationsCalendarAdapter.OnItemClickListener {

    private TextView t2dName;
    private ListView dreamLocationsList;
    /**
     * One list instance is shared with addedDreamsAdapter and later put in the bundle for
     * AddTripFinish. Changes here appear in the calendar list after notifyDataSetChanged.
     */
    private ArrayList<TripDreamLocationEntity> selectedDreams = null;
    /**
     * Rebuilt for each non-empty search result; it is null until the first one.
     */
    private AddTripDreamLocationsAdapter dreamLocationsAdapter;
    private ListView addedDreams;
    private AddTripLocationsCalendarAdapter addedDreamsAdapter;
    /**
     * startTimestamp and duration drive the calendar adapter and EditTripActivityFragment;
     * endTimestamp is only forwarded in new-trip mode.
     */
    private long startTimestamp;
    private long endTimestamp;
    private int privacySettings;
    private String tripName;
    /**
     * In edit mode, only the id, lat and lon are filled. These are enough for the nearby search
     * and for the id sent with WSAddTripActivity.
     */
    private TripDestinationEntity entity;
    private String description;
    private int duration;
    /**
     * 500 ms fades used to show and hide the search results.
     */
    private AlphaAnimation in;
    private AlphaAnimation out;
    private boolean editMode = false;
    private boolean isAddingDream = false;
    private DreamEntity dreamToAdd = null;

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.add_dreams);
    }

    @Override
    public void refresh() {
        if (addedDreamsAdapter != null) addedDreamsAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_trip_add_dreams, container, false);

        // With no arguments, every field keeps its default: timestamps and duration 0 and entity
        // null, so nearby search does nothing.
        if (getArguments() != null) {
            // Presence of the key alone selects edit mode, even if it holds false.
            if (getArguments().containsKey("edit_mode")) {
                editMode = true;
                TripDestinationEntity tripDestinationEntity = new TripDestinationEntity();
                tripDestinationEntity.setId(getArguments().getInt("trip_id"));
                tripDestinationEntity.setLat(getArguments().getDouble("lat"));
                tripDestinationEntity.setLon(getArguments().getDouble("lon"));
                System.out.println(tripDestinationEntity.getLat() + " " + tripDestinationEntity.getLon());
                this.entity = tripDestinationEntity;
                if (getArguments().containsKey("add_dream_to_trip")) {
                    isAddingDream = true;
                    // Yields null if the dream is no longer stored, and then nothing is
                    // preselected.
                    dreamToAdd = RealmManager.getSingleObject(getArguments().getInt("dream_to_add_id"), DreamEntity.class);
                }
            } else {
                editMode = false;
                entity = (TripDestinationEntity) getArguments().getSerializable("entity");
                description = getArguments().getString("description");
                tripName = getArguments().getString("trip_name");
                endTimestamp = getArguments().getLong("end_timestamp");
                privacySettings = getArguments().getInt("privacy_settings");
            }
            // Read in both modes; a missing key gives 0.
            startTimestamp = getArguments().getLong("start_timestamp");
            duration = getArguments().getInt("duration");
        }


        Companions.getCompanion();
        ((TextView) view.findViewById(R.id.want_to_add_t2d)).setText(getLifecycleActivity().getString(R.string.want_to_add_td_trip));


        view.findViewById(R.id.find).setOnClickListener(this);
        view.findViewById(R.id.find_nearby).setOnClickListener(this);
        view.findViewById(R.id.save).setOnClickListener(this);

        t2dName = (TextView) view.findViewById(R.id.t2d_name);
        dreamLocationsList = (ListView) view.findViewById(R.id.dream_locations_list);
        addedDreams = (ListView) view.findViewById(R.id.added_dreams);
        selectedDreams = new ArrayList<>();

        // A new trip whose destination came from a dream (dream id above 0) starts with that dream
        // selected. The selected list and buttons are shown at once, and the logo is collapsed.
        if (entity != null && entity.getDream_id() > 0 && !editMode) {
            selectedDreams.add(new TripDreamLocationEntity(entity.getDream_id(), entity.getName(), entity.getId()));
            addedDreams.setVisibility(View.VISIBLE);
            View nextBig = view.findViewById(R.id.buttons_container);
            View logo = view.findViewById(R.id.logo);
            if (nextBig != null) nextBig.setVisibility(View.VISIBLE);
            AnimationHelper.animateCollapsing(true, logo, 0);
        } else {
            if (isAddingDream) {
                if (dreamToAdd != null) {
                    // The dream is converted into a trip entry so that it can take days like a
                    // search result.
                    selectedDreams.add(TripDreamLocationEntity.fromDream(dreamToAdd, getContext()));
                    addedDreams.setVisibility(View.VISIBLE);
                    View nextBig = view.findViewById(R.id.buttons_container);
                    View logo = view.findViewById(R.id.logo);
                    if (nextBig != null) nextBig.setVisibility(View.VISIBLE);
                    AnimationHelper.animateCollapsing(true, logo, 0);
                }
            }
        }
        // The save button reads "add to trip" for the whole time the page is in this mode.
        if (isAddingDream) {
            ((TextView) view.findViewById(R.id.save)).setText(getLifecycleActivity().getString(R.string.add_to_trip));
        }
        // Built after the preselection so that a preselected dream shows in the first draw.
        addedDreamsAdapter = new AddTripLocationsCalendarAdapter(getLifecycleActivity(), selectedDreams, startTimestamp, duration,this);
        addedDreams.setAdapter(addedDreamsAdapter);


        in = new AlphaAnimation(0, 1);
        in.setDuration(500);
        out = new AlphaAnimation(1, 0);
        out.setDuration(500);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find: {
                // An empty search box sends no request.
                if (t2dName.getText() == null ||
                        t2dName.getText().toString() == null ||
                        t2dName.getText().toString().equals("")) return;
                hideKeyboard();
                WSFindDreamLocation ws = new WSFindDreamLocation(getLifecycleActivity(), t2dName.getText().toString(), this);
                ws.async(FragmentHelper.getNewProgress(this));
                break;
            }
            case R.id.find_nearby: {
                if (entity == null) return;
                // Coordinates are passed as longitude first, then latitude, matching this
                // constructor's argument order.
                WSFindDreamLocation ws = new WSFindDreamLocation(getLifecycleActivity(), entity.getLon(), entity.getLat(), this);
                ws.async(FragmentHelper.getNewProgress(this));
                break;
            }
            // The navbar "next" button hides the results, shows the selected list, and hides
            // itself.
            case R.id.next_text: {
                dreamLocationsList.startAnimation(out);
                dreamLocationsList.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                addedDreamsAdapter.notifyDataSetChanged();
                addedDreams.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.save: {
                // While search results are shown, the first tap only returns to the selected list
                if (dreamLocationsList.getVisibility() == View.VISIBLE) {
                    dreamLocationsList.startAnimation(out);
                    dreamLocationsList.setVisibility(View.GONE);
                    addedDreamsAdapter.notifyDataSetChanged();
                    addedDreams.setVisibility(View.VISIBLE);
                    // In add mode the button keeps its "add to trip" label instead of switching to
                    // save.
                    if (!isAddingDream) {
                        if (view instanceof TextView)
                            ((TextView) view).setText(R.string.save);
                    }
                    if (getView() != null) {
                        View nextBig = getView().findViewById(R.id.buttons_container);
                        View logo = getView().findViewById(R.id.logo);
                        if (nextBig != null) nextBig.setVisibility(View.VISIBLE);
                        AnimationHelper.animateCollapsing(true, logo, 0);
                    }
                } else {
                    // Both checks must pass. For example, with dream A having days and dream B
                    // having none, saving goes ahead and filterDreams then drops B.
                    if (selectedDreams.size() != 0 && isAnyDaySelected()) {

                        if (!editMode) {
                            // Filtering first means AddTripFinish only receives dreams that have
                            // days.
                            filterDreams();

                            Bundle b = new Bundle();
                            b.putString("trip_name", tripName);
                            b.putLong("start_timestamp", startTimestamp);
                            b.putLong("end_timestamp", endTimestamp);
                            b.putInt("duration", duration);
                            b.putInt("privacy_settings", privacySettings);
                            b.putSerializable("entity", entity);
                            if (description != null) {
                                b.putString("description", description);
                            }


                            // Passes the same list instance that this page keeps using.
                            b.putSerializable("dreams", selectedDreams);
                            FragmentHelper.addPage(this, new AddTripFinish(), b);

                        } else {
                            filterDreams();
                            TBSession instance = TBSession.getInstance(getLifecycleActivity());
                            // A signed-out user is sent to JoinNowFragment; the selection stays on
                            // this page.
                            if (instance.isLoggedIn()) {
                                (new WSAddTripActivity(getLifecycleActivity(), entity.getId(), selectedDreams, instance.getSessionId(), this)).async(FragmentHelper.getNewProgress(AddTripAddDreams.this));
                            } else {
                                addPage(JoinNowFragment.newInstance());
                            }
                        }
                    } else {
                        // Shown when no dream is selected, or when no selected dream has any day.
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                                .setTitleText("")
                                .setContentText(getLifecycleActivity().getString(R.string.select_dream))
                                .show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        switch (adapterView.getId()) {
            case R.id.dream_locations_list: {
                // Tapping a row toggles it. Removal goes through ArrayList.remove(Object), so it
                // depends on the entity's equals. Adding is skipped when an entry with the same id
                // is already selected, for example from an earlier search.
                TripDreamLocationEntity tde = (TripDreamLocationEntity) dreamLocationsAdapter.getItem(i);
                if (tde == null) return;
                if (tde.isSelected()) {
                    selectedDreams.remove(tde);
                    tde.setSelected(false);
                } else {
                    if (!isAlreadyOnList(tde)) selectedDreams.add(tde);
                    tde.setSelected(true);
                }

                dreamLocationsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onRemoveItemClick(View view) {
        // The removed entry comes from the row's tag; the calendar list only redraws when
        // something was actually removed.
        if (view.getTag() == null || !(view.getTag() instanceof TripDreamLocationEntity))
            return;
        if (selectedDreams.remove(view.getTag())) {
            addedDreamsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSetDaysAndHoursClick(View view) {
        if (view.getTag() instanceof TripDreamLocationEntity) {
            // Opens the day and hour editor for that entry, bounded by the trip start and
            // duration. refresh() redraws the calendar list.
            addPage(EditTripActivityFragment.newInstance(((TripDreamLocationEntity) view.getTag()), startTimestamp, duration));
        }
    }

    @Override
    public void responseWSFindDreamLocation(final ArrayList<TripDreamLocationEntity> locations) {
        if (getLifecycleActivity() == null) return;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null result hides the navbar next button and shows the "no
                // destination" error. The previous result list stays as it was.
                if (locations == null || locations.size() == 0) {
                    View viewById = findExtraNavbarButton(R.id.next_text);
                    if (viewById != null) {
                        viewById.setVisibility(View.GONE);
                    }
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setContentText(getLifecycleActivity().getString(R.string.no_destination_with_name))
                            .setTitleText("")
                            .show();
                } else {
                    // Each search gets a new adapter over the returned objects, so selected flags
                    // belong to those objects.
                    dreamLocationsList.setAdapter(dreamLocationsAdapter = new AddTripDreamLocationsAdapter(getLifecycleActivity().getLayoutInflater(), locations));
                    dreamLocationsList.setOnItemClickListener(AddTripAddDreams.this);
                    dreamLocationsList.setVisibility(View.VISIBLE);
                    dreamLocationsList.startAnimation(in);
                    // The buttons container is hidden while results are shown, and the save branch
                    // shows it again.
                    if (getView() != null) {
                        View nextBig = getView().findViewById(R.id.buttons_container);
                        if (nextBig != null) nextBig.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void responseWSFindDreamLocationError() {
        if (getLifecycleActivity() == null) return;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Errors reuse the same "no destination" message as an empty result.
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                        .setContentText(getLifecycleActivity().getString(R.string.no_destination_with_name))
                        .setTitleText("")
                        .show();
            }
        });
    }

    /**
     * Compares by id, not by object, so the same dream from two searches counts once.
     */
    public boolean isAlreadyOnList(TripDreamLocationEntity item) {
        for (TripDreamLocationEntity entity : selectedDreams) {
            if (entity.getId() == item.getId()) return true;
        }
        return false;
    }

    /**
     * Returns true at the first selected dream with any days. Otherwise, including for an empty or
     * null list, it returns false.
     */
    private boolean isAnyDaySelected() {
        boolean result = false;
        if(selectedDreams != null && selectedDreams.size() != 0) {
            for (TripDreamLocationEntity entity : selectedDreams) {
                if(entity.getSelectedDays().size() > 0) {
                    return true;
                }
            }
        }
        return result;
    }

    // Drops selected dreams that have no days assigned
    private void filterDreams(){
        if(selectedDreams != null){
            for (int i = 0; i < selectedDreams.size(); i++) {
                TripDreamLocationEntity entity = selectedDreams.get(i);
                if(entity.getSelectedDays() == null || entity.getSelectedDays().size() == 0){
                    selectedDreams.remove(entity);
                    // After a removal the next element shifts into index i, so i is stepped back
                    // to check it. For example, with [A no days, B days], A is removed at i=0, i
                    // becomes -1, and the loop checks B at 0.
                    i--;
                }
            }
        }
    }

    @Override
    public void addTripActivityResponse(final boolean success, final String message) {
        if (getLifecycleActivity() == null) return;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(success) {
                    // After a successful add from the dream flow, MainActivity steps back with
                    // backFragment(2); otherwise only this page is closed.
                    if (isAddingDream && getLifecycleActivity() instanceof MainActivity) {
                        ((MainActivity) getLifecycleActivity()).backFragment(2);
                    } else {
                        FragmentHelper.goBack(AddTripAddDreams.this);
                    }
                } else {
                    // Shows the server's message, or a fixed fallback text when it is null.
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message)
                            .setTitleText("")
                            .show();
                }
            }
        });
    }
}

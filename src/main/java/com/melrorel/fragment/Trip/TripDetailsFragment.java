/*
 * Shows one trip's details: a header photo, the trip name, its date range and an itinerary list
 * where activity rows are mixed with day separator rows. refresh asks WSTripDetails for the trip.
 * responseWSTripDetails keeps the result, builds hoursTab with prepareHours and splits each
 * itinerary entry into one row per activity with reorganizeList. It then runs initView on the UI
 * thread, which passes the rows through listToEdit into the adapter. The navbar pencil toggles
 * edit mode, and leaving edit mode after changes sends one WSEditTripActivity call per activity
 * with every day it now sits on. Adapter callbacks open, edit or delete a single activity row.
 */
package com.melrorel.fragment.Trip;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melrorel.adapters.TripActivityAdapter;
import com.melrorel.component.ResourceImageView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.TripActivityEntity;
import com.melrorel.entities.TripDetailsEntity;
import com.melrorel.entities.TripEditEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.entities.TripHoursEntity;
import com.melrorel.entities.TripItineraryItemEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.RESOURCE_RESIZE;
import com.melrorel.utils.TBSession;
import com.melrorel.utils.TripItemDragInterface;
import com.melrorel.utils.TripItemTouchHelperCallback;
import com.melrorel.ws.WSDeleteTripActivity;
import com.melrorel.ws.WSEditTripActivity;
import com.melrorel.ws.WSGetEditTrip;
import com.melrorel.ws.WSTripDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Receives the trip details, delete-activity and edit-trip web service callbacks, plus row clicks
 * and drag events from TripActivityAdapter, all on this one fragment.
 */
public class TripDetailsFragment extends BaseFragment implements WSTripDetails.WSTripDetailsResponse, WSDeleteTripActivity.WSDeleteTripActivityResponse, TripActivityAdapter.OnTripActivityClickListener,TripItemDragInterface, WSGetEditTrip.WSGetEditTripResponse {


    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which still fits in an int before widening to long.
     */
    private static final long DAY_IN_MS = 1000 * 60 * 60 * 24;
    private RecyclerView list;
    private TripActivityAdapter adapter;
    /**
     * Tracks whether the adapter was last put into edit mode; the edit_icon and save_text clicks
     * set it, then pass it to adapter.enableEditMode.
     */
    private boolean editMode   = false;
    /**
     * Navbar edit icon: hidden and disabled in onViewCreated, and shown again by initView only
     * when the user owns the trip.
     */
    private View      pencil;


    /**
     * Read from the fragment arguments in createContentView; it stays 0 if neither argument key is
     * present.
     */
    private int                       tripId;
    private AlphaAnimation            in;
    private AlphaAnimation            out;
    /**
     * Latest trip details from the server; null until the first response, so handlers that read it
     * run only after a load.
     */
    private TripDetailsEntity         entity;
    private TripItineraryItemEntity   selectedActivity = null;
    private ItemTouchHelper           mItemTouchHelper;
    /**
     * Days picked through the Integer-tagged views in onClick; created on the first add and never
     * holds the same day twice.
     */
    private ArrayList<Integer> days;
    /**
     * Per-day selected flags indexed by day number; onClick reads the flag before toggling it, to
     * decide between removing and adding.
     */
    private boolean[]          selectedStatus;
    /**
     * Maps activity id to the TripHoursEntity that gathers that activity's zero-based days and
     * start times; rebuilt on each details response.
     */
    private HashMap<Integer, TripHoursEntity> hoursTab;

    @Override
    public void refresh() {
        // Asynchronous call shown with a progress indicator; the result arrives in
        // responseWSTripDetails or responseWSTripDetailsError.
        WSTripDetails wsTripDetails = new WSTripDetails(getLifecycleActivity(), tripId, this);
        wsTripDetails.async(FragmentHelper.getNewProgress((this)));
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.trip_details_fragment_new, container, false);
        list = (RecyclerView) v.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) v.findViewById(R.id.collapsing_toolbar_layout);
        if (toolbar != null)
            toolbar.setContentScrimColor(ColorGraphicHelper.getMainColor(getLifecycleActivity()));

        View btEdit = v.findViewById(R.id.edit_trip_details);

        btEdit.setOnClickListener(this);
        v.findViewById(R.id.change_photo).setOnClickListener(this);
        ((TextView) v.findViewById(R.id.add_element_text)).setText("Add " + Companions.getCompanion().getDream_name());

        v.findViewById(R.id.add_element_text).setOnClickListener(this);


        // The "entity" argument takes precedence over "trip_id" when both are present.
        if (getArguments() != null && getArguments().containsKey("entity")) {
            tripId = ((TripEntity) getArguments().getSerializable("entity")).getId();
        }else if (getArguments() != null && getArguments().containsKey("trip_id")) {
            tripId = (Integer) getArguments().getSerializable("trip_id");
        }


        adapter = new TripActivityAdapter(inflater, this, this);
        list.setAdapter(adapter);

        // The callback wraps the adapter so drag gestures act on its rows; onStartDrag later hands
        // view holders to this helper.
        TripItemTouchHelperCallback callback = new TripItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(list);

        in = new AlphaAnimation(0.0f, 1.0f);
        // Half-second fade in and fade out.
        in.setDuration(500);

        out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(500);

        Companions.getCompanion();
        // Loads the trip before the view is returned; initView does nothing while getView() is
        // still null.
        refresh();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pencil = findExtraNavbarButton(R.id.edit_icon);

        if(pencil instanceof ImageView){
            ((ImageView) pencil).clearColorFilter();
            // Sets width and height to the same 50 dp value in pixels, so the icon is square.
            pencil.getLayoutParams().width = pencil.getLayoutParams().height = convertDpToPx(50);
            ((ImageView) pencil).setScaleType(ImageView.ScaleType.FIT_XY);
            pencil.setVisibility(View.GONE);
            pencil.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        // Views tagged with an Integer are day toggles, and the tag is the day. Clicking one flips
        // its "selected" marker, updates days and then flips selectedStatus for that day.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int day = (int) v.getTag();
            if (selectedStatus[day]) {
                v.findViewById(R.id.selected).setVisibility(View.GONE);
                removeSelectedDay(day);
            } else {
                v.findViewById(R.id.selected).setVisibility(View.VISIBLE);
                addSelectedDay(day);
            }
            toggleStatus(day);
        } else {

            switch (v.getId()) {
                // Leaving edit mode through the save button: hides the edit controls, shows the
                // edit_trip_text button again and, if rows moved, saves every activity row.
                case R.id.save_text:
                    v.setVisibility(View.GONE);
                    getView().findViewById(R.id.edit_trip_details).setVisibility(View.INVISIBLE);
                    View editTripText = findExtraNavbarButton(R.id.edit_trip_text);
                    if(editTripText != null){
                        editTripText.setVisibility(View.VISIBLE);
                    }
                    editMode = false;
                    if(adapter != null){
                        adapter.enableEditMode(editMode);
                        if(adapter.needChange()) {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                TripItineraryItemEntity tempItem = (TripItineraryItemEntity) adapter.getItem(i);
                                    // Separator rows carry no activity, so they are skipped.
                                    if (tempItem.getType() != TripActivityAdapter.BORDER_TYPE) {
                                        ArrayList<Integer> days = new ArrayList<>();
                                        days.addAll(findAdditionalDayForTripItineraryItemEntity(tempItem));
                                        // Days sent to the server are zero-based: the days every
                                        // row of this activity sits on, plus this row's own day
                                        // minus one.
                                        days.add(tempItem.getDay() - 1);
                                        WSEditTripActivity wsEditTripActivity = new WSEditTripActivity(getLifecycleActivity(), tempItem.getActivities().get(0).getActivityId(), days, tempItem.getHoursEntity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), null);
                                        wsEditTripActivity.async();
                                    }
                            }
                            // Rebuilds the rows from entity's itinerary instead of the adapter's
                            // current order, then clears the adapter's change flag.
                            adapter.refresh(listToEdit(entity.getTripItinerary(), entity.getDuration()));
                            adapter.resetChange();
                        }
                    }
                    break;
                // The pencil toggles edit mode, and its selected state records which mode is
                // active. Entering edit mode swaps in a white check icon and breaks early, so the
                // save logic below only runs when leaving.
                case R.id.edit_icon:
                    if(v instanceof ImageView){
                        // Called with the value from before the flip: entering edit mode shows the
                        // edit and change-photo buttons, leaving hides them.
                        toggleEditButton(!v.isSelected());
                        if(!v.isSelected()){
                            editMode = true;
                            adapter.enableEditMode(editMode);
                            ((ImageView) v).setImageResource(R.drawable.ic_yes_circle);
                            ((ImageView) v).setColorFilter(Color.WHITE);
                            v.setSelected(true);
                            break;
                        }
                        else {
                            v.setSelected(false);
                            ((ImageView) v).clearColorFilter();
                            ((ImageView) v).setImageResource(com.melrorel.nationalparks.R.drawable.pencil_filled);
                            editMode = false;
                        }
                        if(adapter != null){
                            adapter.enableEditMode(editMode);
                            if(adapter.needChange()) {
                                // Sorts the cached itinerary by day; day numbers are small, so the
                                // subtraction cannot overflow.
                                Collections.sort(entity.getTripItinerary(), new Comparator<TripItineraryItemEntity>() {
                                    @Override
                                    public int compare(TripItineraryItemEntity o1, TripItineraryItemEntity o2) {
                                        return o1.getDay() - o2.getDay();
                                    }
                                });
                                ArrayList<Integer> activities = new ArrayList<>();
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    TripItineraryItemEntity tempItem = (TripItineraryItemEntity) adapter.getItem(i);
                                    // activities remembers ids already sent, so an activity spread
                                    // over several rows produces a single edit request.
                                    if (tempItem.getType() != TripActivityAdapter.BORDER_TYPE && !activities.contains(tempItem.getActivities().get(0).getActivityId())) {
                                        ArrayList<Integer> days = new ArrayList<>();
                                        days.addAll(findAdditionalDayForTripItineraryItemEntity(tempItem));
                                        // findAdditionalDayForTripItineraryItemEntity scans every
                                        // adapter row, this one included, so this row's day is
                                        // usually already in the list.
                                        if(!days.contains(tempItem.getDay() - 1)) {
                                            days.add(tempItem.getDay() - 1);
                                        }
                                        activities.add(tempItem.getActivities().get(0).getActivityId());
                                        WSEditTripActivity wsEditTripActivity = new WSEditTripActivity(getLifecycleActivity(), tempItem.getActivities().get(0).getActivityId(), days, tempItem.getHoursEntity(), TBSession.getInstance(getLifecycleActivity()).getSessionId(), null);
                                        wsEditTripActivity.async();
                                    }
                                }
                                adapter.resetChange();
                                // Reloads from the server so the screen shows the saved itinerary.
                                refresh();
                            }
                        }
                    }
                    break;
                case R.id.edit_trip_details:
                    // toggleEditButton hides this button outside edit mode, so a click only acts
                    // while it is visible.
                    if (v.getVisibility() == View.VISIBLE) {
                        AddTripDetailsFragment fragment = new AddTripDetailsFragment();
                        FragmentHelper.addPage(this, fragment, "edit_entity", entity);
                    }
                    break;
                case R.id.change_photo:
                    if (v.getVisibility() == View.VISIBLE) {
                        // Fetches the editable trip data first; responseWSetEditTrip then opens
                        // the photo editor with it.
                        WSGetEditTrip wsGetEditTrip = new WSGetEditTrip(getLifecycleActivity(), entity.toEditEntity(), this);
                        wsGetEditTrip.async(FragmentHelper.getNewProgress((this)));
                    }
                    break;
                case R.id.add_element_text:
                    // Nothing to add to before the first details response has arrived.
                    if (entity == null) {
                        break;
                    }
                    // Passes the trip's id, start time, duration and destination coordinates to
                    // AddTripAddDreams, with edit_mode set to true.
                    Bundle bundle = new Bundle();
                    bundle.putInt("trip_id", entity.getId());
                    bundle.putLong("start_timestamp", entity.getStartDate());
                    bundle.putInt("duration", entity.getDuration());
                    bundle.putDouble("lat", entity.getDestinationLat());
                    bundle.putDouble("lon", entity.getDestinationLon());
                    bundle.putBoolean("edit_mode", true);
                    FragmentHelper.addPage(this, new AddTripAddDreams(), bundle);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v, TripActivityAdapter.BUTTON button) {
        // Adapter rows put their TripItineraryItemEntity in the view tag; clicks without one are
        // ignored.
        if (v.getTag() != null && v.getTag() instanceof TripItineraryItemEntity) {
            final TripItineraryItemEntity e = (TripItineraryItemEntity) v.getTag();
            switch (button) {
                case EDIT:
                    // Each row built by reorganizeList holds exactly one activity, so index 0 is
                    // the row's activity. Logged-out users are sent to JoinNowFragment.
                    if (e.isHasDream() && e.getActivities() != null && e.getActivities().size() > 0) {
                        TBSession session = TBSession.getInstance(getLifecycleActivity());
                        if (session.isLoggedIn()) {
                            addPage(EditTripActivityFragment.newInstance(e.getActivities().get(0), entity.getStartDate(), entity.getDuration(), e.getHoursEntity()));
                        }
                        else {
                            addPage(JoinNowFragment.newInstance());
                        }
                    }
                    break;
                case DELETE:
                    String tripName = getString(R.string.rm_trip);
                    MelrorelAlertDialog alert = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE)
                            .setTitleText("")
                            .setCancelText("  " + getString(R.string.no_big) + "  ")
                            .setConfirmText("  " + getString(R.string.yes_big) + "  ")
                            .setContentText(tripName)
                            .setConfirmClickListener(new MelrorelAlertDialog.OnAlertClickListener() {
                                @Override
                                public void onClick(MelrorelAlertDialog alert) {
                                    alert.dismissWithAnimation();

                                    // Removing a row either drops one day from a multi-day
                                    // activity or deletes the activity. Example: activity on days
                                    // 2 and 5, deleting the day-5 row: days is [1, 4], index 1
                                    // matches 5 - 1, 4 is removed from days and from the hours,
                                    // and [1] is sent as an edit.
                                    if (e.isHasDream() && e.getActivities() != null && e.getActivities().size() > 0) {
                                        TBSession session = TBSession.getInstance(getLifecycleActivity());
                                        if (session.isLoggedIn()) {
                                            ArrayList<Integer> days = new ArrayList<>();
                                            days.addAll(findAdditionalDayForTripItineraryItemEntity(e));
                                            // With a single day left, the branch below deletes the
                                            // whole activity instead.
                                            if (days.size() > 1) {
                                                // drop only this item's day, keep the activity on its other days
                                                for (int i = 0; i < days.size(); i++) {
                                                    if (days.get(i).equals(e.getDay() - 1)) {
                                                        // days.remove(i) removes by index and returns the
                                                        // removed day value, which is then passed to the
                                                        // hours entity's remove.
                                                        e.getHoursEntity().remove(days.remove(i));
                                                    }
                                                }
                                                WSEditTripActivity wsEditTripActivity = new WSEditTripActivity(getLifecycleActivity(),
                                                        e.getActivities().get(0).getActivityId(),
                                                        days,
                                                        e.getHoursEntity(),
                                                        TBSession.getInstance(getLifecycleActivity()).getSessionId(),
                                                        new WSEditTripActivity.WSEditTripResponse() {
                                                    @Override
                                                    public void editTripResponse(boolean success, String message) {
                                                        // Reloads the trip whether or not the edit
                                                        // succeeded.
                                                        refresh();
                                                    }
                                                });
                                                wsEditTripActivity.async();
                                            }else {
                                                WSDeleteTripActivity wsDeleteTripActivity = new WSDeleteTripActivity(getLifecycleActivity(),
                                                        e.getActivities().get(0).getActivityId(), session.getSessionId(), TripDetailsFragment.this);
                                                // The outcome is shown by
                                                // deleteTripActivityResponse.
                                                wsDeleteTripActivity.async(FragmentHelper.getNewProgress((TripDetailsFragment.this)));
                                            }
                                        }
                                        else {
                                            addPage(JoinNowFragment.newInstance());
                                        }
                                    }
                                }
                            });
                    alert.show();
                    break;
                case MAIN_CONTENT:
                    if (e.isHasDream() && e.getActivities() != null && e.getActivities().size() > 0) {
                        TripActivityEntity tripActivityEntity = e.getActivities().get(0);
                        DreamEntity dream = new DreamEntity(tripActivityEntity.getDreamId(), tripActivityEntity.getName());
                        // Opens the limited-features page only when the dream is flagged as
                        // limited and the companion config enables that feature; otherwise it
                        // opens the full dream page.
                        if(dream.isLimitedFeatures() && Companions.getCompanion() != null && Companions.getCompanion().isEnable_limited_feature()) {
                            FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
                        }else {
                            FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Renders the header and list from entity; it does nothing unless both the view and entity
     * exist.
     */
    private void initView() {
        if (getView() != null && entity != null) {

            View v = getView();
            {
                ResourceImageView imageView = (ResourceImageView) v.findViewById(com.facebook.R.id.image);
                imageView.setScaleType(RESOURCE_RESIZE.CENTER_CROP);
                if(entity.getDefaultPhoto() != null)
                    imageView.setImageResource((entity.getDefaultPhoto().getFeature()));
                else
                    imageView.clear();
            }
            // Only a trip owner gets the pencil, which keeps non-owners out of edit mode.
            if (entity.isUserIsTripOwner()) {
                pencil.setVisibility(View.VISIBLE);
                pencil.setEnabled(true);
            }
            ((TextView) v.findViewById(R.id.name)).setText(entity.getName());

            // Shows "start - end (N days)", using "day" only when the duration is 1.
            String df = "dd MMM, yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(df, Locale.getDefault());
            String getStartDateStr = sdf.format(new Date(entity.getStartDate()));
            String getEndDateStr = sdf.format(new Date(entity.getEndDate()));
            ((TextView) v.findViewById(R.id.dates)).setText(String.format("%s - %s (%s)", getStartDateStr, getEndDateStr, (entity.getDuration() + ( entity.getDuration() == 1 ? " day" : " days"))));

            adapter.setStart_time(entity.getStartDate());
            adapter.refresh(listToEdit(entity.getTripItinerary(), entity.getDuration()));

            if(list.getLayoutParams() != null && entity.getTripItinerary() != null) {
                // Height is 120 dp in pixels, truncated to an int, times the number of activity
                // rows (separators are not counted). Example: density 1.5 gives 180 px, and 4 rows
                // give 720 px.
                list.getLayoutParams().height = (int)(120 * Resources.getSystem().getDisplayMetrics().density) * entity.getTripItinerary().size();
            }


            // Splits the duration into groups of five. Example: 7 days gives 1 full group,
            // remainder 2, so remainingDay is 1.
            int nbOfDisplay = entity.getDuration() / 5;
            int remainer = entity.getDuration() % 5;
            int remainingDay = Math.min(1, remainer);
        }
    }

    /**
     * Returns the zero-based days of every non-separator adapter row that shares an activity id
     * with the given row, this row included, without repeats. Example: activity 7 on rows for days
     * 2 and 4 gives [1, 3]. It returns an empty list when the adapter is empty or the row has no
     * activities.
     */
    private ArrayList<Integer> findAdditionalDayForTripItineraryItemEntity(TripItineraryItemEntity tripItineraryItemEntity) {
        ArrayList<Integer> days = new ArrayList<>();
        if(adapter == null || adapter.getItemCount() <= 0 || tripItineraryItemEntity == null || tripItineraryItemEntity.getActivities() == null || tripItineraryItemEntity.getActivities().size() <=0)
            return days;
        for(TripActivityEntity tripActivityEntity : tripItineraryItemEntity.getActivities()){
            for(int i = 0; i < adapter.getItemCount(); i++){
                TripItineraryItemEntity otherItem = (TripItineraryItemEntity) adapter.getItem(i);
                if(otherItem != null && otherItem.getType() != TripActivityAdapter.BORDER_TYPE && otherItem.getActivities() != null && otherItem.getActivities().size() > 0){
                    for(TripActivityEntity otherTripActivityEntity : otherItem.getActivities()){
                        if(otherTripActivityEntity.getActivityId() == tripActivityEntity.getActivityId() && !days.contains(otherItem.getDay() - 1 )){
                            days.add(otherItem.getDay() - 1);
                        }
                    }
                }
            }
        }
        return days;
    }

    /**
     * State is updated on the calling thread and only the view work is posted to the UI thread.
     */
    @Override
    public void responseWSTripDetails(TripDetailsEntity entity) {
        // The fragment is no longer attached, so the response is dropped.
        if (getLifecycleActivity() == null){
            return;
        }

        if(entity != null){
            this.entity = entity;

            // Must come before reorganizeList, which looks up every activity id in hoursTab.
            // this.entity is already set, and prepareHours reads its start date.
            prepareHours(entity.getTripItinerary());
            entity.setTripItinerary(reorganizeList(entity.getTripItinerary()));
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initView();
                }
            });
        }

    }

    /**
     * Load errors are ignored, and the screen keeps whatever it last showed.
     */
    @Override
    public void responseWSTripDetailsError() {

    }

    private void toggleEditButton(boolean editing) {
        View v = getView();
        if (v == null) {
            return;
        }
        // Outside edit mode the details button is GONE, while change_photo is only INVISIBLE and
        // keeps its layout space.
        v.findViewById(R.id.edit_trip_details).setVisibility(editing ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.change_photo).setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
    }

    // Items of BORDER_TYPE are the day separator rows shown between activities.
    private ArrayList<TripItineraryItemEntity> listToEdit(ArrayList<TripItineraryItemEntity> tripItinerary, int duration) {
        if(tripItinerary == null)
            return null;
        ArrayList<TripItineraryItemEntity> res = new ArrayList<>();
        TripItineraryItemEntity fake = new TripItineraryItemEntity();
        fake.setType(TripActivityAdapter.BORDER_TYPE);
        fake.setDay(0);
        fake.setDate(entity.getStartDate());
        res.add(fake);
        if(tripItinerary.size() > 0) {
            for (int i = 0; i < tripItinerary.size(); i++) {
                TripItineraryItemEntity element = tripItinerary.get(i);
                if (element != null) {
                    // When the first item is after day 1, the day-0 separator is hidden and
                    // separators for days 1 to day - 1 are added. Only the last of these is
                    // visible; for example, a first item on day 3 gives sep0 and sep1 hidden, sep2
                    // shown.
                    if (i == 0 && element.getDay() > 1) {
                        fake.setHide(element.getDay() > 0);
                        for (int j = 1; j < element.getDay(); j++) {
                            TripItineraryItemEntity daySeparator = new TripItineraryItemEntity();
                            daySeparator.setType(TripActivityAdapter.BORDER_TYPE);
                            daySeparator.setDay(j);
                            daySeparator.setDate(entity.getStartDate());
                            daySeparator.setHide(fake.isHide() && j == element.getDay() - 1 ? false : true);
                            res.add(daySeparator);
                        }
                    }
                    // Created for every item but added only when the next item is exactly one day
                    // later.
                    TripItineraryItemEntity daySeparator = new TripItineraryItemEntity();
                    daySeparator.setType(TripActivityAdapter.BORDER_TYPE);
                    daySeparator.setDay(element.getDay());
                    daySeparator.setDate(entity.getStartDate());
                    res.add(element);
                    TripItineraryItemEntity nextElement = null;
                    if (i + 1 < tripItinerary.size()) {
                        nextElement = tripItinerary.get(i + 1);
                    }
                    // After the last item, hidden separators fill the remaining days. Example:
                    // last item on day 2 with duration 4 adds hidden separators for days 2 and 3.
                    if (nextElement == null && daySeparator.getDay() < duration) {
                        for (int j = element.getDay(); j < duration; j++) {
                            TripItineraryItemEntity refake = new TripItineraryItemEntity();
                            refake.setType(TripActivityAdapter.BORDER_TYPE);
                            refake.setDay(j);
                            refake.setHide(true);
                            refake.setDate(entity.getStartDate());
                            res.add(refake);
                        }
                    } else if (nextElement != null && daySeparator.getDay() < duration && nextElement.getDay() > element.getDay()) {
                        if (nextElement.getDay() - element.getDay() == 1) {
                            daySeparator.setHide(false);
                            res.add(daySeparator);
                        } else if (nextElement.getDay() - element.getDay() > 1) {
                            for (int j = element.getDay(); j < nextElement.getDay(); j++) {
                                TripItineraryItemEntity refake = new TripItineraryItemEntity();
                                refake.setType(TripActivityAdapter.BORDER_TYPE);
                                refake.setDay(j);
                                refake.setDate(entity.getStartDate());
                                refake.setHide(j == nextElement.getDay() - 1 ? false : true);
                                res.add(refake);
                            }
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * Flattens the itinerary so each activity gets its own row, passing the entry's list position
     * plus one (1 for the first entry) to the constructor. Rows of the same activity share a
     * single TripHoursEntity from hoursTab, so changing hours on one row changes them on all of
     * them.
     */
    private ArrayList<TripItineraryItemEntity> reorganizeList(ArrayList<TripItineraryItemEntity> tripItinerary) {

        if(tripItinerary == null)
            return null;
        ArrayList<TripItineraryItemEntity> list = new ArrayList<>();
        for(int i = 0; i < tripItinerary.size(); i++){
            TripItineraryItemEntity element = tripItinerary.get(i);

            // Entries without activities produce no rows.
            if(element.getActivities() != null && element.getActivities().size() != 0) {

                for (TripActivityEntity tripActivityEntity : element.getActivities()) {
                    TripItineraryItemEntity value = new TripItineraryItemEntity(element.getImage(), true, i + 1,
                            new ArrayList<TripActivityEntity>(Collections.singletonList(tripActivityEntity)), element.getDate(), new ArrayList<Integer>());
                    TripHoursEntity tripHoursEntity = hoursTab.get(tripActivityEntity.getActivityId());
                    // Overwrites the stored start date with the current trip start before the
                    // hours are attached.
                    tripHoursEntity.setStartDate(entity.getStartDate());
                    value.setHoursEntity(tripHoursEntity);
                    list.add(value);
                }
            }
        }
        return list;
    }

    /**
     * Groups start times by activity id with zero-based days. Example: activity 7 on days 2 and 4
     * creates an entry for day 1, then addHour adds day 3.
     */
    private void prepareHours(ArrayList<TripItineraryItemEntity> tripItinerary) {
        // The map is reset before the null check, so entries from an earlier load never survive.
        hoursTab = new HashMap<>();
        if(tripItinerary == null)
            return;
        for(TripItineraryItemEntity element : tripItinerary){
            if(element.getActivities() != null && element.getActivities().size() > 0) {
                for (TripActivityEntity activity : element.getActivities()) {
                    if (hoursTab.containsKey(activity.getActivityId())) {
                        hoursTab.get(activity.getActivityId()).addHour(element.getDay() - 1, activity.getStartTime());
                    } else {
                        TripHoursEntity hour = new TripHoursEntity(element.getDay() - 1, activity.getStartTime(), entity.getStartDate());
                        hoursTab.put(activity.getActivityId(), hour);
                    }
                }
            }
        }
    }

    /**
     * On success, shows the server message and reloads the trip; on failure, shows the message in
     * an error dialog and leaves the list as it is.
     */
    @Override
    public void deleteTripActivityResponse(final boolean success, final String message) {
        if(getLifecycleActivity() == null)
            return;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.SUCCESS_TYPE)
                            .setTitleText("")
                            .setContentText(message)
                            .show();
                    refresh();
                } else {
                    new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE)
                            .setTitleText("")
                            .setContentText(message)
                            .show();
                }
            }
        });

    }
    /**
     * Expects days to be non-null; addSelectedDay only calls it after its null check. Each Integer
     * is unboxed for the comparison.
     */
    private boolean selectedDaysHasDay(int day){
        for(Integer element : days){
            if(element == day)
                return true;
        }
        return false;
    }
    /**
     * Creates the list on the first selection, and skips days that are already present.
     */
    public void addSelectedDay(int day) {
        if (days == null) {
            days = new ArrayList<>();
            days.add(day);
        }else if(!selectedDaysHasDay(day)){
            days.add(day);
        }
    }

    /**
     * Removes only the first match, which is enough because addSelectedDay never stores a day
     * twice.
     */
    public void removeSelectedDay(int day) {
        if(days != null){
            for(int i = 0; i < days.size(); i++){
                if(days.get(i) == day){
                    days.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Flips the flag for the given day; selectedStatus must hold an index for that day.
     */
    public void toggleStatus(int day) {
        selectedStatus[day] = !selectedStatus[day];
    }


    @Override
    public String getTitle(Resources res) {
        return "";
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * After a drop, other rows on the same day with the same activity as the dropped row are left
     * out of the new list, while the dropped row itself is kept. The separator type check comes
     * before getActivities, so separator rows never reach the activity lookup.
     */
    @Override
    public void onStopDrag(TripItineraryItemEntity tripItineraryItemEntity) {
        if(tripItineraryItemEntity != null){
            ArrayList<TripItineraryItemEntity> newList = new ArrayList<>();
            for(int i = 0; i < adapter.getItemCount(); i++){
                TripItineraryItemEntity tempItem = (TripItineraryItemEntity) adapter.getItem(i);
                if(!tripItineraryItemEntity.equals(tempItem) && tempItem.getType() != TripActivityAdapter.BORDER_TYPE && tempItem.getDay() == tripItineraryItemEntity.getDay() &&
                        tripItineraryItemEntity.getActivities().get(0).getActivityId() == tempItem.getActivities().get(0).getActivityId()){}
                else{
                    newList.add(tempItem);
                }
            }
            adapter.refresh(newList);
        }

    }

    /**
     * Opens the photo editor with the fetched edit data on the UI thread, unless the fragment is
     * detached.
     */
    @Override
    public void responseWSetEditTrip(final TripEditEntity entity) {
        if(getLifecycleActivity() == null)
            return;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentHelper.addPage(TripDetailsFragment.this, new EditTripPhotoFragment(), "entity", entity);
            }
        });
    }

    /**
     * Errors from the edit-trip fetch are ignored.
     */
    @Override
    public void responseWSetEditTripError() {

    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{R.id.edit_icon};
    }
}

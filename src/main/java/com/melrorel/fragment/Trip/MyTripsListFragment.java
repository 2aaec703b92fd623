/*
 * Shows the signed-in user's trips in one list, grouped under Current, Upcoming and Past headers,
 * with a row of filter chips, a search box and an add-trip entry point. A trips request starts
 * while the view is built, and its callback keeps the full result in allTripList. It then splits
 * that result by the current time into headed sections in listTrip and hands them to a freshly
 * made list adapter. Filter taps re-split the kept result locally. Delete taps send a delete
 * request when the session is logged in, and a successful delete triggers a fresh trips request.
 */
package com.melrorel.fragment.Trip;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorel.adapters.FilterListAdapter;
import com.melrorel.adapters.MyTripsListAdapter;
import com.melrorel.adapters.mapwithlistpackages.NewListRecyclerViewAdapter;
import com.melrorel.component.DreamCoolView;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.FilterOptionEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSDeleteTrip;
import com.melrorel.ws.WSFindTrip;
import com.melrorel.ws.WSTrips;

import java.util.ArrayList;

/**
 * Acts as the callback receiver for trip loading, trip deletion, trip lookup, plain view clicks,
 * trip adapter buttons and the list view's centre and side taps, so most UI and network events end
 * up in this one class.
 */
public class MyTripsListFragment extends BaseFragment implements WSTrips.WSTripsResponse, MyTripsListAdapter.OnTripItemClickListener, WSDeleteTrip.WSDeleteTripResponse, WSFindTrip.WSFindTripResponse, DreamCoolView.DreamCoolViewListener {
    private RecyclerView recyclerView;
    private View noContentLayout;
    private SwipeRefreshLayout swipe;
    /**
     * Full server result kept so that each filter tap can re-split it by the current time without
     * another request. It stays null until the first trips response, so a filter tap before then
     * does nothing.
     */
    private ArrayList<TripEntity> allTripList;
    private NewListRecyclerViewAdapter adapter;
    private RecyclerView filterRecyclerView;
    private FilterListAdapter filterListAdapter;
    /**
     * Built from the trip_filter resource array in onViewCreated, one entry per array element, and
     * handed to the filter chip adapter.
     */
    private ArrayList<FilterOptionEntity> filterOptionEntitiesArray;
    private TypedArray filterListElement;
    /**
     * The chip last marked selected, so the next filter tap can clear it before selecting the new
     * one; it is null until the first filter tap.
     */
    private View lastSelectedFilterView;
    /**
     * Flat list of header and trip rows fed to the adapter; the prepare methods append to it, so
     * it is replaced with a new list before each rebuild to avoid stacking sections.
     */
    private ArrayList<ListConteinerEntity> listTrip = new ArrayList<>();
    private SearchView search;
    /**
     * True means the next search-icon tap expands the search box, false means it collapses it; it
     * starts true, so the first tap expands.
     */
    private Boolean openSearch = true;

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.menu_trip_itinary);
    }

    /**
     * Each call starts a new trips request with its own progress indicator; the result arrives in
     * responseWSTrips or responseWSTripsError.
     */
    @Override
    public void refresh() {
        new WSTrips(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    /**
     * Builds the layout and starts the first trips request before onViewCreated runs, so the
     * filter chips are set up later than the network call.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.my_trips_list, container, false);
        filterRecyclerView = mainView.findViewById(R.id.filterList);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        noContentLayout = mainView.findViewById(R.id.no_content_layout);
        mainView.findViewById(R.id.add_yout_next).setOnClickListener(this);
        recyclerView = mainView.findViewById(R.id.bottom_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Placeholder adapter that the search listener can reach before data arrives; it is not
        // attached to the recycler here and is replaced on every trips response and filter tap.
        adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
        ((TextView) mainView.findViewById(R.id.select_things_you_plan_to_do_text)).setText(getString(R.string.select_the_td_to_add_trip));
        ((TextView) mainView.findViewById(R.id.add_yout_next)).setText(getString(R.string.add_next_trip));
        search = mainView.findViewById(R.id.search);
        // Tapping anywhere on the collapsed search view opens its text field instead of needing a
        // tap on the icon itself.
        search.setOnClickListener(v -> search.setIconified(false));
        mainView.findViewById(R.id.search_card_view).setBackgroundColor(getFirstColor());
        // Both callbacks filter whatever adapter the field holds at that moment, so a search still
        // works after a filter tap swaps in a new adapter; returning false leaves the default
        // handling to the SearchView.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                LLog.INSTANCE.e("onQueryTextSubmit", query);
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                LLog.INSTANCE.e("onQueryTextChange", newText);
                adapter.getFilter().filter(newText);
                return false;
            }

        });
        // Returning false lets the SearchView carry out its default close, clearing the query and
        // iconifying.
        search.setOnCloseListener(() -> false);
        // Loading starts here rather than in onViewCreated, so the response may arrive before or
        // after the filter chips exist.
        refresh();
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Companions.getCompanion();
        // The extra navbar button may be absent, hence the null check before setting its icon.
        ImageView extraViewIcon = (ImageView) findExtraNavbarButton(R.id.add_trip_icon);
        if (extraViewIcon != null) {
            extraViewIcon.setImageResource(R.drawable.ic_add_trip);
        }
        // Each element of the typed array is read as a resource id and wrapped in a
        // FilterOptionEntity; an element that is not a resource yields id 0.
        filterListElement = getResources().obtainTypedArray(R.array.trip_filter);
        filterListAdapter = new FilterListAdapter(getContext(), this);
        filterRecyclerView.setAdapter(filterListAdapter);
        filterOptionEntitiesArray = new ArrayList<>();
        for (int i = 0; i < filterListElement.length(); i++) {
            filterOptionEntitiesArray.add(new FilterOptionEntity(filterListElement.getResourceId(i, 0)));
        }
        filterRecyclerView.setAdapter(filterListAdapter);
        filterRecyclerView.setVisibility(View.VISIBLE);
        filterListAdapter.refresh(filterOptionEntitiesArray);
    }

    /**
     * Handles two kinds of click: views tagged with a FilterOptionEntity are filter chips, and all
     * others are routed by their view id.
     */
    @Override
    public void onClick(View v) {
        // Filter taps only re-split allTripList, so nothing happens until the first trips response
        // has stored it.
        if (v.getTag() instanceof FilterOptionEntity) {
            FilterOptionEntity entity = (FilterOptionEntity) v.getTag();
            if (allTripList == null) {
                return;
            }
            // One timestamp is taken for the whole tap so that every trip in this pass is compared
            // against the same instant.
            long currentTime = System.currentTimeMillis();
            if (listTrip == null) {
                listTrip = new ArrayList<>();
            }
            switch (entity.getType()) {
                case R.id.filter_current:
                    // Clears the previously tapped chip; on the first tap there is none, so the
                    // fallback below clears the chip at position 0 instead.
                    if (lastSelectedFilterView != null) {
                        lastSelectedFilterView.setSelected(false);
                    } else {
                        try {
                            // findViewHolderForAdapterPosition returns null when position 0 is not
                            // laid out, and the resulting exception is swallowed, so the first tap
                            // then clears nothing.
                            RecyclerView.ViewHolder viewHolder = filterRecyclerView.findViewHolderForAdapterPosition(0);
                            viewHolder.itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                            // Ignore
                        }
                    }
                    lastSelectedFilterView = v;
                    v.setSelected(true);
                    ArrayList<TripEntity> currentTripList = new ArrayList<>();
                    for (TripEntity tripEntity : allTripList) {
                        // Both ends are inclusive: with now = 1000, a trip from 900 to 1100 and a
                        // trip from 1000 to 1000 both count as current.
                        if (tripEntity.getStartDate() <= currentTime && tripEntity.getEndDate() >= currentTime) {
                            currentTripList.add(tripEntity);
                        }
                    }
                    // The header is added even when no trip matches, so an empty filter shows a
                    // lone "Current Trips" header.
                    listTrip = new ArrayList<>();
                    preperCurrentTrip(currentTripList);
                    // A new adapter is created and attached for every filter, rather than
                    // refreshing the existing one, which also drops any filter state on the old
                    // adapter.
                    adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                    recyclerView.setAdapter(adapter);
                    adapter.refresh(listTrip);
                    break;
                case R.id.filter_upcoming:
                    if (lastSelectedFilterView != null) {
                        lastSelectedFilterView.setSelected(false);
                    } else {
                        try {
                            RecyclerView.ViewHolder viewHolder = filterRecyclerView.findViewHolderForAdapterPosition(0);
                            viewHolder.itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                            // Ignore
                        }
                    }
                    lastSelectedFilterView = v;
                    v.setSelected(true);
                    ArrayList<TripEntity> upcomingTripList = new ArrayList<>();
                    for (TripEntity tripEntity : allTripList) {
                        // Strictly after now: with now = 1000, a trip starting at 1200 is
                        // upcoming, while one starting at 1000 is not.
                        if (tripEntity.getStartDate() > currentTime) {
                            upcomingTripList.add(tripEntity);
                        }
                    }
                    listTrip = new ArrayList<>();
                    preperUpcomingTrip(upcomingTripList);
                    adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                    recyclerView.setAdapter(adapter);
                    adapter.refresh(listTrip);
                    break;
                case R.id.filter_past:
                    if (lastSelectedFilterView != null) {
                        lastSelectedFilterView.setSelected(false);
                    } else {
                        try {
                            RecyclerView.ViewHolder viewHolder = filterRecyclerView.findViewHolderForAdapterPosition(0);
                            viewHolder.itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                            // Ignore
                        }
                    }
                    lastSelectedFilterView = v;
                    v.setSelected(true);
                    ArrayList<TripEntity> pastList = new ArrayList<>();
                    for (TripEntity tripEntity : allTripList) {
                        // Past means it started at or before now and ended strictly before it:
                        // with now = 1000, a trip from 500 to 900 is past, while one ending at
                        // 1000 is still current.
                        if (tripEntity.getStartDate() <= currentTime) {
                            if (tripEntity.getEndDate() < currentTime) {
                                pastList.add(tripEntity);
                            }
                        }
                    }
                    listTrip = new ArrayList<>();
                    preperPastTrip(pastList);
                    adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                    recyclerView.setAdapter(adapter);
                    adapter.refresh(listTrip);
                    break;
                case R.id.filter_all_trip:
                    if (lastSelectedFilterView != null) {
                        lastSelectedFilterView.setSelected(false);
                    } else {
                        try {
                            RecyclerView.ViewHolder viewHolder = filterRecyclerView.findViewHolderForAdapterPosition(0);
                            viewHolder.itemView.findViewById(R.id.type).setSelected(false);
                        } catch (Exception e) {
                            // Ignore
                        }
                    }
                    lastSelectedFilterView = v;
                    v.setSelected(true);

                    listTrip = new ArrayList<>();
                    ArrayList<TripEntity> upcomingListAll = new ArrayList<>();
                    ArrayList<TripEntity> currentListAll = new ArrayList<>();
                    ArrayList<TripEntity> pastListAll = new ArrayList<>();
                    // Each trip lands in exactly one bucket: a start after now makes it upcoming;
                    // otherwise an end before now makes it past; anything else is current. These
                    // are the same rules as in responseWSTrips.
                    for (TripEntity tripEntity : allTripList) {
                        if (tripEntity.getStartDate() > currentTime) {
                            upcomingListAll.add(tripEntity);
                        } else if (tripEntity.getEndDate() < currentTime) {
                            pastListAll.add(tripEntity);
                        } else {
                            currentListAll.add(tripEntity);
                        }
                    }
                    // Sections are appended in current, upcoming, past order, and an empty bucket
                    // gets no header, unlike the single-filter branches.
                    if (currentListAll.size() > 0) {
                        preperCurrentTrip(currentListAll);
                    }
                    if (upcomingListAll.size() > 0) {
                        preperUpcomingTrip(upcomingListAll);
                    }
                    if (pastListAll.size() > 0) {
                        preperPastTrip(pastListAll);
                    }
                    adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                    recyclerView.setAdapter(adapter);
                    adapter.refresh(listTrip);
                    break;
            }
        } else {
            // Clicks without a filter tag are routed by id; the navbar add icon and the in-page
            // add button open the same add-trip flow.
            switch (v.getId()) {
                case R.id.add_trip_icon:
                case R.id.add_yout_next:
                    FragmentHelper.addPage(this, new AddTripStart());
                    break;
                case R.id.search_icon:
                    // Alternates between animated expand and collapse of the search box on each
                    // tap, with openSearch tracking which comes next.
                    if (openSearch) {
                        expand(search);
                        openSearch = false;
                    } else {
                        collapse(search);
                        openSearch = true;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view, MyTripsListAdapter.BUTTON button) {
        LLog.INSTANCE.e("onClick", "trips");
        switch (button) {
            case MAIN_CONTENT:
                if (getLifecycleActivity() != null && view != null && view.getTag() != null && view.getTag() instanceof TripEntity) {
                    TripEntity tripEntity = (TripEntity) view.getTag();
                    // The trip is passed to the details page under the key "entity".
                    FragmentHelper.addPage(this, new TripDetailsFragment(), "entity", tripEntity);
                }
                break;
            case DELETE:
                if (getLifecycleActivity() != null && view != null && view.getTag() != null && view.getTag() instanceof TripEntity) {
                    TripEntity tripEntity = (TripEntity) view.getTag();
                    TBSession instance = TBSession.getInstance(getLifecycleActivity());
                    // Deleting needs a session id, so a guest is sent to the join page instead and
                    // no request is made.
                    if (instance.isLoggedIn()) {
                        new WSDeleteTrip(getLifecycleActivity(), instance.getSessionId(), tripEntity.getId(), this).async(FragmentHelper.getNewProgress(this));
                    } else {
                        addPage(JoinNowFragment.newInstance());
                    }
                }
                break;
        }
    }

    /**
     * Appends one "Current Trips" header row and then one row per trip, all with type 4 and
     * descriptions shown; with an empty list only the header is added.
     */
    private void preperCurrentTrip(ArrayList<TripEntity> response) {
        // This null guard exists only here; the upcoming and past versions assume listTrip is
        // already set by their caller.
        if (listTrip == null) {
            listTrip = new ArrayList<>();
        }
        ListConteinerEntity tripParentEntity = new ListConteinerEntity();
        tripParentEntity.setHeader(true);
        tripParentEntity.setShowSeeAll(false);
        tripParentEntity.setName("Current Trips");
        tripParentEntity.setType(4);
        listTrip.add(tripParentEntity);
        for (TripEntity entity : response) {
            ListConteinerEntity listConteinerEntity = new ListConteinerEntity();
            listConteinerEntity.setHeader(false);
            listConteinerEntity.setType(4);
            listConteinerEntity.setObject(entity);
            listConteinerEntity.setShowDesc(true);
            listTrip.add(listConteinerEntity);
        }
    }

    /**
     * Same row layout as the current section under an "Upcoming Trips" header; it appends to
     * listTrip, so the caller must reset that list first.
     */
    private void preperUpcomingTrip(ArrayList<TripEntity> response) {
        ListConteinerEntity tripParentEntity = new ListConteinerEntity();
        tripParentEntity.setHeader(true);
        tripParentEntity.setShowSeeAll(false);
        tripParentEntity.setName("Upcoming Trips");
        tripParentEntity.setType(4);
        listTrip.add(tripParentEntity);
        for (TripEntity entity : response) {
            ListConteinerEntity listConteinerEntity = new ListConteinerEntity();
            listConteinerEntity.setHeader(false);
            listConteinerEntity.setType(4);
            listConteinerEntity.setObject(entity);
            listConteinerEntity.setShowDesc(true);
            listTrip.add(listConteinerEntity);
        }
    }

    /**
     * Same row layout under a "Past Trips" header, appended after any sections already in
     * listTrip.
     */
    private void preperPastTrip(ArrayList<TripEntity> response) {
        ListConteinerEntity tripParentEntity = new ListConteinerEntity();
        tripParentEntity.setHeader(true);
        tripParentEntity.setShowSeeAll(false);
        tripParentEntity.setName("Past Trips");
        tripParentEntity.setType(4);
        listTrip.add(tripParentEntity);
        for (TripEntity entity : response) {
            ListConteinerEntity listConteinerEntity = new ListConteinerEntity();
            listConteinerEntity.setHeader(false);
            listConteinerEntity.setType(4);
            listConteinerEntity.setObject(entity);
            listConteinerEntity.setShowDesc(true);
            listTrip.add(listConteinerEntity);
        }
    }

    @Override
    public void responseWSTrips(ArrayList<TripEntity> response) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                // Copies the response, or stores an empty list for null, so later filter taps work
                // from a list this class owns and never from null once a response has arrived.
                allTripList = response != null ? new ArrayList<>(response) : new ArrayList<>();
                // A null or empty result shows the no-content layout and hides the list instead of
                // showing headers with no rows.
                if (response != null && response.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noContentLayout.setVisibility(View.GONE);
                    listTrip = new ArrayList<>();
                    ArrayList<TripEntity> upcomingList = new ArrayList<>();
                    ArrayList<TripEntity> currentList = new ArrayList<>();
                    ArrayList<TripEntity> pastList = new ArrayList<>();
                    // The split uses the time of the response, not of the request, so a trip can
                    // move between buckets when the list is reloaded.
                    long currentTime = System.currentTimeMillis();
                    for (TripEntity tripEntity : response) {
                        if (tripEntity.getStartDate() > currentTime) {
                            upcomingList.add(tripEntity);
                        } else if (tripEntity.getEndDate() < currentTime) {
                            pastList.add(tripEntity);
                        } else {
                            currentList.add(tripEntity);
                        }
                    }
                    if (currentList.size() > 0) {
                        preperCurrentTrip(currentList);
                    }
                    if (upcomingList.size() > 0) {
                        preperUpcomingTrip(upcomingList);
                    }
                    if (pastList.size() > 0) {
                        preperPastTrip(pastList);
                    }
                    // A fresh adapter replaces the previous one on every load, which also means a
                    // search typed before the load is not reapplied.
                    adapter = new NewListRecyclerViewAdapter(getContext(), this, this, 5);
                    recyclerView.setAdapter(adapter);
                    adapter.refresh(listTrip);
                } else {
                    // allTripList is still set to an empty list above, so filter taps after an
                    // empty load run and build header-only lists.
                    noContentLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        }
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void responseWSTripsError() {
        // Only stops the pull-to-refresh spinner on failure; the list and the no-content layout
        // are left as they were.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                    }
                }
            });
        }
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void deleteTripResponse(final boolean success, final String message) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        // The server message
                        // is used when there is one, otherwise a fixed text. After a successful
                        // delete, the list is fetched again from the server.
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.SUCCESS_TYPE).setTitleText("").setContentText(message == null ? getString(R.string.del_trip) : message).show();
                        refresh();
                    } else {
                        // On failure the list is left unchanged, and the server message is shown
                        // when present, otherwise a fixed apology text.
                        new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message).show();
                    }
                }
            });
        }
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void findTripResponse(final ArrayList<TripEntity> tripEntities) {
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Animates the view open from zero height to its measured height over 700 ms.
     */
    private void expand(final View v) {
        // The view is measured first so the final height is known before its height is forced to 0
        // and it is made visible.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly, so with a target of 120 px it is 60 px halfway; at the
                // end it switches to WRAP_CONTENT so later content changes can resize it.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(700);
        v.startAnimation(a);
    }

    /**
     * Animates the view shut from its last measured height over 700 ms and then hides it.
     */
    private void collapse(final View v) {

        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the last frame the view becomes GONE instead of being set to zero height;
                // before that the height shrinks linearly, so with 120 px it is 90 px at a quarter
                // of the way.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(700);
        v.startAnimation(a);
    }

    /**
     * Tap on the centre of a list row opens the trip's details, the same page as the adapter's
     * MAIN_CONTENT button; rows that hold no TripEntity, such as section headers, are ignored.
     */
    @Override
    public void onCenterClicked(ListConteinerEntity entity) {
        if (entity != null && entity.getObject() != null && entity.getObject() instanceof TripEntity) {
            TripEntity tripEntity = (TripEntity) entity.getObject();
            FragmentHelper.addPage(this, new TripDetailsFragment(), "entity", tripEntity);
        }
    }

    @Override
    public void onSideItemClicked(DreamCoolView.SIDE_ITEM side_item, ListConteinerEntity entity) {
        if (entity.getObject() != null && entity.getObject() instanceof TripEntity) {
            TripEntity tripEntity = (TripEntity) entity.getObject();
            TBSession instance = TBSession.getInstance(getLifecycleActivity());
            if (instance.isLoggedIn()) {
                new WSDeleteTrip(getLifecycleActivity(), instance.getSessionId(), tripEntity.getId(), this).async(FragmentHelper.getNewProgress(this));
            } else {
                addPage(JoinNowFragment.newInstance());
            }
        }
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[]{R.id.add_trip_icon};
    }

}

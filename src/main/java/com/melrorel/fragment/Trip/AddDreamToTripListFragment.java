/*
 * Lists the user's trips so that one stored dream can be added to one of them. The dream is loaded
 * from Realm using the "entity_id" argument, and only then is the trip list requested through
 * WSTrips. Tapping a trip fetches its details through WSTripDetails, and the reply opens
 * AddTripAddDreams in edit mode with that dream preselected. Web service replies may arrive off
 * the UI thread, so each reply posts its work back with runOnUiThread. Both the empty-state button
 * and the create button open AddTripStart.
 */
package com.melrorel.fragment.Trip;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melrorel.adapters.MyTripsListAdapter;
import com.melrorel.config.Companions;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.TripDetailsEntity;
import com.melrorel.entities.TripEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSTripDetails;
import com.melrorel.ws.WSTrips;

import java.util.ArrayList;
import java.util.Locale;

public class AddDreamToTripListFragment extends BaseFragment implements WSTrips.WSTripsResponse, MyTripsListAdapter.OnTripItemClickListener, WSTripDetails.WSTripDetailsResponse {

    private MyTripsListAdapter adapter;
    /**
     * Stays null unless the argument resolves to a stored dream; its id is passed on to the next
     * page.
     */
    private DreamEntity dream;
    private View include;
    private View noContentLayout;

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.add_to_trip);
    }

    @Override
    public void refresh() {
        new WSTrips(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_dream_to_trip_list_new, container, false);

        FragmentHelper.analytic(this, "add.dream.to.trip.screen");

        ListView myTripsList = (ListView) view.findViewById(R.id.my_trips_list);

        // The adapter starts empty and is filled by responseWSTrips; this fragment receives its
        // row clicks.
        adapter = new MyTripsListAdapter(inflater, this, false);
        myTripsList.setAdapter(adapter);
        include = view.findViewById(R.id.add_trip_include);
        noContentLayout = include.findViewById(R.id.no_content_layout);

        include.findViewById(R.id.add_yout_next).setOnClickListener(this);

        Companions.getCompanion();
        ((TextView) include.findViewById(R.id.select_things_you_plan_to_do_text)).setText(
                getLifecycleActivity().getString(R.string.select_the_td_to_add_trip));


        if (getArguments() != null && getArguments().containsKey("entity_id")) {
            dream = RealmManager.getSingleObject(getArguments().getInt("entity_id"), DreamEntity.class);
        }
        // Without a dream there is nothing to add, so the page closes before any trip request is
        // sent.
        if (dream == null) {
            FragmentHelper.goBack(this);
        } else {
            refresh();
        }
        TextView createNewTripBtn = ((TextView) view.findViewById(R.id.create_new_trip_btn));
        createNewTripBtn.setOnClickListener(this);
        createNewTripBtn.setText(String.format(Locale.getDefault(), "Create new %s", "Trip"));
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_yout_next: {
                FragmentHelper.addPage(this, new AddTripStart());
                break;
            }
            case R.id.create_new_trip_btn: {
                FragmentHelper.addPage(this, new AddTripStart());
                break;
            }
        }
    }


    @Override
    public void onClick(View view, MyTripsListAdapter.BUTTON id) {
        // Rows carry their TripEntity as the view tag; any other tag is ignored, and only the
        // MAIN_CONTENT button acts.
        if (view.getTag() == null || !(view.getTag() instanceof TripEntity)) return;
        switch (id) {
            case MAIN_CONTENT: {
                TripEntity tal = (TripEntity) view.getTag();
                WSTripDetails ws = new WSTripDetails(getLifecycleActivity(), tal.getId(), this);
                ws.async(FragmentHelper.getNewProgress(this));
                break;
            }
        }
    }

    @Override
    public void responseWSTrips(ArrayList<TripEntity> trips) {
        // A reply can come back after the fragment has left its activity; there is then nothing to
        // update.
        if (getLifecycleActivity() == null) return;
        final ArrayList<TripEntity> data = trips;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no trips, the include holding the "add your next" button is shown instead
                // of filling the list.
                if (data.size() > 0) {
                    adapter.refresh(data);
                } else {
                    include.setVisibility(View.VISIBLE);

                }
                noContentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void responseWSTripsError() {

    }

    @Override
    public void responseWSTripDetails(final TripDetailsEntity trip) {
        if (getLifecycleActivity() == null) return;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // AddTripAddDreams only checks that "edit_mode" and "add_dream_to_trip" are
                // present, so their boolean values do not matter; "dream_to_add_id" is looked up
                // in Realm again there.
                bundle.putInt("trip_id", trip.getId());
                bundle.putLong("start_timestamp", trip.getStartDate());
                bundle.putInt("duration", trip.getDuration());
                bundle.putDouble("lat", trip.getDestinationLat());
                bundle.putDouble("lon", trip.getDestinationLon());
                bundle.putBoolean("edit_mode", true);
                bundle.putBoolean("add_dream_to_trip", true);
                bundle.putInt("dream_to_add_id", dream.getId());
                FragmentHelper.addPage(AddDreamToTripListFragment.this, new AddTripAddDreams(), bundle);
            }
        });
    }

    @Override
    public void responseWSTripDetailsError() {

    }
}

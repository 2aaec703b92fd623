/*
 * Lets the user search for a trip destination by name and pick one to start a new trip. A search
 * runs through WSFindDestination, started either from the keyboard's search action or from the
 * find button, with a progress indicator from FragmentHelper. The web service answers through the
 * two response callbacks. Results fill the list and collapse the logo, while a null or empty
 * result shows an error dialog. Tapping a result asks for confirmation, then opens
 * AddTripDetailsFragment with the chosen TripDestinationEntity under the key "entity".
 */
package com.melrorel.fragment.Trip;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melrorel.adapters.AddTripSearchResultAdapter;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.TripDestinationEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.utils.AnimationHelper;
import com.melrorel.ws.WSFindDestination;

import java.util.ArrayList;

public class AddTripStart extends BaseFragment implements WSFindDestination.WSFindDestinationRespones, AdapterView.OnItemClickListener {
    public AddTripStart() {
    }

    @Override
    public String getTitle(Resources resources) {
        Companions.getCompanion();
        return getLifecycleActivity().getString(R.string.add_trip);
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_trip_start, container, false);
        FragmentHelper.analytic(this,"create.trip.screen");

        destination = (EditText) rootView.findViewById(R.id.destination);
        // Only the IME search action is handled, and it is consumed by returning true. Any other
        // action returns false and is left to the text field's default handling.
        destination.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (destination.getText() != null && destination.getText().toString()!=null) {
                        hideKeyboard();
                        // The query is read from v, which is the destination field itself, so it
                        // matches what the find button sends in onClick.
                        new WSFindDestination(getContext(), v.getText().toString(), AddTripStart.this).async(FragmentHelper.getNewProgress(AddTripStart.this));
                    }
                    return true;
                }
                return false;
            }
        });
        // The find button is routed to this fragment's onClick, which starts the same search as
        // the keyboard action.
        rootView.findViewById(R.id.find).setOnClickListener(this);

        dreamList = (ListView)rootView.findViewById(R.id.list);
        logo = rootView.findViewById(R.id.logo);
        return rootView;
    }
    EditText destination;
    ListView dreamList;
    View logo;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.find) {
            if (destination.getText() != null && destination.getText().toString()!=null) {
                hideKeyboard();
                new WSFindDestination(getLifecycleActivity(), destination.getText().toString(), AddTripStart.this).async(FragmentHelper.getNewProgress(AddTripStart.this));
            }
        }
    }

    @Override
    public void responseWSFindDestinationError() {

    }

    @Override
    public void responseWSFindDestination(final ArrayList<TripDestinationEntity> destinations) {
        // The search answers asynchronously, possibly after the fragment has left its activity. A
        // null activity skips the update, and the work is posted to the UI thread because it
        // touches views.
        if(getLifecycleActivity()!=null) {
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(destinations != null && destinations.size() > 0){
                    // The logo is collapsed only when there are results, making room for the list.
                    // It is left as it was when nothing is found.
                    AnimationHelper.animateCollapsing(true, logo, 0);
                    dreamList.setAdapter(new AddTripSearchResultAdapter(LayoutInflater.from(getLifecycleActivity()), destinations));
                    // Item clicks are attached only once a result list exists, and each new search
                    // replaces the adapter.
                    dreamList.setOnItemClickListener(AddTripStart.this);
                    dreamList.setVisibility(View.VISIBLE);
                }else{
                    // The error type is used here, as it is for the single-message dialogs in the
                    // other trip screens.
                    MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                    dialog.setContentText(getLifecycleActivity().getString(R.string.no_destination_with_name));
                    // The title is blank, so the dialog shows just the message.
                    dialog.setTitleText("");
                    dialog.show();
                }
            }
        });
    } }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows whose tag is a TripDestinationEntity react. That tag is the entity handed to
        // the next page.
        if (view.getTag() != null && view.getTag() instanceof TripDestinationEntity) {
            MelrorelAlertDialog dialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.WARNING_TYPE);
            dialog.setConfirmText("  " + getLifecycleActivity().getString(R.string.yes_big) + "  ");
            dialog.setCancelText("  " + getLifecycleActivity().getString(R.string.no_big) + "  ");
            dialog.setTitleText("");
            dialog.setContentText(getLifecycleActivity().getString(R.string.sure_to_choose_destination));
            // The next page opens only from the confirm listener, after the dialog is dismissed
            // with its animation.
            dialog.setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                // The chosen entity goes to the details page under the key "entity".
                FragmentHelper.addPage(AddTripStart.this, new AddTripDetailsFragment(), "entity", ((TripDestinationEntity) view.getTag()));
            });
            dialog.show();
        }
    }
}

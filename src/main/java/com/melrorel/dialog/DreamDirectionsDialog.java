/*
 * Lists locations, lets the user pick one, and opens directions to it in a maps app.
 * LocationFilterAdapter is given this dialog, and onClick treats views tagged with a
 * LocationRealmModel as row taps: it records the choice and asks the adapter to highlight it. The
 * left button launches a geo intent and then an explicit Google Maps directions intent through the
 * hosting fragment. The right button only closes the dialog. The transit value selects driving
 * when it is 1 and public transit otherwise.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.LocationFilterAdapter;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;

import java.util.ArrayList;

public class DreamDirectionsDialog extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private LocationFilterAdapter adapter;
    private ArrayList<LocationRealmModel> arr;
    private LayoutInflater inflater;
    private LocationRealmModel selectedLocation;
    private Context context = null;
    private Fragment fragment;
    /**
     * 1 selects driving directions; any other value selects public transit.
     */
    private int transit = 0;

    public DreamDirectionsDialog(@NonNull Context context, Fragment fragment, LayoutInflater inflater, ArrayList<LocationRealmModel> arr, int transit) {
        super(context);
        this.arr = arr;
        this.inflater = inflater;
        this.context = context;
        this.fragment = fragment;
        this.transit = transit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_directions_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog spans the screen width, and the transparent window background lets the
        // layout's own background show.
        getWindow().setAttributes(wmlp);

        TextView leftButton = (TextView) findViewById(R.id.left_button);
        TextView rightButton = (TextView) findViewById(R.id.right_button);

        if (leftButton != null) {
            // Both buttons get the main colour as background, and the right one also uses it for
            // its text.
            ColorGraphicHelper.tintViewBgInMainColor(leftButton);
            leftButton.setOnClickListener(this);
        }


        if (rightButton != null) {
            ColorGraphicHelper.tintViewBgInMainColor(rightButton);
            rightButton.setTextColor(ColorGraphicHelper.getMainColor(context));
            rightButton.setOnClickListener(this);
        }

        recyclerView = (RecyclerView) findViewById(R.id.option_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter = new LocationFilterAdapter(fragment.getLayoutInflater(), arr, this));
    }

    @Override
    public void onClick(View v) {
        // This check runs before the switch, so a tagged row only updates the choice, and the
        // buttons are handled by their ids.
        if (v.getTag() instanceof LocationRealmModel) {
            selectedLocation = (LocationRealmModel) v.getTag();
            adapter.changeSelection(selectedLocation.getId());
        }
        switch (v.getId()) {
            case R.id.left_button:
                // With nothing chosen, the left button only dismisses.
                if (selectedLocation != null)
                    try {
                        // Example: lat 48.1, lon 11.5 and name Park give
                        // geo:48.1,11.5?q=48.1,11.5(Park)&dirflg=r; this URI always asks for
                        // transit.
                        String geo = "geo:" + selectedLocation.getLat() + "," + selectedLocation.getLon() + "?q=" + selectedLocation.getLat() + "," + selectedLocation.getLon() + "(" + selectedLocation.getName() + ")&dirflg=r";
                        // dirflg: d = driving, r = public transit
                        String uri = "http://maps.google.com/maps?f=d&daddr=" + selectedLocation.getLat() + "," + selectedLocation.getLon() + (transit == 1 ? "&dirflg=d" : "&dirflg=r");

                        // For the same point with transit 1, the maps URI ends in
                        // daddr=48.1,11.5&dirflg=d.
                        Intent geoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        // The geo intent is started first; any failure skips the maps
                        // launch, and the exception is swallowed.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(geo));
                        // Starting an activity through the fragment requires it to be attached to
                        // an activity.
                        fragment.startActivity(intent);

                        // Naming the class makes this intent explicit, so it fails rather than
                        // offering a chooser when that maps activity is absent.
                        geoIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

                        fragment.startActivity(geoIntent);
                    } catch (Exception e) {

                    }
                // Dismisses whether or not either launch succeeded.
                dismiss();
                break;
            case R.id.right_button:
                dismiss();
                break;
        }

    }
}

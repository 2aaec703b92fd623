/*
 * Shows whether the current hint's item was found at its stop, scores it once, and sets the footer
 * action that follows. When the view is created, the beacon set last seen by the activity's
 * proximity helper is read into discovered. founded() then checks the stop's proof type:
 * "location" proof uses that beacon match, and "geo_location" proof compares the device's distance
 * to the item with the stop's radius. A found item adds the hint's points and sends a result
 * request. The scored flag and points survive recreation through the saved state bundle, so
 * nothing is counted twice.
 */
package com.melrorel.fragment.games;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.melrorel.activity.MainActivity;
import com.melrorel.activity.ProximityHelper;
import com.melrorel.entities.ScavengerHuntsEntity;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSScavengerHuntsResult;

import java.util.List;
import java.util.Set;

public class ScavengerHuntLocationResult extends ScavengerHuntGameBase implements ProximityHelper.ProximityListener {

    /**
     * Set only by onDiscovered: true when any device address seen matches one of the item's
     * beacons. founded() reads it for "location" proof.
     */
    private boolean discovered = false;
    private TextView title;
    private TextView skipItem;
    private TextView goToNext;
    private TextView itemTitle;
    private TextView huntPoints;
    private TextView localPoints;
    private View itemFounded;
    private View itemNotFounded;

    private ImageView itemImage;

    /**
     * Computed once per view creation from founded(); it decides the scoring, the panels and the
     * footer action.
     */
    private boolean founded = false;
    private boolean has_next_hint;
    /**
     * Guards both the points increment and the result request, so each runs at most once per item,
     * even across view recreation.
     */
    private boolean scored = false;

    public static ScavengerHuntLocationResult newInstance(Bundle data) {
        ScavengerHuntLocationResult f = new ScavengerHuntLocationResult();
        f.setArguments(data);
        return f;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scavenger_hunts_location, container, false);
        // Restored before any scoring runs, so a recreated view sees that this item was already
        // scored.
        if (savedInstanceState != null) {
            scored = savedInstanceState.getBoolean("scored", scored);
            points = savedInstanceState.getInt("points", points);
        }

        title = view.findViewById(com.facebook.R.id.title);
        skipItem = view.findViewById(R.id.skip_item);
        goToNext = view.findViewById(R.id.go_to_next);
        itemTitle = view.findViewById(R.id.item_title);
        huntPoints = view.findViewById(R.id.hunt_points);
        localPoints = view.findViewById(R.id.local_points);
        itemFounded = view.findViewById(R.id.item_founded);
        itemNotFounded = view.findViewById(R.id.item_not_founded);
        itemImage = view.findViewById(R.id.item_image);

        setHuntInfo(title, huntPoints);

        has_next_hint = hasNextHint();

        // The beacon check has to run before founded() below; without it discovered stays false
        // and "location" proof can never pass. It is skipped when the host is not MainActivity or
        // has no proximity helper.
        if (getLifecycleActivity() instanceof MainActivity) {
            ProximityHelper helper = ((MainActivity) getLifecycleActivity()).getProximityHelper();
            if (helper != null) {
                onDiscovered(helper.getLastDevices());
            }
        }

        founded = founded();

        if (hint != null && hint.getItem() != null) {
            if (founded) {
                // Points are added only once per item, so recreating this view does not add the
                // hint's points to the running total again.
                if (!scored)
                    points += hint.getPoints();
                huntPoints.setText(getPoints());
                itemFounded.setVisibility(View.VISIBLE);
                itemNotFounded.setVisibility(View.GONE);
                localPoints.setText(String.valueOf(hint.getPoints()));
            } else {
                huntPoints.setText(getPoints());
                itemFounded.setVisibility(View.GONE);
                itemNotFounded.setVisibility(View.VISIBLE);
                localPoints.setText("0");
            }

            if (hint.getItem() != null) {
                itemTitle.setText(hint.getItem().getName());
                if (hint.getItem().getImage() != null) {
                    Picasso.get()
                            .load(hint.getItem().getImage())
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(itemImage);
                }
            }
        }

        // Checked in this order: an item not found with hints left always goes to the next hint,
        // even in one_step mode. Otherwise one_step returns to the list, and a hunt with more
        // items moves to the next item. Anything else finishes the hunt.
        if (has_next_hint && !founded) {
            skipItem.setText(R.string.go_to_next_hint);
            goToNext.setOnClickListener(v -> nextHint());
            goToNext.setText(R.string.go_to_next_hint);
        } else if (one_step) {
            skipItem.setVisibility(View.GONE);
            goToNext.setOnClickListener(v -> goBack());
            goToNext.setText(R.string.go_back_to_list);
        } else if (hasNextItem()) {
            skipItem.setText(R.string.go_to_next_item);
            goToNext.setOnClickListener(v -> startNextStep());
            goToNext.setText(R.string.go_to_next_item);
        } else {
            skipItem.setText(R.string.finish_hunt);
            goToNext.setOnClickListener(v -> goBack());
            goToNext.setText(R.string.finish_hunt);
        }

        // Defaults to the not-found panel, which is what shows when there is no hint or item. The
        // found case is switched back below.
        itemFounded.setVisibility(View.GONE);
        itemNotFounded.setVisibility(View.VISIBLE);

        if (hint != null && hint.getItem() != null) {
            if (founded) {
                itemFounded.setVisibility(View.VISIBLE);
                itemNotFounded.setVisibility(View.GONE);

                // scored is set after the request whether or not one was sent, so later
                // recreations skip it.
                if (!scored)
                    new WSScavengerHuntsResult(getLifecycleActivity(), generateInfo(true), null).async(FragmentHelper.getNewProgress(this));
                scored = true;

                showGlobalDialog(R.color.color_correct, getString(R.string.you_got_it).toUpperCase(), null);
            } else if (!has_next_hint) {
                if (!scored)
                    new WSScavengerHuntsResult(getLifecycleActivity(), generateInfo(false), null).async(FragmentHelper.getNewProgress(this));
                scored = true;

                showGlobalDialog(R.color.color_wrong, getString(R.string.incorrect_i).toUpperCase(), null);
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back navigation from this screen leads to the hunt intro; it is set again on each resume
        // and refresh.
        setBackClass(ScavengerHuntIntroFragment.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("scored", scored);
        outState.putInt("points", points);
    }

    @Override
    public void refresh() {
        super.refresh();
        setBackClass(ScavengerHuntIntroFragment.class);
    }

    @Override
    public void onDiscovered(Set<String> devices) {
        discovered = false;
        if (hint != null && hint.getItem() != null) {
            if (hint.getItem().getBeacons() != null && hint.getItem().getBeacons().size() > 0 && devices != null && devices.size() > 0) {
                List<ScavengerHuntsEntity.ScavengerHuntBeacon> beacons = hint.getItem().getBeacons();
                for (ScavengerHuntsEntity.ScavengerHuntBeacon beacon : beacons) {
                    discovered = discovered || devices.contains(beacon.getMac());
                    if (discovered)
                        break;
                }
            }
        }
    }

    /**
     * Any proof type other than "location" or "geo_location" returns false. For geo proof, a
     * radius of 0.5 gives 0.5 × 1609.344 = 804.672 m, so a device 700 m from the item passes and
     * one 900 m away does not.
     */
    boolean founded() {
        boolean passed = false;
        switch (stop.getProof()) {
            case "location":
                passed = discovered;
                break;
            case "geo_location":
                if (getLifecycleActivity() != null && getLifecycleActivity() instanceof MainActivity) {
                    if (hint != null && stop != null && hint.getItem() != null) {
                        Location location = ((MainActivity) getLifecycleActivity()).getlocation();

                        // Distance in meters; the stop's radius is given in miles
                        float[] result = new float[1];
                        Location.distanceBetween(location.getLatitude(), location.getLongitude(), hint.getItem().getLat(), hint.getItem().getLon(), result);
                        if (result[0] < stop.getGeo_radius() * 1609.344)
                            passed = true;
                    }
                }
                break;
        }

        return passed;
    }
}

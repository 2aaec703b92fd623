/*
 * Shows the detail screen for one stored location, which it reads from Realm by id, inside a
 * collapsing app bar tinted with the companion's branding colour. newInstance puts the id into the
 * arguments, onCreate copies it into locationId, and both createContentView and onClick use that
 * id to fetch the record again. createContentView fills in the text and image views and hides the
 * address, link and phone views when those values are null. It also makes this fragment the click
 * listener for the phone, link and get-there views, and onClick picks dialing, a web dialog or a
 * map from the id of the clicked view.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.realm.LocationRealmModel;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;

public class LocationFragment extends BaseFragment{
    private int locationId;
    private AppBarLayout toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppCompatTextView nameHeader;

    /**
     * Returns a new fragment and leaves the one it is called on untouched. Only the id goes into
     * the arguments, so the record itself is always read again from Realm.
     */
    public LocationFragment newInstance(LocationRealmModel location){
        Bundle args = new Bundle();
        args.putInt("loc_id", location.getId());
        LocationFragment locationFragment = new LocationFragment();
        locationFragment.setArguments(args);

        return locationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, locationId stays 0 and every later lookup asks for id 0.
        if(getArguments() != null){
            locationId = getArguments().getInt("loc_id");
        }
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View generalView = inflater.inflate(R.layout.location_fragment, null);
        FragmentHelper.analytic(this, "location.screen");

        LocationRealmModel location = RealmManager.getSingleObject(locationId, LocationRealmModel.class);
        // After asking to go back, the method still runs to the end: it sets listeners on the
        // inflated view and returns it.
        if (location == null) {
            FragmentHelper.goBack(this);
        } else {
            nameHeader = generalView.findViewById(R.id.name_header);

            toolbar = generalView.findViewById(R.id.app_bar);
            collapsingToolbarLayout = generalView.findViewById(R.id.resizing);
            CompanionDetailRealm companion = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            // The colour is kept as hex digits without the hash, so "3366FF" becomes "#3366FF".
            // The same colour fills the background and the scrim shown when the bar is collapsed.
            if(companion != null && companion.getBranding() != null
                && companion.getBranding().getMain_color() != null && companion.getBranding().getMain_color().length() > 0) {
                collapsingToolbarLayout.setBackgroundColor(Color.parseColor("#" + companion.getBranding().getMain_color()));
                collapsingToolbarLayout.setContentScrimColor(Color.parseColor("#" + companion.getBranding().getMain_color()));
            } else {
                collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.first_color));
                collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), R.color.first_color));
            }

            // Fade in the header title as the app bar collapses
            toolbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
                // verticalOffset is 0 when the bar is fully open and grows more negative as it
                // collapses. With a scroll range of 500, an offset of -500 gives alpha 1, -400 to
                // -499 give 0.4 to 0.499 because of the fixed divide by 1000, and anything smaller
                // stays at 0.
                if(verticalOffset == 0){
                    nameHeader.setAlpha(0);
                } else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
                    nameHeader.setAlpha(1);
                } else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() * 0.8){
                    nameHeader.setAlpha(Math.abs(verticalOffset) / 1000f );
                } else {
                    nameHeader.setAlpha(0);
                }
            });

            // With no name, both name views keep whatever text the layout gives them. They are not
            // hidden.
            if(location.getName() != null) {
                ((TextView) generalView.findViewById(R.id.name)).setText(location.getName());
                nameHeader.setText(location.getName());
            }
            if(location.getAddress() != null) {
                ((TextView) generalView.findViewById(R.id.address)).setText(location.getAddress());
            } else {
                ((TextView) generalView.findViewById(R.id.address)).setVisibility(View.GONE);
            }
            if(location.getWeb_url() != null) {
                ((TextView) generalView.findViewById(R.id.url_address)).setText(location.getWeb_url());
            } else {
                ((TextView) generalView.findViewById(R.id.url_address)).setVisibility(View.GONE);
            }
            if(location.getPhone() != null) {
                ((TextView) generalView.findViewById(R.id.phone)).setText(location.getPhone());
            } else {
                ((TextView) generalView.findViewById(R.id.phone)).setVisibility(View.GONE);
            }
            if(location.getDescription() != null) {
                ((TextView) generalView.findViewById(R.id.desc)).setText(Html.fromHtml(location.getDescription()));
            }

            SquareAppCompatImageView imageView = generalView.findViewById(R.id.image);
            // The no_photo drawable shows while the image loads. With an empty or null URL nothing
            // is loaded and the view keeps its layout default.
            if(location.getImageUrl() != null && location.getImageUrl().length() > 0) {
                Picasso.get().load(location.getImageUrl()).placeholder(R.drawable.no_photo).into(imageView);
            }
        }
        // This runs even when the location was missing, because onClick checks for null itself.
        generalView.findViewById(R.id.phone).setOnClickListener(this);

        View viewGetThere = generalView.findViewById(R.id.get_there);
        if(viewGetThere != null) {
            Drawable background = viewGetThere.getBackground();
            if(background != null) {
                // This colour comes from a BrandingCompanion record found by its companion field,
                // not from the CompanionDetailRealm branding used for the app bar. SRC_ATOP tints
                // the drawable and keeps its shape and transparency.
                BrandingCompanion brandingCompanion = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
                if (brandingCompanion != null && brandingCompanion.getMain_color() != null
                        && brandingCompanion.getMain_color().length() > 0) {
                    background.setColorFilter(Color.parseColor("#" + brandingCompanion.getMain_color()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    background.setColorFilter(ContextCompat.getColor(getLifecycleActivity(), R.color.first_color), PorterDuff.Mode.SRC_ATOP);
                }
            }
            viewGetThere.setOnClickListener(this);
        }
        generalView.findViewById(R.id.url_address).setOnClickListener(this);

        return generalView;
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    @Override
    public void onClick(View v) {
        // The record is read again on every click, so a location removed since the view was built
        // makes the click do nothing.
        LocationRealmModel location = RealmManager.getSingleObject(locationId, LocationRealmModel.class);

        if(location == null)
            return;

        // Clicks from any other view id are ignored.
        switch (v.getId()){
            case R.id.phone:
                FragmentHelper.showPhone(getLifecycleActivity(), location.getPhone());
                break;
            case R.id.url_address:
                FragmentHelper.showInternetDialog(getLifecycleActivity(), location.getWeb_url(), null);
                break;
            case R.id.get_there:
                // Starts the map at the stored latitude and longitude.
                FragmentHelper.startLocationMap(this, location.getLat(), location.getLon());
                break;
        }
    }
}

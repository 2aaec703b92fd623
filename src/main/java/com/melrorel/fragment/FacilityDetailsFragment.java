/*
 * Shows one facility's details, looked up in Realm by the "facility_id" argument: a collapsing
 * header with the feature image and name, tinted with the companion branding colour, above a list
 * that FacilityDetailsAdapter fills from the same entity. When the argument is missing or no
 * record matches, the fragment pops itself and returns the bare layout. onClick handles three
 * button ids: two push FacilityMapFragment in geo or drawing mode, and the third sends the
 * coordinates to an external map activity as a geo: URI. The OnTouchListener set in
 * createContentView is what TouchableWrapper calls on touch down and up, and it stops the scroll
 * view from intercepting the gesture.
 */
package com.melrorel.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.melrorel.adapters.facilities.FacilityDetailsAdapter;
import com.melrorel.component.SquareAppCompatImageView;
import com.melrorel.config.Config;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FacilityDetailsFragment extends MapBaseFragment implements View.OnClickListener{

    private FacilityRealmModelNew entity;
    private AppBarLayout toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppCompatTextView nameHeader;
    private NestedScrollView scrollView;
    private OnTouchListener mListener;
    /**
     * Stays -1 when the arguments carry no "facility_type".
     */
    private int faciType = -1;
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.facility_details_layout, container, false);
        scrollView = v.findViewById(R.id.scroll);
        // requestDisallowInterceptTouchEvent(true) on the scroll view flags it and its ancestors
        // not to intercept the current gesture, so a touch-handling child such as a map can keep
        // it.
        setListener(() -> {
            scrollView.requestDisallowInterceptTouchEvent(true);
        });

        // Cleared first so a recreated view never shows an entity from an earlier call.
        entity = null;
        if(getArguments() != null && getArguments().containsKey("facility_id"))
        {
            entity = RealmManager.getSingleObject(getArguments().getInt("facility_id"), FacilityRealmModelNew.class);
            if(entity != null)
                LLog.INSTANCE.e("facility_id", "" + entity.getId());
            if(getArguments().containsKey("facility_type"))
            {
                this.faciType = getArguments().getInt("facility_type");
            }
        }
        // Nothing below is wired when there is no entity; the fragment leaves the back stack and
        // the inflated view is returned as is.
        if(entity == null)
        {
            FragmentHelper.goBack(this);
            return v;
        }

        RecyclerView recycler = v.findViewById(R.id.facility_list);
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        FacilityDetailsAdapter adapter = new FacilityDetailsAdapter(this, getLifecycleActivity());
        recycler.setAdapter(adapter);

        if(entity != null)
        {
            SquareAppCompatImageView main = v.findViewById(R.id.image);
            // With no feature image, the image and its image_alpha overlay are hidden, and further
            // down the name is made fully opaque because there is no image header to fade over.
            if(entity.getFeatureUrl() != null && entity.getFeatureUrl().length() > 0)
            {
                Picasso.get().load(entity.getFeatureUrl()).into(main);
            }
            else
            {
                main.setVisibility(View.GONE);
                v.findViewById(R.id.image_alpha).setVisibility(View.GONE);
            }
            toolbar = v.findViewById(R.id.app_bar);
            nameHeader = v.findViewById(R.id.name);
            nameHeader.setText(entity.getName() != null ? entity.getName() : "");
            collapsingToolbarLayout = v.findViewById(R.id.resizing);
            // The branding colour is stored without '#', so it is prefixed before parsing, e.g.
            // "1A2B3C" becomes "#1A2B3C"; with no companion, branding or colour, the first_color
            // resource is used for both background and scrim.
            CompanionDetailRealm comp = RealmManager.getSingleObject("code", Config.wsCompanion, CompanionDetailRealm.class);
            if(comp == null || comp.getBranding() == null || comp.getBranding().getMain_color() == null || comp.getBranding().getMain_color().length() <= 0) {
                collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.first_color));
                collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), R.color.first_color));

            }else
            {
                collapsingToolbarLayout.setBackgroundColor(Color.parseColor("#" + comp.getBranding().getMain_color()));
                collapsingToolbarLayout.setContentScrimColor(Color.parseColor("#" + comp.getBranding().getMain_color()));
            }
            if(entity.getFeatureUrl() != null && entity.getFeatureUrl().length() > 0) {
                // Fades the name in near the collapsed state: offset 0 (expanded) gives alpha 0,
                // at least the full scroll range gives 1, 80% or more gives |offset|/1000, and
                // anything else gives 0. With a range of 500 and an offset of -450, 450 ≥ 400, so
                // alpha is 0.45.
                toolbar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> {
                        if(verticalOffset == 0)
                            nameHeader.setAlpha(0);
                        else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange())
                            nameHeader.setAlpha(1);
                        else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() * 0.8d)
                            nameHeader.setAlpha(Math.abs(verticalOffset) / 1000f);
                        else
                            nameHeader.setAlpha(0);
                });
            }else
            {
                nameHeader.setAlpha(1);
            }

            // Filled after the header is configured, from the same entity instance.
            adapter.refresh(entity);
        }

        return v;
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    protected int getTopPaddingFragment()
    {
        return 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.facility_map_btn:
                // Both map buttons pass the entity to factories that put its id and the map mode
                // into the new fragment's arguments.
                FacilityMapFragment map = FacilityMapFragment.newInstanceGeoMap(entity);
                FragmentHelper.addPage(this, map);
                break;
            case R.id.facility_drawing_btn:
                FacilityMapFragment drawing = FacilityMapFragment.newInstanceDrawingMap(entity);
                FragmentHelper.addPage(this, drawing);
                break;
            case R.id.map_btn:
                // Builds "geo:lat,lon?q=lat,lon(name)", e.g. lat "45.1", lon "9.2", name "Pool"
                // gives "geo:45.1,9.2?q=45.1,9.2(Pool)". setClassName pins the intent to one
                // external activity. If that activity is absent, startActivity throws and the
                // catch only prints the trace, so the tap does nothing.
                try {
                    String latitude = entity.getLat();
                    String longitude = entity.getLon();
                    String lbllatitude = entity.getLat();
                    String lbllongitude = entity.getLon();
                    String labelMarker = entity.getName();
                    String uriBegin = "geo:" + latitude + "," + longitude;
                    String uriString = uriBegin + "?q=" + lbllatitude + "," + lbllongitude + "(" + labelMarker + ")";

                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriString));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");

                    startActivity(intent);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reverse-geocodes at most one result and joins its first two address lines as "one, two",
     * with a missing line turned into "". For example, only "Main St" gives "Main St, ". It
     * returns "" on IOException or when there are no results.
     */
    private String getAddress(LatLng latLng)
    {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getLifecycleActivity(), Locale.getDefault());

        try
        {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        }catch (IOException e)
        {
            return "";
        }
        if(addresses != null && addresses.size() != 0)
        {
            String one = addresses.get(0).getAddressLine(0);
            String two = addresses.get(0).getAddressLine(1);
            return (one != null ? one : "") + ", " + (two != null ? two : "");

        }else
        {
            return "";
        }

    }

    public interface OnTouchListener {
        public abstract void onTouch();
    }

    public void setListener(OnTouchListener l) {
        mListener = l;
    }

    /**
     * Calls mListener on ACTION_DOWN and ACTION_UP only, then always dispatches normally, so it
     * watches touches without consuming them; mListener has to be set before the first touch.
     */
    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.onTouch();
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Empty title, so no page title text is supplied for this screen.
     */
    @Override
    public String getTitle(Resources res){
        return "";
    }
}

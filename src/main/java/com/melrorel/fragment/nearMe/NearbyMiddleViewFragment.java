/*
 * Builds a landing screen with a branding image and a list of buttons that lead to the outdoor map
 * or the indoor building map. createContentView shows the stored branding image through Picasso,
 * sets up the list, and starts a map-drawings request. The request's callback decides whether the
 * indoor button is listed. Taps reach onClick, which matches each view's tag against the same
 * labels the callback placed in the list.
 */
package com.melrorel.fragment.nearMe;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.BaseActivity;
import com.melrorel.adapters.NearbyMiddleViewAdapter;
import com.melrorel.config.Config;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.entities.MapGroup;
import com.melrorel.entities.PinsForDrawMap;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSMapDrawings;

import java.util.ArrayList;

public class NearbyMiddleViewFragment extends BaseFragment implements WSMapDrawings.WSMapDrawingsForNearbyInterface, View.OnClickListener{

    private NearbyMiddleViewAdapter adapter;

    public static NearbyMiddleViewFragment newInstance() {
        return new NearbyMiddleViewFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nearby_middle_view, container, false);
        // The adapter reports button taps to this fragment's onClick and colours them with the
        // first theme colour.
        adapter = new NearbyMiddleViewAdapter(getLayoutInflater(), this,getFirstColor());

        CompanionDetailRealm cdr = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
        BrandingCompanion acbc = RealmManager.getSingleObject("companion", Config.wsCompanion, BrandingCompanion.class);
        AppCompatImageView v = view.findViewById(R.id.image);
        // The image loads only when a branding record exists with a non-empty URL; otherwise the
        // layout's default stays.
        if(acbc!=null&&acbc.getTb_home_image()!=null&&acbc.getTb_home_image().length()>0) {
            Picasso.get().load(acbc.getTb_home_image()).into(v);
        }
        RecyclerView rv = view.findViewById(R.id.list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Runs each time the view is created; the answer arrives in wsMapDrawings.
        WSMapDrawings wsMapDrawings = new WSMapDrawings(getLifecycleActivity(),  this);
        wsMapDrawings.async(FragmentHelper.getNewProgress(this));
        return view;
    }

    @Override
    public boolean setExtraSpace(){
        return true;
    }

    @Override
    protected int getTopPaddingFragment(){
        return 0;
    }

    /**
     * Tags are compared without regard to case against the labels built in wsMapDrawings, and any
     * other tag does nothing. The cast expects every tag to be a String.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(((String)v.getTag()).equalsIgnoreCase("Nearby (outdoors)")){
            addPage(MapWithListFragment.newInstance(R.id.app_whats_nearby));
        }else if(((String)v.getTag()).equalsIgnoreCase("Nearby (Interior)")){
            addPage(NearbyBeaconsBuildingMapFragment.newInstance(true));
        }
    }

    /**
     * One or more drawings lists both buttons, while null or empty data lists only the outdoor
     * one. Pins and groups are not used.
     */
    @Override
    public void wsMapDrawings(final ArrayList<MapDrawingsEntity> data, final ArrayList<PinsForDrawMap> p, ArrayList<MapGroup> mg) {
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(data !=null && data.size()>0){
                    ArrayList<String> buttons= new ArrayList<>();
                    buttons.add("Nearby (outdoors)");
                    buttons.add("Nearby (Interior)");
                    adapter.refreshData(buttons);
                }else {
                    ArrayList<String> buttons = new ArrayList<>();
                    buttons.add("Nearby (outdoors)");
                    adapter.refreshData(buttons);
                }
            }
        });
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }
}

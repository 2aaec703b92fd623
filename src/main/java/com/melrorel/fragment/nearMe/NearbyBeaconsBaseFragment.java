/*
 * Base for the nearby screens: it lists the dreams attached to beacons detected around the device
 * and passes them to a subclass to draw. WSBeaconDreams supplies the known beacons and dreams,
 * while ProximityHelper, listened to only between onResume and onPause, reports detected MAC
 * strings into foundBeacons. onDiscovered waits out a 19-second ranging window, then at most every
 * 20 seconds matches detected MACs against the beacon list, removes duplicate dreams and calls
 * updateDreams. All of this shared state is changed on the UI thread through runOnUiThread. The
 * static factory chooses a building-map or geo-map subclass from the companion's main dream.
 */
package com.melrorel.fragment.nearMe;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrorel.activity.MainActivity;
import com.melrorel.activity.ProximityHelper;
import com.melrorel.config.Companions;
import com.melrorel.config.Config;
import com.melrorel.entities.BeaconInfoEntity;
import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.MapDrawingsEntity;
import com.melrorel.fragment.BaseFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.MapBaseFragment;
import com.melrorel.fragment.MapOfCityFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSBeaconDreams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class NearbyBeaconsBaseFragment extends MapBaseFragment implements ProximityHelper.ProximityListener, WSBeaconDreams.WSBeaconDreamsResponse {

    /**
     * MACs detected since the last list rebuild; cleared after each rebuild.
     */
    private Set<String> foundBeacons;

    /**
     * Starts true so the first detections only accumulate until the ranging window ends.
     */
    private boolean isRanging = true;
    private long rangingStartTime;
    /**
     * Zero lets the first rebuild after ranging pass the 20-second check at once.
     */
    private long lastListRefresh = 0;

    private TextView no_content;
    private LinearLayout rangingLayout;
    private boolean initialDataLoaded;
    protected List<DreamEntity> dreamsFromWs;
    protected List<BeaconInfoEntity> beaconsFromWs;
    private ArrayList<DreamEntity> dreamsAll;

    /**
     * Counts the maps of the companion's main dream whose dream id equals that dream's id: more
     * than one gives the building map with flag true, exactly one gives the building map for that
     * map, and none, including no companion or dream, gives the geo map.
     */
    public static BaseFragment newInstance() {
        CompanionDetailRealm companionDetail = Companions.getCompanion();
        DreamEntity dreamEntity = null;
        if (companionDetail != null) {
            dreamEntity = RealmManager.getSingleObject(companionDetail.getMain_dream_object(), DreamEntity.class);
        }
        List<MapDrawingsEntity> mapsForDream = new ArrayList<>();
        if (dreamEntity != null && dreamEntity.getMapsArray() != null) {
            for (MapDrawingsEntity entity : dreamEntity.getMapsArray()) {
                if (entity.getDreamId() == dreamEntity.getId()) {
                    mapsForDream.add(entity);
                }
            }
        }
        if (mapsForDream.size() > 1) {
            return NearbyBeaconsBuildingMapFragment.newInstance(true);
        } else if (mapsForDream.size() > 0) {
            return NearbyBeaconsBuildingMapFragment.newInstance(mapsForDream.get(0));
        } else {
            return NearbyBeaconsGeoMapFragment.newInstance();
        }
    }

    @Override
    public String getTitle(Resources resources) {
        // A "title" argument overrides the default nearby title.
        if(getArguments() != null && getArguments().containsKey("title")){
            return getArguments().getString("title");
        }

        return getLifecycleActivity().getResources().getString(R.string.what_s_nearby);
    }

    /**
     * The reply arrives in beaconResponse or beaconResponseError.
     */
    protected void refresh_manual() {
            new WSBeaconDreams(getContext(), this).async();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass layout must contain the no_content and ranging_layout views, since both are
        // used below and by startRanging.
        View content = getContent(inflater, container, savedInstanceState);

        no_content = (TextView) content.findViewById(R.id.no_content);
        no_content.setVisibility(View.GONE);
        rangingLayout = (LinearLayout) content.findViewById(R.id.ranging_layout);
        no_content.setText(String.format(getString(R.string.no_t2d_found),Companions.getDreamName()));

        BrandingCompanion bc = RealmManager.getSingleObject("companion",
                Config.wsCompanion, BrandingCompanion.class);
        if (bc != null && bc.isUse_white_background()) {
            no_content.setTextColor(getFirstColor());
            Drawable dr = ContextCompat.getDrawable(getLifecycleActivity(), com.melrorel.nationalparks.R.drawable.no_content);
            if (dr != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same resource.
                dr = dr.mutate();
                dr.setColorFilter(getFirstColor(), PorterDuff.Mode.SRC_ATOP);
                no_content.setCompoundDrawablesRelativeWithIntrinsicBounds(null, dr, null, null);
            }
        }

        FragmentHelper.analytic(this, "nearby.screen");

        return content;
    }

    protected abstract View getContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setMapSettings() {
        super.setMapSettings();
        setZoomControlsEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // startRanging needs rangingLayout from createContentView, and the web request is sent
        // only after the ranging window has begun.
        if(extrabuttonContainer != null) extrabuttonContainer.setEnabled(false);
        initialDataLoaded = false;

        startRanging();

        refresh_manual();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cleanView(no_content);
    }

    @Override
    public void onPause() {
        if(getLifecycleActivity() instanceof MainActivity) {
            ProximityHelper ph = ((MainActivity) getLifecycleActivity()).getProximityHelper();
            if (ph != null) {
                ph.removeProximityListener(this);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getLifecycleActivity() instanceof MainActivity) {
            ProximityHelper ph = ((MainActivity) getLifecycleActivity()).getProximityHelper();
            if (ph != null) {
                ph.addProximityListener(this);
                // Replays the devices seen before the listener was added, so detections from
                // before resume still count.
                onDiscovered(ph.getLastDevices());
            }
        }
    }

    @Override
    public void beaconResponse(ArrayList<BeaconInfoEntity> beacons, ArrayList<DreamEntity> dreamEntities) {
        if(getLifecycleActivity() != null) getLifecycleActivity().runOnUiThread(() ->{
            // Null lists become empty so onDiscovered's readiness check still passes and a rebuild
            // can report no dreams.
            this.beaconsFromWs = beacons == null ? new ArrayList<>() : beacons;
            this.dreamsFromWs = dreamEntities == null ? new ArrayList<>() : dreamEntities;

            // Tries a rebuild with no new detections, now that the web lists are present.
            onDiscovered(null);
        });
    }

    @Override
    public void beaconResponseError() {
        if(getLifecycleActivity() != null) getLifecycleActivity().runOnUiThread(() ->{
            if (getProgress() != null) {
                getProgress().setVisibility(View.GONE);
            }
            no_content.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onClick(View view) {
        if(view != null && view.getId() == R.id.globe_icon){
            // Opens the city map only when the current list holds at least one dream, passing
            // those dreams' ids.
            if(dreamsAll != null && dreamsAll.size() > 0){
                addPage(MapOfCityFragment.newInstanceForNearbyPins(getDreamIds()));
            }
        }
    }

    private ArrayList<Integer> getDreamIds(){
        if(dreamsAll == null || dreamsAll.size() == 0)
            return null;

        ArrayList<Integer> ids = new ArrayList<>();
        for(DreamEntity entity : dreamsAll){
            ids.add(entity.getId());
        }
        return ids;
    }

    @Override
    public void onDiscovered(final Set<String> set) {
        if(getLifecycleActivity() != null) getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (foundBeacons == null) foundBeacons = new HashSet<>();

                if(set != null) {
                    foundBeacons.addAll(set);
                    for (String bc : set) {
                        LLog.INSTANCE.e("Found beacon: ", bc.toString());
                    }
                }

                // Example: ranging starts at t = 0, and calls before t = 19 s only add MACs; the
                // first call after that ends ranging.
                if (isRanging && rangingStartTime + 19 * 1000 > System.currentTimeMillis()) return;

                isRanging = false;
                rangingLayout.setVisibility(View.GONE);

                // A rebuild needs more than 20 s since the previous one and both web lists loaded;
                // other calls only add MACs.
                if (lastListRefresh + 20 * 1000 < System.currentTimeMillis() && dreamsFromWs != null &&
                        beaconsFromWs != null) {
                    lastListRefresh = System.currentTimeMillis();
                    if (dreamsAll == null) {
                        dreamsAll = new ArrayList<>();
                    }
                    dreamsAll.clear();
                    try {
                        // every found beacon is matched against the dreams
                        for (BeaconInfoEntity bc : beaconsFromWs) {
                            if (foundBeacons.contains(bc.getMac())) {
                                for (DreamEntity dreamEntity : dreamsFromWs) {
                                    LLog.INSTANCE.e("Found dream", dreamEntity.getId() + " " + bc.getDream_id());
                                    for(int drean : bc.getDreams_list()){
                                        if(dreamEntity.getId() == drean) {
                                            dreamsAll.add(dreamEntity);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Duplicates are removed through a HashSet, which uses DreamEntity's equals
                    // and hashCode and drops the list's order.
                    Set<DreamEntity> hs = new HashSet<>();
                    hs.addAll(dreamsAll);
                    dreamsAll.clear();
                    dreamsAll.addAll(hs);

                    updateDreams(dreamsAll);

                    // The empty message appears only when nothing has been found since ranging
                    // last started; once dreams have been shown, an empty result hides it.
                    if (!initialDataLoaded && dreamsAll.size() == 0) {
                        no_content.setVisibility(View.VISIBLE);
                    } else {
                        no_content.setVisibility(View.GONE);
                    }

                    foundBeacons.clear();

                    if (dreamsAll.size() > 0) {
                        initialDataLoaded = true;
                    }
                    // An empty result after dreams were shown restarts ranging, which clears
                    // initialDataLoaded and shows the ranging view for another 19 s.
                    if (dreamsAll.size() == 0 && initialDataLoaded) {
                        startRanging();
                    }
                }
            }
        });

    }

    protected abstract void updateDreams(ArrayList<DreamEntity> dreamsAll);

    protected TextView getNoContent(){
        return no_content;
    }

    /**
     * Requires the view to exist, since it shows rangingLayout; it also resets initialDataLoaded
     * so the empty message can appear again.
     */
    private void startRanging(){
        rangingLayout.setVisibility(View.VISIBLE);
        rangingStartTime = System.currentTimeMillis();
        isRanging = true;
        initialDataLoaded = false;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }
}

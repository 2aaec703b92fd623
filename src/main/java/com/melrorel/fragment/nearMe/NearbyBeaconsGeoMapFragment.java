/*
 * Shows nearby items both as a vertical list and as pins on a map, on top of a base fragment that
 * supplies the map, refresh_manual and the no-content view. getContent inflates the layout, wires
 * the adapter and pull-to-refresh, then hands the map frame to setupMap. New data arrives through
 * updateDreams, which fills the list and redraws the pins. Card taps go either to detail pages
 * (onCenterClicked) or to OnClickDreamList actions (onSideItemClicked), while web-service
 * callbacks patch item statuses in the adapter or start another reload. updateDreams and the
 * callbacks use dreamAdapter and swipe, so getContent must have run before them.
 */
package com.melrorel.fragment.nearMe;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.OnClickDreamList;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.fragment.FacilityDetailsFragment;
import com.melrorel.fragment.FragmentHelper;
import com.melrorel.fragment.LimitedFeaturesDreamPageFragment;
import com.melrorel.fragment.T2Ddetaildream;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;

public class NearbyBeaconsGeoMapFragment extends  NearbyBeaconsBaseFragment implements WSAutoAddToList.WSAutoAddToListResponse,
        WSAutoCheckOff.WSAutoCheckOffResponse,
        WSRemoveFromList.WSRemoveFromListResponse, NewCategoryListAdapter.itemCountAfterFilter, ChangeDreamStatusInterface, RemoveDreamFromList, DreamCoolView.DreamCoolViewListener {
    /**
     * Item list, released through cleanView in onDestroyView.
     */
    private RecyclerView list;
    DreamEntity dream;
    private NewCategoryListAdapter dreamAdapter;
    /**
     * Handler for side-item taps, built separately from the OnClickDreamList instance that the
     * adapter receives.
     */
    private OnClickDreamList mOnClick;
    /**
     * Pull-to-refresh container, set in getContent and nulled in onDestroyView.
     */
    private SwipeRefreshLayout swipe;

    public static NearbyBeaconsGeoMapFragment newInstance() {
        return new NearbyBeaconsGeoMapFragment();
    }

    /**
     * A "title" argument wins when present; otherwise the title comes from the activity's
     * resources, not from the Resources passed in.
     */
    @Override
    public String getTitle(Resources resources) {
        if(getArguments()!=null&&getArguments().containsKey("title")){
            return getArguments().getString("title");
        }
        return getLifecycleActivity().getResources().getString(R.string.menu_nearme);
    }

    /**
     * The null check covers calls made before getContent has built the adapter.
     */
    public void refresh(){
        super.refresh();
        if(dreamAdapter!=null)
            dreamAdapter.notifyDataSetChanged();
    }

    /**
     * Always returns false and does no back handling of its own.
     */
    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public View getContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.nearby_beacons_geo_map_fragment,container,false);
        list = (RecyclerView) v.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        swipe=(SwipeRefreshLayout)v.findViewById(R.id.swipe);

        // Seven-argument form with two trailing nulls, used only for onSideItemClicked.
        mOnClick =new OnClickDreamList(getLifecycleActivity(), this,  this, this, this, null, null);

        // The fragment is passed as the filter-count listener and in two more listener roles,
        // along with the current location and its own click handler.
        dreamAdapter = new NewCategoryListAdapter(getLifecycleActivity(),
                inflater
                ,
                this,
                FragmentHelper.getlocation(this),new OnClickDreamList(getLifecycleActivity(), this,  this, this, this), this, this
        );
        list.setAdapter(dreamAdapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While the new_open_button navbar button exists and is selected, a pull only
                // stops the spinner and skips refresh_manual.
                if(findExtraNavbarButton(R.id.new_open_button) != null && findExtraNavbarButton(R.id.new_open_button).isSelected()){
                    swipe.setRefreshing(false);
                    return;
                }
                refresh_manual();
            }
        });


        // The map is built inside this frame by the base class after the list is wired.
        FrameLayout contentMap = (FrameLayout) v.findViewById(R.id.map);
        setupMap(contentMap, inflater, container, savedInstanceState, true,false);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Dropping the listener releases the anonymous class's reference to this fragment once the
        // view is gone.
        super.onDestroyView();
        if(swipe!=null) {
            swipe.setOnRefreshListener(null);
            swipe.removeAllViews();
            swipe=null;
        }
        cleanView(list);
    }


    /**
     * Runs only while an activity is attached, and posts to the UI thread before touching the
     * adapter or showing a dialog. On success, every list item whose id matches gets status 1. On
     * failure, a dialog shows the server error, or a generic message when it is null. is_dream is
     * not used.
     */
    public void autoCheckOffResponse(final boolean success, final String error, boolean is_dream, final DreamEntity dream) {
        if(getLifecycleActivity()!=null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        for (int i = 0; i < dreamAdapter.getTab().size(); i++) {
                            if (dreamAdapter.getTab().get(i).getId() == dream.getId()) {
                                dreamAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 1);
                            }
                        }
                    } else {
                        MelrorelAlertDialog pDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                        pDialog.setTitleText("");
                        pDialog.setContentText(error == null ? "Sorry... Something went wrong... Please try again later..." : error);
                        pDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Same flow as autoCheckOffResponse, but matching items get status 5 and the list is then
     * reloaded through refresh_manual.
     */
    public void autoAddToListResponse(final boolean success, final String error, final DreamEntity dream) {
        if(getLifecycleActivity()!=null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        for (int i = 0; i < dreamAdapter.getTab().size(); i++) {
                            if (dreamAdapter.getTab().get(i).getId() == dream.getId()) {
                                dreamAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 5);
                            }
                        }
                        refresh_manual();
                    } else {
                        MelrorelAlertDialog pDialog = new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE);
                        pDialog.setTitleText("");
                        pDialog.setContentText(error == null ? "Sorry... Something went wrong... Please try again later..." : error);
                        pDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Reloads whatever the outcome; the error text is not shown.
     */
    @Override
    public void removeFromListResponse(boolean success, String error, DreamEntity dream) {
        refresh_manual();
    }



    @Override
    public void itemCountAfter(int count) {
        if(count==0){
            getNoContent().setVisibility(View.VISIBLE);
        }else {
            getNoContent().setVisibility(View.GONE);
        }
    }

    /**
     * After the base settings, the map is centred on the configured companion's coordinates at its
     * zoom distance; with no companion, the base settings stand.
     */
    @Override
    public void setMapSettings() {
        super.setMapSettings();
        if(Companions.getCompanion()!=null){
            CompanionDetailRealm c=Companions.getCompanion();
            setMapZoom(c.getLat(),c.getLon(),c.getZoom_distance());
        }
    }

    /**
     * Finds the first adapter item with the same id, copies its status, icon and icon array,
     * redraws and stops. When nothing matches, nothing changes.
     */
    @Override
    public void onDreamChange(DreamEntity dream) {
        if(dreamAdapter!=null) {
            int count = dreamAdapter.getCount();
            for (int i = 0; i < count; i++) {
                DreamEntity temp = (DreamEntity) dreamAdapter.getItem(i);
                if (temp.getId() == dream.getId()) {
                    temp.setStatus(getLifecycleActivity(), dream.getStatus());
                    temp.setIcon(dream.getIcon(), getContext());
                    temp.setIconArray(dream.geticonArray(), getContext());
                    dreamAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }



    /**
     * The list is refreshed and the spinner stopped before the map work. The map is always
     * cleared, and pins are redrawn only for non-empty data, so null or empty data leaves the map
     * blank.
     */
    @Override
    protected void updateDreams(ArrayList<DreamEntity> data) {
        dreamAdapter.refresh(data);
        swipe.setRefreshing(false);
        if(data!=null&&data.size()>0) {
            clear();
            setPinForMap(data, null, false,false);
        }else {
            clear();
        }
    }

    @Override
    public void updateWS() {
        refresh_manual();
    }

    /**
     * Sends the removal tagged "nearby.screen" with a progress indicator; the result arrives in
     * removeFromListResponse, which reloads.
     */
    @Override
    public void removeDreamFromList(DreamEntity removeEntity) {
        WSRemoveFromList removeFromList = new WSRemoveFromList(getLifecycleActivity(), removeEntity.getId(), this,"nearby.screen");
        removeFromList.async(FragmentHelper.getNewProgress(this));
    }

    /**
     * DreamEntity opens the limited-features page only when both the entity and the companion have
     * limited features enabled, and the dream page otherwise. A ThingsToDo opens the dream page
     * when it is a dream, and T2Ddetaildream otherwise. A facility opens FacilityDetailsFragment
     * with its id under "facility_id". A null item does nothing.
     */
    @Override
    public void onCenterClicked(ListConteinerEntity newListItem) {
        if(newListItem!=null&&newListItem.getObject() instanceof DreamEntity) {
            DreamEntity dreamEntity = (DreamEntity) newListItem.getObject();
            if (dreamEntity.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dreamEntity.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dreamEntity.getId()));
            }
        }else if(newListItem!=null&&newListItem.getObject() instanceof ThingsToDo) {
            ThingsToDo thingsToDo = (ThingsToDo) newListItem.getObject();
            if(thingsToDo.isIs_dream()) {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(thingsToDo.getId()));
            }else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance(thingsToDo));
            }
        }
        if(newListItem!=null&&newListItem.getObject() instanceof FacilityRealmModelNew) {
            Bundle args = new Bundle();
            args.putInt("facility_id", ((FacilityRealmModelNew) newListItem.getObject()).getId());
            FacilityDetailsFragment f = new FacilityDetailsFragment();
            f.setArguments(args);
            FragmentHelper.addPage(this, f);
        }
    }

    /**
     * Only DreamEntity and ThingsToDo items are forwarded to mOnClick together with the tapped
     * side item; other types are ignored.
     */
    @Override
    public void onSideItemClicked(DreamCoolView.SIDE_ITEM item, ListConteinerEntity newListItem) {
        Log.e("onSideItemClicked", "onSideItemClicked");
        if(newListItem!=null&&newListItem.getObject() instanceof DreamEntity) {
            mOnClick.onClickV2((DreamEntity) newListItem.getObject(), item);
        }else if(newListItem!=null&&newListItem.getObject() instanceof ThingsToDo) {
            mOnClick.onClickV2((ThingsToDo) newListItem.getObject(), item);
        }
    }
}

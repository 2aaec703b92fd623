/*
 * Shows nearby dreams as a list plus map pins. When the view is built, if MainActivity reports GPS
 * and a location, the fragment stores the coordinates, zooms the map and calls WSNearby.
 * responseWSNearby then refreshes the adapter, redraws the pins and toggles the empty message.
 * Status callbacks (auto check-off, auto add, dream change) update matching adapter items in
 * place. A removal goes through WSRemoveFromList, and its response reloads the whole list. lat and
 * lon are the shared state: a zero in either one means no location, so callWS shows the empty
 * message instead of sending a request.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.Marker;
import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.OnClickDreamList;
import com.melrorel.config.Companions;
import com.melrorel.dialog.MelrorelAlertDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.CategoryRealmModel;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSNearby;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;

public class WhereToGoNextFragment extends MapBaseFragment implements WSNearby.WSNearbyRespones, WSAutoCheckOff.WSAutoCheckOffResponse, WSAutoAddToList.WSAutoAddToListResponse,
        WSRemoveFromList.WSRemoveFromListResponse, View.OnClickListener, NewCategoryListAdapter.itemCountAfterFilter,
        ChangeDreamStatusInterface, RemoveDreamFromList, DreamCoolView.DreamCoolViewListener {

    /**
     * Set only by setLocation; a value of 0 in either coordinate counts as no location.
     */
    private double lat;
    private double lon;
    private RecyclerView list;
    private SwipeRefreshLayout swipe;
    private TextView no_content;
    private OnClickDreamList mOnClick;



    Marker mapMarker;
    private NewCategoryListAdapter dreamAdapter;
    DreamEntity dream;



    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.where_to_go_fragment, null);


        FrameLayout frameLayoutMap =  v.findViewById(R.id.map);
        setupMap(frameLayoutMap, inflater, container, savedInstanceState, true, true);

         list = v.findViewById(R.id.list);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        list.setLayoutManager(manager);
        // The adapter gets its own five-argument OnClickDreamList; mOnClick below is a separate
        // seven-argument one used by onSideItemClicked.
        dreamAdapter = new NewCategoryListAdapter(getLifecycleActivity(),
                inflater,
                this,
                FragmentHelper.getlocation(this),
                new OnClickDreamList(getLifecycleActivity(), this, this, this,this),
                this, true, this
        );
        list.setAdapter(dreamAdapter);


        swipe = v.findViewById(R.id.swipe);
        mOnClick = new OnClickDreamList(getLifecycleActivity(), this, this, this, this, null, null);
        no_content = v.findViewById(R.id.no_content);
        // Pull-to-refresh resends the request with the stored coordinates.
        swipe.setOnRefreshListener(this::callWS);
        // The companion distance is truncated to int for this test, so 0.5 gives 0 and the generic
        // nothing-near-you text, while 2.5 shows the formatted message with 2.5.
        if (((int)Companions.getCompanion().getNearby_zoom_distance_works()) > 0)
            no_content.setText(String.format(getString(R.string.we_couldnt_find), (float)Companions.getCompanion().getNearby_zoom_distance_works()));
        else
            no_content.setText(getString(R.string.nothing_near_you));

        // The cast requires the host to be MainActivity.
        boolean gps = ((MainActivity)getLifecycleActivity()).checkgps();
        if(gps) {
            Location loc = ((MainActivity) getLifecycleActivity()).getlocation();
            // GPS on but no location yet: show the error dialog and message, and send no request,
            // as when GPS is off.
            if(loc != null){
                setLocation(loc);
            }
            else{
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(getString(R.string.enable_location_service)).show();
                no_content.setText(getString(R.string.enable_location_service));
                no_content.setVisibility(View.VISIBLE);
            }
        }else {
            new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(getString(R.string.enable_location_service)).show();
            no_content.setText(getString(R.string.enable_location_service));
            no_content.setVisibility(View.VISIBLE);
        }
        // The same screen name is passed as the source in removeDreamFromList.
        FragmentHelper.analytic(this,"where.to.go.next.screen");
        return v;
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    @Override
    public String getTitle(Resources res){
        return getString(R.string.where_to_go);
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public void refresh() {
        callWS();
    }

    /**
     * Zooms to level 15 around the location when both coordinates are nonzero, then loads.
     */
    private void setLocation(Location loc){
        lat = loc.getLatitude();
        lon = loc.getLongitude();
        if(lat != 0 && lon != 0)
            setMapZoom(lat, lon, 15);
        callWS();
    }

    private void callWS(){
        // The request shows a new progress indicator; without a location, the progress is hidden
        // and the empty message is shown with the same text rule as in createContentView.
        if(lat != 0 && lon != 0)
            new WSNearby(getLifecycleActivity(), lat, lon, this).async(FragmentHelper.getNewProgress(this));
        else if(no_content != null) {
            if (((int)Companions.getCompanion().getNearby_zoom_distance_works()) > 0)
                no_content.setText(String.format(getString(R.string.we_couldnt_find), (float)Companions.getCompanion().getNearby_zoom_distance_works()));
            else
                no_content.setText(getString(R.string.nothing_near_you));
            FragmentHelper.getProgress(this).setVisibility(View.GONE);
            no_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void responseWSNearby(ArrayList<DreamEntity> dreams, int total, ArrayList<CategoryRealmModel> c) {
        // The response may arrive after the fragment is detached, and it is posted to the UI
        // thread because it may come from another one.
        if(getLifecycleActivity() == null)
            return;
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
				// if dreams.size() ==0 then show Nothing near you message
				// refresh the list adapter and once done, clear the map and redraw the pins
				if (swipe == null)
					return;
				// swipe is nulled in onDestroyView, so the guard above stops any work after the
				// view is gone.
				swipe.setRefreshing(false);
				dreamAdapter.refresh(dreams);
				// Pins come from the adapter's data, so the map must be rebuilt after the adapter
				// refresh.
				prepareMap();
				no_content.setVisibility(dreamAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
				if (((int)Companions.getCompanion().getNearby_zoom_distance_works()) > 0)
					no_content.setText(String.format(getString(R.string.we_couldnt_find), (float)Companions.getCompanion().getNearby_zoom_distance_works()));
				else
					no_content.setText(getString(R.string.nothing_near_you));

            }
        });
    }

	
	@Override
	public void responseWSNearbyError() {
		
	}
	
	@Override
	public void setMapSettings() {
		// Keeps the base map settings but turns off the zoom controls.
		super.setMapSettings();
		setZoomControlsEnabled(false);
	}
	
	@Override
	public void onDestroyView() {
		// Clearing the refresh listener drops the callWS method reference, which holds this
		// fragment.
		super.onDestroyView();
		cleanView(no_content);
		if(swipe != null){
			swipe.setOnRefreshListener(null);
			swipe.removeAllViews();
			swipe = null;
		}
		cleanView(list);
	}



    /**
     * On success, every adapter item with the dream's id gets status 1 and the list is redrawn; on
     * failure, the server message is shown, or a default text when it is null.
     */
    @Override
    public void autoCheckOffResponse(boolean statusok, String message, boolean autocheck, DreamEntity dream) {
        if (getLifecycleActivity() == null)
            return;
        getLifecycleActivity().runOnUiThread(() -> {
            if (statusok) {
                for (int i = 0; i < dreamAdapter.getTab().size(); i++) {
                    if (dreamAdapter.getTab().get(i).getId() == dream.getId()) {
                        dreamAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 1);
                        dreamAdapter.notifyDataSetChanged();
                    }
                }
            } else
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message).show();

        });

    }


    /**
     * Same as auto check-off, but sets status 5.
     */
    @Override
    public void autoAddToListResponse(boolean statusok, String message, DreamEntity dream) {
        if (getLifecycleActivity() == null)
            return;
        getLifecycleActivity().runOnUiThread(() -> {
            if (statusok) {
                for (int i = 0; i < dreamAdapter.getTab().size(); i++) {
                    if (dreamAdapter.getTab().get(i).getId() == dream.getId()) {
                        dreamAdapter.getTab().get(i).setStatus(getLifecycleActivity(), 5);
                        dreamAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                new MelrorelAlertDialog(getLifecycleActivity(), MelrorelAlertDialog.ERROR_TYPE).setTitleText("").setContentText(message == null ? "Sorry... Something went wrong... Please try again later..." : message).show();

            }
        });

    }

    @Override
    public void removeFromListResponse(boolean statusok, String message, DreamEntity dream) {
        // Reloads the list whether or not the removal succeeded.
        callWS();
    }

    /**
     * Clears old pins, adds one per adapter item, then centers on the current location using the
     * companion's nearby zoom distance, or 0 when there is no companion.
     */
    private void prepareMap() {
        clear();
        setPinForMap(dreamAdapter.getTab(), null, false);
        Location loc = getLocation();
        if(loc != null){
            float distance = 0;
            if (Companions.getCompanion() != null)
                distance = (float) Companions.getCompanion().getNearby_zoom_distance();
            setMapPosition(loc.getLatitude(), loc.getLongitude(), distance);
        }
    }

    @Override
    public void itemCountAfter(int count) {
        if(count == 0){
            no_content.setVisibility(View.VISIBLE);
        }else{
            no_content.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDreamChange(DreamEntity dream) {
        // Copies status and icons from the changed dream into the first item with the same id,
        // then stops.
        if (dreamAdapter != null) {
            int size = dreamAdapter.getCount();
            for (int i = 0; i < size; i++) {
                DreamEntity dreamEntity = (DreamEntity) dreamAdapter.getItem(i);
                if(dreamEntity.getId() == dream.getId()){
                    ((DreamEntity) dreamAdapter.getItem(i)).setStatus(getLifecycleActivity(), dream.getStatus());
                    ((DreamEntity) dreamAdapter.getItem(i)).setIcon(dream.getIcon(), getContext());
                    ((DreamEntity) dreamAdapter.getItem(i)).setIconArray(dream.geticonArray(), getContext());
                    dreamAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void removeDreamFromList(DreamEntity dream) {
        new WSRemoveFromList(getLifecycleActivity(), dream.getId(), this, "where.to.go.next.screen").async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void updateWS() {
        callWS();
    }

    @Override
    public void onCenterClicked (ListConteinerEntity entity) {
        // A dream opens the limited-features page only when the dream is limited and the companion
        // enables that feature. A things-to-do item opens the dream page when it is a dream, and
        // otherwise its own detail page.
        if ((entity != null) && (entity.getObject() instanceof DreamEntity)) {
            DreamEntity dream = (DreamEntity)entity.getObject();
            if(dream.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()){
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
            }else{
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
            }
        } else if ((entity != null) && (entity.getObject() instanceof ThingsToDo)) {
            ThingsToDo d = (ThingsToDo)entity.getObject();
            if (d.isIs_dream()) {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(d.getId()));
            } else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance(d));
            }
        }

        // A facility item opens its details page with the id passed as the "facility_id" argument.
        if (entity != null && entity.getObject() instanceof FacilityRealmModelNew){
            Bundle bundle = new Bundle();
            bundle.putInt("facility_id", ((FacilityRealmModelNew)entity.getObject()).getId());
            FacilityDetailsFragment filterFragments = new FacilityDetailsFragment();
            filterFragments.setArguments(bundle);
            FragmentHelper.addPage(this,filterFragments);
        }
    }

    @Override
    public void onSideItemClicked(final DreamCoolView.SIDE_ITEM side_item, ListConteinerEntity entity) {
        Log.e("onSideItemClicked", "onSideItemClicked");
        if (entity != null && entity.getObject() instanceof DreamEntity) {
            DreamEntity dream = (DreamEntity) entity.getObject();
            // Side-item taps on dreams and things-to-do items go to mOnClick; other item types are
            // ignored.
            mOnClick.onClickV2(dream, side_item);
        } else if (entity != null && entity.getObject() instanceof ThingsToDo) {
            ThingsToDo t2d = (ThingsToDo) entity.getObject();
            mOnClick.onClickV2(t2d, side_item);
        }
    }
}

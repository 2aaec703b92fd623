/*
 * Shows a list of DreamEntity search results with map pins and handles the status-changing actions
 * on each row. newInstance stores the list under "result". createContentView moves it into dreams,
 * fills NewCategoryListAdapter and pins the map when online; when there is no list it navigates
 * back. Side-item clicks remember clickedDream and go through OnClickDreamList. The add, check-off
 * and remove callbacks then update matching adapter items on the UI thread and redraw. Center
 * clicks open a detail page chosen by the object's type.
 */
package com.melrorel.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.adapters.NewCategoryListAdapter;
import com.melrorel.component.DreamCoolView;
import com.melrorel.component.OnClickDreamList;
import com.melrorel.config.Companions;
import com.melrorel.dialog.InfoDialog;
import com.melrorel.dialog.SortDialog;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.ListConteinerEntity;
import com.melrorel.entities.ThingsToDo;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.fragment.dream.NewDreamFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.ChangeDreamStatusInterface;
import com.melrorel.utils.OfflineUtils;
import com.melrorel.utils.RemoveDreamFromList;
import com.melrorel.ws.WSAutoAddToList;
import com.melrorel.ws.WSAutoCheckOff;
import com.melrorel.ws.WSRemoveFromList;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends FragmentWithGlobeIcon implements
        WSAutoAddToList.WSAutoAddToListResponse,
        WSAutoCheckOff.WSAutoCheckOffResponse,
        SortDialog.SortDialogListener,
        ChangeDreamStatusInterface,
        WSRemoveFromList.WSRemoveFromListResponse, RemoveDreamFromList, DreamCoolView.DreamCoolViewListener {

    private RecyclerView list;
    /**
     * Kept after the "result" argument is removed, so a recreated view can rebuild the list and
     * pins from it.
     */
    private ArrayList<DreamEntity> dreams;
    private Context context;
    private TextView sortBtn;
    private TextView sortDescrib;
    private int itemCount = 1;
    private int wantCount = 0;
    private int selectedSortMetod = 0;
    /**
     * Set by onSideItemClicked for DreamEntity rows only; the web-service callbacks act only while
     * it is non-null.
     */
    private DreamEntity clickedDream;
    private int statusToChange;
    private NewCategoryListAdapter adapter;
    /**
     * Handler for side-item clicks, separate from the OnClickDreamList instance given to the
     * adapter.
     */
    private OnClickDreamList mOnClick;
    private String sortMetod = "&sort=order";

    /**
     * The list is stored by reference; its elements must be serializable for the bundle to be
     * saved.
     */
    public static SearchResultFragment newInstance(ArrayList<DreamEntity> dreams) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", dreams);
        SearchResultFragment result = new SearchResultFragment();

        result.setArguments(bundle);
        return result;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    @Override
    public String getTitle(Resources res) {
        return getString(R.string.search_result);
    }

    /**
     * Empty, so no reload is requested from the server.
     */
    @Override
    public void updateWS() {

    }

    @Override
    public void refresh() {
        // The adapter is null until createContentView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.refresh();
    }

    @Override
    public boolean setExtraSpace() {
        return FragmentHelper.showTransparentNavbarOnListPages(getLifecycleActivity());
    }

    @Override
    protected List<Integer> getObjectIdsForMap() {
        // Builds the map's id list from the adapter's items in list order; without an adapter or
        // items the base class decides.
        if (adapter != null && adapter.getAllItems() != null) {
            List<DreamEntity> all =  adapter.getAllItems();
            List<Integer> ids = new ArrayList<>();
            for (DreamEntity dream : all){
                ids.add(dream.getId());
            }
            return ids;
        }

        return super.getObjectIdsForMap();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.search_result_fragment, container, false);
        this.openMapFromView = R.id.app_search;

        mOnClick = new OnClickDreamList(getLifecycleActivity(), this, this, this, this, null, null);

        list = layout.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        context = layout.getContext();
        sortDescrib = layout.findViewById(R.id.sort_describ);

        FragmentHelper.analytic(this, "search.results.screen");

        sortBtn = layout.findViewById(R.id.sort_btn);
        sortBtn.setOnClickListener(v -> new SortDialog(getLifecycleActivity(),selectedSortMetod,this).show());

        // The current location is read once here and handed to the adapter.
        adapter = new NewCategoryListAdapter(getLifecycleActivity(), inflater, this, FragmentHelper.getlocation(this), new OnClickDreamList(getLifecycleActivity(), this, this, this, this), null, this);

        Bundle bundle = getArguments();

        ViewGroup linearLayout = layout.findViewById(R.id.mapLayout);

        // Sets up the base map inside mapLayout before any pins are placed below.
        setupFragment(inflater, container, savedInstanceState, linearLayout);

        // Present only on the first creation after newInstance, because the key is removed right
        // after it is read.
        if (bundle != null && bundle.containsKey("result")) {
            dreams = (ArrayList<DreamEntity>) bundle.getSerializable("result");
            // The result is removed after it is read, so a later createContentView on the same
            // instance rebuilds the list from `dreams`.
            bundle.remove("result");
        }

        if (dreams != null) {
            adapter.refresh(dreams);

            if (!OfflineUtils.isOffline(getContext())) {
                // Pins are placed now only if the map is already ready; clustering is turned on
                // when the companion's map_clustering list contains 11.
                if (this.getMapView().isReady()) {
                    setPinForMap(
                            dreams,
                            null,
                            Companions.getCompanion().getMap_clustering().contains(11),
                            true
                    );
                }
            }
            list.setAdapter(adapter);

        } else {
            // Without results there is nothing to show, so the page is popped.
            FragmentHelper.goBack(this);
        }

        FragmentHelper.analytic(this, "search.screen");
        return layout;
    }

    /**
     * Applies the base settings, then repeats the same pin placement as createContentView when
     * online and results exist.
     */
    @Override
    public void setMapSettings() {
        super.setMapSettings();

        if (!OfflineUtils.isOffline(getContext())) {
            if (dreams != null) {
                setPinForMap(
                        dreams,
                        null,
                        Companions.getCompanion().getMap_clustering().contains(11),
                        true
                );
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every view id is passed to the base class.
        switch (v.getId()) {
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void autoCheckOffResponse(final boolean success, final String message, final boolean wasMarkedAutomatically, final DreamEntity dream) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                // Success needs both dreams and clickedDream set. Every adapter item whose id
                // matches the returned dream gets status 1, and anything else shows an info
                // dialog.
                if (success && dreams != null && clickedDream != null) {
                    for (int i = 0; i < adapter.getTab().size(); i++) {
                         if (adapter.getTab().get(i).getId() == dream.getId()) {
                            adapter.getTab().get(i).setStatus(getLifecycleActivity(),1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    new InfoDialog(
                            getLifecycleActivity(),
                            message == null ? "Sorry... Something went wrong... Please try again later..." : message,
                            success).show();
                }
            });
        }
    }

    @Override
    public void autoAddToListResponse(final boolean success, final String message, final DreamEntity dream) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                // Same pattern as auto check-off, but it also requires a non-null dream, skips
                // null items and sets status 5.
                if (success && dreams != null && clickedDream != null && dream != null) {
                    for (int i = 0; i < adapter.getTab().size(); i++) {
                        if (adapter.getTab().get(i) != null && adapter.getTab().get(i).getId() == dream.getId()) {
                            adapter.getTab().get(i).setStatus(getLifecycleActivity(),5);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    new InfoDialog(
                            getLifecycleActivity(),
                            message == null ? "Sorry... Something went wrong... Please try again later..." : message,
                            success).show();
                }
            });
        }

    }

    @Override
    public void onSortDialogsDismiss(int selectedSortMetod) {
    }

    @Override
    public void onDreamChange(DreamEntity dream_) {
        // Linear scan for the first item with the same id. It copies the status, icon and icon
        // array, re-pins the map with clustering chosen by whether map_clustering contains 10,
        // then redraws and stops.
        if (adapter != null) {
            DreamEntity dream;
            final int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                dream = (DreamEntity) adapter.getItem(i);
                if (dream.getId() == dream_.getId()) {
                    dream.setStatus(getLifecycleActivity(), dream_.getStatus());
                    dream.setIcon(dream_.getIcon(),getContext());
                    dream.setIconArray(dream_.geticonArray(),getContext());
                    if (!OfflineUtils.isOffline(getContext())) {
                        setPinForMap(
                                adapter.getTab(),
                                null,
                                Companions.getCompanion().getMap_clustering().contains(10)
                        );
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void removeFromListResponse(boolean success, String info, final DreamEntity dream) {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on any response regardless of the success flag or the dream argument,
                    // resetting clickedDream's status to 0.
                    if(clickedDream != null){
                        clickedDream.setStatus(getLifecycleActivity(), 0);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void removeDreamFromList(DreamEntity dream) {
        // The removal request is tagged "most.popular.screen" and shows a new progress indicator.
        new WSRemoveFromList(getLifecycleActivity(), dream.getId(), SearchResultFragment.this, "most.popular.screen").async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public void onCenterClicked(ListConteinerEntity entity) {
        // DreamEntity opens the limited-features page only when both the dream and the companion
        // enable it, else the full dream page. ThingsToDo opens the dream page when it is a dream,
        // else its detail page; null entities are ignored.
        if (entity != null && entity.getObject() instanceof DreamEntity) {
            DreamEntity dream = (DreamEntity) entity.getObject();
            if (dream.isLimitedFeatures() && Companions.getCompanion().isEnable_limited_feature()) {
                FragmentHelper.addPage(this, LimitedFeaturesDreamPageFragment.newInstance(dream.getId()));
            } else {
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
            }
        } else if (entity != null && entity.getObject() instanceof ThingsToDo) {
            ThingsToDo dream = (ThingsToDo) entity.getObject();
            if(dream.isIs_dream()){
                FragmentHelper.addPage(this, NewDreamFragment.newInstance(dream.getId()));
            } else {
                FragmentHelper.addPage(this, T2Ddetaildream.newInstance(dream));
            }
        }

        // Facility entries open FacilityDetailsFragment, which gets only the id under
        // "facility_id".
        if (entity != null && entity.getObject() instanceof FacilityRealmModelNew) {
            Bundle bundle = new Bundle();
            bundle.putInt("facility_id", ((FacilityRealmModelNew) entity.getObject()).getId());
            FacilityDetailsFragment fragment = new FacilityDetailsFragment();
            fragment.setArguments(bundle);
            FragmentHelper.addPage(this, fragment);
        }
    }

    @Override
    public void onSideItemClicked(DreamCoolView.SIDE_ITEM type, ListConteinerEntity entity) {
        Log.e("onSideItemClicked", "onSideItemClicked");
        if (entity != null && entity.getObject() instanceof DreamEntity) {
            // Only DreamEntity clicks update clickedDream; ThingsToDo clicks go straight to the
            // handler.
            clickedDream = (DreamEntity) entity.getObject();
            mOnClick.onClickV2((DreamEntity) entity.getObject(), type);
        } else if (entity != null && entity.getObject() instanceof ThingsToDo) {
            mOnClick.onClickV2((ThingsToDo) entity.getObject(), type);
        }
    }


}

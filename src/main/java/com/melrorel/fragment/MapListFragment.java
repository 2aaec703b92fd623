/*
 * Shows the list of maps for the current companion. The view gets a banner and a RecyclerView,
 * then a WSMaps request runs, and its result reaches wsMapsResponse. That method may put a
 * directions entry first and hands the list to the shared adapter on the UI thread. Row clicks
 * come back through mItemClickListener, which opens a page chosen by the tapped MapEntity.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrorel.activity.BaseActivity;
import com.melrorel.adapters.MapListAdapter;
import com.melrorel.entities.CompanionDetailRealm;
import com.melrorel.entities.MapEntity;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.RealmManager;
import com.melrorel.ws.WSMaps;

import java.util.ArrayList;

public class MapListFragment extends BaseFragment implements WSMaps.WSMapsInterface {
    private MapListAdapter mAdapter;

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the request at the end of this method starts, since
        // wsMapsResponse refreshes mAdapter.
        mAdapter = new MapListAdapter(getLayoutInflater(), mItemClickListener, getFirstColor());

        CompanionDetailRealm detailRealm = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
        // The banner is loaded only when the companion detail exists and its image URL is
        // non-empty; otherwise the banner view is left untouched.
        if (detailRealm != null && detailRealm.getMap_list_page_image() != null) {
            AppCompatImageView banner = view.findViewById(R.id.image);
            if (detailRealm.getMap_list_page_image() != null && detailRealm.getMap_list_page_image().length() > 0) {
                Picasso.get().load(detailRealm.getMap_list_page_image()).placeholder(R.drawable.noimage160).into(banner);
            }
        }

        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);

        // The request starts last, after the list and adapter are wired, with a progress indicator
        // created for this fragment.
        new WSMaps(getContext(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public String getTitle(Resources resources) {
        return "";
    }

    @Override
    public void wsMapsResponse(ArrayList<MapEntity> data) {
        // A null result is treated as an empty list, so the directions entry can still be shown on
        // its own.
        if (data == null) data = new ArrayList<>();
        CompanionDetailRealm detailRealm = RealmManager.getSingleObject("code", BaseActivity.mainCompanion, CompanionDetailRealm.class);
        // The directions entry goes at index 0 only when the companion has a non-empty
        // get_directions value; e.g. three maps become four rows with directions first.
        if (detailRealm != null && detailRealm.getGet_directions() != null && detailRealm.getGet_directions().length() > 0) {
            data.add(0, new MapEntity(MapEntity.DIRECTIONS_ID, "Get Directions"));
        }

        // If the fragment has no activity any more, the result is dropped. finalData exists
        // because data was reassigned above, and the lambda needs an effectively final variable.
        if (getLifecycleActivity() != null) {
            ArrayList<MapEntity> finalData = data;
            getLifecycleActivity().runOnUiThread(() -> mAdapter.refreshData(finalData));
        }
    }

    @Override
    public boolean setExtraSpace() {
        return true;
    }

    @Override
    protected int getTopPaddingFragment() {
        return 0;
    }

    /**
     * Rows carry their MapEntity as the view tag, and views without one are ignored. The checks
     * run in order, so the directions id wins over isGeoMap, and isGeoMap wins over type 1. The
     * two MapWithListFragment cases differ only in the boolean passed. Anything else opens a
     * DrawingMapFragment for the entity's map group at its initial level.
     */
    private View.OnClickListener mItemClickListener = view -> {
        if (view != null && view.getTag() instanceof MapEntity) {
            MapEntity event = (MapEntity) view.getTag();
            if (event.getId() == MapEntity.DIRECTIONS_ID) {
                addPage(new GetDirectionFragment());
            } else if (event.isGeoMap()) {
                addPage(MapWithListFragment.newInstance(event, event.getName(), false));
            } else if (event.getType()==1){
                addPage(MapWithListFragment.newInstance(event, event.getName(), true));
            } else {
                FragmentHelper.addPage(this, DrawingMapFragment.newInstanceForGrup(event.getMapGroupId(), event.getMapInitialLevel()));
            }
        }
    };
}

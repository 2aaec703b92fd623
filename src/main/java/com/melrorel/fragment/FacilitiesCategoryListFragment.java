/*
 * Shows a list of facility categories from a web service, reloads it on pull-to-refresh, and opens
 * a map-with-list screen for the tapped category. createContentView sets up the list and swipe
 * layout and starts the first request. The result comes back through the two response callbacks,
 * which update the views on the UI thread and build a new adapter each time. The adapter field
 * links the success callback to item clicks, and the floating buttons and profile button depend on
 * the session's login state.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.melrorel.adapters.FacilitesCategoryAdapter;
import com.melrorel.entities.realm.FacilityRealmModelNew;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.newview.MapWithListFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSFacilitiesCategory;

import java.util.ArrayList;

public class FacilitiesCategoryListFragment extends BaseFragment implements AdapterView.OnItemClickListener, WSFacilitiesCategory.WSFacilitiesCategoryResponse {

    private ListView categoryList;
    private SwipeRefreshLayout swipe;
    private AlphaInAnimationAdapter mAnimAdapter;
    private FacilitesCategoryAdapter adapter;

    @Override
    public String getTitle(Resources resources) {
        return getLifecycleActivity().getString(R.string.menu_facilities);
    }

    @Override
    public void refresh() {
        // Each call sends a new request with its own progress indicator; either response callback
        // then stops the swipe spinner.
        new WSFacilitiesCategory(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
    }

    @Override
    public int[] getButtonsListForFloatingButton() {
        // Logged-in users get three floating buttons (menu, home, profile); everyone else gets
        // only the home button.
        if(TBSession.getInstance(getContext()).isLoggedIn()){
            return  new int[] {
                    R.id.fab_menu_id,
                    R.id.fab_home_id,
                    R.id.fab_my_profile_id
            };
        }
        else{
            return  new int[] {
                    R.id.fab_home_id
            };
        }

    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.facilites_category_list_fragment, null);
        categoryList = contentView.findViewById(R.id.facilities_category_list);
        FragmentHelper.analytic(this, "facility.types.list.screen");
        categoryList.setOnItemClickListener(this);
        swipe = contentView.findViewById(R.id.facilities_category_swipe_refresh_layout);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Starts the first load every time the content view is created, without waiting for a
        // swipe.
        WSFacilitiesCategory wsFacilitiesCategory = new WSFacilitiesCategory(getLifecycleActivity(), this);
        wsFacilitiesCategory.async(FragmentHelper.getNewProgress(this));

        return contentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adapter stays null until the first successful response, so taps that come earlier do
        // nothing.
        if(adapter != null) {
            FacilityRealmModelNew facility = adapter.getItem(position);
            // Opens the find-facilities map screen filtered by the tapped category's id.
            FragmentHelper.addPage(getContext(), MapWithListFragment.newInstanceFacilities(R.id.app_find_facilities, facility.getId()));
        }
    }

    @Override
    public void responseWSFacilitiesCategory(final ArrayList<FacilityRealmModelNew> facilities) {
        // A null activity means the fragment is no longer attached, so the result is dropped
        // instead of touching views.
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipe != null) swipe.setRefreshing(false);
                    // Each response replaces the adapter instead of updating the old one, so
                    // onItemClick always reads from the current data.
                    adapter = new FacilitesCategoryAdapter(getLifecycleActivity(), facilities);
                    mAnimAdapter = new AlphaInAnimationAdapter(adapter);
                    // The animation wrapper is given the list view before it is set as the list's
                    // adapter.
                    mAnimAdapter.setAbsListView(categoryList);
                    categoryList.setAdapter(mAnimAdapter);
                }
            });
        }
    }

    @Override
    public void responseWSFacilitiesCategoryError() {
        if(getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On error only the spinner stops; the rows already shown stay on screen.
                    if (swipe != null) swipe.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.fab_home_id) {
            FragmentHelper.goToHomeScreen(getLifecycleActivity());
        } else if (viewId == R.id.fab_my_profile_id) {
            // Login is checked again at click time, so a session that changed after the buttons
            // were built still opens the right screen.
            if(TBSession.getInstance(getLifecycleActivity()).isLoggedIn())
                addPage(NewProfileFragment.newInstance());
            else
                addPage(JoinNowFragment.newInstance());
        }
    }
}

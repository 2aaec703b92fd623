/*
 * Lists helpful-information records, either every record or only those of one category, with a
 * search box that filters the list. The category id comes from the "cat" argument set by
 * newInstance. createContentView sets up the list, adapter and search box, then starts a
 * WSHelpfulInfo request. Its callback, responseWSHelpfulInfo, refreshes the adapter on the main
 * thread. Tapping a record opens HelpfulInfoDetailFragment with the record's id.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.melrorel.adapters.HelpfulAdapter;
import com.melrorel.entities.realm.HelpfulInfoRealmModel;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSHelpfulInfo;

import java.util.ArrayList;

public class HelpfulInfoFragment extends BaseFragment implements WSHelpfulInfo.WSHelpfulInfoRespones {
    /**
     * -1 means no category. It is replaced only when the arguments contain "cat".
     */
    private int catId = -1;


    /**
     * Stores the category id under "cat", which createContentView reads back.
     */
    public static HelpfulInfoFragment newInstance(int catId){
        HelpfulInfoFragment fragment = new HelpfulInfoFragment();
        Bundle b = new Bundle();
        b.putInt("cat", catId);
        fragment.setArguments(b);
        return  fragment;
    }


    @Override
    public String getTitle(Resources resources) {
        return  getLifecycleActivity().getString(R.string.more_information);
    }

    @Override
    public int[] getButtonsListForFloatingButton() {
        if (TBSession.getInstance(getContext()).isLoggedIn()){
            return new int[]{R.id.fab_menu_id,R.id.fab_home_id, R.id.fab_my_profile_id};
        }
        return new int[]{R.id.fab_home_id};
    }

    @Override
    public int[] getExtraImgButtonIds() {
        return new int[0];
    }

    @Override
    public boolean hideBackButton() {
        return false;
    }

    @Override
    public boolean onBack() {
        return false;
    }

    @Override
    public boolean showMenuButton() {
        return true;
    }

    private ListView list;
    private HelpfulAdapter adapter;
    /**
     * Text typed here is passed to the adapter's filter.
     */
    private SearchView searchView;

    @Override
    public View createContentView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.helpfull_info_fragment, container, false);
        list = view.findViewById(R.id.list);
        FragmentHelper.analytic(this,"helpful.info.screen");
        list.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
        list.setDivider(new ColorDrawable(ContextCompat.getColor(getLifecycleActivity(), android.R.color.transparent)));
        list.setDividerHeight(convertDpToPx(0));
        adapter = new HelpfulAdapter(inflater, this);
        list.setAdapter(adapter);
        searchView = view.findViewById(R.id.search);
        View searchEditTextView = view.findViewById(R.id.search_card_view);
        // The search card's background is tinted with the fragment's first colour.
        searchEditTextView.setBackgroundColor(getFirstColor());
        // A tap anywhere on the search view expands it, so typing can start without first tapping
        // its icon.
        searchView.setOnClickListener(v -> {
            searchView.setIconified(false);
        });

        // Both a submitted query and every text change re-run the adapter filter. Returning false
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);
                return false;
            }
        });
        if (getArguments() != null && getArguments().containsKey("cat")) {
            catId = getArguments().getInt("cat", -1);
        }
        // Only a positive id requests one category; 0 or the default -1 use the constructor
        // without a category.
        if (catId > 0) {
            new WSHelpfulInfo(getLifecycleActivity(), catId, this).async(FragmentHelper.getNewProgress(this));
        } else {
            new WSHelpfulInfo(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        }
        return view;
    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }




    @Override
    public void onClick(View v) {
        // A view tagged with a record opens the detail screen with its id under "helpEntity", the
        // key HelpfulInfoDetailFragment reads.
        if (v.getTag() != null && v.getTag() instanceof HelpfulInfoRealmModel){
            FragmentHelper.addPage(this, new HelpfulInfoDetailFragment(), "helpEntity", ((HelpfulInfoRealmModel)v.getTag()).getId());
        }
        switch (v.getId()) {
            case R.id.fab_home_id:
                FragmentHelper.goToHomeScreen(getLifecycleActivity());
                break;

            case R.id.fab_my_profile_id:
                if (TBSession.getInstance(getLifecycleActivity()).isLoggedIn()){
                    addPage(NewProfileFragment.newInstance());
                }else {
                    addPage(JoinNowFragment.newInstance());
                }
                break;
        }
    }

    @Override
    public void responseWSHelpfulInfo(final ArrayList<HelpfulInfoRealmModel> list) {
        // A null list, or a response that arrives after the fragment has lost its activity, is
        // ignored.
        if (getLifecycleActivity() != null && list != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LLog.INSTANCE.e("rrrr", list.size() + "");
                    adapter.refresh(list);
                }
            });

        }
    }

    @Override
    public void responseWSHelpfulInfoError() {

    }


}

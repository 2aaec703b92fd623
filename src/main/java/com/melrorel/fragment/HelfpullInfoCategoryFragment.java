/*
 * Shows a list of helpful-information categories and opens the matching item list when one is
 * tapped. The list view is built in code and given an adapter that also receives this fragment. A
 * web-service request starts when the view is created, and its callback, helpfullInfoResponse,
 * refreshes the adapter on the main thread. onClick handles both category views and the floating
 * home and profile buttons.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.melrorel.adapters.HelpfullCategoryAdapter;
import com.melrorel.entities.HelpFullInfoCategoryEntity;
import com.melrorel.fragment.jointoapp.JoinNowFragment;
import com.melrorel.fragment.profile.NewProfileFragment;
import com.melrorel.mobile.R;
import com.melrorel.utils.TBSession;
import com.melrorel.ws.WSHelpfullInfoCategories;

import java.util.ArrayList;

public class HelfpullInfoCategoryFragment extends BaseFragment implements WSHelpfullInfoCategories.WSHelpInfoCatInterface{


    private ListView list;
    private HelpfullCategoryAdapter adapter;

    @Override
    public String getTitle(Resources resources) {
        return  getLifecycleActivity().getString(R.string.more_information);
    }

    @Override
    public int[] getButtonsListForFloatingButton() {
        // Logged-in users get the menu, home and profile floating buttons; everyone else gets only
        // home.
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

    @Override
    public View createContentView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
       // The whole content is this one ListView, with no layout inflated, so the returned view is
       // the list itself.
       list = new ListView(inflater.getContext());
        FragmentHelper.analytic(this,"helpful.info.screen");
        list.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
        list.setDivider(new ColorDrawable(ContextCompat.getColor(getLifecycleActivity(), android.R.color.transparent)));
        // A transparent divider with zero height leaves no visible gap between rows.
        list.setDividerHeight(convertDpToPx(0));
        // The adapter gets this fragment, and onClick below handles any view tagged with a
        // category entity.
        adapter = new HelpfullCategoryAdapter(inflater, this);
        list.setAdapter(adapter);
        // A new request starts on every call to createContentView, so recreating the view fetches
        // the categories again.
        new WSHelpfullInfoCategories(getLifecycleActivity(), this).async(FragmentHelper.getNewProgress(this));
        return list;
    }

    @Override
    public boolean setExtraSpace() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The tag check and the id switch are independent: a view tagged with a category opens
        // HelpfulInfoFragment for that category's id, and floating button ids are matched
        // afterwards either way.
        if (v.getTag() != null && v.getTag() instanceof HelpFullInfoCategoryEntity){
            FragmentHelper.addPage(this, HelpfulInfoFragment.newInstance(((HelpFullInfoCategoryEntity)v.getTag()).getId()));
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
    public void helpfullInfoResponse(final ArrayList<HelpFullInfoCategoryEntity> list) {
        // If the fragment has no activity when the response arrives, the result is dropped.
        // Otherwise runOnUiThread runs the refresh on the main thread.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is null until createContentView has run, so a response before
                    // then does nothing.
                    if (adapter != null) {
                        adapter.refresh(list);
                    }
                }
            });
        }
    }
}

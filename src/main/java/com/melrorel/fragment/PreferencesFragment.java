/*
 * Hosts the preference screens in a ViewPager with a PreferenceHeader above it and keeps the two
 * in step both ways: selecting a page calls header.setPage, and a header state change moves the
 * pager. Which screens exist depends on the login state from TBSession, with four pages for
 * signed-in users and two otherwise. The same login check is repeated in the header mapping and in
 * the adapter's getItem and getCount, so they agree only while that state stays the same for as
 * long as the screen is shown.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melrorel.component.MyFragmentPagerAdapter;
import com.melrorel.component.PreferenceHeader;
import com.melrorel.entities.TBAppEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.ColorGraphicHelper;
import com.melrorel.utils.TBSession;

import java.util.ArrayList;

public class PreferencesFragment extends BaseFragment implements PreferenceHeader.HeaderStetaListener {

    private PreferenceHeader header;
    private ViewPager pager;

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.more_pref);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the adapter releases the page fragments, and clearing listeners and views lets
        // the pager be dropped without holding this fragment.
        if (pager != null) {
            pager.setAdapter(null);
            pager.clearOnPageChangeListeners();
            pager.removeAllViews();
            pager = null;
        }

        // Clearing the listener stops the header from calling onHeaderStateChange once the pager
        // is gone.
        if (header != null) {
            header.setHaderStateListener(null);
        }

        cleanView(header);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preferences_fragment, null);
        header = view.findViewById(R.id.header);
        ColorGraphicHelper.tintViewBgInMainColor(header);
        header.setHaderStateListener(this);
        pager = view.findViewById(R.id.pager);
        // The child fragment manager ties the page fragments to this fragment's own lifecycle.
        pager.setAdapter(new PrefPagerAdapter(getChildFragmentManager()));

        FragmentHelper.analytic(this, "preferences.screen");

        // Only onPageSelected acts: it passes the new page index to the header.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                header.setPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onHeaderStateChange(int state) {
        // Header states map to pages, and unlisted states are ignored. Signed in: 5 to 0
        // (PrefKeyFragment), 4 to 1 (global settings), 3 to 2 (PrefaAFragment), 1 to 3 (day of
        // week).
        if (TBSession.getInstance(getContext()).isLoggedIn()) {//for auth user
            switch (state) {
                case 5:
                    pager.setCurrentItem(0, true);
                    break;
                case 4:
                    pager.setCurrentItem(1, true);
                    break;
                case 3:
                    pager.setCurrentItem(2, true);
                    break;
                case 1:
                    pager.setCurrentItem(3, true);
                    break;
            }
        } else {// for not auth user
            // Signed out: 4 to 0 (global settings), 3 to 1 (PrefaAFragment), 2 to 2.
            switch (state) {
                case 4:
                    pager.setCurrentItem(0, true);
                    break;
                case 3:
                    pager.setCurrentItem(1, true);
                    break;
                case 2:
                    pager.setCurrentItem(2, true);
                    break;
            }
        }
    }

    /**
     * Builds the page fragments on demand and chooses the set by asking TBSession on every call.
     */
    private class PrefPagerAdapter extends MyFragmentPagerAdapter {
        ArrayList<TBAppEntity> tbapps = null;

        public PrefPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void refresh(ArrayList<TBAppEntity> tbapps) {
            this.tbapps = new ArrayList<>(tbapps);
            notifyDataSetChanged();
        }

        public void ereaseList() {
            tbapps.clear();
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {

            if (TBSession.getInstance(getContext()).isLoggedIn()) {// for auth user

                switch (position) {
                    case 0:
                        return new PrefKeyFragment();
                    case 1:
                        return new PrefGlobalSettingFragment();
                    case 2:
                        return new PrefaAFragment();
                    case 3:
                        return new PrefDayOfWeekFragment();
                }

            } else { // for not auth user

                switch (position) {
                    case 0:
                        return new PrefGlobalSettingFragment();
                    case 1:
                        return new PrefaAFragment();
                }

            }
            // Any position without a mapping above gets an empty plain Fragment.
            return new Fragment();
        }

        @Override
        public int getCount() {
            if (TBSession.getInstance(getContext()).isLoggedIn()) {
                // With a count of 4, positions 0 to 3 are all requested by the pager.
                return 4; // for auth user
            } else {
                return 2; // for not auth user
            }
        }
    }
}

/*
 * Splits a friends list from the arguments into pages for a ViewPager, each page shown by a
 * SingleFriendPage child fragment. onCreateView puts an "Add friend" placeholder first, cuts the
 * list into chunks of up to six entries and hands them to FriendsPageAdapter. The listener given
 * to setOptionListener is passed to each page when getItem creates it, so it has to be set before
 * the pager builds its pages.
 */
package com.melrorel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melrorel.component.ExpandableFriendsView;
import com.melrorel.component.MyFragmentPagerAdapter;
import com.melrorel.entities.UserEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

/**
 * Pager with pages of friends;
 * the first page starts with the add friend item
 */


public class FriendsFragment extends Fragment {
    private ArrayList<UserEntity> friendsArray;

    /**
     * Not stored in the arguments, so pages receive it directly in getItem rather than from their
     * bundle.
     */
    private ExpandableFriendsView.expandableOption optionListener;


    /**
     * setter for listener
     */
    public void setOptionListener(ExpandableFriendsView.expandableOption optionListener) {
        this.optionListener = optionListener;
    }

    public FriendsFragment() {

    }

    /**
     * @param savedInstanceState - save instance state for this fragment
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            try {
            friendsArray = (ArrayList<UserEntity>) getArguments().getSerializable("friend_list");
            } catch (Exception e) {
                LLog.INSTANCE.e("exceptionFriendsFrag", e.toString());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.friends_fragment, null);
        try {
            // Read again here; if the read throws, the list from onCreate is kept.
            friendsArray = (ArrayList<UserEntity>) getArguments().getSerializable("friend_list");
        } catch (Exception ex) {
        }

        ArrayList<ArrayList<UserEntity>> sarrayToPutView = new ArrayList<>();
        LLog.INSTANCE.e("FriendsFragment", "onCreateView: " + (optionListener != null));
        ArrayList<UserEntity> tmpFriendsArray = new ArrayList<>();
        // Placeholder entry with id -2 that opens the first page.
        UserEntity addt = new UserEntity();
        addt.setFirstName("Add friend");
        addt.setId(-2);
        tmpFriendsArray.add(addt);
        if (friendsArray != null) {
            for (int i = 0; i < friendsArray.size(); i++) {
                tmpFriendsArray.add(friendsArray.get(i));
                // A page closes at six entries or at the last friend: with 8 friends the first
                // page is the placeholder plus friends 0 to 4 and the second holds friends 5 to 7.
                if ((i > 0 && tmpFriendsArray.size() == 6) || i >= friendsArray.size() - 1) {
                    sarrayToPutView.add(tmpFriendsArray);
                    tmpFriendsArray = new ArrayList<>();
                }
            }
        }
        // With no friends, a single page holds only the placeholder.
        if (sarrayToPutView.size() == 0) {
            sarrayToPutView.add(tmpFriendsArray);
        }


        ViewPager pager = (ViewPager) v.findViewById(R.id.friend_pager);

        FriendsPageAdapter adapt = new FriendsPageAdapter(getChildFragmentManager());
        pager.setAdapter(adapt);
        adapt.refresh(sarrayToPutView);
        // Keeps up to five pages on each side of the current one alive.
        pager.setOffscreenPageLimit(5);

        return v;
    }


    private class FriendsPageAdapter extends MyFragmentPagerAdapter {
        ArrayList<ArrayList<UserEntity>> pages = null;

        public FriendsPageAdapter(FragmentManager fm) {
            super(fm);
            refresh(new ArrayList<ArrayList<UserEntity>>());
        }

        public void refresh(ArrayList<ArrayList<UserEntity>> dg) {
            // Copies the outer list only; the page lists themselves are shared.
            pages = new ArrayList<ArrayList<UserEntity>>(dg);
            notifyDataSetChanged();
        }

        public void ereaseList() {
            pages.clear();
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment frag = new SingleFriendPage();
            Bundle args = new Bundle();
            // Each page receives its chunk of users under "entity".
            args.putSerializable("entity", pages.get(position));
            ((SingleFriendPage) frag).setOptionListener(optionListener);
            frag.setArguments(args);
            return frag;
        }

        @Override
        public int getCount() {
            return pages != null ? pages.size() : 0;
        }

    }
}

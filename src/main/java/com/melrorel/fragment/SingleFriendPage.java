/*
 * Shows a list of users in an ExpandableFriendsView. The users come from the serializable "entity"
 * argument read in onCreate, and a failed read is logged and leaves arr null. onCreateView passes
 * both the list and the option listener from setOptionListener into a new view, so that listener
 * must be set before the view is created.
 */
package com.melrorel.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melrorel.component.ExpandableFriendsView;
import com.melrorel.entities.UserEntity;
import com.melrorel.utils.LLog;

import java.io.Serializable;
import java.util.ArrayList;

public class SingleFriendPage extends Fragment implements Serializable {
    private ArrayList<UserEntity> arr;
    private ExpandableFriendsView.expandableOption optionListener;

    public void setOptionListener(ExpandableFriendsView.expandableOption optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // A failure here is logged, and arr then stays null when it reaches the view.
                arr = (ArrayList<UserEntity>)getArguments().getSerializable("entity");
            }catch (Exception e){
                LLog.INSTANCE.e("exceptionFriendsFrag", e.toString()); }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExpandableFriendsView expandFriends = new ExpandableFriendsView(getContext(),arr,optionListener);
        // The expandable view is the whole page; no layout is inflated.
        expandFriends.setForegroundGravity(Gravity.CENTER);
        return expandFriends;
    }
}

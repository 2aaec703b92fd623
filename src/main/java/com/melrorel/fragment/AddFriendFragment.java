/*
 * Searches users by the text typed into the search field and lists them through
 * SearchFriendAdapter. A tap on a view tagged with a UserEntity sends a WSAddFriend request, and
 * the invitation button is handed to MainActivity. Each edit that leaves non-blank text starts a
 * WSSearchFriends call with a progress indicator, and its result refreshes the adapter on the UI
 * thread together with the query. Blank text refreshes the adapter with a null list instead.
 * Errors from either call appear in an InfoDialog.
 */
package com.melrorel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorel.activity.MainActivity;
import com.melrorel.adapters.friends.SearchFriendAdapter;
import com.melrorel.dialog.InfoDialog;
import com.melrorel.entities.UserEntity;
import com.melrorel.mobile.R;
import com.melrorel.ws.WSAddFriend;
import com.melrorel.ws.WSSearchFriends;

import java.util.ArrayList;

/**
 * Finding friends from the profile: users whose name matches the typed text, a tap asks the
 * user as a friend, and the row after the results invites friends through Facebook.
 */
public class AddFriendFragment extends BaseFragment implements WSSearchFriends.WSSearchFriendsResponse, WSAddFriend.WSAddFriendResponse {

    private SearchFriendAdapter adapter;
    /**
     * Starts empty so the first adapter refresh in createContentView matches an empty search
     * field.
     */
    private String query = "";

    public static AddFriendFragment newInstance() {
        return new AddFriendFragment();
    }

    @Override
    public String getTitle(Resources resources) {
        return getString(R.string.friend);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_friend_fragment, container, false);
        RecyclerView list = view.findViewById(R.id.add_friend_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SearchFriendAdapter(getContext(), this);
        list.setAdapter(adapter);
        adapter.refresh(null, query);
        ((EditText) view.findViewById(R.id.add_friend_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed and lower-cased, so "  Ann " searches as "ann", and text of only spaces
                // counts as empty.
                query = s.toString().trim().toLowerCase();
                if (query.length() > 0)
                    new WSSearchFriends(getLifecycleActivity(), query, AddFriendFragment.this).async(FragmentHelper.getNewProgress(AddFriendFragment.this));
                else
                    adapter.refresh(null, query);
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof UserEntity) {
            UserEntity user = (UserEntity) view.getTag();
            // Only the user's id, narrowed to int, and first name are sent; the progress indicator
            // comes from FragmentHelper.
            new WSAddFriend(getLifecycleActivity(), (int) user.getId(), user.getFirstName(), this).async(FragmentHelper.getNewProgress(this));
        } else if (view.getId() == R.id.send_invitation_btn && getLifecycleActivity() instanceof MainActivity) {
            ((MainActivity) getLifecycleActivity()).inviteFriendsByFacebook(getLifecycleActivity(), sent -> {
            });
        } else
            super.onClick(view);
    }

    @Override
    public void responseWSSearchFriends(ArrayList<UserEntity> friends) {
        // Copied to a local so the adapter gets the query that was current when the response
        // arrived, not a later edit made before the UI thread runs the refresh.
        String shown = query;
        runOnUiThread(() -> adapter.refresh(friends, shown));
    }

    @Override
    public void responseWSAddFriend(boolean success, String first_name) {
        runOnUiThread(() -> new InfoDialog(getLifecycleActivity(),
                getString(R.string.request_sended), true).show());
    }

    @Override
    public void responseError(String message) {
        // A null message falls back to a fixed apology text, shown as a failure dialog.
        runOnUiThread(() -> new InfoDialog(getLifecycleActivity(),
                message != null ? message : "Sorry... Something went wrong... Please try again later...", false).show());
    }
}

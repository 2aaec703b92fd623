/*
 * Searches users by a query string through search_friends and returns them as UserEntity objects;
 * a null query is sent as an empty q parameter.
 */
package com.melrorel.ws;

import android.content.Context;
import android.net.Uri;

import com.melrorel.entities.UserEntity;

import java.util.ArrayList;
import java.util.Locale;

public class WSSearchFriends extends WSBaseNew {

    private WSSearchFriendsResponse response;

    public WSSearchFriends(Context context, String _query, WSSearchFriendsResponse response){
        super(context, "search_friends", String.format(Locale.ENGLISH, "q=%s", _query == null ? "" : Uri.encode(_query)));
        this.response = response;

        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        // No list is built when nobody is listening. Array elements that are not JSON objects are
        // skipped, so the list can be shorter than the array.
        if (response != null) {
            ArrayList<UserEntity> res = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                if (jsonArrayResponse.optJSONObject(i) != null) {
                    res.add(new UserEntity(jsonArrayResponse.optJSONObject(i), getContext()));
                }
            }

            response.responseWSSearchFriends(res);
        }
    }

    @Override
    protected void deserializeError() {
        if (response != null) {
            // The error callback always receives a null message here.
            response.responseError(null);
        }
    }

    public interface WSSearchFriendsResponse {
        void responseWSSearchFriends(ArrayList<UserEntity> friends);
        void responseError(String msg);
    }
}

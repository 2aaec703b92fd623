/*
 * Posts the friend's id as "user_id" to "remove_friend/" and tells the listener on success; errors
 * are ignored.
 */
package com.melrorel.ws;

import android.content.Context;

import okhttp3.FormBody;

public class WSRemoveFriend extends WSBaseNew{



    private removeFriends listener;

    public interface removeFriends {

        void removeFriendsResponse();
    }


    public WSRemoveFriend(Context context, String friendId, removeFriends l) {
        super(context, "remove_friend/");
        this.listener = l;
        formBody = new FormBody.Builder()
                .add("user_id", friendId)
                .build();

    }

    @Override
    protected void deserializeResponse() {
        // There is no null check here, so the listener passed to the constructor must be non-null.
        listener.removeFriendsResponse();
    }

    @Override
    protected void deserializeError() {

    }
}

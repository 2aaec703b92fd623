/*
 * Fetches the friend list, marks every parsed UserEntity as a friend and passes it on. The error
 * path delivers an empty list, so callers always receive a list.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.UserEntity;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSFriends extends WSBaseNew {

    public interface WSFriendsResponse {
        void wsFriendsResponse(ArrayList<UserEntity> res);
    }

    private WSFriendsResponse listener;

    public WSFriends(Context con, WSFriendsResponse cb) {
        // No query string is supplied for this endpoint.
        super(con, "friends");
        isResponseArray = true;
        listener = cb;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<UserEntity> resT = new ArrayList<>();

        // A null array leaves resT empty, and that empty list is still delivered.
        if (jsonArrayResponse != null) {

            LLog.INSTANCE.e("responsse", jsonArrayResponse.toString());

            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    // Non-object elements are skipped, and a UserEntity that throws drops only
                    // that entry.
                    if (jsonArrayResponse.optJSONObject(i) != null)
                        resT.add(new UserEntity(jsonArrayResponse.optJSONObject(i),  getContext()));
                } catch (Exception e) {
                }
            }
        }

        // Every entry gets setFriend(true), since the whole response comes from the friends
        // endpoint.
        for (int i = 0; i < resT.size(); i++)
            resT.get(i).setFriend(true);

        if (listener != null) {
            listener.wsFriendsResponse(resT);
        }
    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.wsFriendsResponse(new ArrayList<>());
        }
    }
}

/*
 * Loads an activity feed for a user and turns each array element into a UserActivityEntity for the
 * callback. Errors report a null message.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.UserActivityEntity;

import java.util.ArrayList;
import java.util.Locale;

public class WSFriendsActivities extends WSBaseNew {

    public interface WSFriendsActivitiesResponse {
        void responseWSFriendsActivities(ArrayList<UserActivityEntity> res);
        void responseError(String error);
    }

    private WSFriendsActivitiesResponse response;

    public WSFriendsActivities(Context con,long userid, WSFriendsActivitiesResponse cb) {
        // For userid 42 the text passed through getCompanion is user=42&friends. Locale.ENGLISH
        // keeps the digits ASCII whatever the device locale.
        super(con, "activities", getCompanion(String.format(Locale.ENGLISH, "user=%d&friends", userid)));
        response = cb;
        isResponseArray = true;
    }
    /**
     * The boolean selects this overload, whose query is user=42 alone, without the friends flag.
     */
    public WSFriendsActivities(Context con,long userid, WSFriendsActivitiesResponse cb, boolean user) {
        super(con, "activities", getCompanion(String.format(Locale.ENGLISH, "user=%d", userid)));
        response = cb;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        // The array is parsed only when a listener exists, and non-object elements are skipped.
        if (response != null) {
            ArrayList<UserActivityEntity> list = new ArrayList<>();
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                if (jsonArrayResponse.optJSONObject(i) != null)
                    list.add(new UserActivityEntity(jsonArrayResponse.optJSONObject(i), getContext()));
            }
            response.responseWSFriendsActivities(list);
        }
    }

    @Override
    protected void deserializeError() {
        if (response != null) {
            response.responseError(null);
        }
    }
}

/*
 * Loads the user's profile and mirrors it into Realm. A JSON reply counts as success unless it
 * carries success 0. On success the parsed UserEntity is stored and passed to the listener;
 * otherwise the reply's message goes to userProfileError. When offline, getDataFromRealmForOffline
 * answers from the stored UserEntity instead.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.UserEntity;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

public class WSUserProfile extends WSBaseNew {

    public interface WSUserProfileResponse {
        void userProfileResponse(UserEntity user);

        void userProfileError(String err);
    }

    WSUserProfileResponse listener = null;
    String sessionid = null;

    public WSUserProfile(Context context, String sessionid, WSUserProfileResponse listener) {

        super(context, "user_profile", getCompanion());
        this.listener = listener;
        this.sessionid = sessionid;

    }

    @Override
    protected void getDataFromRealmForOffline() {
        // Reads back the single stored UserEntity, the kind of record a successful
        // deserializeResponse writes, and gives it to the listener as is.
        UserEntity user = RealmManager.getSingleObject(UserEntity.class);

        if (listener != null) {
            listener.userProfileResponse(user);
        }
    }

    @Override
    protected void deserializeResponse() {

        if (jsonResponse != null) {
            boolean isSuccess = true;
            String errorMessage = null;

            if (jsonResponse.has("message")) {
                errorMessage = jsonResponse.optString("message");
            }

            // A missing success key counts as success, and only an explicit 0 marks failure. The
            // message is forwarded only in the failure case.
            if (jsonResponse.has("success")) {
                int success = jsonResponse.optInt("success");
                if (success == 0) isSuccess = false;
            }

            if (isSuccess) {

                UserEntity user;

                    LLog.INSTANCE.e("userjson",jsonResponse);
                    user = new UserEntity(jsonResponse,getContext());
                    RealmManager.insertRecordinRealm(user);

                if (listener != null) {
                    listener.userProfileResponse(user);
                }
            } else {
                if (listener != null) {
                    listener.userProfileError(errorMessage);
                }
            }
        } else {
            // A null body is treated as an error, so the listener gets null as the message.
            deserializeError();

        }
    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.userProfileError(null);
        }
    }

}

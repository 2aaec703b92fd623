/*
 * Sends profile changes to user_profile as a multipart form and reports success along with the
 * server's message. Each constructor copies its arguments into fields and then calls setData.
 * setData adds only the fields that hold a value and builds formBody, so it must run after every
 * field is set. The reply is judged like a profile load: it counts as success unless it carries
 * success 0.
 */
package com.melrorel.ws;

import android.content.Context;
import android.graphics.Bitmap;

import com.melrorel.utils.LLog;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WSUserProfileUpdate extends WSBaseNew {

    public interface WSUserProfileUpdateResponse {
        void userProfileUpdateResponse(boolean isSuccess, String errorMessage);
    }

    WSUserProfileUpdateResponse listener = null;
    String sessionid = null;

    String firstName = null;
    String lastName = null;
    String email = null;
    String aboutMe = null;
    Bitmap avatar = null;
    /**
     * -1 means leave out: setData skips a preference when it is -1, so any other value, including
     * 0, is sent.
     */
    int autoCheckOffDream = -1;
    int autoAddDreamToList = -1;
    /**
     * When true, the avatar part is sent as the text "null" and any bitmap passed in is ignored.
     */
    private boolean removeAvatar;

    public WSUserProfileUpdate(Context context, int autoCheckOffDream, int autoAddDreamToList, String sessionid, WSUserProfileUpdateResponse listener) {

        super(context, "user_profile", getCompanion());
        this.listener = listener;
        this.sessionid = sessionid;
        this.autoCheckOffDream = autoCheckOffDream;
        this.autoAddDreamToList = autoAddDreamToList;

        // A failure while building the form is only logged, so formBody is not set by this call.
        try {
            setData();
        } catch (Exception ignored) {
            LLog.INSTANCE.e("sendmail", ignored.toString());
        }
    }

    public WSUserProfileUpdate(Context context, String firstName, String lastName, String email, Bitmap avatar, int autoCheckOffDream, int autoAddDreamToList, String sessionid, WSUserProfileUpdateResponse listener) {

        super(context, "user_profile", getCompanion());
        this.listener = listener;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.avatar = avatar;
        this.sessionid = sessionid;
        this.autoCheckOffDream = autoCheckOffDream;
        this.autoAddDreamToList = autoAddDreamToList;

        try {
            setData();
        } catch (Exception ignored) {
            LLog.INSTANCE.e("sendmail", ignored.toString());
        }
    }

    /**
     * This form leaves both preferences at -1, so neither preference is part of the request.
     */
    public WSUserProfileUpdate(Context context, String firstName, String lastName, String email, Bitmap avatar, String aboutMe, String sessionid, WSUserProfileUpdateResponse listener) {

        super(context, "user_profile", getCompanion());
        this.listener = listener;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.avatar = avatar;
        this.aboutMe = aboutMe;
        this.sessionid = sessionid;


        try {
            setData();
        } catch (Exception ignored) {
            LLog.INSTANCE.e("sendmail", ignored.toString());
        }
    }

    public WSUserProfileUpdate(Context context, String firstName, String lastName, String email, Bitmap avatar, boolean removeAvatar, String aboutMe, String sessionid, WSUserProfileUpdateResponse listener) {

        super(context, "user_profile", getCompanion());
        this.listener = listener;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.avatar = avatar;
        this.aboutMe = aboutMe;
        this.sessionid = sessionid;
        this.removeAvatar = removeAvatar;


        try {
            setData();
        } catch (Exception ignored) {
            LLog.INSTANCE.e("sendmail", ignored.toString());
        }
    }

    private void setData() throws Exception {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Names and email are sent only when non-empty; both null and "" leave out the part.
        if (firstName != null && !firstName.equals("")) {
            builder.addFormDataPart("first_name", firstName);
        }
        if (lastName != null && !lastName.equals("")) {
            builder.addFormDataPart("last_name", lastName);
        }
        if (email != null && !email.equals("")) {
            builder.addFormDataPart("email", email);
        }
        if (this.autoAddDreamToList != -1) {
            builder.addFormDataPart("auto_add_dream_to_list", Integer.toString(this.autoAddDreamToList));
        }
        if (this.autoCheckOffDream != -1) {
            builder.addFormDataPart("auto_check_off_dream", Integer.toString(this.autoCheckOffDream));
        }
        // about_me, unlike the names, is sent whenever it is non-null, including "".
        if(aboutMe!= null){
            builder.addFormDataPart("about_me", aboutMe);
        }


        if (this.removeAvatar) {
            builder.addFormDataPart("avatar", "null");
        } else if (this.avatar != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Encoding starts at JPEG quality 90 and drops by 10 while the output is over 256,000
            // bytes, stopping at quality 10. For example, 400 KB at 90 and 230 KB at 80 sends the
            // quality-80 bytes; at quality 10 the result can still be over the limit.
            int quality = 90;

            this.avatar.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            while (bos.size() > 256 * 1000 && quality > 10) {
                System.out.println("photo compress");
                quality = quality - 10;
                // reset discards the previous attempt, so the stream holds only the latest
                // encoding.
                bos.reset();
                this.avatar.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }


            // The part is named avatar, with file name image.jpeg and media type image/jpg.
            builder.addFormDataPart("avatar", "image.jpeg",
                    RequestBody.create(MediaType.parse("image/jpg"), bos.toByteArray()));
        }

        // formBody is replaced only when every part was added without an exception.
        formBody = builder.build();

    }

    @Override
    protected void deserializeResponse() {

        if (jsonResponse != null) {
            boolean isSuccess = true;
            String errorMessage = null;

            if (jsonResponse.has("message")) {
                errorMessage = jsonResponse.optString("message");
            }

            if (jsonResponse.has("success")) {
                int success = jsonResponse.optInt("success");
                if (success == 0) isSuccess = false;
            }

            if (listener != null) {
                listener.userProfileUpdateResponse(isSuccess, errorMessage);
            }
        } else {
            // A null body reports failure with no message.
            deserializeError();
        }
    }

    @Override
    protected void deserializeError() {
        if (listener != null) {
            listener.userProfileUpdateResponse(false, null);
        }
    }

}

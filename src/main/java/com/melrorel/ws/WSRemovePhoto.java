/*
 * Deletes a photo by posting its id as "photo_id" to "delete_photo/" and tells the listener
 * whether it worked. The position given to the constructor is passed back unchanged in both
 * outcomes, so the caller can update that item.
 */
package com.melrorel.ws;

import android.content.Context;

import okhttp3.FormBody;

public class WSRemovePhoto extends WSBaseNew {

    private WSRemovePhotoResponse response;

    public interface WSRemovePhotoResponse {
        void responseRemove(boolean success, int position);
    }


    private int position;
    private int photoId;

    public WSRemovePhoto(Context context, int photoId, int position, WSRemovePhotoResponse response) {
        super(context, "delete_photo/");
        this.response = response;
        this.position = position;
        this.photoId = photoId;

        formBody = new FormBody.Builder()
                .add("photo_id", "" + this.photoId)
                .build();

    }


    @Override
    protected void deserializeResponse() {
        // Any response that reaches here counts as success; its content is not read.
        if (response != null)
            response.responseRemove(true, position);
    }

    @Override
    protected void deserializeError() {
        if (response != null)
            response.responseRemove(false, position);
    }
}

/*
 * Uploads a bitmap as a JPEG in a multipart form to add_photo and reports the reply to whichever
 * listener the constructor set. The first constructor attaches the photo to a dream with a
 * caller-given privacy and session. The second sets the caption from a user name, uses privacy 1
 * and the stored session, and echoes a caller's position back in the callback. Both constructors
 * end in setData, which builds the inherited formBody.
 */
package com.melrorel.ws;

import android.content.Context;
import android.graphics.Bitmap;

import com.melrorel.utils.TBSession;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WSAddPhoto extends WSBaseNew {

	//return
	
	WSAddPhotoResponse photoListener = null;
    /**
     * Each constructor sets exactly one of the two listeners, and the other stays null.
     */
    WSAddPhotoWithoutDreamResponse photoWithoutDreamListener = null;
	public interface WSAddPhotoResponse{
		public abstract void addPhotoResponse(boolean success, String message, int photo_id);
	}

    public interface WSAddPhotoWithoutDreamResponse{
        void addPhotoResponse(boolean success, int photo_id, String s, int avatar);
    }
	
	//parameter
	String sessionid = null;
	String caption = null;
	Bitmap photo = null;
	int privacy_status = -1;
	int dream_id = -1;
    /**
     * Opaque value that is only passed back as the last callback argument.
     */
    private int position;


    public WSAddPhoto(Context context,
                      String caption,
                      Bitmap photo,
                      int privacy_status,
                      int dream_id,
                      String sessionid,
                      WSAddPhotoResponse listener){
        super(context,"add_photo",getCompanion());
        this.photoListener = listener;
        this.caption = caption;
        this.photo = photo;
        this.sessionid = sessionid;
        this.privacy_status = privacy_status;
        this.dream_id = dream_id;
        setData();
    }

    public WSAddPhoto(Context context,
                      String user_name,
                      Bitmap photo,
                      int position,
                      WSAddPhotoWithoutDreamResponse photoWithoutDreamListener){
        super(context,"add_photo",getCompanion());
        this.photoWithoutDreamListener = photoWithoutDreamListener;
        this.photo = photo;
        this.position = position;
        // A user name x gives the caption "@x".
        this.caption = String.format("@%s", user_name);
        this.privacy_status = 1;
        this.sessionid = TBSession.getInstance(context).getSessionId();

        setData();
    }
	
	private void setData(){

		MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The second constructor leaves dream_id at -1, so its form has no dream_id part.
        if (dream_id > 0)
            form.addFormDataPart("dream_id",dream_id+"");
        if(caption != null)
            form.addFormDataPart("caption", caption);
        // -1 is the sentinel that leaves privacy out of the form.
        if(privacy_status != -1)
            form.addFormDataPart("privacy_settings", privacy_status+"");
        if(photo != null){
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 90;
            photo.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            // Re-encodes at quality 80, 70 and so on down to 10 while the JPEG exceeds 256000
            // bytes, so there are at most nine encodings. If even quality 10 is too large, that
            // last encoding is sent anyway.
            while(bos.size() > 256000 && quality > 10){
                System.out.println("photo compress");
                quality -= 10;

                // A fresh stream replaces the old one, so only the latest encoding is uploaded.
                bos = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            form.addFormDataPart("file", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), bos.toByteArray()));
        }

		formBody = form.build();
	}

	
	@Override
    protected void deserializeResponse(){
        if(jsonResponse != null){
            String message = null;
            if(jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            boolean success = true;
            if(jsonResponse.has("success"))
                success = !(jsonResponse.optInt("success") == 0);
            int photo_id = -1;
            if(jsonResponse.has("photo_id"))
                photo_id = jsonResponse.optInt("photo_id");

            if(photoListener != null)
                photoListener.addPhotoResponse(success, message, photo_id);
            // The position stored by the second constructor is passed back on success.
            if(photoWithoutDreamListener != null)
                photoWithoutDreamListener.addPhotoResponse(success, photo_id, message, position);
        }
        else{
            deserializeError();
        }
    }
	
	@Override
    protected void deserializeError(){
		if(photoListener != null)
			photoListener.addPhotoResponse(false, null, -1);
        if(photoWithoutDreamListener != null)
            photoWithoutDreamListener.addPhotoResponse(false, -1, null, -1);
	}

}

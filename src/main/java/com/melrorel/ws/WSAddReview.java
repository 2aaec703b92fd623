/*
 * Posts to add_review either to add a rating with an optional comment and photos, or, through the
 * delete constructor, to send a zero rating for a dream. The reply goes to the add or the delete
 * listener, whichever the constructor set. All constructors store their fields and then call
 * setData, which encodes the inherited formBody from the delete flag and the stored fields.
 */
package com.melrorel.ws;

import android.content.Context;
import android.util.SparseIntArray;

import okhttp3.FormBody;

public class WSAddReview extends WSBaseNew {

	//return
	
	WSAddReviewResponse reviewListener = null;
	WSDeleteReviewResponse deleteListener = null;
	public interface WSAddReviewResponse{
		abstract void addReviewResponse(boolean success, String message);
	}
	public interface WSDeleteReviewResponse{
		abstract void deleteReviewResponse(boolean success, String message);
	}
	
	//parameter
	String sessionid = null;
	String review = null;
	int dream_id = -1;
	int rating = 0;
	boolean delete = false;

    private String photos = null;

    public WSAddReview(Context context,
                       String review,
                       int dream_id,
                       int rate,
                       String sessionid,
                       SparseIntArray photos,
                       WSAddReviewResponse listener){
        super(context,"add_review",getCompanion());
        this.reviewListener = listener;
        this.review = review;
        this.dream_id = dream_id;
        this.sessionid = sessionid;
        this.rating = rate;
        this.delete = false;

        // photos must not be null. An empty array gives "[]".
        this.photos = "[";
        // Photo values 3 and 7 give ["3","7"]; each value is sent as a quoted string.
        for( int i = 0; i < photos.size(); i++){
            this.photos += "\""+photos.valueAt(i)+"\",";
        }
        // The guard keeps "[" intact for an empty array, which yields "[]".
        if (photos.size() > 0)
            this.photos = this.photos.substring(0, this.photos.length() - 1);
        this.photos += "]";

        setData();
    }

	/**
	 * photos stays null here, so the form has no photos field.
	 */
	public WSAddReview(Context context,
            String review,
            int dream_id,
            int rate,
            String sessionid,
            WSAddReviewResponse listener){
		super(context,"add_review",getCompanion());
		this.reviewListener = listener;
		this.review = review;
		this.dream_id = dream_id;
		this.sessionid = sessionid;
		this.rating = rate;
		this.delete = false;

        setData();
	}
	
	/**
	 * Deletion uses the same add_review endpoint; only the flag below tells setData to send rating
	 * 0.
	 */
	public WSAddReview(Context context,
            int dream_id,
            WSDeleteReviewResponse listener){
		super(context,"add_review",getCompanion());
		this.deleteListener = listener;
		this.dream_id = dream_id;
		this.delete = true;

        setData();
	}

	private void setData(){
        FormBody.Builder formBuilder;
		// The add path sends dream_id and rating, plus the comment and photos when they are
		// non-null.
		if(!delete){
            formBuilder = new FormBody.Builder()
					.add("dream_id", Integer.toString(this.dream_id))
					.add("rating", Integer.toString(this.rating));

			if( this.review != null){
                formBuilder.add("comment", this.review);
            }

            if(photos != null)
                formBuilder.add("photos", photos);
		}
		else {
			// The delete path ignores any comment or photos and sends only dream_id with rating
			// "0".
			formBuilder = new FormBody.Builder()
					.add("dream_id", Integer.toString(this.dream_id))
					.add("rating", "0");
		}
		
		formBody = formBuilder.build();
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

            // Only the listener set by the constructor is non-null, so a single callback fires.
            if(reviewListener != null)
                reviewListener.addReviewResponse(success,  message);
            if(deleteListener != null)
                deleteListener.deleteReviewResponse(success,  message);
        }
        else{
            deserializeError();
        }
	}
	
	@Override
    protected void deserializeError(){
		if(reviewListener != null)
			reviewListener.addReviewResponse(false,  null);
		if(deleteListener != null)
			deleteListener.deleteReviewResponse(false,  null);
	}

}

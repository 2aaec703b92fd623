/*
 * Sends add_friend either with a first name and email or with an existing user id, then reports
 * the outcome to a callback. On success the callback receives the first name passed to the
 * constructor, not a value read from the reply.
 */
package com.melrorel.ws;

import android.content.Context;

import okhttp3.FormBody;

public class WSAddFriend extends WSBaseNew {

	private String first_name = null;
    private String email = null;
	
	private WSAddFriendResponse response = null;
	
	public interface WSAddFriendResponse{
		public void responseWSAddFriend(boolean success, String first_name);
		public void responseError(String message);
	}


	
	@Override
    protected void deserializeResponse(){
        // When there is no listener or no parsed reply, this method fires no callback.
        if(response != null && jsonResponse != null){
            // Unlike the other requests here, success requires exactly 1; a missing key reads as 0
            // and counts as failure.
            boolean success = (jsonResponse.optInt("success") == 1);
            if(success){
                response.responseWSAddFriend(true, first_name);
            }
            else{
                String message = jsonResponse.optString("message",null);
                response.responseError(message);
            }
        }
	}
	
	@Override
    protected void deserializeError(){
        if (response != null)
            response.responseError(jsonResponse !=null? jsonResponse.optString("message",null):null);
	}

	public WSAddFriend(Context context, String firstName, String email, WSAddFriendResponse response){
		super(context,"add_friend");
		this.first_name = firstName;
        this.email = email;
		this.response = response;
		formBody = new FormBody.Builder()
				.add("first_name", this.first_name)
                .add("email",this.email)
				.build();
	}

	public WSAddFriend(Context context, int friendId, String firstName, WSAddFriendResponse response){
		// Sends only user_id; email stays null and the first name is kept just for the success
		// callback.
		super(context,"add_friend/");
        this.first_name = firstName;
		this.response = response;
		formBody = new FormBody.Builder()
				.add("user_id", friendId+"")
				.build();
	}
	
}

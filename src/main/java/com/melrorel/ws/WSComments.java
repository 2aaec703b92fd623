/*
 * Fetches the comments of one news item as a JSON array and hands them to the listener as
 * CommentsEntity objects. Entries whose construction throws are dropped, so the list can be
 * shorter than the array.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.CommentsEntity;

import java.util.ArrayList;

public class WSComments extends WSBase {

	public interface WSCommentsResponse {
		void responseWSComments(ArrayList<CommentsEntity> allComments);

		void responseWSCommentsError();
	}
	

	WSCommentsResponse listener = null;

	public WSComments(Context context, WSCommentsResponse listener,int id) {
		// The item id forms the path; for example, id 42 requests "news_comments/42".
		super(context, "news_comments/"+id, getCompainAndGroup());
		this.listener = listener;
		
		// deserializeResponse reads jsonArrayResponse rather than jsonResponse, so this flag has
		// to stay set.
		isResponseArray = true;
	}

	@Override
	protected void deserializeResponse() {
		
		ArrayList<CommentsEntity> wsComments = new ArrayList<>();
		for(int i =0;i<jsonArrayResponse.length();i++){
			try{
				CommentsEntity comment = new CommentsEntity(jsonArrayResponse.optJSONObject(i));
				wsComments.add(comment);
			}catch (Exception e){
				
			}
		}
		
		if (listener != null) {
			listener.responseWSComments(wsComments);
		}
	}

	@Override
	protected void deserializeError() {

	}

}

/*
 * Fetches the user_result record for one scavenger hunt by id from the v2 API. It passes the
 * record to the callback as a single entity, or null when the request fails.
 */
package com.melrorel.ws;

import android.content.Context;
import android.util.Log;

import com.melrorel.entities.ScavengerHuntUserResult;

public class WSScavengerHuntsUserResult extends WSBaseNew {

	private int id;
	
	public interface WSScavengerHuntsUserResultResponse {
		public void scavengerHuntsUserResultResponse(ScavengerHuntUserResult data);
	}

	private WSScavengerHuntsUserResultResponse listener;

	public WSScavengerHuntsUserResult(Context ctx, int id, WSScavengerHuntsUserResultResponse listener) {
		super(ctx, "scavenger_hunts/" + id + "/user_result" , getCompainAndGroup(), "api", "v2");
        this.listener = listener;
        this.id = id;
	}

	@Override
	protected void deserializeResponse() {
        // jsonResponse is dereferenced here and in the entity constructor, so this path expects
        // the base class to have supplied a parsed object.
        Log.e("UserResult", jsonResponse.toString());
        ScavengerHuntUserResult res = new ScavengerHuntUserResult(jsonResponse);

        if (this.listener != null) {
            listener.scavengerHuntsUserResultResponse(res);
        }
	}

	@Override
	protected void deserializeError() {
		if (listener != null) {
			listener.scavengerHuntsUserResultResponse(null);
		}
	}
}

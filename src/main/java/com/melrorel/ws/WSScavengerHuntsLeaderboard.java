/*
 * Fetches the leaderboard of one scavenger hunt by id from the v2 API and hands it to a callback
 * as a list of entities. The base class performs the request. Because the response is flagged as
 * an array, deserializeResponse reads jsonArrayResponse, and deserializeError reports null instead
 * of a list.
 */
package com.melrorel.ws;

import android.content.Context;
import android.util.Log;

import com.melrorel.entities.ScavengerHuntsLeaderboardEntity;

import java.util.ArrayList;

public class WSScavengerHuntsLeaderboard extends WSBaseNew {

	private int id;
	
	public interface ScavengerHuntsLeaderboardResponse {
		public void scavengerHuntsLeaderboardResponse(ArrayList<ScavengerHuntsLeaderboardEntity> data);
	}

	private ScavengerHuntsLeaderboardResponse listener;

    public WSScavengerHuntsLeaderboard(Context ctx, int id, ScavengerHuntsLeaderboardResponse listener) {
		super(ctx, "scavenger_hunts/" + id + "/leaderboard" , getCompainAndGroup(), "api", "v2");
        this.listener = listener;
        this.id = id;

        // Set in the constructor so the body is read as a JSON array into jsonArrayResponse, which
        // deserializeResponse loops over.
        this.isResponseArray = true;
	}

	@Override
	protected void deserializeResponse() {
        Log.e("Leaderboard", String.valueOf(jsonArrayResponse));
		ArrayList<ScavengerHuntsLeaderboardEntity> res = new ArrayList<>();

        // A null array yields an empty list rather than null, so callers can tell an empty board
        // from a failed request, which deserializeError reports as null.
        if (jsonArrayResponse != null) {
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                try {
                    res.add(new ScavengerHuntsLeaderboardEntity(jsonArrayResponse.getJSONObject(i)));
                } catch (Exception ex) {

                }
            }
        }

        if (this.listener != null) {
            listener.scavengerHuntsLeaderboardResponse(res);
        }
	}

	@Override
	protected void deserializeError() {
        if (listener != null) {
            listener.scavengerHuntsLeaderboardResponse(null);
        }
	}
}

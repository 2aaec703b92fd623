/*
 * Registers a game nickname by posting it as JSON and reports a single string to the listener. On
 * success, the reply is inserted into Realm as a UserEntity before the listener receives
 * "success". On error, the listener gets the server's message, a localized fallback, or "Error".
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.UserEntity;
import com.melrorel.mobile.R;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import org.json.JSONObject;

public class WSCheckUsername extends WSBaseNew {
	public static final String exists = "username_exists";
	public static final String not_allowed = "not_allowed_username";
	public static final String ok = "ok";


	public interface WSCheckUsernameResponse {
		void checkUsernameResponse(String message);
	}

	private WSCheckUsernameResponse listener;

	public WSCheckUsername(Context context, String username, WSCheckUsernameResponse listener) {
		super(context, "games/register_username/","api","v2");

		this.listener = listener;
		// Builds {"game_user_nick": username}. An exception while building is swallowed, so the
		// request goes ahead with whatever postJson holds at that point.
		try {
			postJson = new JSONObject();
			postJson.put("game_user_nick", username);
		}catch (Exception e){}
	}

	@Override
  protected void deserializeResponse() {
		LLog.INSTANCE.e("WSCheckUsername",jsonResponse.toString());
		// The insert call is made before the listener is told.
		RealmManager.insertRecordinRealm(new UserEntity(jsonResponse,getContext()));
		if (listener != null) {
			listener.checkUsernameResponse("success");
		}
	}

	@Override
  protected void deserializeError() {
		if (jsonResponse != null) {
			if (listener != null) {
				// Uses the reply's "message" when present, otherwise the localized username_exists
				// text.
				listener.checkUsernameResponse(jsonResponse.optString("message",getContext().getText(R.string.username_exists).toString()));

			}
		} else {
			if (listener != null) {
				listener.checkUsernameResponse("Error");
			}
		}
	}


}

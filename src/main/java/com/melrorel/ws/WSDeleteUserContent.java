/*
 * Requests deletion of the user's profile, optionally with a comment, and signals completion
 * through a no-argument callback.
 */
package com.melrorel.ws;

import android.content.Context;
import android.text.TextUtils;

import com.melrorel.utils.LLog;

import okhttp3.FormBody;

public class WSDeleteUserContent extends WSBaseNew {

	public interface wsDeleteUserContent {
		void wsdeleted();

	}

	private wsDeleteUserContent listener;
	private String comment;

	public WSDeleteUserContent(Context context,String comment, wsDeleteUserContent listener) {
		super(context, "delete_profile");
		this.listener=listener;
		this.comment = comment;
		// TextUtils.isEmpty is true for both null and "". In either case an empty form body is
		// posted instead of a blank comment field.
		if (TextUtils.isEmpty(comment)){
			formBody = new FormBody.Builder().build();
		}else {
			formBody = new FormBody.Builder().add("comment",comment).build();
		}

	}

	@Override
	protected void deserializeResponse() {

		// The reply content is only logged; the listener receives no data from it.
		LLog.INSTANCE.e("del",jsonResponse.toString());

		if (listener != null) {
			listener.wsdeleted();

		}
	}

	@Override
	protected void deserializeError() {


	}

}

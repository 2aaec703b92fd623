/*
 * Posts a comment for the given dream id to news_comments as a form with a single comment field,
 * and reports success or error to the listener.
 */
package com.melrorel.ws;

import android.content.Context;

import okhttp3.FormBody;

public class WSSendComment extends WSBase {
    WSSendCommentResponse listener = null;
    String comment = null;
    String sessionid = null;

    public WSSendComment(Context ctx, WSSendCommentResponse listener, String comment, int dream_id, String sessionid) {
	super(ctx, "news_comments/" + dream_id, WSBase.getCompainAndGroup());
	this.listener = listener;
	this.comment = comment;
	this.sessionid = sessionid;

	postBody = new FormBody.Builder().add("comment", this.comment)
		.build();
    }

    @Override
    protected void deserializeResponse() {
	// Any response that reaches this method counts as success: the body is not inspected, and true
	// is always passed.
	if (listener != null)
	    listener.responseWSSendComment(true);
    }

    @Override
    protected void deserializeError() {
	if (listener != null)
	    listener.responseWSSendCommentError();
    }

    public interface WSSendCommentResponse {
	public void responseWSSendComment(Boolean res);

	public void responseWSSendCommentError();
    }
}

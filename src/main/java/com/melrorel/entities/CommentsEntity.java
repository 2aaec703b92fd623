/*
 * Holds one comment parsed from a JSON object: author, comment text and submit time in
 * milliseconds.
 */
package com.melrorel.entities;

import java.io.Serializable;

import org.json.JSONObject;

public class CommentsEntity implements Serializable {
	private static final long serialVersionUID = -4962712856116248623L;
	private String comment;
	private long submit_date;
	private String author;
	
	public CommentsEntity(JSONObject jsonObject){
		// A null JSON object leaves all fields unset. Missing keys give optString's empty string
		// and optLong's 0.
		if(jsonObject != null){
			setAuthor(jsonObject.optString("author"));
			setComment(jsonObject.optString("comment"));
			// The JSON value is multiplied by 1000, treating it as seconds, so 1500000000 becomes
			// 1500000000000 milliseconds.
			setSubmit_date(jsonObject.optLong("submit_date")*1000);
		}
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public long getSubmit_date() {
		return submit_date;
	}

	public void setSubmit_date(long submit_date) {
		this.submit_date = submit_date;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
	
}

/*
 * Collects the comments shown on one screen in a list that is created lazily.
 */
package com.melrorel.entities;

import java.util.ArrayList;

public class CommentsScreenEntity {
	private ArrayList<CommentsEntity> comments;

	public ArrayList<CommentsEntity> getCommnets() {
		return comments;
	}

	public void setComments(ArrayList<CommentsEntity> comments) {
		this.comments = comments;
	}
	
	public void addComments(CommentsEntity comment) {
		// The list is created on the first add, so getCommnets returns null until a comment is
		// added or setComments is called.
		if(comments ==null)comments = new ArrayList<>();
		comments.add(comment);
	}
}

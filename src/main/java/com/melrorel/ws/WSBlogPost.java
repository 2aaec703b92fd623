/*
 * Requests "blog/<id>" and wraps the whole JSON response in one BlogPostEntity for the listener;
 * deserializeError is empty, so a failed request produces no callback.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.BlogPostEntity;

public class WSBlogPost extends WSBaseNew{

	WSBlogPostsResponse listener = null;

	public WSBlogPost(Context mContext,WSBlogPostsResponse listener, int id ){
		super(mContext, "blog/"+id, getCompainAndGroup());
		this.listener = listener;
	}

	public interface WSBlogPostsResponse{
		void responseWSBlogPost(BlogPostEntity blog);
		void responseWSBlogPostError();
	}

	@Override
	protected void deserializeResponse() {
		// The entity is built even when no listener is set.
		BlogPostEntity block = new BlogPostEntity(jsonResponse,getContext());
		if (listener != null){
			listener.responseWSBlogPost(block);
		}
	}

	@Override
	protected void deserializeError() {

	}

}

/*
 * Fetches the t2d_details record for one id and passes it to the listener as a T2DDetailsEntity
 * built from the JSON object and the context.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.T2DDetailsEntity;

public class WST2DDetails extends WSBaseNew {

	WST2DDetailsRespones listener = null;

	public WST2DDetails(Context ctx, int id, WST2DDetailsRespones listener) {
		super(ctx, "t2d_details/" + id, WSBaseNew.getCompainAndGroup());
		this.listener = listener;
	}

	@Override
	protected void deserializeResponse() {
		// The entity is constructed only when a listener exists.
		if (listener != null)
			listener.responseWST2DDetails(new T2DDetailsEntity(jsonResponse,
					mContext));
	}

	@Override
	protected void deserializeError() {

	}

	public interface WST2DDetailsRespones {
		public void responseWST2DDetails(T2DDetailsEntity arr);

		public void responseWST2DDetailsError();
	}

}

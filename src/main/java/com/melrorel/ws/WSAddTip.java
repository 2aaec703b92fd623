/*
 * Posts a tip text for a dream to add_tip and passes the success flag and server message to a
 * listener. sessionid is kept in a field, but the form carries only dream_id and tip_text.
 */
package com.melrorel.ws;

import android.content.Context;

import okhttp3.FormBody;

public class WSAddTip extends WSBaseNew {

	//return
	
	WSAddTipResponse tipListener = null;
	public interface WSAddTipResponse{
		public abstract void addTipResponse(boolean success, String message);
	}
	
	//parameter
	String sessionid = null;
	String tip = null;
	int dream_id = -1;
	
	public WSAddTip(Context context,
            String tip,
            int dream_id,
            String sessionid,
            WSAddTipResponse listener){
		super(context,"add_tip",getCompanion());
		this.tipListener = listener;
		this.tip = tip;
		this.dream_id = dream_id;
		this.sessionid = sessionid;
		
		
		FormBody.Builder formBuilder = new FormBody.Builder()
				.add("dream_id", Integer.toString(this.dream_id))
				.add("tip_text", this.tip);
	
		
		formBody = formBuilder.build();
	}

	@Override
    protected void deserializeResponse(){
        if(jsonResponse != null){
            String message = null;
            if(jsonResponse.has("message"))
                message = jsonResponse.optString("message");
            boolean success = true;
            // With no success key the reply counts as success; any nonzero value also counts as
            // success.
            if(jsonResponse.has("success"))
                success = !(jsonResponse.optInt("success") == 0);

            if(tipListener != null)
                tipListener.addTipResponse(success,  message);
        }
        else{
            deserializeError();
        }
	}
	
	@Override
    protected void deserializeError(){
		// Reached for a null reply as well as for transport errors, always with a null message.
		if(tipListener != null)
			tipListener.addTipResponse(false,  null);
	}

}

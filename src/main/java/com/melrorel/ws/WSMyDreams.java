/*
 * Fetches the "my_dreams/" array through WSBase and passes the parsed DreamEntity list to
 * WSMyDreamsResponse.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;

import java.util.ArrayList;

public class WSMyDreams extends WSBase {

    WSMyDreamsResponse listener;

    public WSMyDreams(Context mContext, WSMyDreamsResponse interfaceWS) {
        super(mContext, "my_dreams/");
        listener = interfaceWS;
        isResponseArray = true;
    }


    @Override
    protected void deserializeResponse() {
        ArrayList<DreamEntity> res = new ArrayList<>();
        // Any exception on an entry is swallowed without logging, so that entry is simply missing
        // from the list.
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                DreamEntity de = new DreamEntity(jsonArrayResponse.getJSONObject(i),mContext);
                res.add(de);
            } catch (Exception e) {
            }
        }

        if (listener != null) {
            listener.myMyDreamsResponse(res);
        }
    }


    /**
     * The body is empty, so this class never calls myMyDreamsError.
     */
    @Override
    protected void deserializeError() {

    }

    public interface WSMyDreamsResponse {
        public void myMyDreamsResponse(ArrayList<DreamEntity> list);
        public void myMyDreamsError();
    }

}

/*
 * Has no endpoint or companion. Its async() makes no request: it calls the listener right away, on
 * the calling thread, and returns 1.
 */
package com.melrorel.ws;

import android.content.Context;

public class WSEmpty extends WSBaseNew {
    public interface EmptyResponse {
        void emptyResponse();
    }
    EmptyResponse emptyListener = null;

    public WSEmpty(Context ctx, EmptyResponse listener) {
        super(ctx, null, null);
        emptyListener = listener;
    }

    @Override
    public int async() {
        if (emptyListener!=null)
            emptyListener.emptyResponse();
        return 1;
    }

    @Override
    protected void deserializeError() {
    }

    @Override
    protected void deserializeResponse() {
    }
}

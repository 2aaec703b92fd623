package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

/**
 * Dreams carrying one tag. type tells the server what the id is (0 a tag, 1 a dream icon). The
 * optional sort string may start with "?" or "&" and is joined to the query.
 */
public class WSTagDream extends WSBaseNew {

    public interface WsTagDreamInterface {
        void wsTagDream(ArrayList<DreamEntity> dreams);
    }

    private WsTagDreamInterface listener;

    public WSTagDream(Context context, WsTagDreamInterface listener, int tagId, int type) {
        this(context, listener, tagId, type, null);
    }

    public WSTagDream(Context context, WsTagDreamInterface listener, int tagId, int type, String query) {
        super(context, "tag_dreams/" + tagId, getCompanion("type=" + type
                + (query != null && query.length() > 1 ? "&" + query.replaceFirst("^[?&]", "") : "")));
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {
        ArrayList<DreamEntity> dreams = new ArrayList<>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                dreams.add(new DreamEntity(jsonArrayResponse.getJSONObject(i), mContext));
            } catch (Exception e) {
                LLog.INSTANCE.e("WSTagDream", e.toString());
            }
        }
        if (listener != null)
            listener.wsTagDream(dreams);
    }

    @Override
    protected void deserializeError() {
    }
}

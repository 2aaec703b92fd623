/*
 * Fetches the video list as a JSON array and turns each element into a VideoRealmModel. It
 * registers the resulting list with ItemsOrderRealmModel and passes it to the listener. Errors are
 * not reported to the listener.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.entities.realm.ItemsOrderRealmModel;
import com.melrorel.entities.realm.VideoRealmModel;

import java.util.ArrayList;

public class WSVideoList extends WSBaseNew {

    public interface wsVideoList {
        void wsVideoListResponse(ArrayList<VideoRealmModel> listin);
    }

    private wsVideoList listener;

    public WSVideoList(Context context, wsVideoList listener) {
        super(context, "videos", getCompainAndGroup());
        this.listener = listener;
        isResponseArray = true;
    }

    @Override
    protected void deserializeResponse() {

        VideoRealmModel video;
        ArrayList<VideoRealmModel> listin = new ArrayList<>();

        // Each element is parsed on its own, so a bad element drops only itself and the rest are
        // still listed.
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                video = new VideoRealmModel(jsonArrayResponse.getJSONObject(i), mContext);
                listin.add(video);
            } catch (Exception ignored) {
            }
        }

        ItemsOrderRealmModel.getInstance().setVideoList(listin, mContext);
        if (listener != null) {
            listener.wsVideoListResponse(listin);
        }
    }

    @Override
    protected void deserializeError() {

    }

}

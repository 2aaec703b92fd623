package com.melrorel.ws;

import android.content.Context;

import com.melrorel.activity.BaseActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.UnityAssetEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Ws for handling getting of the unity asset bundles
 */
public class WSArFiles extends WSBaseNew {

    /**
     * Callback to be called on completion of the WS
     */
    public interface ArFilesResponse{
        void onFinish(List<UnityAssetEntity> assets);
    }

    /**
     * Internal instance of the interface to call callbacks
     */
    private ArFilesResponse listener;


    /**
     * Requests the AR files of the main companion, or of the configured one if none is set
     * @param app current app context
     */
    public WSArFiles(Context app, ArFilesResponse listener) {
        // The companion falls back to the configured value when no main companion is set.
        super(app, "ar_files", "companion=" +(BaseActivity.mainCompanion != null? BaseActivity.mainCompanion : Config.wsCompanion));
        this.isResponseArray = true;
        // Version checking is turned off for this request.
        this.checkVersion = false;
        this.listener = listener;
    }

    /**
     * Override to handle array response
     */
    @Override
    protected void deserializeResponse() {
        List<UnityAssetEntity> assets = new ArrayList<>();

        // A null or empty array yields an empty list, not null; null is reserved for
        // deserializeError.
        if(jsonArrayResponse != null && jsonArrayResponse.length() > 0){
            for(int i = 0; i < jsonArrayResponse.length(); i++){

                try{
                    if(jsonArrayResponse.optJSONObject(i) != null){
                        assets.add(new UnityAssetEntity(jsonArrayResponse.optJSONObject(i)));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

        if(listener != null){
            listener.onFinish(assets);
        }
    }

    /**
     * If error triggers when servicing
     */
    @Override
    protected void deserializeError() {
        if(listener != null){
            listener.onFinish(null);
        }
    }
}

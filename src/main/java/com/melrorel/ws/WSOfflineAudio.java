/*
 * Downloads the audio files listed for offline use, records each stored file in Realm and reports
 * paging metadata. For each entry in "objects", the file at its "url" is saved into the cache
 * folder, and an OfflineImageObject pairs that url with the local path. Metadata from "meta" is
 * sent to the caller's interface, and the audio item's download status is reported as 1.
 */
package com.melrorel.ws;

import android.content.Context;

import com.melrorel.activity.MyApplication;
import com.melrorel.entities.MetaDataEntity;
import com.melrorel.entities.OfflineSettingsFile.OfflineImageObject;
import com.melrorel.mobile.R;
import com.melrorel.utils.IO;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;

import java.util.ArrayList;

import org.json.JSONArray;

public class WSOfflineAudio extends WSBaseNew {
    /**
     * Loop counter kept as a field; it is reset to 0 at the start of each response.
     */
    private int itterator;
    private OfflineAudioMetaInterface offlineAudioMetaInterface;

    public interface OfflineAudioMetaInterface {
        void audioMetaData(MetaDataEntity metaDataEntity);

    }

    public WSOfflineAudio(Context context, String companion, String point, OfflineAudioMetaInterface audioMetaInterface) {
        // Uses api v2; point is appended directly after the companion value, with no separator
        // added here.
        super(context, "offline/audio", "companion=" + companion + point, "api", "v2");
        offlineAudioMetaInterface = audioMetaInterface;
        checkVersion = false;
    }

    public WSOfflineAudio(Context context, String companion, int offset, int limit, String point, OfflineAudioMetaInterface audioMetaInterface) {
        // Offset and limit select a slice of the audio list, e.g. offset 0 and limit 50 for the
        // first batch.
        super(context, "offline/audio", "companion=" + companion + "&offset=" + offset + "&limit=" + limit + point, "api", "v2");
        offlineAudioMetaInterface = audioMetaInterface;

        checkVersion = false;

    }


    @Override
    protected void deserializeResponse() {
        if (jsonResponse != null && jsonResponse.optJSONArray("objects") != null) {
            JSONArray jsonArray = jsonResponse.optJSONArray("objects");
            ArrayList<OfflineImageObject> arr = new ArrayList<>();

            for (itterator = 0; itterator < jsonArray.length(); itterator++) {
                // The entry's "url" is passed as the file source; only successful downloads are
                // recorded.
                String url = jsonArray.optJSONObject(itterator) != null ? jsonArray.optJSONObject(itterator).optString("url") : "";
                // Each download returns its result before the next one starts, so this loop runs
                // until every file has been tried.
                if (IO.downloadFile(MyApplication.getAppContext(), url, "cache", false)) {
                    // The local path is the app storage path plus /cache/ and the file name taken
                    // from the url.
                    arr.add(new OfflineImageObject(url, IO.getPath(mContext) + "/cache/" + IO.getFileName(url)));
                }
            }
            // Runs even when no download succeeded, in which case the list is empty.
            RealmManager.insertRecordinRealm(arr);
        }
        if (jsonResponse != null && jsonResponse.optJSONObject("meta") != null) {
            MetaDataEntity metaDataEntity = new MetaDataEntity(jsonResponse.optJSONObject("meta"));
            if (offlineAudioMetaInterface != null)
                offlineAudioMetaInterface.audioMetaData(metaDataEntity);
            if (offlineDownloadStatusInterface != null) {
                LLog.INSTANCE.e("audio", "audio" + R.id.offline_audio);
                // The status 1 report depends on "meta" being present, not on any download
                // succeeding.
                offlineDownloadStatusInterface.downloadStatusChange(R.id.offline_audio, 1);

            }
        }
    }

    @Override
    protected void deserializeError() {

    }
}

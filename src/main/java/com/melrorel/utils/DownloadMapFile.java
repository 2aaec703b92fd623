/*
 * Downloads one map file on a worker thread by handing the configured map tiles URL with companion
 * appended to IO.fileDownload, along with the extraction size callback. On the main thread it then
 * calls the listener's downloadedOk or downloadError according to the returned flag.
 */
package com.melrorel.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.melrorel.services.OfflineMapExtractionSizeInterface;
import com.melrorel.utils.maps.MapDownloadedAlready;

public class DownloadMapFile extends AsyncTask<Void, Integer, Boolean> {

    /**
     * The field is static, so every instance uses the context from the most recently constructed
     * task.
     */
    private static Context context;
    private String companion;
    private MapDownloadedAlready listener;
    private OfflineMapExtractionSizeInterface mapExtractionSizeInterface;


    public DownloadMapFile(Context context, String companion, MapDownloadedAlready listener, OfflineMapExtractionSizeInterface mapExtractionSizeInterface) {
        DownloadMapFile.context = context;
        this.companion = companion;
        this.listener = listener;
        this.mapExtractionSizeInterface = mapExtractionSizeInterface;

    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // companion is both the URL suffix and a separate argument to IO.fileDownload.
        return IO.fileDownload(com.melrorel.config.Service.mapTilesUrl + companion, context, companion,mapExtractionSizeInterface);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (listener != null) {
            if (aBoolean) {
                listener.downloadedOk();
            } else {
                listener.downloadError();
            }
        }
    }
}

/*
 * Downloads each URL in the first list given to execute into the app's "cache" folder on a worker
 * thread and records the URL and local path as an ImageByte row in the online Realm. Progress goes
 * to the listener's getProgress from onProgressUpdate after each URL and once more from
 * onPostExecute with the list size. Only lists[0] is read, so extra lists passed to execute are
 * ignored.
 */
package com.melrorel.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.melrorel.activity.ProgressListener;
import com.melrorel.entities.realm_online.ImageByte;

import io.realm.Realm;

import java.util.ArrayList;

public class DownloadImages extends AsyncTask<ArrayList<String>, Integer, Integer> {

    private Context context;
    private ProgressListener listener;


    public DownloadImages(Context context, ProgressListener listener) {
        this.context = context;
        this.listener = listener;
        LLog.INSTANCE.e("DownloadImages", "DownloadImages");
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if (listener != null) {
            listener.getProgress(integer);
        }

    }

    @Override
    protected Integer doInBackground(ArrayList<String>... lists) {
        LLog.INSTANCE.e("doInBackground", "doInBackground");
        // The Realm instance is opened on the worker thread and is used only inside this loop.
        Realm realm = Realm.getInstance(RealmManager.getOnlineConfig());
        for (int i = 0; i < lists[0].size(); i++) {
            // A missing file is downloaded at once; a file already on disk is downloaded again
            // only when the Realm has no row for its URL.
            if (!IO.isFileExists(IO.getPath(context) + "/cache/" + IO.getFileName(lists[0].get(i)))) {
                if (IO.downloadFile(context, lists[0].get(i), "cache", false)) {
                    try {
                        ImageByte newImage = new ImageByte();
                        newImage.setUrl(lists[0].get(i));
                        newImage.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(lists[0].get(i)));
                        // Each row is written in its own transaction, and a failed write is logged
                        // so the loop goes on to the next URL.
                        realm.executeTransaction(r -> r.insertOrUpdate(newImage));
                    } catch (Exception e) {
                        LLog.INSTANCE.e("downloadImageExc", " " + e.toString());
                    }
                }
            } else {
                ImageByte imageByte = RealmManager.getSingleObject("url", lists[0].get(i), ImageByte.class);
                if (imageByte == null)
                    if (IO.downloadFile(context, lists[0].get(i), "cache", true)) {
                        try {
                            ImageByte newImage = new ImageByte();
                            newImage.setUrl(lists[0].get(i));
                            newImage.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(lists[0].get(i)));
                            realm.executeTransaction(r -> r.insertOrUpdate(newImage));
                        } catch (Exception e) {
                            LLog.INSTANCE.e("downloadImageExc", " " + e.toString());
                        }
                    }
            }
            // The listener receives i + 1 on the main thread.
            publishProgress(i);
        }
        if (realm != null) {
            realm.close();
        }
        // This is the list size, not the number of successful downloads, so three URLs with one
        // failure still report 3.
        return lists[0].size();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            // For a list of 3 the listener sees 1, 2 and 3 here, then 3 again from onPostExecute.
            listener.getProgress(values[0] + 1);
        }
    }
}

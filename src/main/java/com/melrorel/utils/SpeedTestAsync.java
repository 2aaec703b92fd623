/*
 * Estimates download speed by timing a full download to a local path in the background. The file
 * is then deleted, and the formatted rate goes to the callback on the main thread.
 */
package com.melrorel.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class SpeedTestAsync extends AsyncTask<String, Void, String> {

    private String filePath;
    private InputStream input;
    private OutputStream output;

    private SetBandwidthInterface item;
    private Context context;

    private File file;
    private String bandwidth;

    private long time;
    private float fTime;

    public SpeedTestAsync(SetBandwidthInterface item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    protected String doInBackground(String... string) {


        // Expects the URL at index 0 and the temporary file path at index 1.
        String link = string[0];
        filePath = string[1];


        try {
            try {
                file = new File(filePath);
                long t1 = System.currentTimeMillis();

                IO.downloadFileFromUrl(link, file);

                time = (System.currentTimeMillis() - t1);

                fTime = ((float) time / 1.0F);
                // Bits divided by milliseconds equals kilobits per second: 250,000 bytes in 1,000
                // ms gives 2,000,000 / 1,000 = 2000.00 kb/s.
                bandwidth = String.format("%.2f", ((file.length() * 8L) / fTime)) + " kb/s";

            } catch (Exception e) {
                LLog.INSTANCE.e("FILE_DOWNLOAD_ERROR", e.getMessage() );
            }
        } catch (Throwable e) {
        }
        // The file is deleted whether or not the download succeeded. On failure bandwidth stays
        // null and the callback gets an empty string.
        IO.deleteFile(context, filePath);

        return bandwidth;
    }

    @Override
    protected void onPostExecute(String str) {
        this.item.setBandwidth((str != null) ? str : "");
        super.onPostExecute(str);
    }
}

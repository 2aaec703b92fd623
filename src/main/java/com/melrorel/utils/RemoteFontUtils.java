/*
 * Loads server-supplied fonts stored as files named font<id> under a fonts folder and applies them
 * to TextViews. downloadFontIfNeeded makes sure the file exists, fetching it through a background
 * task when online, and reports the outcome to a listener. setRemoteFont later builds a Typeface
 * from that file. Successfully built Typefaces are kept in a static map by font id, so each file
 * is parsed once per process.
 */
package com.melrorel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.TextView;

import com.melrorel.config.Service;
import com.melrorel.ws.WSBase;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RemoteFontUtils {

    /**
     * Created lazily on the first miss. Only successful loads are stored, so a missing or
     * unreadable font is retried from disk on every call.
     */
    private static Map<Integer, Typeface> cache = null;

    public static void setRemoteFont(TextView textView, int fontId) {
        if (textView == null) return;

        if (cache != null && cache.containsKey(fontId)) {
            //use cached Typeface
            textView.setTypeface(cache.get(fontId));
        } else {
            //try to load font file
            if (cache == null) {
                cache = new HashMap<>();
            }
            Typeface typeface = loadTypeface(textView.getContext(), fontId);
            if (typeface != null) {
                textView.setTypeface(typeface);
                cache.put(fontId, typeface);
            }
        }
    }

    /**
     * Returns null when IO.getFile gives null or Typeface creation throws; the exception is
     * dropped.
     */
    public static Typeface loadTypeface(Context context, int fontId) {
        try {
            File fontFile = IO.getFile(context, "fonts/font" + fontId);
            if (fontFile != null) {
                return Typeface.createFromFile(fontFile);
            }
        } catch (Exception err) {

        }
        return null;
    }

    public static void downloadFontIfNeeded(Context context, int fontId, RemoteFontDownloadListener listener) {
        downloadFontIfNeeded(context, fontId, listener, null);
    }

    public static void downloadFontIfNeeded(Context context, int fontId, RemoteFontDownloadListener listener,
                                            String compCodeInput) {

        // When offline and the font is not stored yet, the listener gets false and no download
        // is started.
        if (OfflineUtils.isOffline(context)
                && !IO.isFileExists(context, String.format(Locale.getDefault(), "fonts/font%d", fontId))) {
            if (listener != null) {
                listener.onFinish(false);
            }
            return;
        }

        // A stored file reports true at once, even for a font id of zero or below. Otherwise only
        // positive ids are downloaded and the rest report false. In these immediate cases the
        // listener runs on the calling thread, while a download reports from onPostExecute on the
        // main thread.
        if (IO.isFileExists(context, String.format(Locale.getDefault(), "fonts/font%d", fontId))){
            if (listener != null) {
                listener.onFinish(true);
            }
        } else if (fontId > 0) {
            DownloadTask downloadTask = new DownloadTask(context, fontId, listener);
            // A null company code falls back to WSBase.getCompanion().
            String compCode = compCodeInput == null ? WSBase.getCompanion() : compCodeInput;
            String urlToRead = Service.buildURL("fonts/" + fontId, compCode, "compapi", "1.0");
            downloadTask.execute(urlToRead);
        } else if (listener != null) {
            listener.onFinish(false);
        }
    }

    public interface RemoteFontDownloadListener {
        void onFinish(boolean success);
    }

    private static class DownloadTask extends AsyncTask<String, Integer, Boolean> {

        private Context mContext;
        private int mFontId;
        private PowerManager.WakeLock mWakeLock;
        private RemoteFontDownloadListener mListener;

        public DownloadTask(Context ctx, int font, RemoteFontDownloadListener listener) {
            mContext = ctx;
            mFontId = font;
            mListener = listener;
        }

        @Override
        protected Boolean doInBackground(String... urlArray) {
            try {
                String fontFileName = "font" + mFontId;
                File dirFile = IO.createDir(mContext, "fonts", null);
                File fontFile = new File(dirFile, fontFileName);
                // The file may have appeared between the caller's check and this background run,
                // so an existing file counts as success without downloading.
                if (fontFile.exists()) {
                    return true;
                }

                String downloadUrl = urlArray[0];
                IO.downloadFileFromUrl(downloadUrl, fontFile);
            } catch (MalformedURLException e) {
                LLog.INSTANCE.e("IO", "Error", e);
                return false;
            } catch (IOException | NullPointerException e) {
                LLog.INSTANCE.e("IO", "Error at downloading/saving resource", e);
                return false;
            }  catch (Exception e) {
                LLog.INSTANCE.e("IO", "Unknown Error", e);
                return false;
            }
            return true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            // The partial wake lock is acquired here and released in onPostExecute after the
            // listener has been notified.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (mListener != null) {
                // A null result is treated as failure.
                mListener.onFinish(result != null ? result : false);
            }
            mWakeLock.release();
        }
    }
}

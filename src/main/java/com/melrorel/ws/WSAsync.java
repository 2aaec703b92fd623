/*
 * Runs one or more WSBase requests in order on a background thread and can show a progress view
 * while they run. A static counter tracks how many tasks with a progress view are in flight, so a
 * view shared by overlapping tasks is hidden only when the last one finishes. Before starting,
 * execute() checks reachability with a DNS lookup. When that fails and the app is not in offline
 * mode, a no-internet dialog is shown through the shared BaseActivity.dialog and the task does not
 * start. A later execute() that finds a connection, or a finishing task, dismisses that dialog.
 */
package com.melrorel.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.melrorel.activity.BaseActivity;
import com.melrorel.dialog.NoInternetDialog;
import com.melrorel.utils.LLog;
import com.melrorel.utils.OfflineUtils;

import java.net.InetAddress;

public class WSAsync extends AsyncTask<Void, Void, Void> implements View.OnClickListener {
    private long time;
    
    private WSBase[] ws = null;
    private View progress = null;

    private Context mContext = null;
    
    private static int async_with_progress_counter = 0;

    public WSAsync(View progress, WSBase... ws) {
        this.ws = ws;
        this.progress = progress;
        // The counter rises here, at construction, not when the task starts.
        if (progress != null)
            async_with_progress_counter++;
    }

    public WSAsync(WSBase... ws) {
        this.ws = ws;
    }

    public WSAsync(WSBase ws, View progress) {
        this(progress,ws);
    }
    
    @Override
    protected void onPreExecute() {
        time = System.currentTimeMillis();
        if(progress!=null)
        	progress.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void onPostExecute(Void result) {
        if (progress != null && async_with_progress_counter > 0)
            async_with_progress_counter--;
        // The dialog and view changes are posted to the main looper.
        new Handler(Looper.getMainLooper()).post(()->{
            try {
                if (BaseActivity.dialog != null) {
                    if (BaseActivity.dialog.isShowing())
                        BaseActivity.dialog.dismiss();

                    BaseActivity.dialog = null;
                }
            } catch (Exception ex) {
            }
            // For example, two tasks share one view: the first to finish leaves the count at 1 and
            // the view stays; the second brings it to 0 and hides the view.
            if (progress != null && async_with_progress_counter == 0)
                progress.setVisibility(View.GONE);

            // time now holds the elapsed milliseconds since onPreExecute.
            time = System.currentTimeMillis() - time;
        });


    }

    @Override
    protected Void doInBackground(Void... arg0) {
        if (ws != null) {
            for (WSBase i : ws) {
                try {
                    // Each request gets this task. An exception from one request is logged and
                    // turned into that request's deserializeError, and the loop goes on with the
                    // next request.
                    i.update(this);
                } catch (Exception e) {
                    LLog.INSTANCE.e("WSAsync",e.toString());
                    e.printStackTrace();
                    i.deserializeError();
                }
            }
        }

        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public void execute() {
        LLog.INSTANCE.e("ws",ws[0].mKey + " " + ws.length);
        if(ws.length>0 && ws[0]!=null)
            mContext = ws[0].getContext();
        // Without a context no reachability check is made, and the task runs on the thread pool
        // executor, so it can run in parallel with other tasks.
        if(mContext==null) {
            super.executeOnExecutor(THREAD_POOL_EXECUTOR);
            return;
        }
        // In offline mode no dialog is shown. A dialog is created only when none is already
        // shared.
        if(!isInternetAvailable() && !OfflineUtils.isOffline(mContext)) {
            new Handler(Looper.getMainLooper()).post(()->{
                if (BaseActivity.dialog == null) {
                    try {
                        BaseActivity.dialog = new NoInternetDialog(mContext.getApplicationContext(), this);
                        BaseActivity.dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        // If the task does not start, the counter is decremented here, because onPostExecute will
        // not run. The plain execute() used here runs on AsyncTask's default serial executor.
        if(isInternetAvailable() || OfflineUtils.isOffline(mContext)) {
            try {
                if (BaseActivity.dialog != null) {
                    if (BaseActivity.dialog.isShowing())
                        BaseActivity.dialog.dismiss();

                    BaseActivity.dialog = null;
                }
            } catch (Exception ex) {
            }
            super.execute();
        } else if (progress != null && async_with_progress_counter > 0) {
            async_with_progress_counter--;
        }

    }

    /**
     * Returns true when the host name resolves and false on any exception. The lookup blocks the
     * thread that calls execute().
     */
    private boolean isInternetAvailable() {
        try
        {
            InetAddress ipAddr = InetAddress.getByName("travel-service.example");
            return !ipAddr.equals("");
        }
        catch (Exception e)
        {
            return false;
        }

    }


}

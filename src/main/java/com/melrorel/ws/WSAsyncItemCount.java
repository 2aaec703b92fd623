/*
 * Loads paged lists from several WSBase requests in two passes on a background thread and reports
 * progress to a listener. The first pass adds "/0/0" to each request key and collects each
 * request's total through the TotalCountListener callback into mItemCounts, one entry per request
 * in order, then reports the sum. The second pass pages each request with keys ending "/start/100"
 * until a page comes back empty or start reaches that request's total. Each request's mKey is
 * overwritten during these calls.
 */
package com.melrorel.ws;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class WSAsyncItemCount extends AsyncTask<Void, Integer, Void> implements WSBase.TotalCountListener {


    WSBase[] ws = null;
    Context mContext = null;
    private WsAsyncItemCountListener mListener;

    /**
     * Sum of all totals reported in the first pass.
     */
    private int mCalculatedSize = 0;
    /**
     * Holds one count per request, matched by index with ws.
     */
    private List<Integer> mItemCounts;

    public WSAsyncItemCount(WsAsyncItemCountListener listener, WSBase... ws) {
        this.ws = ws;
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onServiceStarted();
        }
    }

    @Override
    protected void onPostExecute(Void result) {

        if (mListener != null) {
            mListener.onServiceFinished();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        if (mListener != null) {
            mListener.onProgressChanged(values[0]);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {


        if (ws != null) {
            int verificationKey = 0;
            mItemCounts = new ArrayList<>();
            // Requests with zero offset and size only report the total count
            for (WSBase ws : ws) {
                String formerKey = ws.mKey;
                int formerCountSize = mItemCounts.size();
                try {
                    ws.mKey = formerKey + "/" + verificationKey + "/" + verificationKey;
                    // update(null) passes no task. The request is expected to report through
                    // onTotalCountCalculated below, which appends to mItemCounts.
                    ws.setTotalCountListener(this).update(null);
                } catch (Exception e) {
                    // If a count request throws before reporting, a zero count is added so that
                    // mItemCounts.get(i) below still belongs to the same service.
                    e.printStackTrace();
                    if (mItemCounts.size() == formerCountSize) {
                        mItemCounts.add(0);
                    }
                } finally {
                    // The original key is restored even on failure, so the second pass builds on
                    // it.
                    ws.mKey = formerKey;
                }
            }

            if (mListener != null) {
                mListener.onTotalCountCalculated(mCalculatedSize);
            }
            // Page size.
            int count = 100;

            for (int i = 0; i < this.ws.length; i++) {
                WSBase ws = this.ws[i];
                int subListStartIndex = 0;

                try {
                    String formerKey = ws.mKey;
                    do {
                        // For key "items" with a total of 250, the pages are items/0/100,
                        // items/100/100 and items/200/100; start then reaches 300, which is not
                        // below 250, so the loop stops.
                        ws.mKey = formerKey + "/" + subListStartIndex + "/" + count;
                        ws.update(null);

                        // The published value is the number of items left, capped at 100: for a
                        // total of 250 it is 100, 100, then 50, and a negative result becomes 0.
                        publishProgress(Math.max(0, Math.min(100, mItemCounts.get(i) - subListStartIndex)));
                        subListStartIndex += count;
                    }
                    while (ws.returnedNonEmptyList() &&
                            subListStartIndex < mItemCounts.get(i));

                } catch (Exception e) {
                    // An exception ends paging for this request only and calls its
                    // deserializeError; the remaining requests still run.
                    e.printStackTrace();
                    ws.deserializeError();
                }


            }

            return null;
        }

        return null;
    }

    public void execute() {
        // No reachability check is made here, unlike WSAsync.
        super.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    public interface WsAsyncItemCountListener {

        void onServiceStarted();

        void onProgressChanged(int itemCount);

        void onTotalCountCalculated(int count);

        void onServiceFinished();
    }

    @Override
    public void onTotalCountCalculated(int count) {

        // The list is created here if the callback comes before doInBackground has set it up.
        if (mItemCounts == null) {
            mItemCounts = new ArrayList<>();
        }
        mItemCounts.add(count);
        mCalculatedSize += count;

    }
}

/*
 * Sums item counts across several WSBase services off the main thread. calculateCounts asks each
 * service for its count, and onTotalCountCalculated adds every count reported back to totalCount.
 * The listener then gets the total, followed by a finished signal from onPostExecute.
 */
package com.melrorel.ws

import android.os.AsyncTask

class CalculateProgressCount(var listener: CalculateProgressCountListener, vararg val ws: WSBase) : AsyncTask<Any, Any, Any>(), WSBase.TotalCountListener {
    var totalCount: Int = 0

    interface CalculateProgressCountListener{
        fun onTotalCount(count : Int)
        fun onCountServicesFinished()
    }
    override protected fun doInBackground(vararg voids: Any): Any {
        calculateCounts(*voids)
        return Unit
    }

    override fun onTotalCountCalculated(count: Int) {
        // Adds rather than assigns, so counts from all services accumulate; for example, reports
        // of 3 and 5 give 8.
        totalCount+=count

    }
    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        // Runs on the main thread after doInBackground returns.
        listener?.onCountServicesFinished()
    }

    protected fun calculateCounts(vararg params: Any) {
        ws?.let {
            for (webService in it) {
                var prevKey: String = webService.mKey
                try {
                    // Temporarily extend the key for the count request, then restore it
                    webService.mKey = prevKey + "/0/0"
                    webService.setTotalCountListener(this).update(null)
                    webService.mKey = prevKey
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Runs on the background thread, and includes only the counts reported before this
            // point.
            listener?.onTotalCount(totalCount)
        }
        
    }
}

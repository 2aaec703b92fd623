/*
 * Holds one lazily created Volley RequestQueue that the app shares, and adds requests to it.
 */
package com.melrorel.ws.volley

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

object VolleyManager {
    internal lateinit var mRequestQueue: RequestQueue

    fun init(context: Context) {
        // Creates the queue only once; the context passed to later calls is ignored.
        if(!this::mRequestQueue.isInitialized){
            mRequestQueue = Volley.newRequestQueue(context)
        }
    }

    private fun getRequestQueue(): RequestQueue {
        return mRequestQueue
    }

    fun <T> addToRequestQueue(request: Request<T>, context : Context?) {
        if(context == null){
            return
        }
        try {
            init(context)
            // Exceptions from creating the queue or adding to it are swallowed, so such a request
            // reaches neither of its listeners.
            getRequestQueue().add(request)
        } catch (e: Exception) {}
    }
}

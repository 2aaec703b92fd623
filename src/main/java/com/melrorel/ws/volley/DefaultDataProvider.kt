/*
 * Fetches dream lists over the network by queuing a ListEncodedRequest through VolleyManager.
 */
package com.melrorel.ws.volley

import android.content.Context
import com.android.volley.Response
import com.melrorel.entities.DreamEntity

class DefaultDataProvider : DataProvider {
    override fun getDreamList(context : Context?, url: String, callback: ((List<DreamEntity>) -> Any?)?, errorCallback: Response.ErrorListener) {
        // With a null context, VolleyManager drops the request, so neither callback fires.
        VolleyManager.addToRequestQueue(ListEncodedRequest(
                url = url,
                clazz = DreamEntity::class.java,
                listener = callback,
                errorListener = errorCallback
        ),context)
    }
}

/*
 * Fetches a list of DreamEntity items from a URL and delivers the results or errors through
 * callbacks.
 */
package com.melrorel.ws.volley

import android.content.Context
import com.android.volley.Response
import com.melrorel.entities.DreamEntity

interface DataProvider {
    fun getDreamList(context : Context?, url: String, callback: ((List<DreamEntity>) -> Any?)?, errorCallback: Response.ErrorListener)
}

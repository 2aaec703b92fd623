/*
 * A Volley request that downloads a JSON array and turns each element into an object of the given
 * JSONParsable class. getHeaders rebuilds the headers on every call from the app config, the
 * device UUID and the session language. parseNetworkResponse decodes the body using the response
 * charset. deliverResponse hands the parsed list to the optional listener.
 */
package com.melrorel.ws.volley

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.syrato.kotlin.extensions.json.JSONParsable
import com.syrato.kotlin.extensions.json.parseAllObjects
import com.melrorel.activity.MyApplication
import com.melrorel.config.Config
import com.melrorel.utils.DeviceUuidFactory
import com.melrorel.utils.TBSession
import org.json.JSONArray
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class ListEncodedRequest<T : JSONParsable>(
        private val contentType: String = "application/json",
        method: Int = Request.Method.GET,
        url: String, private val clazz: Class<T>,
        private var headers: MutableMap<String, String> = HashMap(),
        private val params: Map<String, String> = HashMap(),
        private val listener: ((ArrayList<T>) -> Any?)?, errorListener: Response.ErrorListener) : Request<ArrayList<T>>(method, url, errorListener) {

    init {
        // Uses a 60-second first timeout and one retry. With backoff multiplier 1, Volley adds 60
        // × 1 seconds, so the retry waits up to 120 seconds.
        setRetryPolicy(DefaultRetryPolicy(60 * 1000, 1, 1f))

        System.err.println("--------FormEncodedRequest--------")
        System.err.println("--------New Request--------")
        System.err.println("url: $url")
        System.err.println("method: $method")
        System.err.println("content-type: $contentType")
        System.err.println("class: $clazz")
        try {
            // Calling getHeaders here already fills the headers map before the request is queued.
            System.err.println("headers: ${getHeaders()}")
        } catch (e: AuthFailureError) {
            e.printStackTrace()
        }
    }

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        // Writes the same keys on every call, so constructor-supplied headers with these names are
        // overwritten.
        addHeaders()
        return headers
    }

    @Throws(AuthFailureError::class)
    override fun getParams(): Map<String, String> {
        return params
    }

    override fun getBodyContentType(): String {
        return contentType
    }

    override fun deliverResponse(response: ArrayList<T>) {
        // With a null listener, a successful result is dropped.
        listener?.invoke(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<ArrayList<T>> {
        return try {
            // A null body becomes an empty string, which JSONArray rejects, so it is reported as a
            // ParseError.
            val json = String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            val array = ArrayList<T>()
            val jsonArray: JSONArray = JSONArray(json)
            array.addAll(jsonArray.parseAllObjects(clazz))
            Response.success(array, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: Exception) {
            // Any other failure, such as a body that is not a JSON array or an element that cannot
            // be parsed, also goes to the error listener as a ParseError.
            Response.error(ParseError(e))
        }

    }

    private fun addHeaders() {
        headers["Content-Type"] = contentType
        headers["User-Agent"] = Config.userAgent
        headers["UUID"] = DeviceUuidFactory.getDeviceUuid(MyApplication.getAppContext())
        headers["DEVICE_TYPE"] = "2"
        headers["LANGUAGE"] = TBSession.getInstance(MyApplication.getAppContext()).tbAppLanguage
        headers["WS_VERSION"] = "3"
    }
}

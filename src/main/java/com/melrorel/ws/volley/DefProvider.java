/*
 * Declares getDreamList, which takes an Android Context, a URL, a DreamListInterface callback and
 * a Volley Response.ErrorListener; DefDataProvider implements it.
 */
package com.melrorel.ws.volley;

import android.content.Context;

import com.android.volley.Response;
import com.melrorel.ws.volley.responseInterfacePackage.DreamListInterface;

public interface DefProvider {
     void getDreamList(Context context, String url, DreamListInterface listener, Response.ErrorListener errorListener);

}

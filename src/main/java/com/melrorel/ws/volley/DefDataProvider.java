/*
 * Implements DefProvider with a no-argument constructor and a getDreamList whose body is empty, so
 * a call returns without invoking either callback.
 */
package com.melrorel.ws.volley;

import android.content.Context;

import com.android.volley.Response;
import com.melrorel.ws.volley.responseInterfacePackage.DreamListInterface;

public class DefDataProvider implements DefProvider {


    public DefDataProvider(){
    }
    @Override
    public void getDreamList(Context context, String url, DreamListInterface listener, Response.ErrorListener errorListener) {
    }
}

/*
 * Reports an app launch to log_opening_app by posting a form with the device UUID, a user agent
 * string and, when given, the aaid value. The form is built in the constructor and stored in
 * formBody for the base request, and mContinueEvenIfOffline is set to true. The listener hears
 * either wsLogOpeningResponse or wsLogOpeningError; an error is also logged.
 */
package com.melrorel.ws;

import android.content.Context;
import android.os.Build;

import com.melrorel.utils.DeviceUuidFactory;
import com.melrorel.utils.LLog;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class WSLogOpeningApp extends WSBaseNew
{
    private String aaid;
    private wsLogOpeningApp listener;


    public WSLogOpeningApp(Context context, wsLogOpeningApp listener, String aaid)
    {
        super(context, "log_opening_app", getCompanion());
        this.listener = listener;
        mContinueEvenIfOffline = true;
        this.aaid = aaid;
        // A failure while building the form, for example a missing package info, is only logged;
        // the object is still created, and formBody is whatever the base class left.
        try {
            setData();
        }catch (Exception e){
            LLog.INSTANCE.e("log_open", e.toString());
        }
    }

    private void setData()
            throws Exception
    {
        String versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        // The user agent is a fixed prefix, a slash, the version name, a space and the device
        // model, so version 2.3 on model X1 ends in "/2.3 X1".
        String params = "National Parks/" + versionName + " " + Build.MODEL;
        RequestBody _formBody;

        FormBody.Builder builder = new FormBody.Builder()
                .add("uuid", DeviceUuidFactory.getDeviceUuid(mContext))
                .add("user_agent", params);
        // An empty aaid is treated like null, and the field is left out of the form.
        if(aaid != null && aaid.length() >0){
            builder = builder.add("aaid", aaid);
        }
        _formBody = builder.build();
        formBody = _formBody;
    }

    public interface wsLogOpeningApp
    {
        public void wsLogOpeningResponse();
        public void wsLogOpeningError();
    };

    protected void deserializeResponse()
    {
        if (listener != null) {
            listener.wsLogOpeningResponse();
        }
    }

    protected void deserializeError()
    {
        if (listener != null) {
            listener.wsLogOpeningError();
        }

        LLog.INSTANCE.e("errLogOpening", "err");

    }
}

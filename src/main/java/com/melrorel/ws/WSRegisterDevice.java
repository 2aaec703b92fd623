/*
 * Registers this device through "register_device" by posting a form that is built once in the
 * constructor. The form carries the device UUID, the given token, a fixed type, a user agent and
 * the configured companion. A successful response is logged and tells the listener; an error is
 * only logged.
 */
package com.melrorel.ws;

import android.content.Context;
import android.os.Build;

import com.melrorel.config.Config;
import com.melrorel.utils.DeviceUuidFactory;
import com.melrorel.utils.LLog;

import okhttp3.FormBody;

public class WSRegisterDevice extends WSBaseNew {

    private WSRegisterDeviceInterface listener;
    private String token;

    public interface WSRegisterDeviceInterface {
        public void wsRegisterDeviceInterface();
    }

    public WSRegisterDevice(Context context, WSRegisterDeviceInterface listener, String token) {
        super(context, "register_device");
        this.listener = listener;
        this.token = token;

        // If setData throws, for example when the package info lookup fails, the error is logged
        // and no form body is assigned here.
        try {
            setData();
        } catch (Exception e) {
            LLog.INSTANCE.e("registerDev", e.toString());
        }
    }

    private void setData() throws Exception {
        String versionName = mContext.getPackageManager().getPackageInfo(
                mContext.getPackageName(),
                0
        ).versionName;
        // Version "1.0" on model "X1" gives "National Parks/1.0 X1".
        String user_agent = "National Parks" + "/" + versionName + " " + Build.MODEL;

        formBody = new FormBody.Builder()
                .add("uuid", DeviceUuidFactory.getDeviceUuid(mContext))
                .add("token", token)
                .add("type", "2")
                .add("user_agent", user_agent)
                .add("companion", Config.wsCompanion)
                .build();


    }

    @Override
    protected void deserializeResponse() {

        LLog.INSTANCE.e("register_device", "" + jsonResponse.toString());
        if (listener != null)
            listener.wsRegisterDeviceInterface();

    }


    @Override
    protected void deserializeError() {

        LLog.INSTANCE.e("errLogOpening", "err");
    }

}

/*
 * Points the user to the system Wi-Fi settings and shows a network name when a non-empty one is
 * given. The layout and listeners are set up in the constructor. The show button opens the
 * settings without closing the dialog, and close dismisses it.
 */
package com.melrorel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melrorel.component.TypefacedTextView;
import com.melrorel.mobile.R;

public class WiFiDetectDialog extends Dialog implements View.OnClickListener {

    public WiFiDetectDialog(Context context, String wifiName) {
        super(context, R.style.wifi_normal_screen_dialog);
        setContentView(R.layout.dialog_wifi_detec);
        // A null or empty name leaves the text view as the layout defines it.
        if (wifiName != null && wifiName.length() > 0) {
            TypefacedTextView wifiNameTV = findViewById(R.id.wifi_name);
            wifiNameTV.setText(wifiName);
        }
        findViewById(R.id.show).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.show) {
            getContext().startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        } else if (view.getId() == R.id.close) {
            dismiss();
        }
    }
}

/*
 * Stand-in for the Google VR SDK (a native 360-degree renderer; not served by any registry). What the video view reports.
 */
package com.google.vr.sdk.widgets.video;

public class VrVideoEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onNewFrame() {
    }

    public void onCompletion() {
    }
}

/*
 * Info-window view builders, taking the app's own marker type.
 */
package com.melrorel.utils.maps;

import android.view.View;

import com.melrorel.entities.UniMarkerEntity;

public interface UniInfoWindowAdapter {
    View getInfoWindow(UniMarkerEntity marker);

    View getInfoContents(UniMarkerEntity marker);
}

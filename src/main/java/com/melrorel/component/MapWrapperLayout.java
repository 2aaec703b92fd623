package com.melrorel.component;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.melrorel.entities.UniMarkerEntity;

/**
 * Layout around a map that makes the views of a marker's info window answer taps: the map draws
 * an info window as a picture, so while one is shown, touches over it are handed to its view.
 */
public class MapWrapperLayout extends RelativeLayout {

    private TBMapView map;
    private int bottomOffsetPixels;
    private UniMarkerEntity marker;
    private View infoWindow;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param bottomOffsetPixels the height of the marker's pin, between its position and the
     *                           info window's bottom
     */
    public void init(TBMapView map, int bottomOffsetPixels) {
        this.map = map;
        this.bottomOffsetPixels = bottomOffsetPixels;
    }

    public void setMarkerWithInfoWindow(UniMarkerEntity marker, View infoWindow) {
        this.marker = marker;
        this.infoWindow = infoWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        GoogleMap googleMap = map != null ? map.getGoogleMap() : null;
        if (marker != null && marker.isInfoWindowShown() && googleMap != null && infoWindow != null) {
            Point point = googleMap.getProjection().toScreenLocation(marker.getPosition().toGoogle());
            MotionEvent copy = MotionEvent.obtain(ev);
            copy.offsetLocation(-point.x + (infoWindow.getWidth() / 2f), -point.y + infoWindow.getHeight() + bottomOffsetPixels);
            ret = infoWindow.dispatchTouchEvent(copy);
            copy.recycle();
        }
        return ret || super.dispatchTouchEvent(ev);
    }
}

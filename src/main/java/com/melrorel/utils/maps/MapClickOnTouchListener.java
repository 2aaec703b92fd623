package com.melrorel.utils.maps;

import android.view.MotionEvent;
import android.view.View;

/**
 * Allows catching the event when a user has clicked on the map
 */
public abstract class MapClickOnTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Every ACTION_UP counts as a click, including the end of a drag. Only that event is
        // consumed.
        if(action == MotionEvent.ACTION_UP) {
            onViewClick(view);
            return true;
        } else {
            return false;
        }
    }

    abstract public void onViewClick(View v);
}

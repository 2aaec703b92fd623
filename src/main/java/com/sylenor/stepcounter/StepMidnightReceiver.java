/*
 * Handles a broadcast by saving step history. Repeated broadcasts less than 10 seconds apart are
 * ignored.
 */
package com.sylenor.stepcounter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Date;

public class StepMidnightReceiver extends BroadcastReceiver {
    /**
     * Static timestamp of the last handled broadcast, shared within the process; -1 means none has
     * been handled yet.
     */
    private static long last_update = -1;
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("StepMidnightReceiver", "onReceive " + new Date().toString());
        // Handles the first broadcast, or any broadcast more than 10,000 ms after the previous
        // one. StepCounter is initialized with this context before saveToHistory runs.
        if (last_update < 0 || (System.currentTimeMillis() - last_update) > 10000) {
            last_update = System.currentTimeMillis();
            StepCounter.init(context);
            StepCounter.saveToHistory();
        }
    }
}

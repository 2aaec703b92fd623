/*
 * Sends app-wide broadcasts that carry the checked-off and on-my-list counts, under one of two
 * action strings that receivers filter on.
 */
package com.melrorel.utils;

import android.content.Context;
import android.content.Intent;

public class BroadcastHelper {

    public static final String checkAndOnMyListAction = "com.melrorel.CheckAndOnMyListAction";
    public static final String modifyOnMyListAction = "com.melrorel.ModifyOnMyListAction";

    /**
     * Receivers read the counts from the "checked_off" and "on_my_list" extras. This overload
     * sends no "trip_count", so a receiver must supply its own default for it.
     */
    public static void sendCheckAndOnMyListAction(Context ctx, int checked_off, int on_my_list) {
        Intent intent = new Intent(checkAndOnMyListAction);
        intent.putExtra("checked_off", checked_off);
        intent.putExtra("on_my_list", on_my_list);

        ctx.sendBroadcast(intent);
    }

    public static void sendCheckAndOnMyListAction(Context ctx, int checked_off, int on_my_list, int trip_count) {
        Intent intent = new Intent(checkAndOnMyListAction);
        intent.putExtra("checked_off", checked_off);
        intent.putExtra("on_my_list", on_my_list);
        intent.putExtra("trip_count", trip_count);

        ctx.sendBroadcast(intent);
    }

    /**
     * Sends the same extras as the check action but under the modify action, so a receiver
     * registered for one action does not see the other.
     */
    public static void sendModifyOnMyListAction(Context ctx, int checkedOff, int onMyList) {
        Intent intent = new Intent(modifyOnMyListAction);
        intent.putExtra("checked_off", checkedOff);
        intent.putExtra("on_my_list", onMyList);
        ctx.sendBroadcast(intent);
    }
}

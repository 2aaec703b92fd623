/*
 * Switches the app in and out of an offline mode stored as a boolean in shared preferences, and
 * announces each change with a broadcast. Entering happens at once: toast, save the flag, notify
 * the listener, then broadcast. Exiting saves the flag, asks MainActivity to update dream statuses
 * and groups dreams by pending status change. It then runs an AsyncTask whose completion
 * broadcasts and calls the listener. The static mExitingOffline flag is up for the life of that
 * task, and while it is up both enter and exit calls return without doing anything.
 */
package com.melrorel.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.melrorel.activity.MainActivity;
import com.melrorel.config.Config;
import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.OfflineSettingsRealmModel;

import java.util.ArrayList;
import java.util.List;

public class OfflineUtils {

    /**
     * Raised and lowered on the main thread by the AsyncTask callbacks in sendPendingStatuses.
     */
    private static boolean mExitingOffline = false;

    /**
     * Action of the broadcast sent by sendIntent; its IS_OFFLINE extra carries the new state.
     */
    public final static String OFFLINE_MODE_STATUS_CHANGED = "com.melrorel.untils.OfflineUtils.OFFLINE_MODE_STATUS_CHANGED";

    public static void enterOfflineMode(Context context, OfflineEnterListener l){
        if(mExitingOffline)
            return;

        if(context == null)
            return;

        Toast.makeText(context, "ENTERING OFFLINE MODE", Toast.LENGTH_SHORT).show();

        editOfflinePref(context, true);
        if (l != null) {
            l.onOfflineEnter();
        }
        sendIntent(context,true);
    }

    public static void exitOfflineMode(final Context context, final OfflineExitListener listener){
        if(mExitingOffline)
            return;

        if(context == null)
            return;

        Toast.makeText(context, "EXITING OFFLINE MODE", Toast.LENGTH_SHORT).show();

        editOfflinePref(context, false);

        ((MainActivity)context).updateDreamStatusFromOffline();
        // context must be a MainActivity because of the cast just above. The wrapped listener runs
        // only after the task finishes, and broadcasts before calling the caller's listener.
        sendPendingStatuses(context, new OfflineExitListener() {
            @Override
            public void onOfflineExit() {
                sendIntent(context, false);
                if(listener != null) {
                    listener.onOfflineExit();
                }
            }
        });
    }

    private static void sendIntent(Context context, boolean isOffline){
        if(context == null)
            return;

        Intent offlineIntent = new Intent(OFFLINE_MODE_STATUS_CHANGED);
        offlineIntent.putExtra("IS_OFFLINE", isOffline);
        context.sendBroadcast(offlineIntent);
    }

    /**
     * Reads the flag written by editOfflinePref; a null context or an unset key gives false.
     */
    public static boolean isOffline(Context context){
        if(context != null) {
            return context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
                    .getBoolean("offLinePref", false);
        }
        return false;
    }

    private static void editOfflinePref(Context context, boolean isOffline){
        if(context != null) {
            context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("offLinePref", isOffline)
                    .apply();
        }
    }

    /**
     * Looks up the offline settings record for the current companion code in Realm; true only when
     * it exists and reports ready.
     */
    public static boolean hasOfflineData(Context context){
        OfflineSettingsRealmModel model = RealmManager.getSingleObject("code", Config.wsCompanion, OfflineSettingsRealmModel.class);
        return model != null && model.isReadyToWork();
    }

    public static void saveHasOfflineData(Context context, boolean hasOfflineData){
        if(context != null) {
            context.getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("hasOfflineData", hasOfflineData)
                    .apply();
        }
    }

    private static void sendPendingStatuses(final Context context, final OfflineExitListener listener){

        List<DreamEntity> pendingDreams = new ArrayList<>(RealmManager.getRealmListWithParametrs(DreamEntity.class, "companion", Config.wsCompanion));

        final List<Integer> addToDo = new ArrayList<>(), addDone = new ArrayList<>(),  removeFromList = new ArrayList<>();
        // Example: status 1 with server status 3 goes to addToDo, status 3 with server 1 to
        // addDone, status 0 with server 2 to removeFromList, and a status equal to the server's
        // goes to none of them.
        for(DreamEntity dream : pendingDreams){
            if(dream.getStatus() == 1 && dream.getServerStatus() != 1){
                addToDo.add(dream.getId());
            }else if(dream.getStatus() > 0 && dream.getServerStatus() != dream.getStatus()){
                addDone.add(dream.getId());
            }else if(dream.getStatus() == 0 && dream.getServerStatus() != 0){
                removeFromList.add(dream.getId());
            }
        }

        new AsyncTask<Void, Void, Void>(){

            @Override
            protected void onPreExecute() {
                mExitingOffline = true;
            }

            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                mExitingOffline = false;
                if (listener != null) {
                    listener.onOfflineExit();
                }
            }
        }.execute();
    }

    public interface OfflineExitListener{
        void onOfflineExit();
    }

    public interface OfflineEnterListener{
        void onOfflineEnter();
    }

}

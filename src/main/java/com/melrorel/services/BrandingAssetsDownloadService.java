/*
 * Runs a foreground service that downloads the image URLs given in the start intent's "urlArray"
 * extra through DownloadImages, and stops itself once the reported count reaches the list size.
 * Its state, progress and max go out as a SERVICE_STATE_ACTION_BRANDING broadcast when it starts,
 * when it stops, and whenever a GET_SERVICE_STATE_ACTION broadcast (sent by getServiceState)
 * reaches its receiver. The static isRunning flag is kept in step with mState on each broadcast.
 * One lazily built notification builder is reused for the foreground notification on every Android
 * version.
 */
package com.melrorel.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.estimote.sdk.R;
import com.melrorel.activity.ProgressListener;
import com.melrorel.utils.DownloadImages;
import com.melrorel.utils.LLog;

import java.util.ArrayList;

public class BrandingAssetsDownloadService extends Service implements ProgressListener {
  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Channel ID used on Android O and later; the notification ID below has the same value as in
   * OnlinePinMapDownloaderService.
   */
  private String NOTIFICATION_CHANNEL_ID = "com.melrorel.BrandingAssetsDownloadService.CHANEL";
  private static final int NOTIFICATION_ID = 908557;
  public static final String SERVICE_STATE_ACTION_BRANDING =
      "com.melrorel.services.BrandingAssetsDownloadService.SERVICE_STATE";
  public static final String GET_SERVICE_STATE_ACTION =
      "com.melrorel.services.BrandingAssetsDownloadService.GET_SERVICE_STATE";
  /**
   * Static so other components can check the service without binding; set on start, recomputed on
   * each status broadcast, cleared on finish.
   */
  public static boolean isRunning;

  public enum State {
    Downloading, Stopped
  }

  /**
   * Answers state queries by re-sending the current status; it is registered only between onCreate
   * and onDestroy.
   */
  private BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      sendStatusBroadcast(true);
    }
  };

  private NotificationCompat.Builder mNotificationBuilder;
  private State mState = State.Stopped;
  private int mCalculatedMax = 0;
  private int mCalculatedProgress = 0;

  private int mStartedServices = 0;

  /**
   * Kept across starts: a start without the "urlArray" extra reuses the list from an earlier
   * start, and if none was ever given no download begins.
   */
  private ArrayList<String> urlsToDownload;

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    LLog.INSTANCE.e("onStart", "start");
    // State is set before the first broadcast so listeners see Downloading straight away.
    mState = State.Downloading;
    isRunning = true;
    Bundle extras = intent != null ? intent.getExtras() : null;
    if (extras != null && extras.containsKey("urlArray")) {
      urlsToDownload = extras.getStringArrayList("urlArray");
      LLog.INSTANCE.e("url", urlsToDownload.size() + " a");
    }

    sendStatusBroadcast(true);
    // On O and later the channel must exist before the notification is shown, so that path creates
    // it first; justUpdate true only builds the notification because startForeground posts it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForeground(NOTIFICATION_ID, createNotificationChannel(0, 0, true, true));
    } else {
      startForeground(NOTIFICATION_ID, getNotification(0, 0, true, true));
    }

    // This service passes itself as the ProgressListener, so DownloadImages reports finished
    // counts back through getProgress.
    if(urlsToDownload!=null){
      DownloadImages d = new DownloadImages(getApplicationContext(),this);
      d.execute(urlsToDownload);
    }

    // Returns the base Service restart mode.
    return super.onStartCommand(intent, flags, startId);
  }

  private void sendStatusBroadcast(boolean stateChanged) {
    Intent i = new Intent(SERVICE_STATE_ACTION_BRANDING);
    // isRunning is derived from mState here, so every broadcast also refreshes the static flag.
    isRunning = mState != null && mState == State.Downloading;
    i.putExtra("STATE_CHANGED", stateChanged);
    i.putExtra("STATE", mState);
    i.putExtra("PROGRESS", mCalculatedProgress);
    i.putExtra("MAX", mCalculatedMax);
    LLog.INSTANCE.e("sendStatusBroadcast",
        stateChanged + " " + mState + " " + mCalculatedProgress + " " + mCalculatedMax);
    sendBroadcast(i);
  }

  /**
   * Asks a running instance to re-broadcast its status; if the service is not running no receiver
   * is registered and nothing answers, and a null context is ignored.
   */
  public static void getServiceState(Context context) {
    if (context == null)
      return;
    Intent br = new Intent(GET_SERVICE_STATE_ACTION);
    context.sendBroadcast(br);
  }

  @Override public void onCreate() {
    LLog.INSTANCE.e("onCreate", "oncreate");
    if (mReceiver != null) {
      try {
        // Registered as not exported, so only broadcasts from this app reach the receiver; a
        // failed registration is silently ignored.
        ContextCompat.registerReceiver(this, mReceiver, new IntentFilter(GET_SERVICE_STATE_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
      } catch (Exception e) {
      }
    }
    super.onCreate();
  }

  @Override public void onDestroy() {
    if (mReceiver != null) {
      try {
        // Exceptions are swallowed, for example when registration in onCreate had failed.
        unregisterReceiver(mReceiver);
      } catch (Exception e) {
      }
    }
    super.onDestroy();
  }

  /**
   * Pre-O path: the builder is created once with title, text and icon, then each call only changes
   * the progress bar; with justUpdate false the notification is also posted under NOTIFICATION_ID,
   * replacing the shown one.
   */
  private Notification getNotification(int progress, int max, boolean indeterminate,
      boolean justUpdate) {
    if (mNotificationBuilder == null) {
      mNotificationBuilder =
          new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
      mNotificationBuilder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
      mNotificationBuilder.setContentText("Downloading map pins content");
      mNotificationBuilder.setSmallIcon(com.melrorel.nationalparks.R.drawable.arrow);
    }
    mNotificationBuilder.setProgress(max, progress, indeterminate);
    if (!justUpdate) {
      NotificationManagerCompat notificationManager =
          NotificationManagerCompat.from(getApplicationContext());
      notificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
    }
    return mNotificationBuilder.build();
  }

  private Notification createNotificationChannel(int progress, int max, boolean indeterminate,
      boolean justUpdate) {
    // Because the builder is created here, the channel is made only on the first call per service
    // instance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationBuilder == null) {
      NotificationChannel serviceChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
          "Downloading map pin Service", NotificationManager.IMPORTANCE_NONE);
      serviceChannel.setLightColor(Color.BLUE);
      serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      NotificationManager manager = (NotificationManager) getSystemService(
          Context.NOTIFICATION_SERVICE);
      manager.createNotificationChannel(serviceChannel);
      mNotificationBuilder =
          new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
      mNotificationBuilder.setOngoing(true)
          .setSmallIcon(com.melrorel.nationalparks.R.drawable.arrow)
          .setContentTitle("Downloading map pins content")
          .setPriority(NotificationCompat.PRIORITY_HIGH)
          .setCategory(Notification.CATEGORY_SERVICE)
          .build();
    }
    mNotificationBuilder.setProgress(max, progress, indeterminate);
    if (!justUpdate) {
      NotificationManagerCompat notificationManager =
          NotificationManagerCompat.from(getApplicationContext());
      notificationManager.notify(NOTIFICATION_ID, mNotificationBuilder.build());
    }
    return mNotificationBuilder.build();
  }

  /**
   * Called by DownloadImages with the number of items done; example: with 5 URLs, sum 5 passes the
   * check and the service removes its notification, broadcasts Stopped and stops itself.
   */
  @Override public void getProgress(int sum) {
    LLog.INSTANCE.e("getProgress", sum+" "+urlsToDownload.size());
    if(urlsToDownload!=null && sum>=urlsToDownload.size()){
        isRunning = false;
        mState = State.Stopped;
        stopForeground(true);
        // The Stopped broadcast goes out before stopSelf so listeners learn of the end while the
        // service still exists.
        sendStatusBroadcast(true);
        stopSelf();
    }

  }
}

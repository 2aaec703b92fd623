/*
 * Runs a foreground service that starts the offline pin download through WSOfflinePin and follows
 * it through the WsAsyncItemCountListener callbacks. onServiceStarted and onServiceFinished keep a
 * count of running jobs, onTotalCountCalculated sets the progress maximum and onProgressChanged
 * adds to the progress, and each of the last two refreshes the notification and sends a
 * SERVICE_STATE_ACTION broadcast. When the job count falls back to zero the service leaves the
 * foreground, broadcasts Stopped and stops itself. State queries arrive as
 * GET_SERVICE_STATE_ACTION broadcasts, sent by getServiceState.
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
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.estimote.sdk.R;
import com.melrorel.utils.LLog;
import com.melrorel.ws.WSAsyncItemCount;
import com.melrorel.ws.WSOfflinePin;

public class OnlinePinMapDownloaderService extends Service implements WSAsyncItemCount.WsAsyncItemCountListener {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private String NOTIFICATION_CHANNEL_ID = "com.melrorel.OnlinePinMapDownloaderService.CHANEL";
	private static final int NOTIFICATION_ID = 908557;
	public static final String SERVICE_STATE_ACTION = "com.melrorel.services.OnlinePinMapDownloaderService.SERVICE_STATE";
	public static final String GET_SERVICE_STATE_ACTION = "com.melrorel.services.OnlinePinMapDownloaderService.GET_SERVICE_STATE";
	/**
	 * Static flag that other components read; it follows mState on each status broadcast.
	 */
	public static boolean isRunning;

	public enum State {
		Downloading, Stopped
	}

	/**
	 * Replies to state queries with a status broadcast marked as a state change.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			sendStatusBroadcast(true);
		}
	};

	private NotificationCompat.Builder mNotificationBuilder;
	private State mState = State.Stopped;
	private int mCalculatedMax = 0;
	private int mCalculatedProgress = 0;

	/**
	 * Number of jobs reported started but not yet finished; the service stops when it returns to
	 * zero.
	 */
	private int mStartedServices = 0;


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mState = State.Downloading;
		isRunning = true;
		// Broadcasts Downloading before the foreground notification is set up, with progress and
		// max still at their last values.
		sendStatusBroadcast(true);

		// On O and later the channel must be created first; justUpdate true only builds the
		// notification, since startForeground posts it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForeground(NOTIFICATION_ID, createNotificationChannel(0, 0, true,
					true));
		} else {
			startForeground(NOTIFICATION_ID, getNotification(0, 0, true, true));
		}
		WSOfflinePin w = new WSOfflinePin(getApplicationContext(), true);
		// Runs asynchronously, so onStartCommand returns at once and progress arrives later
		// through the listener methods.
		w.async();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * STATE_CHANGED true marks a start, stop or query reply, and false marks a progress-only
	 * update.
	 */
	private void sendStatusBroadcast(boolean stateChanged) {
		Intent i = new Intent(SERVICE_STATE_ACTION);
		isRunning = mState != null && mState == State.Downloading;
		i.putExtra("STATE_CHANGED", stateChanged);
		i.putExtra("STATE", mState);
		i.putExtra("PROGRESS", mCalculatedProgress);
		i.putExtra("MAX", mCalculatedMax);
		sendBroadcast(i);
	}

	/**
	 * Sends a query that only a running instance answers; a null context is ignored.
	 */
	public static void getServiceState(Context context) {
		if (context == null)
			return;
		Intent br = new Intent(GET_SERVICE_STATE_ACTION);
		context.sendBroadcast(br);
	}

	@Override
	public void onCreate() {
		LLog.INSTANCE.e("OnlinePinMap","onlinepin" );
		if (mReceiver != null) {
			try {
				// Not exported, so only this app's broadcasts reach the receiver; registration
				// errors are ignored.
				ContextCompat.registerReceiver(this, mReceiver, new IntentFilter(
						GET_SERVICE_STATE_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
			} catch (Exception e) {
			}
		}
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (mReceiver != null) {
			try {
				unregisterReceiver(mReceiver);
			} catch (Exception e) {
			}
		}
		super.onDestroy();
	}

	/**
	 * Pre-O path: builds the notification once, then only updates the progress bar; with
	 * justUpdate false it also posts it under NOTIFICATION_ID.
	 */
	private Notification getNotification(int progress, int max, boolean
			indeterminate, boolean justUpdate) {
		if (mNotificationBuilder == null) {
			mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(),
					NOTIFICATION_CHANNEL_ID);
			mNotificationBuilder.setContentTitle(
					getApplicationContext().getResources().getString(R.string.app_name));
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

	private Notification createNotificationChannel(int progress, int max, boolean
			indeterminate, boolean justUpdate) {
		// Creating the builder here means the IMPORTANCE_NONE channel is set up only on the first
		// call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationBuilder == null) {
			NotificationChannel serviceChannel = new NotificationChannel(
					NOTIFICATION_CHANNEL_ID,
					"Downloading map pin Service",
					NotificationManager.IMPORTANCE_NONE
			);
			serviceChannel.setLightColor(Color.BLUE);
			serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			NotificationManager manager = (NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE);
				manager.createNotificationChannel(serviceChannel);
			mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(),
					NOTIFICATION_CHANNEL_ID);
			mNotificationBuilder
					.setOngoing(true)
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


	@Override
	public void onServiceStarted() {
		mStartedServices++;
	}

	@Override
	public void onTotalCountCalculated(int count) {
		mCalculatedMax = count;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel(0, mCalculatedMax, false,
					false);
		} else {
			getNotification(0, mCalculatedMax, false, false);
		}
		sendStatusBroadcast(false);

	}

	@Override
	public void onProgressChanged(int i) {
		// The argument is an increment, not a total; example: with max 40, two calls of 5 give 10
		// of 40.
		mCalculatedProgress += i;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel(mCalculatedProgress, mCalculatedMax, false,
					false);
		} else {
			getNotification(mCalculatedProgress, mCalculatedMax, false, false);
		}
		sendStatusBroadcast(false);
	}

	@Override
	public void onServiceFinished() {
		mStartedServices--;
		// Only an exact return to zero stops the service; example: two jobs started and two
		// finished leave 0 and end the service.
		if (mStartedServices == 0) {
			mState = State.Stopped;
			isRunning = false;
			stopForeground(true);
			sendStatusBroadcast(true);
			stopSelf();
		}
	}


}

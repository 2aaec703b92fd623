/*
 * Receives Firebase Cloud Messaging pushes and shows them as system notifications that open
 * SplashActvity with the message's deeplink. onMessageReceived reads deeplink, photo, title and
 * body from the data payload, builds a one-shot PendingIntent and passes everything to
 * sendToSystemTray. sendToSystemTray optionally downloads the photo as a large icon and posts the
 * notification on channel "1". onNewToken sends each new token to WSRegisterDevice with this
 * service as its listener, and the wsRegisterDeviceInterface callback records registration in
 * shared preferences.
 */
package com.melrorel.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import com.melrorel.activity.SplashActvity
import com.melrorel.nationalparks.R
import com.melrorel.ws.WSRegisterDevice

class FCMService : FirebaseMessagingService(),WSRegisterDevice.WSRegisterDeviceInterface {

    /**
     * Rebuilt for every message in sendToSystemTray, then read back there to set the priority and
     * build the notification.
     */
    var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * WSRegisterDevice, created with this service in onNewToken, calls this back; it sets
     * DEVICE_IS_REGISTERED in the private preference file, writing only when the flag is still
     * false.
     */
    override fun wsRegisterDeviceInterface() {
        val preference =
            getSharedPreferences("tbPreferencestripbucketprod", Context.MODE_PRIVATE)

        if (!preference.getBoolean("DEVICE_IS_REGISTERED", false)) {

            preference.edit().putBoolean("DEVICE_IS_REGISTERED", true).apply()

        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        // Truncating currentTimeMillis to Int keeps its low 32 bits, so messages a millisecond
        // apart get different ids and are posted side by side instead of replacing each other.
        val notificationId = System
            .currentTimeMillis()
            .toInt()

        val intent = Intent(this, SplashActvity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A missing deeplink key puts a null extra on the intent.
        intent.putExtra("deeplink", data["deeplink"])
        // FLAG_ONE_SHOT lets the intent fire once; the time-based request code keeps it apart from
        // earlier pending intents, so their extras are not merged.
        val pendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )

        BitmapFactory.decodeResource(resources, R.drawable.bg_main)

        // photo, title and body come straight from the data map and may each be null.
        sendToSystemTray(notificationId,
            pendingIntent,
            data["photo"], data["title"], data["body"]);
    }

    /**
     * This service is both the context and the result listener of the asynchronous registration
     * call.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        WSRegisterDevice(this, this, token).async()

    }

    private fun sendToSystemTray(notificationId: Int, pendingIntent: PendingIntent, icon: String?, title: String?, body:String?) {
        // Without a photo URL the notification has no large icon; otherwise the image is fetched
        // before building.
        if (icon.isNullOrBlank()) {
            notificationBuilder = NotificationCompat.Builder(this, "1")
                .setSmallIcon(R.drawable.np_loading_glow)
                .setColorized(true)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        } else {
            // Picasso's get() loads synchronously, which is allowed here because onMessageReceived
            // runs off the main thread; a failed load leaves the large icon unset.
            var bmp = try { Picasso.get()
                .load(icon).get() } catch (e: Exception) { null };

            notificationBuilder = NotificationCompat.Builder(this, "1")
                .setSmallIcon(R.drawable.np_loading_glow) //App icon
            .setLargeIcon(bmp)
                .setColorized(true)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        }

        // A failed cast gives null, and every later manager call is skipped through ?., so nothing
        // is posted.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            // From Android O, importance comes from the channel, so channel "1" is created with
            // IMPORTANCE_HIGH and creating it again does not duplicate it. Older versions have no
            // channels and take PRIORITY_HIGH on the builder instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("1",
                    getString(com.estimote.sdk.R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.setShowBadge(true)
                notificationManager?.createNotificationChannel(channel)
            }
        else {
                notificationBuilder?.setPriority(NotificationCompat.PRIORITY_HIGH)
            }

        notificationManager?.notify(notificationId, notificationBuilder?.build())
    }
}

/*
 * When a Firebase message arrives with a notification payload, posts a local notification that
 * opens HomeActivity when tapped. Messages that carry only data produce nothing here.
 */
package com.renrilin.horn.prank.funny.sound.ultis

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.renrilin.horn.prank.funny.sound.R
import com.renrilin.horn.prank.funny.sound.activity.HomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessageService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {

        message.notification?.let {
            // A missing title or body is shown as an empty string instead of being skipped.
            val title = it.title ?: ""
            val body = it.body ?: ""

            // Intent to open HomeActivity
            val intent = Intent(this, HomeActivity::class.java)
            // Because request code 0 is fixed, every notification shares one immutable
            // PendingIntent to HomeActivity.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // This id must match the channel created below, or the notification has no valid
            // channel.
            val channelId = "default_channel_id"
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_logo_app)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Required for Android 8.0 (API 26+)
            val channel = NotificationChannel(
                channelId,
                "Default Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // This runs on every message, and creating a channel whose id already exists does not
            // add a second channel.
            notificationManager.createNotificationChannel(channel)

            // With notification id 0 fixed, each new message replaces the previous notification
            // instead of adding another.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
}

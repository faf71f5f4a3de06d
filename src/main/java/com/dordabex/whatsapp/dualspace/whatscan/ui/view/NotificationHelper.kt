/*
 * Posts one notification per call. It registers a high-importance channel, wraps the intent in an
 * immutable PendingIntent keyed by id, and posts under tag and id, so a later call with the same
 * pair replaces the earlier notification.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dordabex.whatsapp.dualspace.whatscan.R

object NotificationHelper {
    /**
     * Posts a notification (tag, id) on channelId, creating the channel if needed; a tap starts
     * intent.
     */
    fun showNotification(
        context: Context,
        intent: Intent,
        title: String,
        content: String,
        id: Int,
        channelId: String,
        tag: String,
        largeIcon: Bitmap?
    ) {
        val manager = NotificationManagerCompat.from(context)
        // Creating a channel that already exists makes no duplicate, so the call can run for every
        // notification; before Android 8.0 it does nothing.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.recovered))
                .build()
        )
        // id doubles as the request code. With FLAG_UPDATE_CURRENT, a later call with the same id
        // replaces the extras of the earlier pending intent, so an older notification with that id
        // opens the newest intent.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(largeIcon)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(tag, id, notification)
    }
}

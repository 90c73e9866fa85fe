/*
 * Each call registers the shared channel and then posts one notification under the given id, built
 * on that channel by the caller's block.
 */
package de.ixnora.android.ui.util

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import de.ixnora.android.R
import interactor.AppNotificationsInteractor

/**
 * Shows the app's notifications on its channel; the channel is opened here too, as a worker may
 * post before the session has opened it.
 */
class NotificationManagerAdapter(private val context: Context) {
    private val notificationManager = NotificationManagerCompat.from(context)

    fun showNotification(id: Int, block: NotificationCompat.Builder.() -> Unit) {
        // Registering a channel that already exists doesn't reset it; Android only updates its
        // name.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(AppNotificationsInteractor.CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.app_notifications_channel))
                .build()
        )
        // A later call with the same id replaces the notification shown under it.
        notificationManager.notify(id, NotificationCompat.Builder(context, AppNotificationsInteractor.CHANNEL_ID).apply(block).build())
    }
}

/*
 * start and stop bracket the session; NotificationManagerAdapter uses the same CHANNEL_ID and
 * opens the channel itself too.
 */
package interactor

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import de.ixnora.android.R

/**
 * The app's notifications live with the session: start opens their channel, stop takes down the
 * ones still shown.
 */
class AppNotificationsInteractor(private val context: Context) {
    private val notificationManager = NotificationManagerCompat.from(context)

    fun start() {
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.app_notifications_channel))
                .build()
        )
    }

    fun stop() {
        // cancelAll removes every notification the app shows, not just this channel's; the channel
        // stays registered.
        notificationManager.cancelAll()
    }

    companion object {
        /**
         * A different id would register a separate channel alongside this one.
         */
        const val CHANNEL_ID = "app_notifications"
    }
}

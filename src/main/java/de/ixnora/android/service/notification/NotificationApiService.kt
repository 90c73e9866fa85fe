/*
 * Builds a notification for one recipient with a fixed message code and the device language, and
 * hands it to the client.
 */
package de.ixnora.android.service.notification

import io.reactivex.rxjava3.core.Completable
import java.util.Locale

/** Asks the app's backend to send the SMS that tells a person about a new mobile key. */
class NotificationApiService(private val client: NotificationApiClient) {

    /**
     * The language is the default locale's language code at call time, e.g. "de" on a German
     * device. The parameter map is always empty.
     */
    fun sendNotification(recipient: String): Completable = client.sendNotification(
        NotificationApiClient.Notification(
            recipient,
            NotificationApiClient.Notification.Message(MESSAGE_CODE, Locale.getDefault().language),
            emptyMap(),
        )
    )

    companion object {
        const val MESSAGE_CODE = "mobile_key_granted"
    }
}

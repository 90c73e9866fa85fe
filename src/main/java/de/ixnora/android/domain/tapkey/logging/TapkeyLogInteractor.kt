/*
 * Logs each line to Timber and to a bounded in-memory deque, which all methods touch only under
 * its own lock. An upload sends a snapshot of the deque. On success it drops only as many of the
 * oldest entries as were sent, so lines logged during the upload are kept. A failed upload keeps
 * every line.
 */
package de.ixnora.android.domain.tapkey.logging

import de.ixnora.android.service.tapkey.logging.TapkeyLogsApiClient
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber

/**
 * Keeps the latest [MAX_ENTRIES] Tapkey sync log lines and uploads them to the app's backend on
 * request; lines that were uploaded are dropped.
 */
class TapkeyLogInteractor(
    private val logsApiClient: TapkeyLogsApiClient,
    private val appVersion: String,
) {
    private val entries = ArrayDeque<TapkeyLogsApiClient.RemoteLogBody>()

    fun log(message: String) = log(message, null)

    fun log(message: String, throwable: Throwable?) {
        Timber.tag(TAG).d(throwable, message)
        synchronized(entries) {
            // Each entry carries the time in epoch milliseconds and, when there is one, the stack
            // trace as text.
            entries.addLast(TapkeyLogsApiClient.RemoteLogBody(System.currentTimeMillis(), message, throwable?.stackTraceToString()))
            // Once more than MAX_ENTRIES lines are held, the oldest are dropped; the 501st line
            // pushes out the first.
            while (entries.size > MAX_ENTRIES) entries.removeFirst()
        }
    }

    /**
     * Deferred, so the snapshot is taken at each subscription; a resubscribe sends the entries
     * held at that moment.
     */
    fun uploadLogs(masterCardNumber: String, masterCardUid: String): Completable = Completable.defer {
        // A copy, so lines logged while the request runs do not change the batch being sent.
        val batch = synchronized(entries) { entries.toList() }
        logsApiClient.uploadLogs(masterCardNumber, TapkeyLogsApiClient.LogData(batch, appVersion, masterCardUid))
            .doOnComplete { synchronized(entries) { repeat(batch.size) { entries.removeFirstOrNull() } } }
    }

    companion object {
        private const val TAG = "TapkeyLog"
        const val MAX_ENTRIES = 500
    }
}

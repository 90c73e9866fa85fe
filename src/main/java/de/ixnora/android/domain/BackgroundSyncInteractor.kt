/*
 * Guards SyncTapkeyInteractor with an observing flag, so start and resume call startObserving at
 * most once, and pause and stop call pauseObserving at most once. It also schedules the
 * WorkManager job whose worker calls retryFailed, and turns the invoker's counts into SyncStatus
 * for observers. The flag is shared only by the three synchronized methods. A retry coming from
 * the worker thread therefore never runs while observing is being switched.
 */
package de.ixnora.android.domain

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.ixnora.android.domain.tapkey.SyncTapkeyCommandInvoker
import de.ixnora.android.domain.tapkey.SyncTapkeyInteractor
import io.reactivex.rxjava3.core.Observable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.concurrent.TimeUnit

/**
 * Runs the Tapkey sync for the session: start and resume make [SyncTapkeyInteractor] observe the
 * database, pause and stop end that; a periodic background work retries failed changes while the
 * sync runs.
 */
class BackgroundSyncInteractor(
    private val syncTapkeyInteractor: SyncTapkeyInteractor,
    private val syncTapkeyCommandInvoker: SyncTapkeyCommandInvoker,
    private val workManager: WorkManager,
) {
    /**
     * The counts are private constructor fields, readable only through the two functions.
     */
    data class SyncStatus(private val pending: Int, private val running: Int) {
        fun pendingCount(): Int = pending
        fun runningCount(): Int = running
    }

    private var observing = false

    fun start() = resumeSync()

    @Synchronized
    fun resumeSync() {
        // A second resume while observing is a no-op, so startObserving is never called twice in a
        // row.
        if (observing) return
        observing = true
        syncTapkeyInteractor.startObserving()
    }

    @Synchronized
    fun pauseSync() {
        // Pausing when already paused does nothing, so pauseObserving pairs with one
        // startObserving.
        if (!observing) return
        observing = false
        syncTapkeyInteractor.pauseObserving()
    }

    fun stop() = pauseSync()

    @Synchronized
    fun retryFailed() {
        // While the sync is paused, a worker run does nothing and still reports success.
        if (observing) syncTapkeyInteractor.retryFailed()
    }

    fun scheduleSync() {
        val request = PeriodicWorkRequest.Builder(SyncWorker::class.java, SYNC_INTERVAL_MINUTES, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP leaves an already scheduled work of this name untouched, so calling scheduleSync
        // again does not restart its period.
        workManager.enqueueUniquePeriodicWork(SYNC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun cancelScheduledSync() {
        workManager.cancelUniqueWork(SYNC_WORK_NAME)
    }

    /** The sync tasks waiting and running now, and on every change. */
    fun observeSyncStatus(): Observable<SyncStatus> =
        syncTapkeyCommandInvoker.observeCounts().map { SyncStatus(it.pending, it.running) }

    class SyncWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams), KodeinAware {
        /**
         * The container is found through the application context, since workers are created by
         * WorkManager and not by Kodein.
         */
        override val kodein: Kodein by closestKodein(appContext)
        private val backgroundSyncInteractor: BackgroundSyncInteractor by instance()

        override fun doWork(): Result {
            backgroundSyncInteractor.retryFailed()
            // Always success, so WorkManager never backs off or retries; the next period runs
            // anyway.
            return Result.success()
        }
    }

    companion object {
        const val SYNC_WORK_NAME = "tapkey_background_sync"
        /**
         * Fifteen minutes is WorkManager's shortest allowed periodic interval.
         */
        const val SYNC_INTERVAL_MINUTES = 15L
    }
}

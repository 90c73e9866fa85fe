/*
 * Links the app's session to its background services. startSession waits for the first session
 * value, then starts notifications, sync, scanning, a balance check and product, prefetch and
 * purchase tracking work. shutdown does not stop these at once: it pauses sync and enqueues one
 * unique WorkManager job. That job, StopApplicationActivityWorker, waits until no sync is pending
 * or running. If the app is still in the background, it then stops the services and calls
 * stopSession. startSession and observeSession cancel a queued stop, so an early return keeps the
 * session alive.
 */
package de.ixnora.android.domain

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import products.LoadFeatureProductsUseCase
import products.TrackNotConsumedPurchasesForMasterCardUseCase

import interactor.AppNotificationsInteractor
import interactor.TapkeySessionInteractor

import purchase.BalanceChecker

import store.PurchasesStore

import lifecycle.LifecycleTracker
import logging.subscribeOnNext
import logging.subscribeOnSuccess

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

import firebase.PrefetchFirebaseDataUseCase

import usecase.execute

import disposables.registerDisposable

import scanning.RestartScannerInteractor
import scanning.SafeBluetoothScanner

class SessionLifecycleManager(
    private val backgroundSyncInteractor: BackgroundSyncInteractor,
    private val appNotificationsInteractor: AppNotificationsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val bluetoothScanner: SafeBluetoothScanner,
    private val balanceChecker: BalanceChecker,
    private val loadFeatureProductsUseCase: LoadFeatureProductsUseCase,
    private val tapkeySessionInteractor: TapkeySessionInteractor,
    private val workManager: WorkManager,
    private val prefetchFirebaseDataUseCase: PrefetchFirebaseDataUseCase,
    private val trackNotConsumedPurchasesForMasterCardUseCase: TrackNotConsumedPurchasesForMasterCardUseCase,
    private val purchasesStore: PurchasesStore,
    private val restartScannerInteractor: RestartScannerInteractor,
) {

    companion object {
        /**
         * enqueueStopWork and cancelStopWork share this name, so they act on the same single
         * unique job.
         */
        private const val STOP_APPLICATION_ACTIVITY_WORKER_ID = "stop_application_work_id"
    }

    /**
     * shutdown and stopSession dispose this, so a session value that arrives late no longer starts
     * the services.
     */
    private var startSubscription: Disposable? = null
    /**
     * Replaced on each observeSession call and disposed by stopSession.
     */
    private var updateSubscription: Disposable? = null

    /**
     * Runs load(true) on the io scheduler and maps the result with ProductsMapper. It then stores
     * the products in purchasesStore. The subscription goes to registerDisposable.
     */
    private fun observeFeatureProducts() {
        registerDisposable(
            loadFeatureProductsUseCase.load(true)
                .subscribeOn(Schedulers.io())
                .map(ProductsMapper)
                .subscribeOnSuccess {
                    purchasesStore.setProducts(it.products())
                }
        )
    }

    private fun enqueueStopWork() {
        // With REPLACE, a repeated shutdown swaps any queued stop job for a new one.
        cancelStopWork()
        workManager.enqueueUniqueWork(
            STOP_APPLICATION_ACTIVITY_WORKER_ID,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(StopApplicationActivityWorker::class.java)
                .build()
        )
    }

    private fun cancelStopWork() {
        workManager.cancelUniqueWork(STOP_APPLICATION_ACTIVITY_WORKER_ID)
    }

    fun observeSession() {
        // A stop may still be scheduled from an earlier shutdown.
        cancelStopWork()
        // Update the session data if already present.
        updateSubscription?.dispose()
        // take(1) forwards only the first session value to tapkeySessionInteractor. Later session
        // changes need another call.
        updateSubscription =
            sessionInteractor
                .observeSession()
                .take(1)
                .subscribeOnNext {
                    tapkeySessionInteractor.setSession(it)
                }
    }

    /**
     * The worker calls this last in a background stop. Disposing both subscriptions keeps a late
     * session value from starting work again after the session is cleared.
     */
    fun stopSession() {
        startSubscription?.dispose()
        updateSubscription?.dispose()
        restartScannerInteractor.stop()
        tapkeySessionInteractor.clearSession()
    }

    /**
     * The scanner restart and the stop cancel happen at once. All other services wait for
     * sessionInteractor's first session value.
     */
    fun startSession() {
        restartScannerInteractor.start()
        cancelStopWork()
        startSubscription = sessionInteractor.observeSession()
            .take(1)
            .subscribeOnNext {
                appNotificationsInteractor.start()
                backgroundSyncInteractor.start()
                bluetoothScanner.start()
                // resumeSync reverses the pauseSync that shutdown does.
                backgroundSyncInteractor.resumeSync()
                backgroundSyncInteractor.scheduleSync()
                balanceChecker.check()
                observeFeatureProducts()
                prefetchFirebaseDataUseCase.execute(Unit)
                trackNotConsumedPurchasesForMasterCardUseCase.execute(Unit)
            }
    }

    /**
     * Only scanner restarts and sync are halted here. If startSession runs before the queued
     * worker, it cancels that worker and the services keep running.
     */
    fun shutdown() {
        restartScannerInteractor.stop()
        backgroundSyncInteractor.pauseSync()
        startSubscription?.dispose()
        enqueueStopWork()
    }

    /**
     * Gets its dependencies from the Kodein container found through closestKodein(appContext).
     * stopSession therefore acts on the SessionLifecycleManager held there.
     */
    class StopApplicationActivityWorker(
        appContext: Context,
        workerParams: WorkerParameters,
    ) : Worker(appContext, workerParams), KodeinAware {

        private val backgroundSyncInteractor: BackgroundSyncInteractor by instance<BackgroundSyncInteractor>()
        private val appNotificationsInteractor: AppNotificationsInteractor by instance<AppNotificationsInteractor>()
        private val sessionInteractor: SessionInteractor by instance<SessionInteractor>()
        private val bluetoothScanner: SafeBluetoothScanner by instance<SafeBluetoothScanner>()
        private val lifecycleTracker: LifecycleTracker by instance<LifecycleTracker>()
        private val sessionLifecycleManager: SessionLifecycleManager by instance<SessionLifecycleManager>()

        override val kodein: Kodein by closestKodein(appContext)

        @SuppressLint("CheckResult")
        override fun doWork(): Result {
            // Blocks the worker thread until the pending count plus the running count is zero.
            // throttleLast keeps one status per 200 ms, and first(0) yields 0 if the stream ends
            // first. For example, statuses 2+1 and then 0+0 map to 3 and then 0, and only 0 passes
            // the filter.
            backgroundSyncInteractor.observeSyncStatus()
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .map(SumFunction)
                .filter(ZeroPredicate)
                .first(0)
                .observeOn(AndroidSchedulers.mainThread())
                .blockingGet()

            // This check comes after sync has drained, so an app that came back in the meantime
            // keeps its session.
            if (lifecycleTracker.isAppInForeground()) {
                // Application retaining focus.
                return Result.success()
            }
            // Sync stops and its scheduled runs are cancelled before the session is finished and
            // the other services stop.
            backgroundSyncInteractor.stop()
            backgroundSyncInteractor.cancelScheduledSync()
            sessionInteractor.finishSession()
            appNotificationsInteractor.stop()
            bluetoothScanner.stop()
            sessionLifecycleManager.stopSession()
            return Result.success()
        }
    }
}

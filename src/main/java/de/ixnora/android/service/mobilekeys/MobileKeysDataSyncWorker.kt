/*
 * Runs as a background worker that checks whether the key count from the active purchase has
 * reached both the purchased product list and the grants limit, and asks to be retried until they
 * agree. doWork first requires an active session. It then reads the purchased count and compares
 * it with the cached product list, fetching it again without the cache on a mismatch. In parallel
 * it compares that count with the stored grants limit, querying tapkeyApiService on a mismatch,
 * and zips both answers into one Result. Errors are sorted by the HTTP status of any
 * TapkeyErrorResponseException found inside them.
 */
package de.ixnora.android.service.mobilekeys

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.domain.usecase.store.GetProductsUseCase
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException
import de.ixnora.android.service.tapkey.TapkeyStore
import grants.totalKeysLimit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.kotlin.Singles
import io.sentry.Sentry
import java.util.concurrent.TimeUnit
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import products.KeysProduct
import timber.log.Timber

class MobileKeysDataSyncWorker(
    appContext: Context,
    private val workerParams: WorkerParameters,
) : Worker(appContext, workerParams), KodeinAware {

    override val kodein: Kodein by closestKodein(appContext)

    /**
     * runAttemptCount starts at 0, so runs 0, 1 and 2 retry and the work fails for good from count
     * 3 on.
     */
    private fun failureResult(): ListenableWorker.Result =
        if (workerParams.runAttemptCount > 2) ListenableWorker.Result.failure() else ListenableWorker.Result.retry()

    private val sessionInteractor by instance<SessionInteractor>()
    private val tapkeyApiService: TapkeyApiService by instance()

    private val tapkeyStore: TapkeyStore by instance()
    private val billingApi: BillingApi by instance()
    private val getProductsUseCase: GetProductsUseCase by instance()

    /**
     * With no active purchase the value is null, so the target count becomes 0.
     */
    private fun purchasedCount() =
        billingApi.activePurchase().map { it.value?.keysCount ?: 0 }

    /**
     * The flag is inverted before it reaches the use case, so keysFor(true) passes false.
     */
    private fun keysFor(ignoreCache: Boolean) =
        getProductsUseCase.execute(!ignoreCache).map { it.filterIsInstance<KeysProduct>() }

    /**
     * Gives null when no product carries a purchase; the caller later maps that to 0.
     */
    private fun List<KeysProduct>.firstCount() =
        firstOrNull { it.purchase != null }?.keysCount

    override fun doWork(): ListenableWorker.Result {
        try {
            val isSessionActive = sessionInteractor.isSessionActive()
            Timber.d("Job is just started $isSessionActive")
            // A missing session is reported, then handled with the same attempt limit as other
            // failures.
            if (!isSessionActive) {
                Sentry.captureException(
                    IllegalStateException(
                        "Such worker should not be ran without active session"
                    )
                )
                return failureResult()
            }

            return purchasedCount().flatMap { playStoreKeys ->
                Singles.zip(
                    keysFor(false).flatMap { playKeys ->
                        if (playKeys.firstCount() == playStoreKeys) {
                            Single.just(playKeys)
                        } else {
                            keysFor(true)
                        }
                    }.map { it.firstCount() ?: 0 },
                    Single.just(tapkeyStore.grantsLimit).flatMap { count ->
                        if (count != playStoreKeys) {
                            tapkeyApiService.getGrantsLimits().map { totalKeysLimit(it) }
                        } else {
                            Single.just(count)
                        }
                    }
                ).map { (purchasedKeys, tapkeyKeys) ->
                    Timber.d(
                        "PlayStore keys: $playStoreKeys purchased count: $purchasedKeys " +
                                "tapkey count: $tapkeyKeys attemptCount: ${workerParams.runAttemptCount}"
                    )
                    // Done once both counts match the Play Store keys, or after too many attempts
                    if ((purchasedKeys == playStoreKeys && tapkeyKeys == playStoreKeys) ||
                        workerParams.runAttemptCount > 5) {
                        ListenableWorker.Result.success(
                            Data.Builder()
                                .putLong("FINISH_DATE", System.currentTimeMillis())
                                .build()
                        )
                    } else {
                        ListenableWorker.Result.retry()
                    }
                }
            }
                .delay(2000L, TimeUnit.MILLISECONDS)
                .blockingGet()
        } catch (e: RuntimeException) {
            Timber.e(e, "Exception during mobile keys balance sync")
            val tapEx = findTapkeyError(e)
            val errorCode = tapEx?.httpStatusCode
            val request = tapEx?.request
            Timber.d(
                "Work failed with error $errorCode, " +
                        "request - ${request?.method()}:${request?.url()}, " +
                        "runAttemptCount - ${workerParams.runAttemptCount}"
            )
            // A status below 500, such as 404, ends the work as a success with FINISH_DATE. A 5xx
            // status, or no Tapkey error at all, goes to failureResult.
            return if (errorCode != null && errorCode < 500) {
                ListenableWorker.Result.success(
                    Data.Builder()
                        .putLong("FINISH_DATE", System.currentTimeMillis())
                        .build()
                )
            } else {
                failureResult()
            }
        } catch (e: TapkeyApiService.LoginRequiredException) {
            Timber.e(e, "Exception during mobile keys balance sync")
            return failureResult()
        }
    }

    /**
     * For a CompositeException only its direct inner exceptions are checked, not their causes.
     * Other errors are searched along the cause chain starting with the error itself. A null input
     * yields null.
     */
    private fun findTapkeyError(error: Throwable?): TapkeyErrorResponseException? =
        when (error) {
            is CompositeException -> error.exceptions
                .filterIsInstance<TapkeyErrorResponseException>()
                .firstOrNull()
            else -> generateSequence(error) {
                it?.cause
            }.filterIsInstance<TapkeyErrorResponseException>().firstOrNull()
        }

    companion object
}

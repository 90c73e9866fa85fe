/*
 * Runs one Tapkey sync step, supplied by subclasses through createWork, as a Single that fails at
 * once when no Tapkey session is active and retries Tapkey server errors after a delay that grows
 * with each attempt. init builds the chain: it checks the session, runs createWork on the given
 * scheduler, and writes CREATED, RETRY, FAILED and SUCCESS entries to the Tapkey log, tagged with
 * the subclass name. The retry handler and logFailure look for a TapkeyErrorResponseException
 * inside the failure in the same way.
 */
package de.ixnora.android.service.tapkey.sync

import android.content.Context

import de.ixnora.android.domain.tapkey.TapkeyInteractor
import de.ixnora.android.domain.tapkey.logging.TapkeyLogInteractor
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

import timber.log.Timber

abstract class SyncTapkeyBaseCommand<T : Any>(appContext: Context) : KodeinAware {
    override val kodein by closestKodein(appContext)
    private val tapkeyLogsInteractor: TapkeyLogInteractor by instance()
    private val tapkeyInteractor: TapkeyInteractor by instance()
    /**
     * Simple name of the runtime subclass, so log entries name the concrete command.
     */
    private val tag: String = javaClass.simpleName

    fun init(
        data: T,
        scheduler: Scheduler = Schedulers.io()
    ): Single<T> {
        tapkeyLogsInteractor.log("CREATED - $tag")
        // Created for each init call and shared by all resubscriptions of the returned Single; it
        // counts failed attempts and sets the delay.
        val attemptCount = AtomicInteger(1)
        // Starting from just(Unit) puts the session check inside the chain, so it runs again on
        // every retry rather than once when init is called.
        return Single.just(Unit)
            .flatMap {
                if (tapkeyInteractor.isTapkeySessionActive()) {
                    createWork(data)
                } else {
                    Single.error(TapkeySessionIsNotActiveError())
                }
            }
            .subscribeOn(scheduler)
            // Tapkey server errors are retried up to three times with a growing delay
            .retryWhen { errors ->
                errors.flatMap { throwable ->
                    Timber.e(throwable, "Exception during tapkey permissions sync")
                    // A CompositeException is searched only in its direct inner exceptions; any
                    // other throwable is searched along its cause chain, itself included.
                    val tapkeyException = if (throwable is CompositeException) {
                        throwable.exceptions.find { it is TapkeyErrorResponseException }
                    } else {
                        throwable.toCommonTapkeyErrorResponseException()
                    }
                    val isTapkeyExceptionPresent = tapkeyException is TapkeyErrorResponseException
                    // The delay is attemptCount * 5 seconds, so 5, 10 and 15 s for the first three
                    // failures; the fourth failure sees a count of 4 and ends the Single with that
                    // error. A failure that holds no Tapkey exception, such as
                    // TapkeySessionIsNotActiveError, ends it at once.
                    if (isTapkeyExceptionPresent && attemptCount.get() <= 3) {
                        tapkeyLogsInteractor.log("RETRY - $tag", throwable)
                        Timber.d("Retry")
                        Flowable.timer(attemptCount.getAndIncrement() * 5L, TimeUnit.SECONDS)
                    } else {
                        logFailure(throwable, attemptCount.get())
                        tapkeyLogsInteractor.log("FAILED - $tag", throwable)
                        Flowable.error<Long>(throwable)
                    }
                }
            }
            .doOnSuccess {
                tapkeyLogsInteractor.log(
                    "SUCCESS " +
                            " - $tag"
                )
            }
    }

    protected abstract fun createWork(data: T): Single<T>

    private fun logFailure(throwable: Throwable, attemptCount: Int) {
        val tapkeyException = if (throwable is CompositeException) {
            throwable.exceptions.find { it is TapkeyErrorResponseException }
        } else {
            throwable.toCommonTapkeyErrorResponseException()
        }

        if (tapkeyException is TapkeyErrorResponseException) {
            Timber.d(
                "Tapkey sync failed with error ${tapkeyException.httpStatusCode}, " +
                        "request - ${tapkeyException.request?.method()}:${tapkeyException.request?.url()}, " +
                        "runAttemptCount - $attemptCount"
            )
        }
    }

    private fun Throwable.toCommonTapkeyErrorResponseException() =
        generateSequence(this) { it.cause }.find { it is TapkeyErrorResponseException }

    companion object

    class TapkeySessionIsNotActiveError : Throwable()
}

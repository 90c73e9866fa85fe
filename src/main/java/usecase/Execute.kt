/*
 * Subscribes at once; success does nothing, and the subscription lives until the global
 * disposables are cleared.
 */
package usecase

import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import disposables.addToGlobalDisposables

/**
 * Runs a use case and forgets it: an error is logged, the subscription is kept app-wide.
 */
fun <P> ((P) -> Completable).execute(params: P) {
    this(params)
        .subscribe({}, { Timber.e(it) })
        .addToGlobalDisposables()
}

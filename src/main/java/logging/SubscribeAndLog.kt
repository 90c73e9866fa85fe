package logging

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Subscribes for the value and logs an error instead of passing it on.
 */
fun <T : Any> Maybe<T>.subscribeAndLog(onSuccess: (T) -> Unit): Disposable =
    subscribe(onSuccess, { Timber.e(it) })

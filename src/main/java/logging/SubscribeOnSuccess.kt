package logging

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Subscribes for the value and logs an error instead of passing it on.
 */
fun <T : Any> Single<T>.subscribeOnSuccess(onSuccess: (T) -> Unit): Disposable =
    subscribe(onSuccess, { Timber.e(it) })

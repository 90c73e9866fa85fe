package logging

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Subscribes for each item and logs an error instead of passing it on.
 */
fun <T : Any> Observable<T>.subscribeOnNext(onNext: (T) -> Unit): Disposable =
    subscribe(onNext, { Timber.e(it) })

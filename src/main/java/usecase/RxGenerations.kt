/*
 * Each bridge subscribes to its source only when its own result is subscribed. It forwards
 * completion, success or error, and disposes the source when disposed.
 */
package usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The app's use cases are written on RxJava 3, the backup ones on RxJava 2: these hand a result
 * from one generation to the other (disposing one disposes the other).
 */
internal fun io.reactivex.Completable.toV3(): Completable = Completable.create { emitter ->
    val disposable = subscribe(emitter::onComplete) { emitter.tryOnError(it) }
    // With tryOnError, an error arriving after the subscriber has disposed is dropped instead of
    // reaching the global error handler.
    emitter.setCancellable(disposable::dispose)
}

internal fun Completable.toV2(): io.reactivex.Completable = io.reactivex.Completable.create { emitter ->
    val disposable = subscribe(emitter::onComplete) { emitter.tryOnError(it) }
    emitter.setCancellable(disposable::dispose)
}

/**
 * The T : Any bound keeps nulls out, since neither generation's Single can carry them.
 */
internal fun <T : Any> io.reactivex.Single<T>.toV3(): Single<T> = Single.create { emitter ->
    val disposable = subscribe(emitter::onSuccess) { emitter.tryOnError(it) }
    emitter.setCancellable(disposable::dispose)
}

internal fun <T : Any> Single<T>.toV2(): io.reactivex.Single<T> = io.reactivex.Single.create { emitter ->
    val disposable = subscribe(emitter::onSuccess) { emitter.tryOnError(it) }
    emitter.setCancellable(disposable::dispose)
}

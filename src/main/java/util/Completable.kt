package util

import io.reactivex.rxjava3.core.Completable

/** A Completable that runs [block] when subscribed. */
fun completable(block: () -> Unit): Completable = Completable.fromAction(block)

package disposables

import io.reactivex.rxjava3.disposables.Disposable

/** Keeps the subscription for the app's lifetime. */
fun Disposable.keepAlive() = addToDisposables(this)

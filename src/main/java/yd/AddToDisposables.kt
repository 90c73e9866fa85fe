package yd

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

private val appDisposables = CompositeDisposable()

/** Keeps a fire-and-forget subscription for the app's lifetime. */
fun addToDisposables(disposable: Disposable) {
    appDisposables.add(disposable)
}

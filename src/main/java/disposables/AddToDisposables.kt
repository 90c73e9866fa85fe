package disposables

import io.reactivex.rxjava3.disposables.Disposable

/** Keeps a fire-and-forget subscription for the app's lifetime (the app-wide set of registerDisposable). */
fun addToDisposables(disposable: Disposable) = registerDisposable(disposable)

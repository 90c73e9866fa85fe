package utils

import io.reactivex.rxjava3.disposables.Disposable

/** Marks a subscription that is left to finish on its own (nothing keeps or disposes it). */
fun Disposable.ignoreDisposable() = Unit

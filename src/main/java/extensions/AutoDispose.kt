package extensions

import io.reactivex.disposables.Disposable

/**
 * Marks a subscription that ends by itself with the view it listens to (see rxview.composeEvents),
 * so nothing needs to keep or dispose it.
 */
@Suppress("unused")
fun Disposable.autoDispose() = Unit

package extensions

import io.reactivex.disposables.Disposable

/**
 * Marks a subscription whose lifetime the view it listens to governs (see rxview.composeEvents),
 * so nothing needs to keep or dispose it.
 */
fun Disposable.autoDispose() = Unit

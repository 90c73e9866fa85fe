/*
 * All views share one set; clear disposes what was added so far but leaves the set usable, so
 * later subscriptions can still be added.
 */
package extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

private val viewSubscriptions = CompositeDisposable()

/**
 * Ties a view's subscription (one that outlives detaching, see rxview.composeEvents) to the
 * activity that shows the view: [disposeViewSubscriptions] ends it when the activity is destroyed.
 */
fun Disposable.autoDispose() {
    viewSubscriptions.add(this)
}

/** Ends every subscription given to [autoDispose] so far; the activity's views go with it. */
fun disposeViewSubscriptions() = viewSubscriptions.clear()

/*
 * The RxJava 2 counterpart of registerDisposable, with its own set, since the 2.x and 3.x
 * Disposable types differ.
 */
package disposables

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

private val retainedDisposables = CompositeDisposable()

/** Keeps an RxJava 2 subscription alive app-wide, so it finishes even after its screen is gone. */
fun Disposable.retainDisposable() {
    retainedDisposables.add(this)
}

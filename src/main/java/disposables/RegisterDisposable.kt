/*
 * Every added subscription goes into one app-wide CompositeDisposable that nothing here clears, so
 * it runs until it ends by itself.
 */
package disposables

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

private val globalDisposables = CompositeDisposable()

/**
 * Keeps a subscription alive app-wide: it is held here rather than by the class that made it.
 */
fun registerDisposable(disposable: Disposable) {
    globalDisposables.add(disposable)
}

/*
 * Extension form of registerDisposable, for chaining straight after subscribe.
 */
package disposables

import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addToGlobalDisposables() = registerDisposable(this)

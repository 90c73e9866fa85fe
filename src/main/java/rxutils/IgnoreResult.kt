package rxutils

import io.reactivex.rxjava3.disposables.Disposable
import yd.registerDisposable

/** Lets the subscription run on with no handle kept here: the app-wide set of registerDisposable holds it. */
fun Disposable.ignoreResult() = registerDisposable(this)

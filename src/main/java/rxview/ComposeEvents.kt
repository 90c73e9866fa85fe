package rxview

import android.view.View
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.detaches
import io.reactivex.Observable

/**
 * Ties view events to the view's window: detaching ends the upstream subscription (its listeners
 * go) and the next attach subscribes again.
 */
fun <T> Observable<T>.composeEvents(view: View): Observable<T> =
    takeUntil(view.detaches()).repeatWhen { ends -> ends.switchMap { view.attaches() } }

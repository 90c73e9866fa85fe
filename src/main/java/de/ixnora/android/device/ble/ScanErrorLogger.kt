/*
 * An Rx error consumer that logs scanner failures through Timber at error level.
 */
package de.ixnora.android.device.ble

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object ScanErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Scanner error")
    }
}

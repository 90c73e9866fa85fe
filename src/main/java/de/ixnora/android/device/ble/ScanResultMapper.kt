/*
 * An Rx flatMap function that turns each scanned list into a Flowable emitting the devices one by
 * one, in list order. An empty list emits nothing.
 */
package de.ixnora.android.device.ble

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import scanning.BleDevice

internal object ScanResultMapper : Function<List<BleDevice>, Publisher<BleDevice>> {
    override fun apply(t: List<BleDevice>): Publisher<BleDevice> {
        return Flowable.fromIterable(t)
    }
}

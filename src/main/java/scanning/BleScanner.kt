/*
 * Turns the platform BLE scanner into a Flowable. Subscribing starts an unfiltered scan with
 * default settings. Each single or batched result is mapped to BleDevice values and emitted as a
 * list, and disposing stops the scan with the same callback.
 */
package scanning

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/** BLE scan for locks: each emission is a batch of the locks seen. */
class BleScanner(private val context: Context) {

    /**
     * With BUFFER, lists queue without bound while the subscriber lags behind.
     */
    fun scanResults(): Flowable<List<BleDevice>> = Flowable.create({ emitter ->
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val scanner = manager?.adapter?.bluetoothLeScanner
        // A missing manager, adapter or LE scanner ends the stream before any scan starts.
        if (scanner == null) {
            emitter.onError(ScanFailedException(ScanCallback.SCAN_FAILED_INTERNAL_ERROR))
            return@create
        }
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                // A result that BleDevice.from cannot map is still emitted, as an empty list.
                emitter.onNext(listOfNotNull(BleDevice.from(result)))
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                emitter.onNext(results.mapNotNull(BleDevice::from))
            }

            override fun onScanFailed(errorCode: Int) {
                // tryOnError drops the failure if the subscriber has already gone.
                emitter.tryOnError(ScanFailedException(errorCode))
            }
        }
        scanner.startScan(null, ScanSettings.Builder().build(), callback)
        emitter.setCancellable { scanner.stopScan(callback) }
    }, BackpressureStrategy.BUFFER)
}

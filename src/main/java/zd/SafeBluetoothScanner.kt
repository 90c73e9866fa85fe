package zd

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import timber.log.Timber

/**
 * A BLE scan that never throws: it starts only while Bluetooth is on, and a missing permission or
 * a stack error is logged instead.
 */
class SafeBluetoothScanner(private val context: Context) {
    private var scanning = false

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            Timber.v("Scan result %s", result.device?.address)
        }

        override fun onScanFailed(errorCode: Int) {
            Timber.w("Scan failed: %d", errorCode)
            synchronized(this@SafeBluetoothScanner) { scanning = false }
        }
    }

    private fun scanner() =
        context.getSystemService(BluetoothManager::class.java)?.adapter
            ?.takeIf { it.isEnabled }?.bluetoothLeScanner

    @Synchronized
    fun start() {
        if (scanning) return
        try {
            scanner()?.let {
                it.startScan(callback)
                scanning = true
            }
        } catch (e: SecurityException) {
            Timber.w(e, "No permission to scan")
        } catch (e: IllegalStateException) {
            Timber.w(e, "Bluetooth not ready")
        }
    }

    @Synchronized
    fun stop() {
        if (!scanning) return
        scanning = false
        try {
            scanner()?.stopScan(callback)
        } catch (e: SecurityException) {
            Timber.w(e, "No permission to stop the scan")
        } catch (e: IllegalStateException) {
            Timber.w(e, "Bluetooth not ready")
        }
    }
}

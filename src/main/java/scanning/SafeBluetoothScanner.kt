/*
 * Guards the protocol's scan with one flag under the object's lock, so start reaches the protocol
 * only once until stop is called, and stop only once per started scan.
 */
package scanning

import android.bluetooth.BluetoothManager
import android.content.Context
import de.ixnora.android.device.ble.BleDomDeviceProtocol
import logging.LoggerWrapper

/**
 * The session's BLE scan for locks, which never throws: it runs the scan of [BleDomDeviceProtocol]
 * (each lock found gets its session there) only while Bluetooth is on; a missing permission or a
 * stack error ends the scan and is logged by the protocol.
 */
class SafeBluetoothScanner(private val context: Context, private val protocol: BleDomDeviceProtocol) {
    private var scanning = false

    private fun bluetoothOn() =
        context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true

    @Synchronized
    fun start() {
        // With Bluetooth off, start does nothing and leaves the flag false, so a later start,
        // after Bluetooth comes on, can still begin the scan.
        if (scanning || !bluetoothOn()) return
        protocol.startScanning(LoggerWrapper(LOG_TAG))
        scanning = true
    }

    @Synchronized
    fun stop() {
        if (!scanning) return
        scanning = false
        protocol.stopScanning()
    }

    private companion object {
        const val LOG_TAG = "ble"
    }
}

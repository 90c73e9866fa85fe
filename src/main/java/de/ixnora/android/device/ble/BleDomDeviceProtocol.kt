/*
 * Connects a BLE scanner to the DeviceProtocol frame handling. Scan batches are flattened into
 * single devices. Each unseen serial number, or one whose domain id changed, gets a new BleSession
 * in serialBleDeviceMap, and any session it replaces is closed. Each session's listeners report
 * failures, request a first frame once the session is ready, feed incoming bytes to processFrame
 * and close the session on FAIL. requestFrame and sendFrameRequest only find sessions that
 * scanning has created. stopScanning and disconnect(null) close every session and clear the map.
 */
package de.ixnora.android.device.ble

import android.content.Context
import connection.BleFailReason
import connection.BleFailStatus
import connection.BleSession
import de.ixnora.android.device.exception.DeviceSessionNotFoundException
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import logging.LoggerWrapper
import logging.LoggingSettings
import model.SerialNumber
import protocol.DeviceProtocol
import protocol.ProtocolType
import scanning.BleDevice
import scanning.BleScanner
import timber.log.Timber

class BleDomDeviceProtocol(
    private val context: Context,
    private val scanner: BleScanner,
    private val connectTimeout: Int,
    private val retryCount: Int,
    private val requestTimeout: Long,
    val bleErrorCallback: (BleFailReason, BleFailStatus) -> Unit,
    private val loggingSettings: LoggingSettings,
) : DeviceProtocol() {

    /**
     * Holds at most one session per serial number. The synchronizedMap wrapper makes single get,
     * put and clear calls atomic.
     */
    val serialBleDeviceMap: MutableMap<SerialNumber, BleSession> =
        Collections.synchronizedMap(hashMapOf())

    /**
     * Null until startScanning runs. stopScanning resets it to null only while the subscription is
     * still undisposed.
     */
    private var scanSubscription: Disposable? = null

    private fun createSession(bleDevice: BleDevice, logger: LoggerWrapper): BleSession =
        BleSession(
            context,
            bleDevice,
            logger,
            connectTimeout,
            retryCount,
            requestTimeout,
            loggingSettings
        ).apply {
            // A failure is reported twice: first to the base protocol, wrapped as
            // BluetoothProtocolError and keyed by this device's serial, then raw to the
            // constructor callback.
            setFailureListener { bleFailReason, bleFailStatus ->
                reportProtocolError(
                    BluetoothProtocolError(bleFailReason, bleFailStatus),
                    bleDevice.serialNumber()
                )
                bleErrorCallback(bleFailReason, bleFailStatus)
            }
            setReadyListener {
                // The this@ qualifier makes this call go to the protocol's sendFrameRequest, not
                // to a member of the BleSession receiver of apply.
                this@BleDomDeviceProtocol.sendFrameRequest(bleDevice.serialNumber())
            }
            setMessageListener { bytes ->
                when (processFrame(bytes, ProtocolType.BLE)) {
                    // A FAIL result closes the session, but its map entry stays until a rescan
                    // replaces it or the map is cleared.
                    DeviceProtocol.ProcessResult.FAIL -> {
                        close()
                    }

                    else -> {
                        // Do Nothing
                    }
                }
            }
            // Serial numbers that the session reports are passed on to handleSerialTimeout.
            setSerialNumberListener { serialNumber ->
                handleSerialTimeout(serialNumber)
            }
        }

    override val protocolType: ProtocolType
        get() = ProtocolType.BLE

    override fun startScanning(loggerWrapper: LoggerWrapper) {
        // Scan errors are only logged by ScanErrorLogger, so the subscription does not rethrow
        // them.
        scanSubscription = scanner.scanResults()
            .flatMap(ScanResultMapper)
            .subscribe(
                { bleDevice ->
                    val serialNumber = bleDevice.serialNumber()
                    val bleSession = serialBleDeviceMap[serialNumber]
                    // A new session is created for unknown devices or when the device data changed
                    if (!(bleSession?.device()?.domainId()?.contentEquals(bleDevice.domainId()) == true)) {
                        logScannedDevice(bleDevice.toString())
                        val widget = createSession(bleDevice, loggerWrapper)
                        // put returns the session it replaced, and closing it leaves one open
                        // session per serial.
                        serialBleDeviceMap.put(serialNumber, widget)?.close()
                    }
                }, ScanErrorLogger
            )
    }

    /**
     * Returns false when the serial has no session. Otherwise it queues a SessionFrameCall on that
     * session and returns true.
     */
    override fun requestFrame(serialNumber: SerialNumber): Boolean {
        val widget = serialBleDeviceMap[serialNumber] ?: return false
        widget.send(SessionFrameCall(serialNumber, widget))
        return true
    }

    override fun stopScanning() {
        scanSubscription?.let {
            if (!it.isDisposed) {
                scanSubscription?.dispose()
                scanSubscription = null
            }
        }
        serialBleDeviceMap.values.forEach(BleSession::close)
        serialBleDeviceMap.clear()
    }

    /**
     * A null serial closes every session and always returns true. A known serial closes its
     * session but leaves it in the map. An unknown serial returns false.
     */
    override fun disconnect(serialNumber: SerialNumber?): Boolean {
        if (serialNumber == null) {
            closeAllSessions()
            return true
        } else {
            return serialBleDeviceMap[serialNumber]?.let { session ->
                session.close()
                true
            } ?: false
        }
    }

    private fun closeAllSessions() {
        serialBleDeviceMap.values.forEach(BleSession::close)
        serialBleDeviceMap.clear()
    }

    private fun logScannedDevice(bleDevice: String) {
        if (loggingSettings.loggingEnabled()) {
            Timber.d("Device scanned $bleDevice")
        }
    }

    /**
     * Throws DeviceSessionNotFoundError when the serial has no session. Nothing is sent while the
     * session has a pending request, so one request at most is outstanding.
     */
    override fun sendFrameRequest(serialNumber: SerialNumber) {
        val session = serialBleDeviceMap[serialNumber]
        if (session == null) {
            throw DeviceSessionNotFoundError()
        } else if (!session.hasPendingRequest()) {
            // If createFrameCall throws DeviceSessionNotFoundException, the call becomes null and
            // nothing is sent.
            val call = try {
                createFrameCall(serialNumber)
            } catch (ignored: DeviceSessionNotFoundException) {
                null
            }
            call?.let(session::send)
        }
    }

    /**
     * Extends Error, so catch blocks that only take Exception do not catch it.
     */
    class DeviceSessionNotFoundError : Error()
}

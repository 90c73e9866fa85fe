/*
 * Serialises frames to one lock: send only queues a frame and posts pump, and pump starts the
 * first connection, writes a frame and moves on to the next. The link becomes usable in steps:
 * connection, service discovery, finding both frame characteristics and enabling notifications.
 * Only onReady lets pump write. Connection-stage errors go through retryOrFail, which reconnects
 * while attempts remain. Refused writes and exhausted retries go to fail, which drops every
 * waiting frame.
 */
package connection

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import logging.LoggerWrapper
import logging.LoggingSettings
import model.SerialNumber
import protocol.DeviceProtocol
import scanning.BleDevice
import utils.ByteUtils

/**
 * The GATT link to one lock. The first [send] connects (with [connectTimeout] ms and up to
 * [retryCount] retries); once the lock's service is found and its notifications are on, the
 * session is ready and writes one frame at a time, each answered by a notification within
 * [requestTimeout] ms. All its work runs on the main looper.
 */
class BleSession(
    private val context: Context,
    private val device: BleDevice,
    private val logger: LoggerWrapper,
    private val connectTimeout: Int,
    private val retryCount: Int,
    private val requestTimeout: Long,
    private val loggingSettings: LoggingSettings,
) {
    /**
     * Every posted task and both timers run on this handler; only calls and inFlight are touched
     * from other threads.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val calls = ConcurrentLinkedQueue<DeviceProtocol.FrameCall>()

    /**
     * Volatile for hasPendingRequest, which may run on any thread; it is set while a written frame
     * waits for its answer.
     */
    @Volatile
    private var inFlight: DeviceProtocol.FrameCall? = null
    /**
     * Null before the first connect, after a failed attempt and after close; pump connects when it
     * is null and frames are waiting.
     */
    private var gatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Set only by onReady and cleared by retryOrFail and close; pump writes nothing while it is
     * false.
     */
    private var ready = false
    /**
     * Set by close and never cleared, so a closed session ignores callbacks and its pump does
     * nothing.
     */
    private var closed = false
    /**
     * Counts attempts since the last ready or failure. With retryCount 2, attempts 1, 2 and 3 are
     * made, and the third failure calls fail.
     */
    private var attempts = 0

    private var failureListener: (BleFailReason, BleFailStatus) -> Unit = { _, _ -> }
    private var readyListener: () -> Unit = {}
    private var messageListener: (ByteArray) -> Unit = {}
    private var serialNumberListener: (SerialNumber) -> Unit = {}

    /**
     * A connect that is not ready within connectTimeout counts as one failed attempt.
     */
    private val connectTimeoutTask = Runnable {
        retryOrFail(BleFailReason.CONNECT_TIMEOUT, BleFailStatus(BleFailStatus.NONE))
    }
    /**
     * A missed answer fails nothing: the frame is dropped, the serial-number listener is told, and
     * pump moves on to the next frame.
     */
    private val requestTimeoutTask = Runnable {
        inFlight = null
        serialNumberListener(device.serialNumber())
        pump()
    }

    fun setFailureListener(listener: (BleFailReason, BleFailStatus) -> Unit) {
        failureListener = listener
    }

    fun setReadyListener(listener: () -> Unit) {
        readyListener = listener
    }

    fun setMessageListener(listener: (ByteArray) -> Unit) {
        messageListener = listener
    }

    /** Told the serial number of the lock whose answer did not come in time. */
    fun setSerialNumberListener(listener: (SerialNumber) -> Unit) {
        serialNumberListener = listener
    }

    fun device(): BleDevice = device

    fun hasPendingRequest(): Boolean = inFlight != null || calls.isNotEmpty()

    fun send(call: DeviceProtocol.FrameCall) {
        calls.add(call)
        handler.post { pump() }
    }

    /**
     * Posted, so it runs after the work already queued on the handler; waiting frames are dropped
     * without calling the failure listener.
     */
    fun close() {
        handler.post {
            closed = true
            ready = false
            handler.removeCallbacks(connectTimeoutTask)
            handler.removeCallbacks(requestTimeoutTask)
            calls.clear()
            inFlight = null
            gatt?.run {
                disconnect()
                close()
            }
            gatt = null
        }
    }

    private fun pump() {
        if (closed) return
        val gatt = gatt
        // With an empty queue an unconnected session stays idle; otherwise a connect starts, and
        // onReady calls pump again.
        if (gatt == null) {
            if (calls.isNotEmpty()) connect()
            return
        }
        // One frame at a time: the next frame waits until the link is ready and the previous one
        // is answered or dropped.
        if (!ready || inFlight != null) return
        val call = calls.poll() ?: return
        inFlight = call
        val bytes = call.call()
        logTraffic("-> ", bytes)
        // Non-null here, because openFrameService stores it before anything can reach onReady and
        // set ready.
        val characteristic = writeCharacteristic!!
        @Suppress("DEPRECATION")
        characteristic.value = bytes
        @Suppress("DEPRECATION")
        if (!gatt.writeCharacteristic(characteristic)) {
            fail(BleFailReason.WRITE_FAILED, BleFailStatus(BleFailStatus.NONE))
            return
        }
        // The answer timer starts only after the write is accepted; onMessage and fail remove it.
        handler.postDelayed(requestTimeoutTask, requestTimeout)
    }

    private fun connect() {
        attempts++
        gatt = device.bluetoothDevice.connectGatt(context, false, callback)
        handler.postDelayed(connectTimeoutTask, connectTimeout.toLong())
    }

    /**
     * Handles connection-stage errors. The old GATT is closed first. A new attempt is made only
     * while attempts is at most retryCount and a frame is still waiting, so an empty queue fails
     * at once.
     */
    private fun retryOrFail(reason: BleFailReason, status: BleFailStatus) {
        if (closed) return
        handler.removeCallbacks(connectTimeoutTask)
        gatt?.close()
        gatt = null
        ready = false
        if (attempts <= retryCount && calls.isNotEmpty()) {
            connect()
        } else {
            fail(reason, status)
        }
    }

    /**
     * Clears the queue and resets attempts before telling the listener, so any frames the listener
     * sends are kept; the GATT is left as it is.
     */
    private fun fail(reason: BleFailReason, status: BleFailStatus) {
        handler.removeCallbacks(requestTimeoutTask)
        attempts = 0
        calls.clear()
        inFlight = null
        failureListener(reason, status)
    }

    /**
     * Resets attempts, so a later drop gets the full retry count again.
     */
    private fun onReady() {
        handler.removeCallbacks(connectTimeoutTask)
        ready = true
        attempts = 0
        readyListener()
        pump()
    }

    /**
     * Any notification counts as the answer to the frame in flight; the next frame is written
     * after the listener returns.
     */
    private fun onMessage(bytes: ByteArray) {
        if (closed) return
        logTraffic("<- ", bytes)
        handler.removeCallbacks(requestTimeoutTask)
        inFlight = null
        messageListener(bytes)
        pump()
    }

    private fun openFrameService(gatt: BluetoothGatt, status: Int) {
        val service = gatt.getService(SERVICE_UUID)
        val write = service?.getCharacteristic(WRITE_UUID)
        val notify = service?.getCharacteristic(NOTIFY_UUID)
        if (status != BluetoothGatt.GATT_SUCCESS || write == null || notify == null) {
            retryOrFail(BleFailReason.SERVICE_NOT_FOUND, BleFailStatus(status))
            return
        }
        writeCharacteristic = write
        // This only enables delivery on the phone; the descriptor write below asks the lock to
        // send notifications.
        gatt.setCharacteristicNotification(notify, true)
        val descriptor = notify.getDescriptor(CLIENT_CONFIG_UUID)
        if (descriptor == null) {
            onReady()
        } else {
            @Suppress("DEPRECATION")
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(descriptor)
        }
    }

    private fun logTraffic(direction: String, bytes: ByteArray) {
        if (loggingSettings.trafficLoggingEnabled()) {
            logger.log(direction + device.serialNumber() + " " + ByteUtils.toHex(bytes))
        }
    }

    /**
     * GATT callbacks arrive on a Binder thread, so each one posts its work to the handler.
     */
    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            handler.post {
                // Events from a GATT that was already replaced or closed are dropped, so a late
                // disconnect of an old attempt cannot start another retry.
                if (closed || gatt != this@BleSession.gatt) return@post
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices()
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    retryOrFail(BleFailReason.DISCONNECTED, BleFailStatus(status))
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handler.post { if (!closed) openFrameService(gatt, status) }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            handler.post {
                if (closed) return@post
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    onReady()
                } else {
                    retryOrFail(BleFailReason.SERVICE_NOT_FOUND, BleFailStatus(status))
                }
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                handler.post { if (!closed) fail(BleFailReason.WRITE_FAILED, BleFailStatus(status)) }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            handler.post { onMessage(value) }
        }

        @Deprecated("Called below API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            val value = characteristic.value
            handler.post { onMessage(value) }
        }
    }

    companion object {
        /** The lock's frame service: frames are written to WRITE_UUID and answered on NOTIFY_UUID. */
        val SERVICE_UUID: UUID = UUID.fromString("6e400001-7a3c-4b2e-9d0a-1f3c5e7a9b10")
        val WRITE_UUID: UUID = UUID.fromString("6e400002-7a3c-4b2e-9d0a-1f3c5e7a9b10")
        val NOTIFY_UUID: UUID = UUID.fromString("6e400003-7a3c-4b2e-9d0a-1f3c5e7a9b10")
        val CLIENT_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}

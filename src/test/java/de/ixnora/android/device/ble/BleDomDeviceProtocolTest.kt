/*
 * Drives the BLE device protocol end to end on the Robolectric main looper, with a lock object
 * supplying the advertisement, the GATT service and the answers. Setup enables the adapter,
 * registers one scan result and starts scanning, so every test begins with the lock's serial
 * number already known to the protocol. Each test then requests a frame, opens the connection with
 * connect(), reads the bytes the protocol wrote to the GATT, and feeds answers back through
 * notify(). The assertions check the frames, protocol errors and BLE failure reasons that the
 * callbacks collect.
 */
package de.ixnora.android.device.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import commands.FwUpdateResponse
import connection.BleFailReason
import connection.BleSession
import de.ixnora.android.device.exception.FrameProtocolError
import de.ixnora.android.device.exception.ProtocolError
import de.ixnora.android.device.frames.exception.Crc32Exception
import de.ixnora.android.device.frames.layer4.Layer4FrameUtils
import frames.Layer7Frame
import java.time.Duration
import lock.StandInLock
import logging.LoggerWrapper
import logging.LoggingSettings
import model.SerialNumber
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payloads.Layer4Payload
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.ApplicationPreferencesStore
import protocol.DeviceProtocol
import scanning.BleScanner

@RunWith(RobolectricTestRunner::class)
class BleDomDeviceProtocolTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val domainId = byteArrayOf(0x0A, 0x0B, 0x0C, 0x0D)
    private val lock = StandInLock(SerialNumber(byteArrayOf(1, 2, 3, 4, 5)), domainId)
    /**
     * Every frame delivered to the listener, paired with the serial number it came from and kept
     * in arrival order.
     */
    private val frames = mutableListOf<Pair<SerialNumber, Layer7Frame>>()
    private val errors = mutableListOf<Pair<SerialNumber, ProtocolError>>()
    /**
     * Reasons passed to the failure callback given to the protocol; only the connect-timeout test
     * expects an entry here.
     */
    private val bleFailures = mutableListOf<BleFailReason>()
    private lateinit var adapter: BluetoothAdapter
    private lateinit var protocol: BleDomDeviceProtocol

    @Before
    fun setUp() {
        adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The adapter has to be enabled before startScanning runs, or the scan would find nothing.
        shadowOf(adapter).setEnabled(true)
        // The 0 between the two timeouts is passed as it stands. CONNECT_TIMEOUT and
        // REQUEST_TIMEOUT are the same values the timeout tests later advance the clock by.
        protocol = BleDomDeviceProtocol(
            context, BleScanner(context), CONNECT_TIMEOUT, 0, REQUEST_TIMEOUT,
            { reason, _ -> bleFailures += reason },
            LoggingSettings(ApplicationPreferencesStore(context)),
        )
        protocol.listener = object : DeviceProtocol.Listener {
            override fun onFrame(serialNumber: SerialNumber, frame: Layer7Frame) {
                frames += serialNumber to frame
            }

            override fun onProtocolError(serialNumber: SerialNumber, error: ProtocolError) {
                errors += serialNumber to error
            }
        }
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        val result = ScanResult(device, ScanRecord.parseFromBytes(lock.advertisement()), -40, 0L)
        // the shadow scanner hands the results it holds to each scan that starts
        shadowOf(adapter.bluetoothLeScanner).addScanResult(result)
        // Scanning starts only after the result is registered. This lets the lock's advertisement
        // be parsed here, and its serial number lands in serialBleDeviceMap.
        protocol.startScanning(LoggerWrapper("ble"))
    }

    @Test
    fun scannedLockAnswersAFrameRequest() {
        assertEquals(setOf(lock.serialNumber), protocol.serialBleDeviceMap.keys)

        assertTrue(protocol.requestFrame(lock.serialNumber))
        val gatt = connect()

        // The protocol writes its request by itself once the connection and service discovery have
        // run, so the latest written bytes are that request.
        val request = shadowOf(gatt).latestWrittenBytes
        val sent = Layer4FrameUtils.parseFrame(request)
        assertArrayEquals(lock.serialNumber.address(), sent.dst)
        // The source address is a leading 1 followed by the four domain bytes 0A 0B 0C 0D, five
        // bytes in all, the same length as the serial number's address.
        assertArrayEquals(byteArrayOf(1) + domainId, sent.src)

        // The lock builds its answer from the request bytes, so the answer matches the request the
        // protocol actually sent.
        notify(gatt, lock.answer(request))
        assertEquals(1, frames.size)
        assertEquals(lock.serialNumber, frames[0].first)
        // The answer carries a single zero byte as payload, and nothing lands in errors.
        assertArrayEquals(byteArrayOf(0), frames[0].second.payload)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun queuedCommandFollowsTheAnswer() {
        val command = byteArrayOf(0x30, 2, 1, 3)
        // The call is enqueued before requestFrame. The test shows it is written only after the
        // first request has been answered.
        protocol.enqueue(object : DeviceProtocol.FrameCall(lock.serialNumber) {
            // Builds a frame with the same source and destination the protocol uses, ctrl 0, and
            // the four command bytes as payload.
            override fun call(): ByteArray = Layer4FrameUtils.buildResponseFrame(
                byteArrayOf(1) + domainId, lock.serialNumber.address(), 0,
                object : Layer4Payload {
                    override fun toBytes() = command
                }
            ).toBytes()
        })
        protocol.requestFrame(lock.serialNumber)
        val gatt = connect()
        notify(gatt, lock.answer(shadowOf(gatt).latestWrittenBytes))

        // After the answer is notified, the latest written bytes are the queued command rather
        // than the first request.
        val sent = shadowOf(gatt).latestWrittenBytes
        assertArrayEquals(command, Layer4FrameUtils.parseFrame(sent).layer7Payload())
        notify(gatt, lock.answer(sent))
        // The answer to the command arrives as the last frame, an FwUpdateResponse with status 0.
        assertEquals(0, (frames.last().second as FwUpdateResponse).status())
    }

    @Test
    fun changedDomainReplacesAndClosesTheSession() {
        protocol.requestFrame(lock.serialNumber)
        val gatt = connect()
        // Same serial number, but domain 01 01 01 01 instead of 0A 0B 0C 0D, so only the domain in
        // the advertisement changes.
        val moved = StandInLock(lock.serialNumber, byteArrayOf(1, 1, 1, 1))
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(adapter.bluetoothLeScanner)
            .addScanResult(ScanResult(device, ScanRecord.parseFromBytes(moved.advertisement()), -40, 0L))

        // A second scan picks up the changed advertisement. Idling lets the protocol replace the
        // session, and the old GATT must end up closed.
        protocol.startScanning(LoggerWrapper("ble"))
        idle()

        assertTrue(shadowOf(gatt).isClosed)
    }

    @Test
    fun badAnswerIsReportedAndClosesTheSession() {
        protocol.requestFrame(lock.serialNumber)
        val gatt = connect()
        val answer = lock.answer(shadowOf(gatt).latestWrittenBytes)
        // Raising the last byte by one breaks the answer's checksum, as the Crc32Exception
        // asserted below shows.
        answer[answer.size - 1] = (answer[answer.size - 1] + 1).toByte()

        notify(gatt, answer)

        assertTrue(frames.isEmpty())
        val error = errors.single().second
        // The checksum failure reaches the listener wrapped in FrameProtocolError, no frame is
        // delivered, and the session is closed.
        assertTrue(error is FrameProtocolError && error.cause is Crc32Exception)
        assertTrue(shadowOf(gatt).isClosed)
    }

    @Test
    fun lockThatNeverConnectsIsReportedAsBleFailure() {
        protocol.requestFrame(lock.serialNumber)
        // No notifyConnection is sent, so the connection never completes.
        idle()
        // Advancing the main looper clock by CONNECT_TIMEOUT (1000 ms) fires the connect timeout.
        // It is reported both as BleFailReason.CONNECT_TIMEOUT and as a BluetoothProtocolError.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CONNECT_TIMEOUT.toLong()))

        assertEquals(listOf(BleFailReason.CONNECT_TIMEOUT), bleFailures)
        assertTrue(errors.single().second is BluetoothProtocolError)
    }

    @Test
    fun unansweredRequestIsReportedAsTimeout() {
        protocol.requestFrame(lock.serialNumber)
        connect()
        // The request was written but never answered. Advancing the clock by REQUEST_TIMEOUT (2000
        // ms) yields one RequestTimeoutError for the lock's serial number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(REQUEST_TIMEOUT))

        assertEquals(lock.serialNumber, errors.single().first)
        assertTrue(errors.single().second is de.ixnora.android.device.exception.RequestTimeoutError)
    }

    /**
     * First runs queued work so the protocol opens its GATT, then takes the newest GATT opened for
     * the device. It gives that GATT the lock's service and reports the connection, then idles
     * again so discovery and the first write happen before returning.
     */
    private fun connect(): BluetoothGatt {
        idle()
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        val gatt = shadowOf(device).bluetoothGatts.last()
        shadowOf(gatt).addDiscoverableService(lock.gattService())
        shadowOf(gatt).notifyConnection(device.address)
        idle()
        return gatt
    }

    private fun notify(gatt: BluetoothGatt, bytes: ByteArray) {
        val characteristic = gatt.getService(BleSession.SERVICE_UUID).getCharacteristic(BleSession.NOTIFY_UUID)
        // Calls the protocol's GATT callback directly, as if the lock had sent a notification on
        // NOTIFY_UUID, then idles so work posted to the main looper runs before the assertions.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, bytes)
        idle()
    }

    /**
     * Runs everything already due on the main looper without moving the clock; the timeout tests
     * need idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        // Both values are milliseconds. The connect timeout is an Int and the request timeout a
        // Long, matching the types the constructor takes.
        const val CONNECT_TIMEOUT = 1000
        const val REQUEST_TIMEOUT = 2000L
    }
}

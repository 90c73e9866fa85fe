/*
 * Keeps one FIFO queue of pending frame calls per lock and works through it one answer at a time.
 * enqueue adds a call, a subclass's sendFrameRequest sends, and the transport pulls the bytes
 * through createFrameCall. Every answer passed to processFrame is parsed and given to the
 * listener, and while calls remain for that lock it triggers the next send. With three calls
 * queued, the first answer sends the second, the second answer sends the third, and the third
 * answer finds the queue empty and stops. Parse failures and timeouts are logged and reach the
 * listener as protocol errors.
 */
package protocol

import de.ixnora.android.device.exception.DeviceSessionNotFoundException
import de.ixnora.android.device.exception.FrameProtocolError
import de.ixnora.android.device.exception.ProtocolError
import de.ixnora.android.device.exception.RequestTimeoutError
import de.ixnora.android.device.frames.layer4.Layer4FrameUtils
import de.ixnora.android.device.frames.layer4.Layer4Session
import frames.Layer7Frame
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import logging.LoggerWrapper
import model.SerialNumber
import timber.log.Timber

/**
 * The transport-neutral side of talking to locks: frames queued for a lock go out through
 * [createFrameCall]; each answer is decoded by [processFrame] and handed to the [listener] as its
 * Layer-7 frame, and failures reach it through [reportProtocolError].
 */
abstract class DeviceProtocol {

    enum class ProcessResult {
        PROCESSED,
        FAIL,
    }

    /** Builds the bytes of one outgoing frame when the transport is about to send it. */
    abstract class FrameCall(private val serialNumber: SerialNumber) : Callable<ByteArray> {
        fun serialNumber(): SerialNumber = serialNumber

        abstract override fun call(): ByteArray
    }

    interface Listener {
        fun onFrame(serialNumber: SerialNumber, frame: Layer7Frame)

        fun onProtocolError(serialNumber: SerialNumber, error: ProtocolError)
    }

    @Volatile
    var listener: Listener? = null

    /**
     * Keyed by SerialNumber, whose content equality lets a freshly parsed address find the queue
     * of the same lock.
     */
    private val pendingCalls = ConcurrentHashMap<SerialNumber, ConcurrentLinkedQueue<FrameCall>>()

    abstract val protocolType: ProtocolType

    abstract fun startScanning(loggerWrapper: LoggerWrapper)

    abstract fun stopScanning()

    /** Asks the lock for a frame; false when the lock is not known. */
    abstract fun requestFrame(serialNumber: SerialNumber): Boolean

    /** Closes the link to one lock, or to all of them for null. */
    abstract fun disconnect(serialNumber: SerialNumber?): Boolean

    /** Sends the lock's next queued frame unless one is still on its way. */
    abstract fun sendFrameRequest(serialNumber: SerialNumber)

    /** Queues a frame for its lock; it goes out with the lock's next [sendFrameRequest]. */
    fun enqueue(call: FrameCall) {
        // getOrPut on a concurrent map keeps a single queue per lock, so calls enqueued from
        // several threads land in the same queue.
        pendingCalls.getOrPut(call.serialNumber()) { ConcurrentLinkedQueue() }.add(call)
    }

    /**
     * Takes the oldest call off the lock's queue. An empty queue, or one never made, throws, so a
     * send must only follow an enqueue.
     */
    @Throws(DeviceSessionNotFoundException::class)
    protected fun createFrameCall(serialNumber: SerialNumber): FrameCall =
        pendingCalls[serialNumber]?.poll()
            ?: throw DeviceSessionNotFoundException("No frame is waiting for $serialNumber")

    /** Decodes a lock's answer (its source address names the lock) and hands on its Layer-7 frame. */
    protected fun processFrame(bytes: ByteArray, protocolType: ProtocolType): ProcessResult {
        // A frame shorter than 10 bytes cannot hold the source address at bytes 5 to 9.
        if (bytes.size < SOURCE_END) {
            Timber.w("%s frame of %d bytes dropped", protocolType, bytes.size)
            return ProcessResult.FAIL
        }
        val serialNumber = SerialNumber(bytes.copyOfRange(SOURCE_START, SOURCE_END))
        val frame = try {
            Layer4Session.toLayer7Frame(Layer4FrameUtils.parseFrame(bytes))
        } catch (e: Exception) {
            // A bad frame is reported under the address it carries and does not start the next
            // queued send.
            reportProtocolError(FrameProtocolError(e), serialNumber)
            return ProcessResult.FAIL
        }
        // With no listener set the frame is dropped, but the queue still advances.
        listener?.onFrame(serialNumber, frame)
        if (pendingCalls[serialNumber]?.isNotEmpty() == true) {
            sendFrameRequest(serialNumber)
        }
        return ProcessResult.PROCESSED
    }

    protected fun reportProtocolError(error: ProtocolError, serialNumber: SerialNumber) {
        Timber.w(error, "Protocol error with %s", serialNumber)
        listener?.onProtocolError(serialNumber, error)
    }

    /** The lock did not answer in time. */
    protected fun handleSerialTimeout(serialNumber: SerialNumber) {
        // The lock's queue is left as it is.
        reportProtocolError(RequestTimeoutError(), serialNumber)
    }

    private companion object {
        const val SOURCE_START = 5
        const val SOURCE_END = 10
    }
}

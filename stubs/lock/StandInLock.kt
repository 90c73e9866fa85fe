package lock

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import connection.BleSession
import de.ixnora.android.device.frames.layer4.Layer4FrameUtils
import frames.Layer7Frame
import model.SerialNumber
import payloads.Layer4Payload
import scanning.BleDevice

/**
 * Stand-in for a lock (a BLE peripheral, not rebuilt here): it advertises its address and domain
 * id, offers the frame service, and answers each CRC frame it is sent with a response frame that
 * carries status 0 and the command's tag and data back.
 */
class StandInLock(val serialNumber: SerialNumber, private val domainId: ByteArray) {

    /** The raw advertisement: the manufacturer data that BleDevice reads. */
    fun advertisement(): ByteArray {
        val data = byteArrayOf(MANUFACTURER_ID_LOW, MANUFACTURER_ID_HIGH) + serialNumber.address() + domainId
        return byteArrayOf((data.size + 1).toByte(), AD_TYPE_MANUFACTURER_DATA) + data
    }

    /** The GATT service a connection finds on the lock. */
    fun gattService(): BluetoothGattService =
        BluetoothGattService(BleSession.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(
                BluetoothGattCharacteristic(
                    BleSession.WRITE_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE
                )
            )
            addCharacteristic(
                BluetoothGattCharacteristic(
                    BleSession.NOTIFY_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ
                ).apply {
                    addDescriptor(
                        BluetoothGattDescriptor(BleSession.CLIENT_CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE)
                    )
                }
            )
        }

    /** The response to a request frame (which must be addressed to this lock and carry a valid CRC). */
    fun answer(request: ByteArray): ByteArray {
        val frame = Layer4FrameUtils.parseFrame(request)
        require(frame.dst.contentEquals(serialNumber.address())) { "The frame is not for this lock" }
        val command = frame.layer7Payload()
        val response = Layer7Frame().apply {
            applyTag(if (command.isEmpty()) 0 else command[0])
            applyPayload(byteArrayOf(STATUS_OK) + command.drop(2))
        }
        val payload = object : Layer4Payload {
            override fun toBytes(): ByteArray = response.toBytes()
        }
        return Layer4FrameUtils.buildResponseFrame(serialNumber.address(), frame.src, RESPONSE_BIT, payload).toBytes()
    }

    private companion object {
        const val AD_TYPE_MANUFACTURER_DATA: Byte = 0xFF.toByte()
        const val MANUFACTURER_ID_LOW = (BleDevice.MANUFACTURER_ID and 0xff).toByte()
        const val MANUFACTURER_ID_HIGH = (BleDevice.MANUFACTURER_ID shr 8).toByte()
        const val STATUS_OK: Byte = 0
        const val RESPONSE_BIT: Byte = 0x40
    }
}

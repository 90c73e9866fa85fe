/*
 * Turns a scan result into a lock by reading the manufacturer data under MANUFACTURER_ID. Bytes 0
 * to 4 become the serial number and bytes 5 to 8 the domain id.
 */
package scanning

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import model.SerialNumber
import utils.ByteUtils

/** A lock seen by the scanner: its Bluetooth device, serial number and domain id. */
class BleDevice(
    val bluetoothDevice: BluetoothDevice,
    private val serialNumber: SerialNumber,
    private val domainId: ByteArray,
) {
    fun serialNumber(): SerialNumber = serialNumber

    /**
     * Returns a copy, so callers cannot change the stored id.
     */
    fun domainId(): ByteArray = domainId.copyOf()

    override fun toString(): String =
        "BleDevice(address=${bluetoothDevice.address}, serialNumber=$serialNumber, " +
            "domainId=${ByteUtils.toHex(domainId)})"

    companion object {
        /** Manufacturer id of the lock's advertisement (0xFFFF, the id for tests, for the stand-in lock). */
        const val MANUFACTURER_ID = 0xFFFF
        private const val DOMAIN_ID_SIZE = 4

        /** A lock advertises its 5-byte address and its 4-byte domain id as manufacturer data. */
        fun from(result: ScanResult): BleDevice? {
            // A result with no scan record, or no data under this id, is not taken as a lock.
            val data = result.scanRecord?.getManufacturerSpecificData(MANUFACTURER_ID) ?: return null
            // At least 9 bytes are needed; longer data is accepted and its extra bytes are
            // ignored.
            if (data.size < SerialNumber.ADDRESS_SIZE + DOMAIN_ID_SIZE) return null
            return BleDevice(
                result.device,
                SerialNumber(data.copyOfRange(0, SerialNumber.ADDRESS_SIZE)),
                data.copyOfRange(SerialNumber.ADDRESS_SIZE, SerialNumber.ADDRESS_SIZE + DOMAIN_ID_SIZE)
            )
        }
    }
}

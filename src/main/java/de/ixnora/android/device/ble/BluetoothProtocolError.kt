/*
 * Wraps a BLE failure reason and status as a ProtocolError, which BleDomDeviceProtocol reports
 * from each session's failure listener.
 */
package de.ixnora.android.device.ble

import connection.BleFailReason
import connection.BleFailStatus
import de.ixnora.android.device.exception.ProtocolError

class BluetoothProtocolError(
    private val bleFailReason: BleFailReason,
    private val bleFailStatus: BleFailStatus,
) : ProtocolError()

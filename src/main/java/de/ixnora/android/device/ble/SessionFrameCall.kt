/*
 * Builds the frame sent to one device. The source address combines the MASTER role code with the
 * session device's domainId, and the destination is the serial's address. The control byte is 0
 * and the payload is an empty FrameHeader, serialized through Layer4FrameUtils.
 */
package de.ixnora.android.device.ble

import connection.BleSession
import de.ixnora.android.device.frames.layer4.Layer4FrameUtils
import model.DeviceRole
import model.SerialNumber
import payloads.FrameHeader
import protocol.DeviceProtocol
import util.ShortConverter

class SessionFrameCall(private val serialNumber: SerialNumber, private val session: BleSession) :
    DeviceProtocol.FrameCall(serialNumber) {

    override fun call(): ByteArray {
        return Layer4FrameUtils.buildResponseFrame(
            ShortConverter.buildAddress(DeviceRole.MASTER.code(), session.device().domainId()),
            serialNumber.address(),
            ctrl = 0,
            payload = FrameHeader()
        ).toBytes()
    }
}

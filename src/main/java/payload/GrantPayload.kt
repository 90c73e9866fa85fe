/*
 * Splits a payload at SCHEDULE_SIZE: the first 68 bytes are the schedule, whose two leading
 * big-endian ints give the validity, and the rest becomes the PayloadEntity.
 */
package payload

import entity.PayloadEntity
import java.nio.ByteBuffer

/** A whole grant payload as read back: the raw schedule block, validity and the card part. */
class GrantPayload {
    var schedule: ByteArray = ByteArray(0)
    var validFrom: Long = 0
    var validUntil: Long = 0
    var entity: PayloadEntity? = null

    fun read(bytes: ByteArray) {
        // copyOf pads a short input with zeros; copyOfRange below then throws because its start
        // passes the end.
        schedule = bytes.copyOf(CustomDataEncoder.SCHEDULE_SIZE)
        ByteBuffer.wrap(schedule).let {
            validFrom = it.int.toLong()
            validUntil = it.int.toLong()
        }
        entity = PayloadEntity.fromBytes(bytes.copyOfRange(CustomDataEncoder.SCHEDULE_SIZE, bytes.size))
    }
}

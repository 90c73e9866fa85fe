/*
 * Returns a new array of two zero bytes on every call.
 */
package payloads

/**
 * A Layer-7 header with no data: tag 0 and length 0, the smallest payload a frame carries (the
 * frame parser's minimum lengths count these two bytes). It asks the lock to answer.
 */
class FrameHeader : Layer4Payload {
    override fun toBytes(): ByteArray = ByteArray(2)
}

package payloads

/** The empty payload of a frame that only asks the lock to answer. */
class FrameHeader : Layer4Payload {
    override fun toBytes(): ByteArray = ByteArray(0)
}

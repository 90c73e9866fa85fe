/*
 * Frames start empty and are then filled by applyTag and applyPayload.
 */
package frames

/**
 * A Layer-7 frame: its tag and its data. On the wire it is tag, length, data. Command frames
 * subclass it; an unknown tag stays a bare Layer7Frame.
 */
open class Layer7Frame {
    var tag: Byte = 0
        private set
    var payload: ByteArray = ByteArray(0)
        private set

    fun applyTag(tag: Byte) {
        this.tag = tag
    }

    open fun applyPayload(payload: ByteArray) {
        this.payload = payload
    }

    /**
     * The length is one byte: toByte keeps the low eight bits, so a 300-byte payload is written as
     * 44.
     */
    fun toBytes(): ByteArray = byteArrayOf(tag, payload.size.toByte()) + payload
}

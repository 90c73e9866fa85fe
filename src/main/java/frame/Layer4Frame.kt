/*
 * toBytes lays the fields out in declaration order and appends the signer's output; the getters
 * read back the fields and the counters inside addr.
 */
package frame

import util.ShortConverter

/**
 * A Layer-4 frame: dst[5] src[5] ctrl cf sadl, then the address data (ADS: empty, or the 24-byte
 * layer-5b field with the counters), the data, and the signature that [signer] makes of all that.
 */
class Layer4Frame(
    val dst: ByteArray,
    val src: ByteArray,
    val ctrl: Byte,
    val cf: Byte,
    val sadl: Byte,
    val addr: ByteArray,
    val sacdata: ByteArray,
    private val signer: (ByteArray) -> ByteArray,
) {
    fun control(): Byte = ctrl

    fun layer7Payload(): ByteArray = sacdata

    /**
     * Offsets 8 and 12 count from the start of addr, not from the start of the frame.
     */
    fun counter(): Int = ShortConverter.readInt(addr, COUNTER_OFFSET)

    fun subcounter(): Int = ShortConverter.readInt(addr, SUBCOUNTER_OFFSET)

    fun toBytes(): ByteArray {
        val unsigned = dst + src + byteArrayOf(ctrl, cf, sadl) + addr + sacdata
        // The signature covers every byte before it, so changing any field changes it.
        return unsigned + signer(unsigned)
    }

    private companion object {
        const val COUNTER_OFFSET = 8
        const val SUBCOUNTER_OFFSET = 12
    }
}

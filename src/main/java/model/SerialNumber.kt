/*
 * Keeps its own copy of the five address bytes and hands out copies, so callers cannot change it.
 * Equality and hash follow the bytes, which lets it key maps.
 */
package model

import utils.ByteUtils

/** A lock's serial number, as the 5-byte address its frames carry. */
class SerialNumber(address: ByteArray) {

    private val address = address.copyOf()

    init {
        // Any other length throws IllegalArgumentException.
        require(address.size == ADDRESS_SIZE) { "A serial number has $ADDRESS_SIZE bytes" }
    }

    fun address(): ByteArray = address.copyOf()

    override fun equals(other: Any?): Boolean = other is SerialNumber && address.contentEquals(other.address)

    override fun hashCode(): Int = address.contentHashCode()

    override fun toString(): String = ByteUtils.toHex(address)

    companion object {
        const val ADDRESS_SIZE = 5
    }
}

/*
 * MASTER is the only role and carries the byte 1.
 */
package model

/** The role byte that opens a frame address. */
enum class DeviceRole(private val code: Byte) {
    MASTER(1);

    fun code(): Byte = code
}

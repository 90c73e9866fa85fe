/*
 * Implementations give the bytes that fill a frame's data part.
 */
package payloads

/** The data part of a Layer-4 frame. */
interface Layer4Payload {
    fun toBytes(): ByteArray
}

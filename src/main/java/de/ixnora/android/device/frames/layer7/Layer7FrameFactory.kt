/*
 * Maps a layer 7 tag and its payload to a frame class, trying a plain tag lookup first and then a
 * lookup by tag plus two subtag bytes. It creates the chosen class by reflection and fills it with
 * the tag and payload. A tag found in neither table gets a generic Layer7Frame, while a
 * subtag-table tag whose subtags match no entry fails.
 */
package de.ixnora.android.device.frames.layer7

import frames.Layer7Frame
import frames.Layer7FrameType

import commands.Layer8FrameType

import hex.HexUtils

import java.util.Arrays

object Layer7FrameFactory {

    private fun findTag(tag: Byte): Layer7FrameType? = Layer7FrameType.values().find { it.tag() == tag }

    /**
     * When fewer than two subtag bytes remain, the first entry with a matching tag wins whatever
     * its subtags are.
     */
    private fun findSubtag(tag: Byte, subtagBytes: ByteArray, isResponse: Boolean): Layer8FrameType? {
        // responses carry a status byte before the subtag
        val bytes = if (isResponse) {
            Arrays.copyOfRange(subtagBytes, 1, subtagBytes.size)
        } else {
            subtagBytes
        }
        return Layer8FrameType.values().find {
            it.tag() == tag && (bytes.size < 2 || it.firstSubtag() == bytes[0] && it.secondSubtag() == bytes[1])
        }
    }

    @Throws(IllegalAccessException::class)
    private fun resolveFrameClass(tag: Byte, subtagBytes: ByteArray, isResponse: Boolean): Class<out Layer7Frame> {
        findTag(tag)?.let {
            return if (isResponse) {
                it.responseClass()
            } else {
                it.requestClass()
            }
        }
        findSubtag(tag, subtagBytes, isResponse)?.let {
            return if (isResponse) {
                it.responseClass()
            } else {
                it.requestClass()
            }
        }

        // Getting here with a tag from the subtag table means its subtags matched no entry.
        if (Layer8FrameType.values().any { it.tag() == tag }) {
            throw IllegalAccessException("Not supported tag and subtag of Layer8Frame")
        }
        return Layer7Frame::class.java
    }

    fun create(tag: Byte, payload: ByteArray, isResponse: Boolean): Layer7Frame {
        val frame: Layer7Frame
        try {
            val clazz = resolveFrameClass(tag, payload, isResponse)

            // newInstance needs a public no-argument constructor; its failures, and the unmatched
            // subtag case, become Layer7ResponseFrameNotSpecifiedException carrying the tag in
            // hex.
            frame = clazz.newInstance()
        } catch (e: InstantiationException) {
            throw Layer7ResponseFrameNotSpecifiedException(HexUtils.encodeHex(tag))
        } catch (e: IllegalAccessException) {
            throw Layer7ResponseFrameNotSpecifiedException(HexUtils.encodeHex(tag))
        }
        frame.applyTag(tag)
        frame.applyPayload(payload)
        return frame
    }

    class Layer7ResponseFrameNotSpecifiedException(command: String) : Exception("Layer7 reposnse frame is not specified for command ${command}")
}

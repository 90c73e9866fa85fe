/*
 * Checks that Layer7FrameFactory.create picks a frame class from the tag and payload. Tag 0x30
 * with the subtag flag yields FwUpdateResponse, and an unknown tag yields a bare Layer7Frame that
 * keeps its payload. Unknown trailing bytes under a known tag throw
 * Layer7ResponseFrameNotSpecifiedException.
 */
package de.ixnora.android.device.frames.layer7

import commands.FwUpdateResponse
import frames.Layer7Frame
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class Layer7FrameFactoryTest {

    @Test
    fun subtagsPickTheSubcommandFrame() {
        val frame = Layer7FrameFactory.create(0x30, byteArrayOf(5, 1, 2), true)

        assertEquals(FwUpdateResponse::class.java, frame.javaClass)
        // The first payload byte, 5, comes back as the status.
        assertEquals(5, (frame as FwUpdateResponse).status())
        assertEquals(0x30.toByte(), frame.tag)
    }

    @Test
    fun unknownTagGivesTheBareFrame() {
        val frame = Layer7FrameFactory.create(0x11, byteArrayOf(1, 2), false)

        assertEquals(Layer7Frame::class.java, frame.javaClass)
        assertArrayEquals(byteArrayOf(1, 2), frame.payload)
    }

    @Test(expected = Layer7FrameFactory.Layer7ResponseFrameNotSpecifiedException::class)
    fun unknownSubtagsOfAKnownTagAreRefused() {
        Layer7FrameFactory.create(0x30, byteArrayOf(0, 9, 9), true)
    }
}

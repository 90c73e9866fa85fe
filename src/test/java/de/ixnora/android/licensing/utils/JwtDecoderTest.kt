/*
 * Checks that JwtDecoder reads the payload of a token built here. It turns exp from seconds into a
 * Date, leaves it null when exp is absent, and rejects a payload that is not a JSON object with
 * IllegalArgumentException.
 */
package de.ixnora.android.licensing.utils

import java.util.Base64
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JwtDecoderTest {

    @Test
    fun expiryIsReadInSeconds() {
        // exp is seconds: 1700000000 × 1000 gives the Date of 1_700_000_000_000 ms.
        assertEquals(Date(1_700_000_000_000L), JwtDecoder.decode(token("""{"sub":"a","exp":1700000000}""")).expiresAt)
        assertNull(JwtDecoder.decode(token("""{"sub":"a"}""")).expiresAt)
    }

    @Test(expected = IllegalArgumentException::class)
    fun payloadMustBeAnObject() {
        JwtDecoder.decode(token("[1700000000]"))
    }

    /**
     * Builds header.payload.signature in URL-safe Base64 without padding, the JWT form; the
     * signature segment is fixed, so only decoding is exercised, not signature checking.
     */
    private fun token(payload: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("""{"alg":"HS256"}""".toByteArray()) + "." +
            encoder.encodeToString(payload.toByteArray()) + ".c2ln"
    }
}

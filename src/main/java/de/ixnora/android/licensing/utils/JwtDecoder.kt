/*
 * Splits the token on dots and Base64url-decodes the middle part to UTF-8 JSON. Gson, with
 * JWTDeserializer registered for JwtPayload, then builds the result.
 */
package de.ixnora.android.licensing.utils

import android.util.Base64
import com.google.gson.GsonBuilder

/** Reads the payload of a JSON Web Token (header.payload.signature); the signature is not checked. */
object JwtDecoder {

    private val gson = GsonBuilder()
        .registerTypeAdapter(JwtPayload::class.java, JWTDeserializer())
        .create()

    fun decode(token: String): JwtPayload {
        val parts = token.split('.')
        // "a.b" or "a.b.c.d" fails here with IllegalArgumentException.
        require(parts.size == 3) { "A token has three parts" }
        val json = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        return gson.fromJson(json, JwtPayload::class.java)
    }
}

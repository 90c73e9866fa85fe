/*
 * Gson deserializer that turns a token's JSON payload object into a JwtPayload carrying only its
 * expiration time.
 */
package de.ixnora.android.licensing.utils;

import java.lang.reflect.Type;
import java.util.Date;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class JWTDeserializer implements JsonDeserializer<JwtPayload> {

    // Reads a claim given in seconds since the epoch; null when the claim is absent.
    private Date parseExpiration(JsonObject object, final String key) {
        if (!object.has(key)) {
            return null;
        }
        // Scaled by 1000 for Date's millisecond constructor, so an exp of 60 becomes 60000 ms
        // after the epoch.
        long timestamp = object.get(key).getAsLong() * 1000L;
        return new Date(timestamp);
    }

    @Override
    public JwtPayload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Arrays, primitives and JSON null are all rejected before any claim is read.
        if (json.isJsonNull() || !json.isJsonObject()) {
            throw new IllegalArgumentException("The token's payload had an invalid JSON format.");
        }

        // A payload without exp still yields a JwtPayload, with a null expiration.
        Date expirationDate = parseExpiration(json.getAsJsonObject(), "exp");

        return new JwtPayload(expirationDate);
    }

}

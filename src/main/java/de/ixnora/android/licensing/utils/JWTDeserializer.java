package de.ixnora.android.licensing.utils;

import java.lang.reflect.Type;
import java.util.Date;

import k5.JsonDeserializationContext;
import k5.JsonDeserializer;
import k5.JsonElement;
import k5.JsonObject;

class JWTDeserializer implements JsonDeserializer<JwtPayload> {

    // Reads a claim given in seconds since the epoch; null when the claim is absent.
    private Date parseExpiration(JsonObject object, final String key) {
        if (!object.t(key)) {
            return null;
        }
        // Seconds become milliseconds for Date; for example 1700000000 gives 1700000000000.
        long timestamp = object.s(key).f() * 1000L;
        return new Date(timestamp);
    }

    @Override
    public JwtPayload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only a JSON object payload is accepted; anything else is rejected before reading claims.
        if (json.h() || !json.i()) {
            throw new IllegalArgumentException("The token's payload had an invalid JSON format.");
        }

        Date expirationDate = parseExpiration(json.d(), "exp");

        // The expiration may be null when the claim is missing.
        return new JwtPayload(expirationDate);
    }

}

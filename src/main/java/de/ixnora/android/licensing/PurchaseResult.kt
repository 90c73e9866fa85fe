/*
 * Holds a token and a timestamp read by Gson. Both are private, so an instance can only be
 * compared, hashed or printed.
 */
package de.ixnora.android.licensing

import com.google.gson.annotations.SerializedName

class PurchaseResult {
    @SerializedName("token")
    private lateinit var token: String

    /**
     * Remains 0 when the JSON lacks a timestamp, since Gson uses the no-argument constructor.
     */
    @SerializedName("timestamp")
    private var timestamp: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseResult) return false

        if (token != other.token) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseResult(token=$token, timestamp=$timestamp)"
    }
}

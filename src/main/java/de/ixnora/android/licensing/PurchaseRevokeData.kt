/*
 * Pairs a token with a PurchaseRevokeReason as Gson reads them. Both fields stay private, and
 * equality, hashing and toString depend on both of them.
 */
package de.ixnora.android.licensing

import com.google.gson.annotations.SerializedName
import de.ixnora.android.licensing.model.PurchaseRevokeReason

class PurchaseRevokeData {
    @SerializedName("token")
    private lateinit var token: String

    @SerializedName("reason")
    private lateinit var reason: PurchaseRevokeReason

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseRevokeData) return false

        if (token != other.token) return false
        if (reason != other.reason) return false

        return true
    }

    /**
     * Starts from the token's hash, then multiplies by 31 and adds the reason's hash.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseRevokeData(token=$token, reason=$reason)"
    }
}

/*
 * Wraps an optional ownerAccountId under the same JSON key. With the default null, any two
 * instances are equal and hashCode returns 0.
 */
package de.ixnora.android.licensing

import com.google.gson.annotations.SerializedName

class TapkeyData(
    @SerializedName("ownerAccountId")
    private val ownerAccountId: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TapkeyData) return false

        if (ownerAccountId != other.ownerAccountId) return false

        return true
    }

    override fun hashCode(): Int {
        return ownerAccountId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TapkeyData(ownerAccountId=$ownerAccountId)"
    }
}

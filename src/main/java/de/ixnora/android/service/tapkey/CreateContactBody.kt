/*
 * Request body with identifier, title and ipId, written by Gson under their SerializedName keys;
 * ipId falls back to a fixed string constant when the caller omits it. Equality, hashCode and
 * toString all cover the three fields.
 */
package de.ixnora.android.service.tapkey

import com.google.gson.annotations.SerializedName

class CreateContactBody(
    @SerializedName("identifier") private val identifier: String,
    @SerializedName("title") private val title: String,
    @SerializedName("ipId") private val  ipId: String = "YOUR_IDENTITY_PROVIDER_ID"
) {
    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true

        other !is CreateContactBody -> false

        identifier != other.identifier -> false

        title != other.title -> false

        ipId != other.ipId -> false

        else -> true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + ipId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateContactBody(identifier=$identifier, title=$title, ipId=$ipId)"
    }
}

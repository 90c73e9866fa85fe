/*
 * Request body carrying a non-null title and description, serialized by Gson under those keys,
 * with value equality, hashCode and toString over both fields.
 */
package de.ixnora.android.service.tapkey

import com.google.gson.annotations.SerializedName

class PatchBody(
    @SerializedName("title") private val title: String,
    @SerializedName("description") private val description: String
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true

            other !is PatchBody -> false

            title != other.title -> false

            description != other.description -> false

            else -> true
        }
    }

    /**
     * Equal title and description always give equal hashes, as equals requires.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "PatchBody(title=$title, description=$description)"
    }
}

/*
 * Holds an optional request code, result code and Intent. Equality compares the Intents with
 * filterEquals and hashes them with filterHashCode, so two instances whose codes match and whose
 * Intents differ only in extras count as equal.
 */
package de.ixnora.android.service.model

import android.content.Intent

data class PendingActivityData(
    val requestCode: Int? = null,
    val resultCode: Int? = null,
    val data: Intent? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PendingActivityData

        if (requestCode != other.requestCode) return false
        if (resultCode != other.resultCode) return false
        // Both Intents being the same reference, or both null, passes here; otherwise filterEquals
        // decides, and a null on this side against a non-null on the other fails.
        if (data != other.data && data?.filterEquals(other.data) != true) return false

        return true
    }

    /**
     * Instances must be considered equal regardless if the attached [Intent] EXTRAS are equal.
     *
     * @see [equals]
     */
    override fun hashCode(): Int {
        var result = requestCode ?: 0
        result = 31 * result + (resultCode ?: 0)
        result = 31 * result + (data?.filterHashCode() ?: 0)
        return result
    }

    /**
     * True only when all three fields are null, as with the default constructor.
     */
    fun isEmpty() = requestCode == null && resultCode == null && data == null
}

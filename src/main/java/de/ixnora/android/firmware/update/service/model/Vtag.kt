/*
 * Holds one vTag entry read by Gson: a serial number and the download URL and MD5 of its file.
 * Equality, hashing and toString all use these three fields, in that order.
 */
package de.ixnora.android.firmware.update.service.model

import com.google.gson.annotations.SerializedName

class Vtag {
    @SerializedName("serialNumber")
    lateinit var serialNumber: String
        private set

    @SerializedName("downloadUrl")
    lateinit var downloadUrl: String
        private set

    @SerializedName("md5")
    lateinit var fileMd5: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vtag) return false

        if (serialNumber != other.serialNumber) return false
        if (downloadUrl != other.downloadUrl) return false
        if (fileMd5 != other.fileMd5) return false

        return true
    }

    /**
     * Seeds the hash with the serial number, then folds in the URL and the MD5 using the
     * multiplier 31.
     */
    override fun hashCode(): Int {
        var result = serialNumber.hashCode()
        result = 31 * result + downloadUrl.hashCode()
        result = 31 * result + fileMd5.hashCode()
        return result
    }

    override fun toString(): String {
        return "Vtag(serialNumber=$serialNumber, downloadUrl=$downloadUrl, fileMd5=$fileMd5)"
    }
}

/*
 * Holds one firmware entry mapped from JSON by Gson: its type, version, file MD5 and download URL.
 * Gson fills the lateinit fields by reflection, and the private setters stop outside code from
 * reassigning them. equals, hashCode and toString all read the same four fields.
 */
package de.ixnora.android.firmware.update.service.model

import com.google.gson.annotations.SerializedName

class Firmware {
    @SerializedName("type")
    lateinit var type: FirmwareType
        private set

    @SerializedName("version")
    lateinit var version: FirmwareVersion
        private set

    @SerializedName("md5")
    lateinit var fileMd5: String
        private set

    @SerializedName("downloadUrl")
    lateinit var downloadUrl: String
        private set

    /**
     * Two entries are equal only if all four fields match. Reading a lateinit field that was never
     * filled throws, so compare only objects that have been fully deserialised.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Firmware) return false

        if (type != other.type) return false
        if (version != other.version) return false
        if (fileMd5 != other.fileMd5) return false
        if (downloadUrl != other.downloadUrl) return false

        return true
    }

    /**
     * Combines the four field hashes with the multiply-by-31 scheme, in the same order that equals
     * uses.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + fileMd5.hashCode()
        result = 31 * result + downloadUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "Firmware(type=$type, version=$version, fileMd5=$fileMd5, downloadUrl=$downloadUrl)"
    }
}

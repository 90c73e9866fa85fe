/*
 * Describes a firmware archive mapped by Gson. It has the same type, version, MD5 and download URL
 * as a single firmware entry, plus a vTagCount. The count is private and is used only in equality,
 * hashing and toString, so two archives that differ only in vTagCount are not equal.
 */
package de.ixnora.android.firmware.update.service.model

import com.google.gson.annotations.SerializedName

class FirmwareArchive {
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
     * Stays 0 when the JSON has no vTagCount, because Gson builds this class through its
     * no-argument constructor, which runs this initialiser.
     */
    @SerializedName("vTagCount")
    private var vTagCount: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareArchive) return false

        if (type != other.type) return false
        if (version != other.version) return false
        if (fileMd5 != other.fileMd5) return false
        if (downloadUrl != other.downloadUrl) return false
        if (vTagCount != other.vTagCount) return false

        return true
    }

    /**
     * Folds vTagCount in last, after the four fields it shares with Firmware.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + fileMd5.hashCode()
        result = 31 * result + downloadUrl.hashCode()
        result = 31 * result + vTagCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirmwareArchive(type=$type, version=$version, fileMd5=$fileMd5, downloadUrl=$downloadUrl, vTagCount=$vTagCount)"
    }
}

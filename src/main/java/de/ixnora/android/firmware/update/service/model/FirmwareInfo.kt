/*
 * Holds only a firmware type and version read by Gson. Both fields are private, so outside code
 * can only compare, hash or print an instance.
 */
package de.ixnora.android.firmware.update.service.model

import com.google.gson.annotations.SerializedName

class FirmwareInfo {
    @SerializedName("type")
    private lateinit var type: FirmwareType

    @SerializedName("version")
    private lateinit var version: FirmwareVersion

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareInfo) return false

        if (type != other.type) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Starts from the type's hash, then multiplies by 31 and adds the version's hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirmwareInfo(type=$type, version=$version)"
    }
}

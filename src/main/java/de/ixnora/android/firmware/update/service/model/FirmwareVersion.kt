/*
 * Models a firmware version as Gson reads it: a private code string plus major, minor and revision
 * numbers that default to 0. Equality needs all four to match, so the same numbers with a
 * different code string count as different versions. No ordering between versions is defined here.
 */
package de.ixnora.android.firmware.update.service.model

import com.google.gson.annotations.SerializedName

class FirmwareVersion {
    @SerializedName("code")
    private lateinit var versionCode: String

    @SerializedName("major")
    var major: Int = 0
        private set

    @SerializedName("minor")
    var minor: Int = 0
        private set

    @SerializedName("revision")
    var revision: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareVersion) return false

        if (versionCode != other.versionCode) return false
        if (major != other.major) return false
        if (minor != other.minor) return false
        if (revision != other.revision) return false

        return true
    }

    /**
     * Adds the Int parts directly. For example, with a code hash h, version 1.2.3 yields
     * ((31h+1)*31+2)*31+3, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = versionCode.hashCode()
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + revision
        return result
    }

    override fun toString(): String {
        return "FirmwareVersion(versionCode=$versionCode, major=$major, minor=$minor, revision=$revision)"
    }
}

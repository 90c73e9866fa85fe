/*
 * Immutable, Parcelize-generated Parcelable configuration record that Gson maps by the listed JSON
 * keys. Weekly schedule uid and multi-user mode are nullable, while access time, special function
 * and the buzzer flag are declared non-null.
 */
package de.ixnora.android.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.ixnora.android.service.model.AccessTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class DefaultDeviceConfigurationDomain(
    @SerializedName("accessTime") val accessTime: AccessTime,
    @SerializedName("specialFunction") val specialFunction: SpecialFunction,
    @SerializedName("weeklyScheduleUid") val weeklyScheduleUid: String?,
    @SerializedName("multiUserModeDomain") val multiUserModeDomain: MultiUserModeDomain?,
    @SerializedName("buzzerEnabled") val buzzerEnabled: Boolean,
) : Parcelable

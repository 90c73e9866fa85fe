/*
 * Parcelable, Gson-mapped settings for a user mode.
 */
package de.ixnora.android.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only userMode has no default; built from Kotlin, the schedule uuid and duration default to null
 * and signalization to false.
 */
@Parcelize
data class MultiUserModeDomain(
    @SerializedName("userMode") val userMode: UserMode,
    @SerializedName("lockedStateScheduleWeeklyScheduleUuid") val lockedStateScheduleWeeklyScheduleUuid: String? = null,
    @SerializedName("lockedStateDuration") val lockedStateDuration: ScheduleTime? = null,
    @SerializedName("lockedSignalization") val lockedSignalization: Boolean = false,
) : Parcelable

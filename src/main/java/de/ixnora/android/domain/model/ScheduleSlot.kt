package de.ixnora.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A saved time slot of a schedule: from and to on each of its weekdays. */
@Parcelize
data class ScheduleSlot(
    val id: String,
    val weekdays: List<Weekday>,
    val from: ScheduleTime,
    val to: ScheduleTime,
) : Parcelable

package de.ixnora.android.service.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A weekly time slot: days as a bit mask (bit 0 = Monday), start and end in minutes of the day,
 * and the uuid and name of the schedule it belongs to.
 */
@Entity(tableName = "schedule_slots")
data class ScheduleSlotEntity(
    @PrimaryKey
    val id: String,
    val days: Int,
    val startMinute: Int,
    val endMinute: Int,
    val isDeleted: Boolean = false,
    val scheduleUuid: String? = null,
    val scheduleName: String? = null,
)

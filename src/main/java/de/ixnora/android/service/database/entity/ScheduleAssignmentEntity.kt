/*
 * Links permissions and schedule slots many-to-many, one row per pair keyed by both ids. Deleting
 * either parent row deletes its rows here. slotId has its own index so rows can be found by slot
 * alone.
 */
package de.ixnora.android.service.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** Puts a schedule slot on a permission. */
@Entity(
    tableName = "schedule_assignments",
    primaryKeys = ["permissionId", "slotId"],
    indices = [Index("slotId")],
    foreignKeys = [
        ForeignKey(entity = PermissionEntity::class, parentColumns = ["id"], childColumns = ["permissionId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ScheduleSlotEntity::class, parentColumns = ["id"], childColumns = ["slotId"], onDelete = ForeignKey.CASCADE),
    ],
)
data class ScheduleAssignmentEntity(
    val permissionId: String,
    val slotId: String,
)

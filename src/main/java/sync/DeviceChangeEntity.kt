package sync

import androidx.room.Entity

/** A queued device change; one row per device and change type. */
@Entity(tableName = "device_sync", primaryKeys = ["id", "changeType"])
data class DeviceChangeEntity(
    val id: String,
    val deviceId: String,
    val changeType: ChangeType,
    val modifiedAt: Long,
    val syncState: SyncState = SyncState.ENQUEUED,
    val errorCode: Int? = null,
    val failedAt: Long? = null,
)

package sync

import androidx.room.Entity

/**
 * A queued permission change with the permission's state at that time (deviceId, grantId), so a
 * removal still knows which grant to delete.
 */
@Entity(tableName = "permission_sync", primaryKeys = ["id", "changeType"])
data class PermissionChangeEntity(
    val id: String,
    val permissionId: String,
    val permissionKey: String,
    val personId: String,
    val deviceId: String,
    val changeType: ChangeType,
    val modifiedAt: Long,
    val grantId: String? = null,
    val syncState: SyncState = SyncState.ENQUEUED,
    val errorCode: Int? = null,
    val failedAt: Long? = null,
)

package sync

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A queued schedule slot whose grants need their payload sent again. */
@Entity(tableName = "schedule_sync")
data class ScheduleChangeEntity(
    @PrimaryKey
    val id: String,
    val syncState: SyncState = SyncState.ENQUEUED,
    val errorCode: Int? = null,
    val failedAt: Long? = null,
)

package sync

import androidx.room.Embedded
import androidx.room.Entity
import person.Person

/** A queued person change with the person's state at that time (CHANGED_FROM keeps the old one). */
@Entity(tableName = "person_sync", primaryKeys = ["id", "changeType"])
data class PersonChangeEntity(
    val id: String,
    val personId: String,
    val changeType: ChangeType,
    val modifiedAt: Long,
    @Embedded(prefix = "person_")
    val person: Person,
    val syncState: SyncState = SyncState.ENQUEUED,
    val errorCode: Int? = null,
    val failedAt: Long? = null,
)

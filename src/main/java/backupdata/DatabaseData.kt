package backupdata

import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.service.database.entity.ScheduleAssignmentEntity
import de.ixnora.android.service.database.entity.ScheduleSlotEntity
import model.Device
import person.Person

/** The locking plan as a backup holds it: the database's rows, table by table. */
data class DatabaseData(
    val devices: List<Device>,
    val persons: List<Person>,
    val permissions: List<PermissionEntity>,
    val scheduleSlots: List<ScheduleSlotEntity>,
    val scheduleAssignments: List<ScheduleAssignmentEntity>
)

/*
 * Room loads the permission row and fills its relations. The person is matched by personId and the
 * device by deviceId. The slots come through the ScheduleAssignmentEntity table, which links
 * permissionId to slotId. Slots marked deleted are included; CustomDataEncoder filters them out.
 */
package permission

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.service.database.entity.ScheduleAssignmentEntity
import de.ixnora.android.service.database.entity.ScheduleSlotEntity
import model.Device
import person.Person

/** A permission with its person, device and schedule slots, as read from the database. */
data class PermissionModel(
    @Embedded
    override val permission: PermissionEntity,
    @Relation(parentColumn = "personId", entityColumn = "id")
    val person: Person,
    @Relation(parentColumn = "deviceId", entityColumn = "id")
    val device: Device,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(ScheduleAssignmentEntity::class, parentColumn = "permissionId", entityColumn = "slotId"),
    )
    val slots: List<ScheduleSlotEntity>,
) : UserCaseUserPermission {
    val keyType: KeyType
        get() = permission.keyType
    val dataFormat: DataFormat
        get() = permission.dataFormat
    val grantId: String?
        get() = permission.grantId
    /**
     * Two models with the same device and person have equal ids.
     */
    val id: Id
        get() = Id(permission.deviceId, permission.personId)

    data class Id(val deviceUuid: String, val personUuid: String)
}

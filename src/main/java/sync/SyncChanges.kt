/*
 * Turns changed models into rows for the sync queue tables, stamping each row with the current
 * wall-clock time. The model's own id is both the row id and the target id. With the (id,
 * changeType) keys, each model therefore has at most one queued row per change type.
 */
package sync

import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.service.database.entity.ScheduleSlotEntity
import identification.LocalIdentification
import model.Device
import permission.UserCaseUserPermission
import person.Person
import synchelpers.isMobileKeyPermission

/** A device change to queue; devices never bound to Tapkey have nothing to sync (null). */
fun Device.toDeviceChange(changeType: ChangeType): DeviceChangeEntity? =
    if (isSyncableDevice()) DeviceChangeEntity(id, id, changeType, System.currentTimeMillis()) else null

/** The permission's key is its device and person, the same key the sync interactor diffs by. */
fun PermissionEntity.toPermissionChange(changeType: ChangeType) = PermissionChangeEntity(
    id = id,
    permissionId = id,
    permissionKey = deviceId + personId,
    personId = personId,
    deviceId = deviceId,
    changeType = changeType,
    modifiedAt = System.currentTimeMillis(),
    grantId = grantId,
)

/**
 * The person is embedded as it is now, so a CHANGED_FROM row must be built from the old person.
 */
fun Person.toPersonChange(changeType: ChangeType) =
    PersonChangeEntity(id, id, changeType, System.currentTimeMillis(), this)

fun ScheduleSlotEntity.toScheduleChange() = ScheduleChangeEntity(id)

/** A device takes part in the Tapkey sync once it is bound to a Tapkey lock. */
fun LocalIdentification.isSyncableDevice(): Boolean = boundLockId != null

/**
 * Only a PermissionModel can qualify; any other UserCaseUserPermission is never synced.
 */
fun UserCaseUserPermission.isSyncablePermission(): Boolean =
    this is permission.PermissionModel && isMobileKeyPermission(this)

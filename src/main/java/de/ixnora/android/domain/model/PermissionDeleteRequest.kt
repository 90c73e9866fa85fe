package de.ixnora.android.domain.model

/** Asks to delete one permission: the person [ownerId]'s permission on the device [deviceUuid]; [grantId] is its Tapkey grant, if known. */
data class PermissionDeleteRequest(
    val permissionId: String,
    val deviceUuid: String,
    val ownerId: String,
    val grantId: String?,
)

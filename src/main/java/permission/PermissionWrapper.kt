package permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A permission handed to a dialog: whether it is a mobile key, its id, its device and its person. */
@Parcelize
data class PermissionWrapper(
    val isMobile: Boolean,
    val permissionId: String,
    val deviceUuid: String,
    val ownerId: String,
) : Parcelable

package model

import androidx.room.Entity
import androidx.room.PrimaryKey
import identification.LocalIdentification

/** A lock of the locking plan; boundLockId is its Tapkey bound lock once bound. */
@Entity(tableName = "devices")
data class Device(
    @PrimaryKey
    val id: String,
    val name: String = "",
    override val boundLockId: String? = null,
) : LocalIdentification {
    override val identifier: String
        get() = id
}

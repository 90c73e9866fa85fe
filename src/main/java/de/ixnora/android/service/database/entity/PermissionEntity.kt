/*
 * Room entity for the permissions table, holding one row per device-person pair, which the unique
 * index enforces. A row is removed with its person or device through the cascading foreign keys.
 * New rows default to a mobile key in the Tapkey format.
 */
package de.ixnora.android.service.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import model.Device
import permission.DataFormat
import permission.KeyType
import person.Person

/**
 * A person's permission on a device. grantId (the Tapkey grant) is kept outside the data class
 * fields, so storing it does not count as a change of the permission.
 */
@Entity(
    tableName = "permissions",
    indices = [Index(value = ["deviceId", "personId"], unique = true), Index("personId")],
    foreignKeys = [
        ForeignKey(entity = Person::class, parentColumns = ["id"], childColumns = ["personId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Device::class, parentColumns = ["id"], childColumns = ["deviceId"], onDelete = ForeignKey.CASCADE),
    ],
)
data class PermissionEntity(
    @PrimaryKey
    val id: String,
    val deviceId: String,
    val personId: String,
    val keyType: KeyType = KeyType.MOBILE_KEY,
    val dataFormat: DataFormat = DataFormat.TAPKEY,
) {
    /**
     * copy() does not carry grantId over, so a copied entity starts with grantId null.
     */
    var grantId: String? = null
}

/*
 * Room row of the devices table, keyed by id. A new lock starts with a five-second access time, no
 * special function, buzzer on, eco mode off and empty passive-reader fields.
 */
package model

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.ixnora.android.domain.model.SpecialFunction
import de.ixnora.android.service.model.AccessTime
import identification.LocalIdentification

/**
 * A lock of the locking plan with the settings its editor sets (access time, special function,
 * buzzer, eco mode, passive readers); boundLockId is its Tapkey bound lock once bound.
 */
@Entity(tableName = "devices")
data class Device(
    @PrimaryKey
    val id: String,
    val name: String = "",
    override val boundLockId: String? = null,
    val accessTime: AccessTime = AccessTime.SECONDS_5,
    val specialFunction: SpecialFunction = SpecialFunction.NONE,
    val isBuzzerEnabled: Boolean = true,
    val isEcoModeEnabled: Boolean = false,
    val passiveReader: String = "",
    val passiveReader2: String = "",
    val passiveReader3: String = "",
) : LocalIdentification {
    /**
     * The local identification of a device is its primary key.
     */
    override val identifier: String
        get() = id
}

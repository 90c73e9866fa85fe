/*
 * Holds one lock's state as an immutable data class, so a change is made with copy and compared
 * with equals over every field, nested records included. Every property but id has a default, so a
 * wrapper can be built from an id alone and filled from what is known. Flag pairs such as
 * hasBuzzer and isBuzzerEnabled keep whether a feature exists apart from its setting, and likewise
 * hasEcoMode, hasPassiveReaders and hasLength. The three nested records are null when that kind of
 * data is absent. productType is a string resource ID.
 */
package wrapper

import android.content.res.Resources
import androidx.annotation.StringRes
import de.ixnora.android.domain.model.SpecialFunction
import de.ixnora.android.service.model.AccessTime

/**
 * A lock as the device editor shows and edits it: the locking plan's name and settings, what the
 * lock reports of itself, and the production records of its product line (null when it has none).
 */
data class DeviceWrapper(
    val id: String,
    val name: String = "",
    val deviceTypeName: String = "",
    val serial: String = "",
    val firmwareMajor: Int = 0,
    val firmwareMinor: Int = 0,
    val firmwarePatch: Int = 0,
    val accessTime: AccessTime = AccessTime.SECONDS_5,
    val specialFunction: SpecialFunction = SpecialFunction.NONE,
    val hasPassiveReaders: Boolean = false,
    val isPassiveReaderEditable: Boolean = true,
    val passiveReader: String = "",
    val passiveReader2: String = "",
    val passiveReader3: String = "",
    val isLocked: Boolean = false,
    val hasLength: Boolean = false,
    val length: Int = 0,
    val maxLength: Int = 0,
    val articleNumber: String = "",
    val spsHeaderName: String? = null,
    val hasBuzzer: Boolean = true,
    val isBuzzerEnabled: Boolean = true,
    val hasEcoMode: Boolean = false,
    val isEcoModeEnabled: Boolean = false,
    val productVariant: String = "",
    val setType: String = "",
    @StringRes val productType: Int = 0,
    val additionalProductionData: AdditionalProductionData? = null,
    val loqProductionData: LoqProductionData? = null,
    val acmBleInfo: AcmBleInfo? = null,
) {
    /**
     * 0 is the default and not a valid resource ID, so it gives an empty string instead of a
     * lookup that would throw Resources.NotFoundException.
     */
    fun productTypeName(resources: Resources): String = if (productType == 0) "" else resources.getString(productType)

    /** The production record of a cylinder: sizes in mm, the date in epoch milliseconds, the checks passed or not. */
    data class AdditionalProductionData(
        val cylinderRosette: Int,
        val cylinderHole: Int,
        val cylinderCam: Int,
        val productionDate: Long,
        val functionCheck: Boolean,
        val inventoryCheck: Boolean,
    )

    /** What a loq lock reports of itself: battery in percent, running time in seconds. */
    data class LoqProductionData(
        val buttonCheck: Boolean,
        val buttonCount: Int,
        val batteryLevel: Int,
        val serialNumber: Long,
        val runningTime: Long,
    )

    /** The Bluetooth settings of an access-control module; the times in seconds. */
    data class AcmBleInfo(
        val bleEnabled: Boolean,
        val authorizedTimeout: Int,
        val regularTime: Int,
        val controlledTime: Int,
    )
}

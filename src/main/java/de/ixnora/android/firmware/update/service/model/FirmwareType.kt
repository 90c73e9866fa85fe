/*
 * Names three device families, and the enum carries no data beyond its constants.
 */
package de.ixnora.android.firmware.update.service.model

/** The device family a firmware is for (one per product line). */
enum class FirmwareType {
    LOQ,
    GUARD,
    ACM_BLE,
}

/*
 * Carries the GATT status integer reported alongside a BLE failure.
 */
package connection

/** The GATT status that came with a failure ([NONE] where the stack gave none, as on a timeout). */
data class BleFailStatus(val gattStatus: Int) {
    companion object {
        const val NONE = -1
    }
}

/*
 * Why a BLE session gave up and cleared its waiting frames.
 */
package connection

enum class BleFailReason {
    CONNECT_TIMEOUT,
    DISCONNECTED,
    SERVICE_NOT_FOUND,
    WRITE_FAILED,
}

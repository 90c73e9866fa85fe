package p7

/**
 * The ways the app reaches a lock.
 */
enum class ConnectionType {
    NFC,
    BLE
}

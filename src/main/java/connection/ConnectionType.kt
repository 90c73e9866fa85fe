/*
 * Two constants with no data or behaviour of their own.
 */
package connection

/**
 * The ways the app reaches a lock.
 */
enum class ConnectionType {
    NFC,
    BLE
}

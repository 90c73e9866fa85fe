/*
 * Names the transports a DeviceProtocol runs over; BLE is the only one.
 */
package protocol

enum class ProtocolType {
    BLE
}

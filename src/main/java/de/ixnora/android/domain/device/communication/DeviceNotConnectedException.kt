/*
 * Exception type extending IllegalStateException that carries only the caller's message.
 */
package de.ixnora.android.domain.device.communication

class DeviceNotConnectedException(message: String) : IllegalStateException(message)

package de.ixnora.android.device.exception

/** No frame is waiting to be sent to the device. */
class DeviceSessionNotFoundException(message: String) : Exception(message)

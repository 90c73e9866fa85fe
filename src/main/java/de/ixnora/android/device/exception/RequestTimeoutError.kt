package de.ixnora.android.device.exception

/** A lock did not answer a frame in time. */
class RequestTimeoutError : ProtocolError()

/*
 * A message-only exception type, told apart from the others by its class.
 */
package de.ixnora.android.device.frames.exception

class Crc32Exception(message: String) : Exception(message)

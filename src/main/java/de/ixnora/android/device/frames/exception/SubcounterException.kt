/*
 * A message-only exception; its type is its only distinction.
 */
package de.ixnora.android.device.frames.exception

class SubcounterException(message: String) : Exception(message)

/*
 * Like its sibling frame exceptions, it carries a message and nothing else.
 */
package de.ixnora.android.device.frames.exception

class SignatureException(message: String) : Exception(message)

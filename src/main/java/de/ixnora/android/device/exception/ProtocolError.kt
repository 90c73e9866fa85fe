/*
 * Defines an open, message-less Error subtype, which catch blocks for Exception do not catch.
 */
package de.ixnora.android.device.exception

open class ProtocolError : Error()

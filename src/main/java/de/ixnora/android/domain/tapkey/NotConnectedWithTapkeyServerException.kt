/*
 * Declares a message-less Exception subtype carrying no extra state or cause.
 */
package de.ixnora.android.domain.tapkey

class NotConnectedWithTapkeyServerException : Exception()

/*
 * Declares a message-less exception type, so IllegalArgumentException handlers also catch it.
 */
package de.ixnora.android.domain.tapkey

class ChangedFromContactNotFoundException : IllegalArgumentException()

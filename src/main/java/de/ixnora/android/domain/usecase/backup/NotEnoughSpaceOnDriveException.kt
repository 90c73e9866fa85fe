/*
 * An exception type that carries neither a message nor a cause.
 */
package de.ixnora.android.domain.usecase.backup

class NotEnoughSpaceOnDriveException : Exception()

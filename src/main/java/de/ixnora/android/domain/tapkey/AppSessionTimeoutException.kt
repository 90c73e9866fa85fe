/*
 * Declares a message-less exception type extending Throwable directly, not Exception.
 */
package de.ixnora.android.domain.tapkey

class AppSessionTimeoutException : Throwable()

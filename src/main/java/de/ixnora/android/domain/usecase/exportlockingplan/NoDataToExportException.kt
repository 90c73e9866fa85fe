/*
 * Declares an error type with no message, cause or extra data.
 */
package de.ixnora.android.domain.usecase.exportlockingplan

class NoDataToExportException : Throwable()

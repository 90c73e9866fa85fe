/*
 * Produces one line of detail for a failure. An HttpResponseException gives its status code and
 * the response body. Anything else gives the class name and message of its innermost cause.
 */
package de.ixnora.android.domain.usecase.backup

import com.google.api.client.http.HttpResponseException

/**
 * The technical detail of a failed backup, for the notification: the HTTP status and answer, or
 * the error at the root of the failure (the blocking wait wraps it).
 */
object BackupErrorFormatter {
    /**
     * Example: a 403 response with no content gives "403". A RuntimeException caused by
     * IOException("timeout") gives "IOException: timeout". A cause with no message gives only its
     * class name.
     */
    fun format(error: Throwable): String = when (error) {
        is HttpResponseException -> "${error.statusCode} ${error.content.orEmpty()}".trim()
        else -> generateSequence(error) { it.cause }.last().let { listOfNotNull(it.javaClass.simpleName, it.message).joinToString(": ") }
    }
}

/*
 * Passes the optional message and the wrapped Throwable to FeatureActionException, and keeps the
 * HTTP status code alongside them.
 */
package de.ixnora.android.licensing

class GeneralHttpException(
    private val exception: Throwable,
    val statusCode: Int,
    message: String? = null
) : FeatureActionException(message, exception)

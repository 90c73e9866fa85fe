/*
 * Error type whose only content is the message the caller gives.
 */
package de.ixnora.android.domain.usecase.person

class ExceedBlacklistLimitException(message: String) : Throwable(message)

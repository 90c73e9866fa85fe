/*
 * Declares a Throwable subtype whose only content is its message text.
 */
package de.ixnora.android.card.exception

class UnsupportedCardTechnologyException(message: String) : Throwable(message)

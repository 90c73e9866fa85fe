/*
 * Declares a Throwable subtype that carries no message and no data.
 */
package de.ixnora.android.card.exception

class NoResolversForCardException : Throwable()

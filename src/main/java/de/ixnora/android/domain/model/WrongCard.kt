/*
 * Singleton card read result with no data, shared by every use.
 */
package de.ixnora.android.domain.model

object WrongCard : CardReadResult()

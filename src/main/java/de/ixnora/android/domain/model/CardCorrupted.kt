/*
 * Singleton card read result with no data, so every use shares one instance.
 */
package de.ixnora.android.domain.model

object CardCorrupted : CardReadResult()

/*
 * A singleton ProcessTransponderException case that carries no data.
 */
package de.ixnora.android.domain.usecase.transponder

object CardBlacklisted : ProcessTransponderException()

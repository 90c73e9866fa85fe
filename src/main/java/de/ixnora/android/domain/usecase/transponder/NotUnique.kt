/*
 * A singleton ProcessTransponderException case that carries no further detail.
 */
package de.ixnora.android.domain.usecase.transponder

object NotUnique : ProcessTransponderException()

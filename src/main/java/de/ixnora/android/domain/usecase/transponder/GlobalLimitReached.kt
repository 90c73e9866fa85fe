/*
 * A data-free singleton case of the sealed ProcessTransponderException family.
 */
package de.ixnora.android.domain.usecase.transponder

object GlobalLimitReached : ProcessTransponderException()

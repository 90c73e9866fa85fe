/*
 * A singleton ProcessTransponderException case; being an object, it holds no state.
 */
package de.ixnora.android.domain.usecase.transponder

object NotCompatibleDoC : ProcessTransponderException()

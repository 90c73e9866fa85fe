/*
 * Another stateless singleton case of the sealed ProcessTransponderException hierarchy.
 */
package de.ixnora.android.domain.usecase.transponder

object NotCompatibleDoD : ProcessTransponderException()

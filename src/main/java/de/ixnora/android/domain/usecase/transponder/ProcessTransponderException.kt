/*
 * Sealed root of these failures, extending Throwable directly, so a when over its cases can be
 * exhaustive.
 */
package de.ixnora.android.domain.usecase.transponder

sealed class ProcessTransponderException : Throwable()

/*
 * Throwable with no message that carries a CheckCardModel.DoCResult for whoever catches it to
 * inspect.
 */
package de.ixnora.android.domain.model

class DoCCommunicationException(val result: CheckCardModel.DoCResult) : Throwable()

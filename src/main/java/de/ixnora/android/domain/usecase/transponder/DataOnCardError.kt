/*
 * A ProcessTransponderException case that keeps the card check result it arose from.
 */
package de.ixnora.android.domain.usecase.transponder

import de.ixnora.android.domain.model.CheckCardModel

class DataOnCardError(val checkCardResult: CheckCardModel.CheckCardResult) :
    ProcessTransponderException()

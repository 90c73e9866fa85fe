/*
 * A ProcessTransponderException case that exposes the card check result that produced it.
 */
package de.ixnora.android.domain.usecase.transponder

import de.ixnora.android.domain.model.CheckCardModel

class MaximumSecurityLevelError(val checkCardResult: CheckCardModel.CheckCardResult) :
    ProcessTransponderException()

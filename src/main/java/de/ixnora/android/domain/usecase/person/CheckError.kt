/*
 * Error holding an ErrorType and an optional card check result as its reason.
 */
package de.ixnora.android.domain.usecase.person

import errors.ErrorType
import de.ixnora.android.domain.model.CheckCardModel

class CheckError(val error: ErrorType, val reason: CheckCardModel.CheckCardResult?): Throwable()

/*
 * Wraps an EvaluationResultCode in a Result value under the Evaluation name.
 */
package de.ixnora.android.domain.tapkey

import common.EvaluationResultCode

/** The outcome of evaluating a Tapkey step. */
class Evaluation {
    data class Result(val resultCode: EvaluationResultCode)
}

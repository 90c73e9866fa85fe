/*
 * Passes only evaluation results whose result code is EvaluationResultCode.SUCCESS.
 */
package de.ixnora.android.domain.tapkey

import common.EvaluationResultCode
import io.reactivex.rxjava3.functions.Predicate

internal object IsSuccessPredicate : Predicate<Evaluation.Result> {
    override fun test(item: Evaluation.Result): Boolean =
        item.resultCode == EvaluationResultCode.SUCCESS
}

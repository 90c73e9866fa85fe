/*
 * Passes evaluation results whose result code is anything other than SUCCESS, the inverse of
 * IsSuccessPredicate.
 */
package de.ixnora.android.domain.tapkey

import common.EvaluationResultCode
import io.reactivex.rxjava3.functions.Predicate

internal object IsNotSuccessPredicate : Predicate<Evaluation.Result> {
    override fun test(item: Evaluation.Result): Boolean =
        item.resultCode != EvaluationResultCode.SUCCESS
}

/*
 * Base for dialog logic: every button handler closes the dialog by default, and a subclass that
 * must answer sets a result first.
 */
package dialog

import android.os.Bundle
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mvp.BasePresenter

/**
 * The logic of a dialog: the confirm button (first button text) is [onPositive], the other
 * [onCancel], back or a tap outside [onDismiss]; each closes the dialog unless overridden.
 * [navigator]'s dismiss closes it without calling [onDismiss], so a result set before stays.
 */
abstract class DialogPresenter<V : DialogView> : BasePresenter<V>() {

    /**
     * Throws if the attached controller is not a DialogNavigator; every BaseDialogController is
     * one.
     */
    fun navigator(): DialogNavigator = controller as DialogNavigator

    open fun onPositive() = navigator().dismiss()

    open fun onCancel() = navigator().dismiss()

    open fun onDismiss() = navigator().dismiss()

    /**
     * The result is only stored; it reaches the target when dismiss runs.
     */
    fun setResult(result: Bundle) = navigator().setResult(result)

    /** Work on the I/O scheduler, the result on the main thread. */
    fun <T> applySchedulers(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
}

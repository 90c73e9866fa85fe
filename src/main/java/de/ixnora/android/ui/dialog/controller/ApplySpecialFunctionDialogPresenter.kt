/*
 * On confirm, returns the special-function data unchanged as the dialog result, then dismisses.
 */
package de.ixnora.android.ui.dialog.controller

import android.os.Bundle
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogController.Companion.ApplySpecialFunctionData
import dialog.DialogPresenter
import dialog.DialogView

/** Confirmed, the special function's data is the result (under [KEY]); cancelled, there is none. */
class ApplySpecialFunctionDialogPresenter(
    private val data: ApplySpecialFunctionData,
) : DialogPresenter<DialogView>() {

    /**
     * Only onPositive sets a result here. It uses KEY, the same key the controller reads its
     * arguments with.
     */
    override fun onPositive() {
        setResult(Bundle().apply { putParcelable(KEY, data) })
        navigator().dismiss()
    }

    companion object {
        const val KEY = "special_function_key"
    }
}

/*
 * Implemented by the dialog controller; presenters reach it through navigator().
 */
package dialog

import android.os.Bundle

/** What a dialog presenter does with its dialog: close it (without a dismiss callback) and report a result. */
interface DialogNavigator {
    fun dismiss()

    fun setResult(result: Bundle)
}

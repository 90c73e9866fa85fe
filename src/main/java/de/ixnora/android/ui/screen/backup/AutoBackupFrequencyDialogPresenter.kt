/*
 * On confirm, returns the checked frequency, if there is one, and dismisses either way. With
 * nothing checked no result is set.
 */
package de.ixnora.android.ui.screen.backup

import android.os.Bundle
import dialog.DialogPresenter

/** Confirmed, the checked frequency goes back in the result. */
class AutoBackupFrequencyDialogPresenter : DialogPresenter<AutoBackupFrequencyDialogView>() {

    override fun onPositive() {
        view?.selectedFrequency()?.let {
            setResult(Bundle().apply { putSerializable(AutoBackupFrequencyDialogController.KEY_FREQUENCY, it) })
        }
        navigator().dismiss()
    }
}

/*
 * The contract the presenter uses to read which frequency is checked.
 */
package de.ixnora.android.ui.screen.backup

import de.ixnora.android.service.model.AutoBackupFrequency
import dialog.DialogView

interface AutoBackupFrequencyDialogView : DialogView {
    /** The checked frequency; null while none is checked. */
    fun selectedFrequency(): AutoBackupFrequency?
}

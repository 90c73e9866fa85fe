/*
 * Implemented by the backup screen and driven by BackupPresenter. The pickers' uris go back to
 * exportBackup and importBackup, and the frequency dialog's choice goes to scheduleAutoBackup.
 */
package de.ixnora.android.ui.screen.backup

import de.ixnora.android.service.model.AutoBackupFrequency
import mvp.BaseView

/** The backup screen: it picks the files, asks for the frequency and shows the results. */
interface BackupView : BaseView {
    /** Lets the user pick the file the backup is written to. */
    fun pickBackupTarget()

    /** Lets the user pick the backup file to restore. */
    fun pickBackupFile()

    fun openFrequencyDialog()

    /** The automatic backup's switch and frequency; null when it is off. */
    fun showAutoBackup(frequency: AutoBackupFrequency?)

    fun showMessage(message: String)
}

/*
 * Builds the frequency dialog on the base dialog. It inflates its own radio layout into the base
 * frame, labels the three buttons from AutoBackupFrequency values in order, and reports the
 * checked one by its index. The presenter reads that selection on confirm.
 */
package de.ixnora.android.ui.screen.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.ixnora.android.R
import de.ixnora.android.databinding.AutoBackupFrequencyDialogViewBinding
import de.ixnora.android.service.model.AutoBackupFrequency
import de.ixnora.android.ui.binding.viewBinding
import dialog.BaseDialogController
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import resources.StringResolver

/** Asks how often the automatic backup runs: one radio button per [AutoBackupFrequency], in order. */
class AutoBackupFrequencyDialogController(args: Bundle) :
    BaseDialogController<AutoBackupFrequencyDialogView, AutoBackupFrequencyDialogPresenter>(args),
    AutoBackupFrequencyDialogView {

    /**
     * A controller host, so this binding is cleared after the view is destroyed and is inflated
     * again in each onCreateView.
     */
    private val frequencyBinding by viewBinding(AutoBackupFrequencyDialogViewBinding::class.java)

    override fun createPresenter(kodein: Kodein): AutoBackupFrequencyDialogPresenter =
        kodein.direct.instance<AutoBackupFrequencyDialogPresenter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View? {
        val view = super.onCreateView(inflater, container)
        val frame = bindingHolder().get().frameLayout
        // inflate does not attach, so the root is added to the frame here.
        frame.addView(frequencyBinding.inflate(inflater, frame).root)
        // zip stops at the shorter list, so buttons and values pair by position, and a fourth
        // value would get no button.
        radioButtons().zip(AutoBackupFrequency.values()) { button, frequency -> button.setText(frequency.textId) }
        return view
    }

    /**
     * indexOfFirst gives -1 when nothing is checked, and getOrNull turns that into null. With the
     * second button checked, the result is values()[1].
     */
    override fun selectedFrequency(): AutoBackupFrequency? =
        AutoBackupFrequency.values().getOrNull(radioButtons().indexOfFirst { it.isChecked })

    private fun radioButtons() = frequencyBinding.requireBinding().run { listOf(radioButton, secondRadioButton, thirdRadioButton) }

    companion object {
        const val KEY_FREQUENCY = "auto_backup_frequency"

        /**
         * Sets the dialog title plus OK and negative texts; the lambda builds the controller from
         * the Bundle that the base create prepares.
         */
        fun create(): AutoBackupFrequencyDialogController =
            BaseDialogController.create(
                StringResolver(R.string.schedule_setting_title),
                firstButtonText = StringResolver(android.R.string.ok),
                secondButtonText = StringResolver(R.string.negativeButton),
            ) { AutoBackupFrequencyDialogController(it) }
    }
}

/** The frequency's name, as the dialog and the backup screen show it. */
internal val AutoBackupFrequency.textId: Int
    get() = when (this) {
        // The when has no else branch, so a new AutoBackupFrequency value will not compile until
        // it is given a text here.
        AutoBackupFrequency.WEEKLY -> R.string.auto_backup_weekly
        AutoBackupFrequency.MONTHLY -> R.string.auto_backup_monthly
        AutoBackupFrequency.EACH_3_MONTHLY -> R.string.auto_backup_each_3_months
    }

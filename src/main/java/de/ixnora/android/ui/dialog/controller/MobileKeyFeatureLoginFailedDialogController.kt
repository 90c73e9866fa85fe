/*
 * Dialog shown when the mobile key feature login fails. It has a title, message and two buttons,
 * and its presenter comes from Kodein.
 */
package de.ixnora.android.ui.dialog.controller

import android.os.Bundle
import de.ixnora.android.R
import dialog.MobileKeyFeatureLoginFailedPresenter
import dialog.BaseDialogController
import dialog.SimpleDialogController
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import resources.StringResolver

class MobileKeyFeatureLoginFailedDialogController(
    args: Bundle,
) : SimpleDialogController<MobileKeyFeatureLoginFailedPresenter>(args) {
    /**
     * Resolved with no arguments, so the presenter gets nothing from the bundle.
     */
    override fun createPresenter(kodein: Kodein): MobileKeyFeatureLoginFailedPresenter =
        kodein.direct.instance<MobileKeyFeatureLoginFailedPresenter>()

    companion object {
        // Named arguments keep title, message and button texts in their slots even if the
        // parameter order changes.
        fun create(): MobileKeyFeatureLoginFailedDialogController =
            BaseDialogController.create(
                title = StringResolver(R.string.mobileKeyLoginFailedTitle),
                message = StringResolver(R.string.mobileKeyLoginFailedMessage),
                firstButtonText = StringResolver(R.string.mobileKeyLoginFailedConfirm),
                secondButtonText = StringResolver(R.string.negativeButton),
            ) {
                MobileKeyFeatureLoginFailedDialogController(it)
            }
    }
}

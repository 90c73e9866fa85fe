package de.ixnora.android.ui.dialog.controller

import android.os.Bundle
import res.StringResources
import hb.MobileKeyFeatureLoginFailedPresenter
import jl.a0_2
import jl.e0_2
import jl.h_2
import nb.BaseDialogController
import nb.SimpleDialogController
import yd.StringResolver

class MobileKeyFeatureLoginFailedDialogController(
    args: Bundle,
) : SimpleDialogController<MobileKeyFeatureLoginFailedPresenter>(args) {
    /**
     * The presenter comes by type from the injector with no constructor argument, so this dialog
     * has no per-instance state.
     */
    override fun createPresenter(kodein: h_2): MobileKeyFeatureLoginFailedPresenter =
        kodein.b().c(e0_2.c(object : a0_2<MobileKeyFeatureLoginFailedPresenter>() {}), null)

    companion object {
        // This version adds a message to the title and two buttons; nothing beyond the texts goes
        // into the bundle.
        fun create(): MobileKeyFeatureLoginFailedDialogController =
            BaseDialogController.create(
                title = StringResolver(StringResources.mobileKeyLoginFailedTitle),
                message = StringResolver(StringResources.mobileKeyLoginFailedMessage),
                firstButtonText = StringResolver(StringResources.mobileKeyLoginFailedConfirm),
                secondButtonText = StringResolver(StringResources.negativeButton),
            ) {
                MobileKeyFeatureLoginFailedDialogController(it)
            }
    }
}

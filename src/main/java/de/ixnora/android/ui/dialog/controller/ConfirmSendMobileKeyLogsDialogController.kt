package de.ixnora.android.ui.dialog.controller

import android.os.Bundle
import android.view.View
import res.StringResources
import res.ViewIds
import hb.ConfirmSendMobileKeyLogsPresenter
import jl.a0_2
import jl.e0_2
import jl.h_2
import nb.BaseDialogController
import nb.DialogView
import sd.ContainerViewProvider
import yd.StringResolver

class ConfirmSendMobileKeyLogsDialogController(
    args: Bundle,
) : BaseDialogController<DialogView, ConfirmSendMobileKeyLogsPresenter>(args),
    DialogView,
    ContainerViewProvider {
    /**
     * The presenter is resolved by type from the injector with no tag; no arguments are needed
     * because this dialog carries only fixed texts.
     */
    override fun createPresenter(kodein: h_2): ConfirmSendMobileKeyLogsPresenter =
        kodein.b().c(e0_2.c(object : a0_2<ConfirmSendMobileKeyLogsPresenter>() {}), null)

    override fun getController(): ConfirmSendMobileKeyLogsDialogController = this

    /**
     * This is null until the controller has a view; callers must handle that before attaching
     * content.
     */
    override val container: View?
        get() = p6()?.findViewById(ViewIds.dialogContainer)

    companion object {
        fun create(): ConfirmSendMobileKeyLogsDialogController =
            BaseDialogController.create(
                StringResolver(StringResources.sendMobileKeyLogsTitle),
                StringResolver(StringResources.sendMobileKeyLogsMessage),
                StringResolver(StringResources.sendMobileKeyLogsConfirm),
                StringResolver(StringResources.negativeButton),
            ) {
                // The dialog has a title, a message and two buttons, and no extra arguments are
                // added to the bundle.
                ConfirmSendMobileKeyLogsDialogController(it)
            }
    }
}

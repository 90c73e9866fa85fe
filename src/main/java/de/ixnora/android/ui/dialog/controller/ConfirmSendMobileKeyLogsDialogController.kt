/*
 * Confirmation dialog for sending mobile key logs. The factory passes the title, message, confirm
 * and cancel texts to BaseDialogController.create. The presenter is resolved from Kodein, so
 * button handling lives there.
 */
package de.ixnora.android.ui.dialog.controller

import android.os.Bundle
import android.view.View
import de.ixnora.android.R
import dialog.ConfirmSendMobileKeyLogsPresenter
import dialog.BaseDialogController
import dialog.DialogView
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import mvp.ContainerViewProvider
import resources.StringResolver

class ConfirmSendMobileKeyLogsDialogController(
    args: Bundle,
) : BaseDialogController<DialogView, ConfirmSendMobileKeyLogsPresenter>(args),
    DialogView,
    ContainerViewProvider {
    /**
     * Each call returns whatever Kodein binds for this presenter type; this class adds no
     * arguments.
     */
    override fun createPresenter(kodein: Kodein): ConfirmSendMobileKeyLogsPresenter =
        kodein.direct.instance<ConfirmSendMobileKeyLogsPresenter>()

    override fun getController(): ConfirmSendMobileKeyLogsDialogController = this

    /**
     * Returns null until the view is inflated or after it is gone. It also returns null when the
     * layout has no view with that id.
     */
    override val container: View?
        get() = view?.findViewById(R.id.viewFrameLayoutId)

    companion object {
        fun create(): ConfirmSendMobileKeyLogsDialogController =
            BaseDialogController.create(
                StringResolver(R.string.sendMobileKeyLogsTitle),
                StringResolver(R.string.sendMobileKeyLogsMessage),
                StringResolver(R.string.sendMobileKeyLogsConfirm),
                StringResolver(R.string.negativeButton),
            ) {
                ConfirmSendMobileKeyLogsDialogController(it)
            }
    }
}

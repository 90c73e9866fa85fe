/*
 * Declares the screen updates that the device editor's presenter can trigger, on top of those of
 * BaseView, and holds no logic.
 */
package contract

import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogController.Companion.ApplySpecialFunctionData
import mvp.BaseView
import wrapper.DeviceWrapper

/** The device editor form as its presenter sees it. */
interface DeviceEditorView : BaseView {
    fun showError()

    fun showLimitMessage(remaining: Int)

    fun showDevice(device: DeviceWrapper)

    fun confirmSpecialFunction(data: ApplySpecialFunctionData)
}

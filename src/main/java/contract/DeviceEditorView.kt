package contract

import mvp.BaseView
import wrapper.DeviceWrapper

/** The device editor form as its presenter sees it. */
interface DeviceEditorView : BaseView {
    fun showError()

    fun showLimitMessage(remaining: Int)

    fun showDevice(device: DeviceWrapper)
}

/*
 * The result is set before dismiss, because dismiss is what delivers it to the target.
 */
package dialog

import android.os.Bundle

/** "Try again" reports [KEY_RETRY] in the result, so the login's caller starts it again; cancel reports nothing. */
class MobileKeyFeatureLoginFailedPresenter : DialogPresenter<DialogView>() {

    override fun onPositive() {
        setResult(Bundle().apply { putBoolean(KEY_RETRY, true) })
        navigator().dismiss()
    }

    companion object {
        const val KEY_RETRY = "retry"
    }
}

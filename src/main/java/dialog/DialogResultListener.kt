/*
 * Found by a cast on close; a target without it gets no result.
 */
package dialog

import android.os.Bundle

/** A dialog's target controller: it gets the dialog's last result when the dialog closes. */
interface DialogResultListener {
    fun onDialogResult(result: Bundle)
}

/*
 * Shows short toasts from a view's context, by string resource or by text; null text shows
 * nothing.
 */
package utils

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes

fun View.toast(@StringRes message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

fun View.toastMessage(message: String?) {
    if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

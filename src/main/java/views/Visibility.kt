/*
 * Switches a view between VISIBLE and GONE; show and hide are the two fixed cases.
 */
package views

import android.view.View

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() = setVisible(true)

/** GONE, so the view takes no room (and FabMenuView counts it as hidden). */
fun View.hide() = setVisible(false)

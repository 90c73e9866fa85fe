/*
 * Sets a click listener that runs the block and ignores the clicked view.
 */
package views

import android.view.View

fun View.onClick(block: () -> Unit) = setOnClickListener { block() }

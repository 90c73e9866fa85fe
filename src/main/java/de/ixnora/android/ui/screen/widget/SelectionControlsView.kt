/*
 * Adds nothing to FrameLayout; the two-argument constructor is the one layout XML inflation calls.
 */
package de.ixnora.android.ui.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SelectionControlsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs)

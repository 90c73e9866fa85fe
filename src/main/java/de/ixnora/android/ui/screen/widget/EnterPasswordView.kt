/*
 * On creation it inflates its binding's layout with attachToParent true, so those views become
 * this frame's children.
 */
package de.ixnora.android.ui.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.ixnora.android.databinding.EnterPasswordViewBinding

class EnterPasswordView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        EnterPasswordViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

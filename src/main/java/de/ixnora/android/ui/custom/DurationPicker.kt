/*
 * Inflates its layout into itself on construction, attached, so the views become the frame's
 * children. The binding object is not kept.
 */
package de.ixnora.android.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.ixnora.android.databinding.DurationPickerBinding

class DurationPicker(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        DurationPickerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

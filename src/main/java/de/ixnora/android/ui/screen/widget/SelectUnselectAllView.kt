/*
 * On creation it inflates its binding's layout through the two-argument inflate, which adds the
 * views straight into this LinearLayout.
 */
package de.ixnora.android.ui.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.ixnora.android.databinding.SelectUnselectViewBinding

class SelectUnselectAllView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        SelectUnselectViewBinding.inflate(LayoutInflater.from(context), this)
    }
}

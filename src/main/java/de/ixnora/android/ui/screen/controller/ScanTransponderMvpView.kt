/*
 * A FrameLayout that inflates its layout into itself when it is constructed, so it can be placed
 * in XML with attributes.
 */
package de.ixnora.android.ui.screen.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.ixnora.android.databinding.ScanTransponderMvpViewBinding

class ScanTransponderMvpView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        ScanTransponderMvpViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}

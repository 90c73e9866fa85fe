/*
 * Shows one entry of a floating action menu, a label beside a round button, both reached through a
 * view binding. Text and icon resource ids are read from XML attributes once, at construction, and
 * copied into the bound views on every attach. Click listeners and the enabled state set on the
 * row are passed down to its children.
 */
package de.ixnora.android.ui.screen.widget.fab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.ixnora.android.ui.binding.viewBinding
import de.ixnora.android.databinding.ViewFabMenuItemBinding
import de.ixnora.android.R

class FabMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Property initializers and the init block run in declaration order, so both resource ids are
     * read before the attributes are recycled.
     */
    private val attributes = context.obtainStyledAttributes(attrs, R.styleable.FabMenuItemView, 0, 0)

    @StringRes
    private val textResId: Int? = attributes.getResourceId(R.styleable.FabMenuItemView_text, 0).takeIf { it > 0 }

    @DrawableRes
    private val iconResId: Int = attributes.getResourceId(R.styleable.FabMenuItemView_icon, 0)

    private val bindingHolder by viewBinding(ViewFabMenuItemBinding::class.java)

    init {
        attributes.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindingHolder.get().apply {
            textView.text = textResId?.let { resources.getText(it) }
            fabButton.setImageResource(iconResId)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bindingHolder.clear()
    }


    /** A tap on the item's button or label runs [listener]. */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        bindingHolder.get().fabButton.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        bindingHolder.get().apply {
            fabButton.isEnabled = enabled
            textView.isEnabled = enabled
        }
    }
}

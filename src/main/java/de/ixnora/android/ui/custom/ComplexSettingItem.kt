/*
 * Settings row that inflates a layout with a title, a subtitle, an icon and an optional switch,
 * and fills them from XML attributes when it is constructed. Attribute values are read lazily from
 * one TypedArray, which init recycles. The switch setters require switch_button_enabled and let
 * the owner either observe checked changes or take over taps on the switch.
 */
package de.ixnora.android.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.CompoundButton
import android.widget.FrameLayout

import de.ixnora.android.databinding.SettingsItemComplexBinding

import views.setVisible

import de.ixnora.android.R

class ComplexSettingItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding by lazy { SettingsItemComplexBinding.inflate(LayoutInflater.from(context)) }
    // Recycled at the end of init, so every lazy value that reads it must first be used inside
    // init; the setters can read switchButtonVisible later only because init has already cached
    // it.
    private val typedArray by lazy { context.obtainStyledAttributes(attrs, R.styleable.ComplexSettingItem, 0, 0) }
    private val titleText by lazy {
        // A missing attribute gives id 0, which becomes null and sets the text to null.
        typedArray.getResourceId(R.styleable.ComplexSettingItem_title, 0).let { if (it <= 0) null else it }
    }
    private val subtitleText by lazy {
        typedArray.getResourceId(R.styleable.ComplexSettingItem_subtitle, 0).let { if (it <= 0) null else it }
    }
    private val iconResource by lazy {
        typedArray.getResourceId(R.styleable.ComplexSettingItem_icon, 0)
    }
    private val switchButtonVisible by lazy {
        typedArray.getBoolean(R.styleable.ComplexSettingItem_switch_button_enabled, false)
    }
    private var checked: Boolean

    init {
        addView(binding.root)
        binding.run {
            titleText.text = this@ComplexSettingItem.titleText?.let { this@ComplexSettingItem.resources.getText(it) }
            subtitleText.text =
                this@ComplexSettingItem.subtitleText?.let { this@ComplexSettingItem.resources.getText(it) }
            settingsItemIcon.setImageResource(iconResource)
            // The icon is shown only when a non-zero icon resource id was given.
            settingsItemIcon.setVisible(iconResource != 0)
            switchButton.setVisible(switchButtonVisible)
            typedArray.recycle()
        }
        checked = binding.switchButton.isChecked
    }

    fun setChecked(checked: Boolean) {
        require(switchButtonVisible) { "switch_button_enabled should be enabled" }
        // Detaching the listener first keeps a programmatic change from invoking the stored
        // callback, which is then reattached.
        binding.switchButton.setOnCheckedChangeListener(null)
        binding.switchButton.isChecked = checked
        binding.switchButton.setOnCheckedChangeListener(onCheckedChangeListener)
        this.checked = checked
    }

    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        require(switchButtonVisible) { "switch_button_enabled should be enabled" }
        binding.switchButton.setOnCheckedChangeListener(listener)
        // Clears any touch handler set by setOnClickListener, so taps toggle the switch again.
        binding.switchButton.setOnTouchListener(null)
        onCheckedChangeListener = listener
    }

    fun setOnClickListener(listener: () -> Unit) {
        require(switchButtonVisible) { "switch_button_enabled should be enabled" }
        // Returning true consumes every touch, so the switch never toggles itself; the listener
        // runs once per tap, on ACTION_UP, and the owner sets the state, e.g. with setChecked.
        binding.switchButton.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                listener()
            }
            true
        }
    }

    fun setSubtitle(subtitle: CharSequence) {
        binding.subtitleText.text = subtitle
    }
}

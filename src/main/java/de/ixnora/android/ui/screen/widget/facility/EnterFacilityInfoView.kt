/*
 * Collects a facility name and a country, and reports through onDataEnteredFunction whether enough
 * has been entered. Typing reports true only when the name is non-empty and a country is already
 * selected. selectCountry instead reports on the name length alone, before it shows the country.
 * Taps on the country selector are forwarded to onCountryClickListener, and the saved state is the
 * base view state wrapped in a Bundle.
 */
package de.ixnora.android.ui.screen.widget.facility

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import de.ixnora.android.ui.binding.viewBinding
import de.ixnora.android.databinding.EnterFacilityInfoViewBinding
import textwatchers.onTextChanged

class EnterFacilityInfoView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    var onDataEnteredFunction : ((Boolean) -> Unit)? = null
    var onCountryClickListener : (() -> Unit)? = null

    private fun updateDataEnteredState() {
        val onDataEntered = onDataEnteredFunction
        onDataEntered?.invoke(
            bindingHolder.get().facilityNameInput.text?.length ?: 0 > 0
        )
    }

    /**
     * The unused view parameter lets this function be passed as a click listener reference.
     */
    private fun handleCountryClick(view: View) {
        onCountryClickListener?.invoke()
    }

    private val bindingHolder by viewBinding(EnterFacilityInfoViewBinding::class.java)

    fun selectCountry(countryNameId: String) {
        updateDataEnteredState()
        bindingHolder.get().countrySelector.showSelectedCountry(countryNameId)
    }

    val country: String?
        get() = bindingHolder.get().countrySelector.selectedCountry

    fun clearError() {
        bindingHolder.get().textLayout.error = null
    }

    fun setError(error: String) {
        clearError()
        bindingHolder.get().textLayout.error = error
    }

    val facilityName: String
        get() = bindingHolder.get().facilityNameInput.text.toString()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bindingHolder.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val binding = bindingHolder.get()
        binding.facilityNameInput.onTextChanged {
            onDataEnteredFunction?.invoke(
                it.length > 0 && !country.isNullOrEmpty()
            )
        }
        binding.countrySelector.setOnClickListener(::handleCountryClick)
    }

    // Only the base view state is kept, wrapped in a Bundle
    override fun onRestoreInstanceState(state: Parcelable) {
        // The state must be the Bundle built in onSaveInstanceState below, because any other
        // Parcelable fails the cast.
        super.onRestoreInstanceState(
            (state as Bundle).getParcelable<Parcelable>(BASIC_STATE)
        )
    }

    override fun onSaveInstanceState(): Parcelable? =
        Bundle().also {
            it.putParcelable(BASIC_STATE, super.onSaveInstanceState())
        }

    companion object {
        const val BASIC_STATE = "basic_state"
    }
}

/*
 * Phone-number widget that shows a country's flag and dialling code beside a number field, and
 * exposes the combined international number. Taps on the flag and on the arrow both go to
 * onCountryClickListener, which the host assigns. Choosing a country through showCountry resets
 * the typed number, so the country should be set before the user types.
 */
package de.ixnora.android.ui.screen.setup.facility.country.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import countries.CountryResources
import de.ixnora.android.databinding.SelectedCountryAndCodeViewBinding
import de.ixnora.android.ui.binding.viewBinding
import de.ixnora.android.R
import util.CountryCodes
import views.onClick

class SelectedCountryAndCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val bindingHolder by viewBinding(SelectedCountryAndCodeViewBinding::class.java)

    var onCountryClickListener: (() -> Unit)? = null

    /**
     * Set this before inflation to choose the initial country; otherwise onFinishInflate falls
     * back to the default id.
     */
    var selectedCountryNameId: String? = null

    /**
     * The getter rebuilds the value from the code label plus the typed digits whenever any are
     * typed. For example, label "+49" and input "1701234" give "+491701234". With empty input it
     * returns the last stored value.
     */
    var internationalPhoneNumber: String = ""
        get() {
            val binding = bindingHolder.binding()
            val phoneInputText = binding.phoneInput.text
            if (!phoneInputText.isNullOrEmpty()) {
                field = "${binding.codeText.text}${binding.phoneInput.text}"
            }
            return field
        }
        set(value) {
            field = value
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = bindingHolder.binding()
        showCountry(selectedCountryNameId ?: "country_picker_germany")
        binding.arrowImage.onClick {
            onCountryClickListener?.invoke()
        }
        binding.flagImage.onClick {
            onCountryClickListener?.invoke()
        }
    }

    fun setError(error: String) {
        val binding = bindingHolder.binding()
        binding.phoneInput.error = error
    }

    fun setSelectedCountryId(countryNameId: String) {
        showCountry(countryNameId)
    }

    /**
     * Switching country clears the typed number and the stored international number.
     */
    fun showCountry(countryNameId: String) {
        val binding = bindingHolder.binding()
        val resources = binding.root.resources
        val country = binding.root.resources.getString(
            R.string.Select_Country__country_name,
            CountryCodes.phoneCode(countryNameId)
        )
        selectedCountryNameId = countryNameId
        binding.codeText.text = country
        // Clearing the input makes the getter fall back to the stored value, which the next line
        // empties.
        binding.phoneInput.setText(null)
        internationalPhoneNumber = ""
        binding.flagImage.setImageDrawable(CountryResources.flagDrawable(resources.assets, countryNameId))
    }
}

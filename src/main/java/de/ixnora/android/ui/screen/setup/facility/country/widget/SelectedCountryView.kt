/*
 * Display-only view of a chosen country that shows its localized name and flag from
 * CountryResources. showSelectedCountry records the id in selectedCountry, makes both views
 * visible and then fills them.
 */
package de.ixnora.android.ui.screen.setup.facility.country.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import countries.CountryResources
import de.ixnora.android.databinding.SelectedCountryViewBinding
import de.ixnora.android.ui.binding.viewBinding
import views.setVisible

class SelectedCountryView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val bindingHolder by viewBinding(SelectedCountryViewBinding::class.java)

    var selectedCountry: String? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindingHolder.binding().apply {
        }
    }

    fun showSelectedCountry(countryNameId: String) {
        // Lets callers read back which country is shown; this method and direct assignment are the
        // only ways it changes.
        selectedCountry = countryNameId
        val binding = bindingHolder.binding()
        val resources = binding.root.resources
        with(binding) {
            nameText.setVisible(true)
            flagImage.setVisible(true)
            nameText.text = CountryResources.countryName(resources, countryNameId)
            flagImage.setImageDrawable(CountryResources.flagDrawable(resources.assets, countryNameId))
        }
    }
}

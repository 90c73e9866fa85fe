/*
 * Text callback that turns off the device name field's error once any text is present; empty text
 * leaves the error as it is.
 */
package de.ixnora.android.ui.screen.person.addedit

import de.ixnora.android.databinding.AddEditDeviceLayoutBinding

class ClearErrorOnInput(
    private val binding: AddEditDeviceLayoutBinding,
) : (String) -> Unit {

    override fun invoke(it: String) {
        if (it.length > 0) {
            binding.deviceNameLayout.isErrorEnabled = false
        }
    }

}

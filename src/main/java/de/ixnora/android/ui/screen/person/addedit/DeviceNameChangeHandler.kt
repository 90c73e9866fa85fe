/*
 * On each text change, validates the edited input first and then every other input in the array,
 * creating a new FormValidator for each field. A field's error display is turned off whenever its
 * own validation stream emits.
 */
package de.ixnora.android.ui.screen.person.addedit

import android.content.Context
import logging.subscribeOnNext
import validation.validate
import validator.FormValidator
import views.ValidatedInput

class DeviceNameChangeHandler(
    private val context: Context,
    private val device: ValidatedInput,
    private val devices: Array<out ValidatedInput>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Re-validate the edited field and every other field, clearing each field's error on emission
        FormValidator
            .create(context)
            .validate(device)
            .subscribeOnNext { device.inputLayout().isErrorEnabled = false }

        // The edited field is skipped by inequality so it is not validated twice; if device is not
        // in the array, every entry is validated.
        devices
            .filter { it != device }
            .forEach { other ->
                FormValidator
                    .create(context)
                    .validate(other)
                    .subscribeOnNext { other.inputLayout().isErrorEnabled = false }
            }
    }
}

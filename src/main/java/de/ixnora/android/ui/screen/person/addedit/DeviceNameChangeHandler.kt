package de.ixnora.android.ui.screen.person.addedit

import android.content.Context
import ce.b_2
import util.subscribeOnNext
import validation.validate
import views.ValidatedInput

class DeviceNameChangeHandler(
    private val context: Context,
    private val device: ValidatedInput,
    private val devices: Array<ValidatedInput>,
) : (String) -> Unit {
    /**
     * The incoming text is unused; both the edited field and every other field are validated
     * afresh.
     */
    override fun invoke(it: String) {
        // Re-validate the edited field and every other field, clearing each field's error on emission
        b_2
            .j(context)
            .validate(device)
            .subscribeOnNext { device.inputLayout().isErrorEnabled = false }

        // Excluding the edited field keeps it from being validated twice in one call.
        devices
            .filter { it != device }
            .forEach { other ->
                b_2
                    .j(context)
                    .validate(other)
                    .subscribeOnNext { other.inputLayout().isErrorEnabled = false }
            }
    }
}

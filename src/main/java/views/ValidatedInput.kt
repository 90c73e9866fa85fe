/*
 * Implemented by ValidatingLayout; FormValidator reads the validators and the layout's edit text
 * and error.
 */
package views

import com.google.android.material.textfield.TextInputLayout
import validation.Validator

/** A text input with the rules its text must keep; its layout shows the error. */
interface ValidatedInput {
    val validators: Array<Validator>

    fun inputLayout(): TextInputLayout
}

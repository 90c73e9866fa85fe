/*
 * Pairs a text input layout with its rules so FormValidator can check it. editText reads the
 * layout's child and throws when the layout has none.
 */
package utils

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import validation.Validator
import views.ValidatedInput

/** A form's text input: the layout, its edit text and the rules of its text. */
class ValidatingLayout(val layout: TextInputLayout, override val validators: Array<Validator>) : ValidatedInput {
    val editText: EditText
        get() = layout.editText!!

    override fun inputLayout(): TextInputLayout = layout
}

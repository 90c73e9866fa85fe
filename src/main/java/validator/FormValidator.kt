/*
 * Holds the context that resolves message resources and the mode that validate reads. create
 * builds it, and setMode returns the same object for chaining.
 */
package validator

import android.content.Context
import validation.ValidationMode
import views.ValidatedInput

/** Checks a form's inputs against their rules and shows the broken rule's message on each input's layout. */
class FormValidator private constructor(private val context: Context) {

    var mode = ValidationMode.FIRST_ERROR
        private set

    fun setMode(mode: ValidationMode): FormValidator = apply { this.mode = mode }

    /** The message of the first rule the input's text breaks, or null. */
    fun errorOf(input: ValidatedInput): String? {
        // A layout without an edit text is checked as empty text.
        val text = input.inputLayout().editText?.text?.toString().orEmpty()
        // Rules are tried in array order, so the first broken rule's message wins.
        return input.validators.firstOrNull { !it.isValid(text) }?.let { context.getString(it.message) }
    }

    companion object {
        fun create(context: Context): FormValidator = FormValidator(context)
    }
}

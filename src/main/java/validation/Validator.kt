/*
 * Wraps a text rule as isValid; FormValidator shows the message resource when it returns false.
 */
package validation

import androidx.annotation.StringRes

/** A rule for an input's text, with the message shown when the text breaks it. */
class Validator(@StringRes val message: Int, private val rule: (String) -> Boolean) {
    fun isValid(text: String): Boolean = rule(text)
}

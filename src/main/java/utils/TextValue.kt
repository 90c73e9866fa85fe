/*
 * Reads an edit text's current text, giving an empty string when it has none.
 */
package utils

import android.widget.EditText

fun EditText.textValue(): String = text?.toString().orEmpty()

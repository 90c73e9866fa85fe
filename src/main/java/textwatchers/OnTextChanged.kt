/*
 * Registers a TextWatcher that ignores the before and during callbacks and passes the finished
 * text to block. A null Editable is passed on as an empty string.
 */
package textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Calls [block] with the whole text after every change. */
fun TextView.onTextChanged(block: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = block(s?.toString().orEmpty())
})

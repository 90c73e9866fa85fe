/*
 * Email entry with a confirmation field. After each edit in either field, it reports through
 * onDataEnteredFunction whether both fields are non-empty. An editor action in the first field
 * moves focus to the second. Saved state is the superclass state wrapped in a Bundle.
 */
package de.ixnora.android.ui.screen.widget.email

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.RelativeLayout
import de.ixnora.android.databinding.EnterEmailViewBinding
import de.ixnora.android.ui.binding.viewBinding
import com.jakewharton.rxbinding3.widget.editorActionEvents
import textwatchers.onTextChanged

class EnterEmailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    /**
     * While null, text changes are not reported.
     */
    var onDataEnteredFunction : ((Boolean) -> Unit)? = null

    private val bindingHolder by viewBinding(EnterEmailViewBinding::class.java)

    val email: String
        get() = bindingHolder.binding.emailInput.text.toString()

    val confirmEmail: String
        get() = bindingHolder.binding.emailConfirmInput.text.toString()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bindingHolder.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindingHolder.binding.run {
            // move the focus to the confirmation field on an editor action
            emailInput.editorActionEvents().subscribe { this@run.emailConfirmInput.requestFocus() }
            emailInput.onTextChanged {
                // Checks only that both fields have text, not that they match.
                onDataEnteredFunction?.invoke(it.isNotEmpty() && !this@run.emailConfirmInput.text.isNullOrEmpty())
            }
            emailConfirmInput.onTextChanged {
                onDataEnteredFunction?.invoke(it.isNotEmpty() && !this@run.emailInput.text.isNullOrEmpty())
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle built in onSaveInstanceState and unwraps the superclass state stored
        // under MAIN_SAVE_STATE.
        val prev = (state as Bundle).getParcelable<Parcelable>(MAIN_SAVE_STATE)
        super.onRestoreInstanceState(prev)
    }

    override fun onSaveInstanceState(): Parcelable {
        val out = Bundle()
        out.putParcelable(MAIN_SAVE_STATE, super.onSaveInstanceState())
        return out
    }

    companion object {
        private const val MAIN_SAVE_STATE = "basic_state"

    }
}

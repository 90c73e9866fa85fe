/*
 * Accepts only the IME Done action, which starts validation of the device form.
 */
package de.ixnora.android.ui.screen.person.addedit

import android.view.inputmethod.EditorInfo

import io.reactivex.functions.Predicate

object ImeDoneActionFilter : Predicate<Int> {
    override fun test(it: Int): Boolean {
        return it == EditorInfo.IME_ACTION_DONE
    }
}

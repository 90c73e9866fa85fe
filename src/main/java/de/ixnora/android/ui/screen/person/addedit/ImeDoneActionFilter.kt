package de.ixnora.android.ui.screen.person.addedit

import android.view.inputmethod.EditorInfo

import lf.p_2

/**
 * This passes only the IME Done action id.
 */
object ImeDoneActionFilter : p_2<Int> {
    override fun test(it: Int): Boolean {
        return it == EditorInfo.IME_ACTION_DONE
    }
}

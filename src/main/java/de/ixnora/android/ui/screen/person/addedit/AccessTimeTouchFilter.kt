package de.ixnora.android.ui.screen.person.addedit

import android.view.MotionEvent

import lf.p_2

/**
 * This passes only ACTION_UP, so a tap opens the popup once.
 */
object AccessTimeTouchFilter : p_2<MotionEvent> {
    override fun test(it: MotionEvent): Boolean =
            it.action == MotionEvent.ACTION_UP

}

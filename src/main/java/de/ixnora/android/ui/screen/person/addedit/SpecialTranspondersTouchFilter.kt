package de.ixnora.android.ui.screen.person.addedit

import android.view.MotionEvent

import lf.p_2

/**
 * This passes only ACTION_UP, so a tap reacts once on release.
 */
object SpecialTranspondersTouchFilter : p_2<MotionEvent> {
    override fun test(it: MotionEvent): Boolean =
            it.action == MotionEvent.ACTION_UP
}

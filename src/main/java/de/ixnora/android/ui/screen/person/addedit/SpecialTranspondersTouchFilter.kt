/*
 * Lets through only finger-lift touches, so one tap gives one special transponder click.
 */
package de.ixnora.android.ui.screen.person.addedit

import android.view.MotionEvent

import io.reactivex.functions.Predicate

object SpecialTranspondersTouchFilter : Predicate<MotionEvent> {
    override fun test(it: MotionEvent): Boolean =
            it.action == MotionEvent.ACTION_UP
}

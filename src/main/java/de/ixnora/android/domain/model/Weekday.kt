/*
 * Maps the Monday-first weekdays to java.util.Calendar day constants, so that their names can be
 * looked up in the phone's locale.
 */
package de.ixnora.android.domain.model

import java.text.DateFormatSymbols
import java.util.Calendar

/** A day of the week, Monday first (the order of a slot's day bits). */
enum class Weekday(private val calendarDay: Int) {
    /**
     * DateFormatSymbols.weekdays is indexed by the Calendar constants, which run from SUNDAY as 1
     * to SATURDAY as 7; the enum order is independent of them.
     */
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);

    /** The day's name in the phone's language. */
    fun displayName(): String = DateFormatSymbols.getInstance().weekdays[calendarDay]
}

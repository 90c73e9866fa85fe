/*
 * Formats lock records for display from a View, mostly through string resources, so the text is
 * localised.
 */
package utils

import android.text.format.DateFormat
import android.view.View
import de.ixnora.android.R
import java.util.Date

// How the device editor shows the production records of a lock.

private fun View.checkText(passed: Boolean): String = resources.getString(if (passed) R.string.check_passed else R.string.check_failed)

private fun View.onOffText(on: Boolean): String = resources.getString(if (on) R.string.switched_on else R.string.switched_off)

/**
 * Rosette and hole print through the same millimetre resource.
 */
fun View.formatCylinderRosette(millimetres: Int): String = resources.getString(R.string.millimetres, millimetres)

fun View.formatCylinderHole(millimetres: Int): String = resources.getString(R.string.millimetres, millimetres)

/**
 * Plain decimal digits, with no resource.
 */
fun View.formatCylinderCam(position: Int): String = position.toString()

/**
 * Uses the device's date format setting.
 */
fun View.formatProductionDate(epochMillis: Long): String = DateFormat.getDateFormat(context).format(Date(epochMillis))

fun View.formatFunctionCheck(passed: Boolean): String = checkText(passed)

fun View.formatInventoryCheck(passed: Boolean): String = checkText(passed)

fun View.formatButtonCheck(passed: Boolean): String = checkText(passed)

fun View.formatButtonCount(count: Int): String = count.toString()

fun View.formatBatteryLevel(percent: Int): String = resources.getString(R.string.percent, percent)

/**
 * Uppercase hex padded to at least ten digits: 255 gives "00000000FF", and longer values are not
 * cut.
 */
fun View.formatSerialNumber(serial: Long): String = "%010X".format(serial)

/**
 * Whole hours and the remaining minutes, with seconds dropped: 9000 gives 2 and 30, and 3725 gives
 * 1 and 2.
 */
fun View.formatRunningTime(seconds: Long): String = resources.getString(R.string.hours_minutes, seconds / 3600, seconds / 60 % 60)

fun View.formatBleEnabled(enabled: Boolean): String = onOffText(enabled)

/**
 * Authorized, regular and controlled times all use the same seconds resource.
 */
fun View.formatAuthorizedTimeout(seconds: Int): String = resources.getString(R.string.seconds, seconds)

fun View.formatRegularTime(seconds: Int): String = resources.getString(R.string.seconds, seconds)

fun View.formatControlledTime(seconds: Int): String = resources.getString(R.string.seconds, seconds)

/*
 * Enumerates backup intervals, each carrying its length as a whole number of days.
 */
package de.ixnora.android.service.model

enum class AutoBackupFrequency(val frequencyDays: Int) {
    WEEKLY(7),
    MONTHLY(30),
    EACH_3_MONTHLY(90)
}

/*
 * Mutable time value with derived hour and minute views, in-place arithmetic, a localized label
 * and ordering by hour then minute. The plus and minus operators change intervals directly, so
 * every derived view and the hash follow the new value.
 */
package de.ixnora.android.domain.model

import android.content.res.Resources
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import de.ixnora.android.R
import resources.StringResolver
import java.util.concurrent.TimeUnit

// Time is stored as a count of quarter-hour intervals.
@Parcelize
data class ScheduleTime(
    @SerializedName("intervals") var intervals: Int
) : Comparable<ScheduleTime>, Parcelable {

    /**
     * Kotlin division truncates toward zero, so intervals -5 gives hours -1, remainingIntervals -1
     * and minutesOfHour -15.
     */
    val hours get() = intervals / INTERVALS_PER_HOUR
    val remainingIntervals get() = intervals % INTERVALS_PER_HOUR
    val minutesOfHour get() = remainingIntervals * INTERVAL_MINUTES

    /**
     * The minute part runs in Long because TimeUnit returns Long, and it rounds down: (2, 40)
     * gives 8 + 160/60 = 10 intervals, which is 2:30.
     */
    constructor(hours: Int, minutes: Int) : this((hours * INTERVALS_PER_HOUR + minutes * INTERVALS_PER_HOUR / TimeUnit.HOURS.toMinutes(1)).toInt())

    // Changes this instance in place and returns it.
    operator fun plus(other: Int): ScheduleTime {
        this.intervals += other
        return this
    }

    // Changes this instance in place and returns it.
    operator fun minus(other: Int): ScheduleTime {
        this.intervals -= other
        return this
    }

    fun format(resources: Resources): String {
        val minutes = StringResolver.of(R.string.minutes).resolve(resources)
        val hoursLabel = StringResolver.of(R.string.hours).resolve(resources)
        // When hours is negative, only the minute part is printed. Otherwise hours always appear
        // and minutes only when nonzero, e.g. 9 intervals gives 2 hours 15 minutes.
        return if (hours < 0)
            "${minutesOfHour} $minutes"
        else "${hours} $hoursLabel${if (minutesOfHour == 0) "" else " ${minutesOfHour} $minutes"}"
    }

    /**
     * Hours decide first, then minutesOfHour; for example 5 intervals (1:15) against 4 (1:00)
     * returns 1.
     */
    override fun compareTo(other: ScheduleTime): Int {
        return if (hours == other.hours && minutesOfHour == other.minutesOfHour) {
            0
        } else if (hours > other.hours) {
            1
        } else if (hours == other.hours && minutesOfHour > other.minutesOfHour) {
            1
        } else {
            -1
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, and only intervals is compared.
        if (other?.javaClass != javaClass) return false

        other as ScheduleTime

        if (intervals != other.intervals) return false

        return true
    }

    override fun hashCode(): Int {
        return intervals
    }

    override fun toString(): String {
        return "$hours:$minutesOfHour (intervals = $intervals)"
    }

    companion object {
        const val INTERVALS_PER_HOUR = 4
        /**
         * 60 minutes divided by 4 gives 15 minutes per interval.
         */
        val INTERVAL_MINUTES = (TimeUnit.HOURS.toMinutes(1) / INTERVALS_PER_HOUR).toInt()
    }
}

package schedule

import android.os.Parcelable
import de.ixnora.android.domain.model.ScheduleTime
import de.ixnora.android.domain.model.Weekday
import kotlinx.parcelize.Parcelize

/** One weekday's slot of a schedule being edited: from and to on that day. */
@Parcelize
data class WeekdaySlot(
    val weekday: Weekday,
    val from: ScheduleTime,
    val to: ScheduleTime,
) : Parcelable

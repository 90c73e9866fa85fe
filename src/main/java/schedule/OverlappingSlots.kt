package schedule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The slots of a schedule that a new slot would overlap; none by default. */
@Parcelize
data class OverlappingSlots(
    val slots: List<WeekdaySlot> = emptyList(),
) : Parcelable

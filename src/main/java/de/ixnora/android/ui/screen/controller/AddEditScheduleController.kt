package de.ixnora.android.ui.screen.controller

import action.ScheduleAction
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bluelinelabs.conductor.Controller
import de.ixnora.android.R
import de.ixnora.android.databinding.AddEditScheduleViewBinding
import de.ixnora.android.databinding.AddEditTimeSlotItemBinding
import de.ixnora.android.domain.model.ScheduleSlot
import de.ixnora.android.domain.model.ScheduleTime
import kotlinx.parcelize.Parcelize
import schedule.WeekdaySlot

/** What the schedule editor is opened with (under "data_key"). */
@Parcelize
data class AddEditScheduleData(
    val scheduleUuid: String?,
    val scheduleName: String?,
    val initialSlots: List<WeekdaySlot>,
    val savedSlots: List<ScheduleSlot>?,
    val action: ScheduleAction?,
) : Parcelable

/**
 * The schedule editor: the schedule's name in the toolbar, then one row per weekday slot, the saved
 * slots first and the new ones after; the toolbar's arrow leaves.
 */
open class AddEditScheduleController(args: Bundle) : Controller(args) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val data = args.getParcelable<AddEditScheduleData>(DATA_KEY)!!
        val binding = AddEditScheduleViewBinding.inflate(inflater, container, false)
        binding.toolbar.title = data.scheduleName ?: container.context.getString(R.string.new_schedule)
        binding.toolbar.setNavigationOnClickListener { router.popController(this) }
        val saved = data.savedSlots.orEmpty().flatMap { slot -> slot.weekdays.map { WeekdaySlot(it, slot.from, slot.to) } }
        binding.weekScheduleRecyclerView.layoutManager = LinearLayoutManager(container.context)
        binding.weekScheduleRecyclerView.adapter =
            BindingListAdapter(saved + data.initialSlots, AddEditTimeSlotItemBinding::inflate) { row, slot ->
                row.timeSlotLabel.text = "${slot.weekday.displayName()} ${slot.from.clock()} – ${slot.to.clock()}"
            }
        return binding.root
    }

    companion object {
        const val DATA_KEY = "data_key"

        fun newInstance(
            scheduleName: String?,
            uuid: String?,
            slots: ArrayList<WeekdaySlot>,
            savedSlots: ArrayList<ScheduleSlot>,
            action: ScheduleAction?,
        ) = AddEditScheduleController(Bundle().apply {
            putParcelable(DATA_KEY, AddEditScheduleData(uuid, scheduleName, slots, savedSlots, action))
        })

        fun newEmptyInstance(
            scheduleName: String?,
            uuid: String?,
            savedSlots: List<ScheduleSlot>?,
            action: ScheduleAction?,
        ) = AddEditScheduleController(Bundle().apply {
            putParcelable(DATA_KEY, AddEditScheduleData(uuid, scheduleName, listOf(), savedSlots, action))
        })
    }
}

/** The time as a clock shows it, e.g. 08:30. */
internal fun ScheduleTime.clock(): String = "%02d:%02d".format(hours, minutesOfHour)

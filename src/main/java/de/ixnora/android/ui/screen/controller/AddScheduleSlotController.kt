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
import de.ixnora.android.databinding.AddScheduleSlotViewBinding
import de.ixnora.android.databinding.AddTimeSlotDayItemBinding
import de.ixnora.android.domain.model.ScheduleSlot
import de.ixnora.android.domain.model.Weekday
import kotlinx.parcelize.Parcelize
import schedule.OverlappingSlots
import views.setVisible

/** What the new-slot screen is opened with (under "data_key"). */
@Parcelize
data class AddScheduleSlotData(
    val scheduleName: String?,
    val suggestedUuid: String?,
    val days: List<Weekday>,
    val overlappingSlots: OverlappingSlots,
    val savedSlots: ArrayList<ScheduleSlot>,
    val showDayChooser: Boolean,
    val action: ScheduleAction?,
) : Parcelable

/**
 * A new time slot of a schedule: the schedule's name in the toolbar and, when the day chooser is
 * shown, one ticked box per offered day; the toolbar's arrow leaves.
 */
open class AddScheduleSlotController(args: Bundle) : Controller(args) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val data = args.getParcelable<AddScheduleSlotData>(AddEditScheduleController.DATA_KEY)!!
        val binding = AddScheduleSlotViewBinding.inflate(inflater, container, false)
        binding.toolbar.title = data.scheduleName ?: container.context.getString(R.string.new_time_slot)
        binding.toolbar.setNavigationOnClickListener { router.popController(this) }
        binding.recyclerView.setVisible(data.showDayChooser)
        binding.recyclerView.layoutManager = LinearLayoutManager(container.context)
        binding.recyclerView.adapter = BindingListAdapter(data.days, AddTimeSlotDayItemBinding::inflate) { row, day ->
            row.checkBox.text = day.displayName()
            row.checkBox.isChecked = true
        }
        return binding.root
    }

    companion object {
        fun newSlotInstance(
            scheduleName: String?,
            scheduleUuid: String?,
            days: Array<out Weekday>,
            overlappingSlots: OverlappingSlots,
            savedSlots: ArrayList<ScheduleSlot>,
            showDayChooser: Boolean,
            action: ScheduleAction?,
        ) = AddScheduleSlotController(Bundle().apply {
            putParcelable(
                AddEditScheduleController.DATA_KEY,
                AddScheduleSlotData(scheduleName, scheduleUuid, days.toList(), overlappingSlots, savedSlots, showDayChooser, action),
            )
        })
    }
}

/*
 * Collects one new time slot and hands it on. The chosen days live in a mutable set seeded from
 * the offered days, and the times in two fields that start at 08:00 and 16:00. The list is three
 * adapters in a ConcatAdapter: the header with the time inputs and the all-days box, the day
 * boxes, and a single overlap row. The overlap row recomputes its warnings whenever a day or a
 * time changes. The FAB builds a new schedule editor from the days, the times and the
 * passed-through schedule data, then rewrites the back stack.
 */
package de.ixnora.android.ui.screen.controller

import action.ScheduleAction
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import de.ixnora.android.R
import de.ixnora.android.databinding.AddScheduleSlotHeaderBinding
import de.ixnora.android.databinding.AddScheduleSlotViewBinding
import de.ixnora.android.databinding.AddTimeSlotDayItemBinding
import de.ixnora.android.databinding.OverlappingTimeSlotsViewBinding
import de.ixnora.android.databinding.ScheduleTimePickerBinding
import de.ixnora.android.domain.model.ScheduleSlot
import de.ixnora.android.domain.model.ScheduleTime
import de.ixnora.android.domain.model.Weekday
import com.google.android.material.textfield.TextInputEditText
import kotlinx.parcelize.Parcelize
import mvp.DrawerlessScreen
import schedule.OverlappingSlots
import views.hide
import views.onClick
import views.setVisible
import views.show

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
 * A new time slot of a schedule: its days (when the day chooser is shown, one box per offered day,
 * all ticked at first) and its from and to times, set on a time picker that a tap on either opens;
 * below, the slots it is opened with that the new one overlaps. The FAB opens the schedule editor
 * with the saved slots and the new one, in place of this screen and the editor it came from;
 * without a day it is refused. The toolbar's arrow leaves.
 */
open class AddScheduleSlotController(args: Bundle) : Controller(args) {

    private val data: AddScheduleSlotData
        get() = args.getParcelable(AddEditScheduleController.DATA_KEY)!!

    /**
     * Lazy, so ticks survive the view being rebuilt. It starts with every offered day ticked.
     */
    private val days: MutableSet<Weekday> by lazy { data.days.toMutableSet() }

    /**
     * Plain fields: they outlive the view but are not stored in the arguments.
     */
    private var from = ScheduleTime(8, 0)

    private var to = ScheduleTime(16, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val data = data
        val context = container.context
        val binding = AddScheduleSlotViewBinding.inflate(inflater, container, false)
        binding.toolbar.title = data.scheduleName ?: context.getString(R.string.new_time_slot)
        binding.toolbar.setNavigationOnClickListener { router.popController(this) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val overlaps = BindingListAdapter(listOf(Unit), OverlappingTimeSlotsViewBinding::inflate) { row, _ ->
            val overlapping = data.overlappingSlots.slots.filter { it.weekday in days && it.from < to && from < it.to }
            row.root.setVisible(overlapping.isNotEmpty())
            row.warningText.setText(R.string.overlapping_slots)
            // Cleared first because the row is rebound on every notifyItemChanged(0). Without
            // this, old warnings would pile up.
            row.linearLayout.removeAllViews()
            overlapping.forEach { slot -> row.linearLayout.addView(TextView(context).apply { text = slot.describe() }) }
        }
        var header: AddScheduleSlotHeaderBinding? = null
        // With the day chooser hidden this adapter has no items. days then keeps every offered
        // day, and the all-days box is hidden too.
        val dayRows = BindingListAdapter(if (data.showDayChooser) data.days else listOf(), AddTimeSlotDayItemBinding::inflate) { row, day ->
            row.checkBox.setOnCheckedChangeListener(null)
            row.checkBox.text = day.displayName()
            // The listener is removed before the checked state is set, so binding a recycled row
            // does not change days.
            row.checkBox.isChecked = day in days
            row.checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) days += day else days -= day
                // header is the local set by the header's bind. Ticking or unticking any day
                // clears its no-day error.
                header?.checkBox?.error = null
                overlaps.notifyItemChanged(0)
            }
        }
        val headerRow = BindingListAdapter(listOf(Unit), AddScheduleSlotHeaderBinding::inflate) { row, _ ->
            header = row
            // The header may be bound again. The old picker is removed before a new one is
            // inflated, and the container stays hidden until an input is tapped.
            row.container.removeAllViews()
            row.container.hide()
            val picker = ScheduleTimePickerBinding.inflate(inflater, row.container, true)
            picker.timePicker.setIs24HourView(true)
            picker.checkBox.hide()
            // Wires one time input to the shared picker. The input is not focusable, so a tap
            // opens the picker instead of a keyboard. The picker is set to the current time with
            // its listener detached, so setting hour and minute writes nothing back. Afterwards
            // every change updates the field, the input text and the overlaps. Both inputs share
            // the picker's one listener, so the last input tapped is the one being edited.
            fun edit(input: TextInputEditText, label: Int, time: () -> ScheduleTime, set: (ScheduleTime) -> Unit) {
                input.isFocusable = false
                input.setText(time().clock())
                input.onClick {
                    row.container.show()
                    picker.label.setText(label)
                    picker.timePicker.setOnTimeChangedListener(null)
                    picker.timePicker.hour = time().hours
                    picker.timePicker.minute = time().minutesOfHour
                    picker.timePicker.setOnTimeChangedListener { _, hour, minute ->
                        set(ScheduleTime(hour, minute))
                        input.setText(time().clock())
                        overlaps.notifyItemChanged(0)
                    }
                }
            }
            row.inputLayout.hint = context.getString(R.string.slot_from)
            row.secondInputLayout.hint = context.getString(R.string.slot_to)
            edit(row.inputEditText, R.string.slot_from, { from }, { from = it })
            edit(row.secondInputEditText, R.string.slot_to, { to }, { to = it })
            row.checkBox.setVisible(data.showDayChooser)
            row.checkBox.setText(R.string.all_days)
            row.checkBox.setOnCheckedChangeListener(null)
            // Ticked only when every offered day is chosen.
            row.checkBox.isChecked = days.size == data.days.size
            row.checkBox.setOnCheckedChangeListener { _, checked ->
                if (checked) days += data.days else days.clear()
                row.checkBox.error = null
                // Reassigning the same list calls notifyDataSetChanged, so every day box is
                // redrawn from the set.
                dayRows.items = dayRows.items
                overlaps.notifyItemChanged(0)
            }
        }
        binding.recyclerView.adapter = ConcatAdapter(headerRow, dayRows, overlaps)
        binding.floatingButton.onClick {
            // An empty set refuses the FAB and puts the error on the all-days box.
            if (days.isEmpty()) {
                header?.checkBox?.error = context.getString(R.string.no_day_error)
                return@onClick
            }
            // The editor gets a copy of days, so later ticks here do not change it.
            val editor = AddEditScheduleDrawerlessController.createForWeekdays(
                this is DrawerlessScreen, HashSet(days), from, to, data.scheduleName, data.suggestedUuid, data.savedSlots, data.action,
            )
            // Drops this screen, and also the screen below it when that one is an
            // AddEditScheduleController. Example: [home, editor, new slot] becomes [home, new
            // editor], and [home, new slot] becomes [home, new editor]. null is passed as the
            // change handler.
            val below = router.backstack.dropLast(1).let { if (it.lastOrNull()?.controller is AddEditScheduleController) it.dropLast(1) else it }
            router.setBackstack(below + RouterTransaction.with(editor), null)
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

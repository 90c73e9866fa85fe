/*
 * Edits one schedule as a list of weekday rows. The opening data brings the saved slots and the
 * new weekday slots; the new ones are grouped into slots by their from and to times, and every
 * slot is spread out into one row per weekday. The typed name lives in a field that outlives the
 * view. Adding a slot hands every current slot to the new-slot screen. Saving writes all slots to
 * the slot table, updating the ids already stored and inserting the rest, and then pops the
 * editor.
 */
package de.ixnora.android.ui.screen.controller

import action.ScheduleAction
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import de.ixnora.android.R
import de.ixnora.android.databinding.AddEditScheduleHeaderBinding
import de.ixnora.android.databinding.AddEditScheduleMenuViewBinding
import de.ixnora.android.databinding.AddEditScheduleViewBinding
import de.ixnora.android.databinding.AddEditTimeSlotItemBinding
import de.ixnora.android.domain.model.ScheduleSlot
import de.ixnora.android.domain.model.ScheduleTime
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.ScheduleSlotEntity
import de.ixnora.android.ui.binding.viewBinding
import kotlinx.parcelize.Parcelize
import mvp.DrawerlessScreen
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import schedule.OverlappingSlots
import schedule.WeekdaySlot
import textwatchers.onTextChanged
import views.onClick
import java.util.UUID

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
 * The schedule editor: the schedule's name, then one row per weekday slot, the saved slots first
 * and the new ones after (the new ones of one time make one slot). Its FAB menu opens the new-slot
 * screen for another slot, which comes back with all of them, and saves: with a name, the slots
 * are stored in the database under the schedule's uuid (a new one for a new schedule) and name,
 * and the editor leaves. The toolbar's arrow leaves without saving.
 */
open class AddEditScheduleController(args: Bundle) : Controller(args) {

    /**
     * Read from the arguments on every use, so the data is the same after the controller is
     * recreated. Both factories always put it there.
     */
    private val data: AddEditScheduleData
        get() = args.getParcelable(DATA_KEY)!!

    private val menuBindingHolder by viewBinding(AddEditScheduleMenuViewBinding::class.java)

    private var header: AddEditScheduleHeaderBinding? = null

    /**
     * Outlives the view. onCreateView fills it from the data only while it is still null, so a
     * typed name survives the view being rebuilt.
     */
    private var name: String? = null

    /**
     * Lazy, so the random ids are drawn once per controller, and the same ids are shown, passed on
     * and saved. Example: Monday and Wednesday 08:00–12:00 plus Friday 13:00–17:00 give two slots,
     * [Monday, Wednesday] and [Friday].
     */
    private val newSlots: List<ScheduleSlot> by lazy {
        data.initialSlots.groupBy { it.from to it.to }.map { (time, slots) ->
            ScheduleSlot(UUID.randomUUID().toString(), slots.map { it.weekday }.sorted(), time.first, time.second)
        }
    }

    /**
     * The saved slots come first, then the new ones. This order decides both the rows and what the
     * save writes.
     */
    private val slots: List<ScheduleSlot>
        get() = data.savedSlots.orEmpty() + newSlots

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val data = data
        if (name == null) name = data.scheduleName.orEmpty()
        val binding = AddEditScheduleViewBinding.inflate(inflater, container, false)
        binding.toolbar.title = data.scheduleName ?: container.context.getString(R.string.new_schedule)
        binding.toolbar.setNavigationOnClickListener { router.popController(this) }
        // One row per weekday of each slot, in slot order. The same list goes to the new-slot
        // screen as the slots it may overlap.
        val rows = slots.flatMap { slot -> slot.weekdays.map { WeekdaySlot(it, slot.from, slot.to) } }
        binding.weekScheduleRecyclerView.layoutManager = LinearLayoutManager(container.context)
        binding.weekScheduleRecyclerView.adapter = ConcatAdapter(
            BindingListAdapter(listOf(Unit), AddEditScheduleHeaderBinding::inflate) { row, _ ->
                header = row
                row.scheduleNameLayout.hint = row.root.context.getString(R.string.schedule_name)
                // Restores the kept name, not the opening one, so an edit made before the view was
                // rebuilt is still shown.
                row.scheduleNameInput.setText(name)
                // Attached after setText, so restoring the text does not fire it. Each change
                // clears the name error that save may have set.
                row.scheduleNameInput.onTextChanged {
                    name = it
                    row.scheduleNameLayout.error = null
                }
            },
            BindingListAdapter(rows, AddEditTimeSlotItemBinding::inflate) { row, slot ->
                row.timeSlotLabel.text = slot.describe()
            },
        )
        menuBindingHolder.inflate(inflater, binding.fabMenu).apply {
            // The first menu item adds a slot and the second saves. Both use the rows and slots as
            // they stand when tapped.
            firstMenuItem.onClick { addSlot(rows) }
            secondMenuItem.onClick { save() }
        }
        binding.fabMenu.bindMenuView(menuBindingHolder)
        binding.fabMenu.hideMenuItems()
        return binding.root
    }

    override fun onDestroyView(view: View) {
        // Dropped with the view. A later save then finds header null and sets no error on a
        // destroyed layout.
        header = null
        super.onDestroyView(view)
    }

    private fun addSlot(rows: List<WeekdaySlot>) {
        // A blank name is passed as null. The slots are passed as a copy in a fresh ArrayList.
        router.pushController(RouterTransaction.with(AddScheduleSlotDrawerlessController.createController(
            drawerless = this is DrawerlessScreen,
            scheduleName = name?.ifBlank { null },
            scheduleUuid = data.scheduleUuid,
            overlappingSlots = OverlappingSlots(rows),
            savedSlots = ArrayList(slots),
            showDayChooser = true,
            action = data.action,
        )))
    }

    private fun save() {
        // A null or blank name stops the save, marks the name field and writes nothing.
        if (name.isNullOrBlank()) {
            header?.run { scheduleNameLayout.error = root.context.getString(R.string.schedule_name_error) }
            return
        }
        val dao = (applicationContext as KodeinAware).kodein.direct.instance<AppDatabase>().scheduleSlotDao()
        // Asks which slot ids are already in the table. Only the ids found here are updated; every
        // other slot is inserted.
        val stored = dao.getByIds(slots.map { it.id }).map { it.id }.toSet()
        // An edited schedule keeps its uuid. A new schedule gets a fresh one here, shared by all
        // its slots.
        val uuid = data.scheduleUuid ?: UUID.randomUUID().toString()
        // Every slot is stamped with the current name, so a rename reaches all stored rows of the
        // schedule.
        val (updated, added) = slots.map { it.toEntity(uuid, name) }.partition { it.id in stored }
        dao.update(*updated.toTypedArray())
        dao.insert(*added.toTypedArray())
        router.popController(this)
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
            // Opens with no new weekday slots, only the saved ones.
            putParcelable(DATA_KEY, AddEditScheduleData(uuid, scheduleName, listOf(), savedSlots, action))
        })
    }
}

/** The time as a clock shows it, e.g. 08:30. */
internal fun ScheduleTime.clock(): String = "%02d:%02d".format(hours, minutesOfHour)

/** The slot as a row shows it, e.g. Monday 08:00 – 12:00. */
internal fun WeekdaySlot.describe(): String = "${weekday.displayName()} ${from.clock()} – ${to.clock()}"

/**
 * The database row of the slot: its days as bits (Monday = bit 0), the times in minutes of the day,
 * the schedule's uuid and name.
 */
private fun ScheduleSlot.toEntity(scheduleUuid: String, scheduleName: String?) = ScheduleSlotEntity(
    id,
    weekdays.fold(0) { days, day -> days or (1 shl day.ordinal) },
    from.hours * 60 + from.minutesOfHour,
    to.hours * 60 + to.minutesOfHour,
    scheduleUuid = scheduleUuid,
    scheduleName = scheduleName,
)

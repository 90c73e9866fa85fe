/*
 * Drives the schedule screens of a started app: the editor opened from the drawer, the slot screen
 * its first menu item pushes, and the details screen, all backed by the app's database. A new
 * schedule collects slots from the slot screen and stores them only when saved with a name. The
 * details screen lists the permissions assigned to a schedule's slots and removes one through
 * RemovePermissionDialogController. The helpers look up views in the controller on top and in
 * RecyclerView rows, idling the app after each action.
 */
package de.ixnora.android.ui.screen

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import de.ixnora.android.R
import de.ixnora.android.domain.model.Weekday
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.service.database.entity.ScheduleAssignmentEntity
import de.ixnora.android.service.database.entity.ScheduleSlotEntity
import de.ixnora.android.ui.StartedApp
import de.ixnora.android.ui.dialog.controller.RemovePermissionDialogController
import de.ixnora.android.ui.screen.controller.AddEditScheduleDrawerlessController
import de.ixnora.android.ui.screen.controller.AddScheduleSlotDrawerlessController
import de.ixnora.android.ui.screen.controller.ScheduleDetailsDrawerlessController
import model.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.KeyType
import person.Person

@RunWith(RobolectricTestRunner::class)
class ScheduleScreensTest {

    private val app = StartedApp()

    @After
    fun close() = app.close()

    private fun title() = app.view<Toolbar>(R.id.toolbar).title.toString()

    /**
     * A RecyclerView's children are only its attached rows, so this suits short lists; slotRow
     * scrolls first for the longer slot list.
     */
    private fun rows(listId: Int): List<android.view.View> = app.view<RecyclerView>(listId).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun <V : android.view.View> inList(listId: Int, id: Int): List<V> = rows(listId).mapNotNull { it.findViewById<V>(id) }

    /** The row at [position] of the slot screen's list, scrolled into view (0 the header, 1 to 7 the days, 8 the overlaps). */
    private fun <V : android.view.View> slotRow(position: Int, id: Int): V = app.view<RecyclerView>(R.id.slotRecyclerView).let { list ->
        list.scrollToPosition(position)
        app.idle()
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which the
        // scroll and idle above prevent; the !! turns a miss into a test failure.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<V>(id)!!
    }

    /**
     * day(0) is the first Weekday, Monday, as the saved rows show, and it matches bit 0 of the
     * stored days.
     */
    private fun day(n: Int) = slotRow<CheckBox>(n + 1, R.id.dayCheckBox)

    private fun setTime(inputId: Int, hour: Int) {
        app.view<EditText>(inputId).performClick()
        // Setting hour and minute writes the time into the field with no confirm tap, as the 08:00
        // and 12:00 check shows.
        app.view<TimePicker>(R.id.time_picker).apply { this.hour = hour; minute = 0 }
    }

    private fun editorRows() = inList<TextView>(R.id.week_schedule_recycler_view, R.id.time_slot_label).map { it.text.toString() }

    private fun menuItem(id: Int) {
        // The fab opens a menu whose items are clicked by id: first_menu_item adds a slot,
        // second_menu_item saves the schedule.
        app.view<android.view.View>(R.id.fab).performClick()
        app.view<android.view.View>(id).performClick()
        app.idle()
    }

    @Test
    fun aNewScheduleTakesItsSlotsFromTheSlotScreenAndSavesThemForTheDetails() {
        app.openFromDrawer(R.id.menu_add_schedule)
        assertTrue(app.top is AddEditScheduleDrawerlessController)
        assertEquals("New schedule", title())
        assertEquals(listOf<String>(), editorRows())
        menuItem(R.id.first_menu_item)

        // the slot screen: all days ticked at first; none ticked is refused
        assertTrue(app.top is AddScheduleSlotDrawerlessController)
        assertEquals(Weekday.values().map { it.displayName() to true }, (0..6).map { day(it).run { text.toString() to isChecked } })
        slotRow<CheckBox>(0, R.id.headerCheckBox).performClick()
        assertTrue((0..6).none { day(it).isChecked })
        // With no day ticked, the floating button sets the error on the header checkbox and the
        // slot screen stays on top.
        app.view<android.view.View>(R.id.floatingButton).performClick()
        app.idle()
        assertEquals("Choose at least one day", slotRow<CheckBox>(0, R.id.headerCheckBox).error.toString())
        assertTrue(app.top is AddScheduleSlotDrawerlessController)

        day(0).performClick()
        day(1).performClick()
        // This scrolls the list back to the header row so the time fields are laid out before
        // setTime looks them up.
        slotRow<android.view.View>(0, R.id.firstInputEditText)
        setTime(R.id.firstInputEditText, 8)
        setTime(R.id.secondInputEditText, 12)
        assertEquals(listOf("08:00", "12:00"), listOf(R.id.firstInputEditText, R.id.secondInputEditText).map { app.view<EditText>(it).text.toString() })
        app.view<android.view.View>(R.id.floatingButton).performClick()
        app.idle()

        // the editor in place of the slot screen and the empty editor
        assertEquals(2, app.activity.router.backstackSize)
        assertEquals(listOf("Monday 08:00 – 12:00", "Tuesday 08:00 – 12:00"), editorRows())

        // another slot: a Monday slot from 10:00 overlaps the saved Monday slot; left without adding
        menuItem(R.id.first_menu_item)
        slotRow<CheckBox>(0, R.id.headerCheckBox).performClick()
        day(0).performClick()
        slotRow<android.view.View>(0, R.id.firstInputEditText)
        setTime(R.id.firstInputEditText, 10)
        setTime(R.id.secondInputEditText, 14)
        // Only Monday is ticked, so position 8 lists just the saved slot that 10:00 – 14:00
        // overlaps, Monday 08:00 – 12:00, and not the Tuesday one.
        val overlaps = slotRow<android.widget.LinearLayout>(8, R.id.linear_layout)
        assertEquals(listOf("Monday 08:00 – 12:00"), (0 until overlaps.childCount).map { (overlaps.getChildAt(it) as TextView).text.toString() })
        app.activity.onBackPressed()
        app.idle()
        assertEquals(listOf("Monday 08:00 – 12:00", "Tuesday 08:00 – 12:00"), editorRows())

        // saving needs a name
        val database = app.instance<AppDatabase>()
        menuItem(R.id.second_menu_item)
        assertEquals("Enter a name", app.view<TextInputLayout>(R.id.schedule_name_layout).error.toString())
        assertTrue(database.scheduleSlotDao().getAll().isEmpty())
        app.view<EditText>(R.id.schedule_name_input).setText("Office")
        // Typing a name clears the error at once.
        assertNull(app.view<TextInputLayout>(R.id.schedule_name_layout).error)
        menuItem(R.id.second_menu_item)
        assertEquals(1, app.activity.router.backstackSize)
        val office = database.scheduleSlotDao().getAll().single()
        // One row is stored per slot: days is a bit set, so Monday and Tuesday give 0b11, and
        // times are minutes from midnight, so 08:00 is 8 * 60 = 480.
        assertEquals(listOf(0b11, 8 * 60, 12 * 60, "Office"), office.run { listOf(days, startMinute, endMinute, scheduleName) })

        // a second schedule (all days, 08:00 – 16:00) is stored apart from the first
        app.openFromDrawer(R.id.menu_add_schedule)
        menuItem(R.id.first_menu_item)
        // Confirming the slot screen with its defaults keeps all seven days, stored as 0b1111111.
        app.view<android.view.View>(R.id.floatingButton).performClick()
        app.idle()
        app.view<EditText>(R.id.schedule_name_input).setText("Late shift")
        menuItem(R.id.second_menu_item)
        val late = database.scheduleSlotDao().getAll().single { it.id != office.id }
        assertEquals(listOf(0b1111111, "Late shift"), listOf(late.days, late.scheduleName))
        // Each saved schedule gets its own scheduleUuid.
        assertTrue(late.scheduleUuid != office.scheduleUuid)

        app.openFromDrawer(R.id.menu_schedule_details)
        assertEquals("Office", title())
    }

    @Test
    fun scheduleDetailsListThePermissionsOfTheSchedulesSlotsAndRemoveOne() {
        val database = app.instance<AppDatabase>()
        database.personDao().insert(Person("anna", "Anna"))
        database.deviceDao().insert(Device("lock-1", "Front door"))
        database.permissionDao().insert(PermissionEntity("p1", "lock-1", "anna", KeyType.TRANSPONDER))
        // Slots 1 and 2 share scheduleUuid early, so together they form the Early shift schedule;
        // slot-3 belongs to another schedule.
        database.scheduleSlotDao().insert(
            ScheduleSlotEntity("slot-1", 0b0000011, 8 * 60, 12 * 60, scheduleUuid = "early", scheduleName = "Early shift"),
            ScheduleSlotEntity("slot-2", 0b0010000, 6 * 60, 9 * 60, scheduleUuid = "early", scheduleName = "Early shift"),
            ScheduleSlotEntity("slot-3", 0b0010000, 18 * 60, 22 * 60, scheduleUuid = "late", scheduleName = "Late shift"),
        )
        // p1 is assigned only to slot-2, and the details screen still lists it under Early shift.
        database.scheduleAssignmentDao().insert(ScheduleAssignmentEntity("p1", "slot-2"))

        app.openFromDrawer(R.id.menu_schedule_details)
        assertTrue(app.top is ScheduleDetailsDrawerlessController)
        assertEquals("Early shift", title())
        val row = rows(R.id.recycler_view).single()
        assertEquals("Anna", row.requireViewById<TextView>(R.id.permission_title_text).text.toString())
        assertEquals("Front door", row.requireViewById<TextView>(R.id.permission_subtitle_text).text.toString())

        row.performClick()
        app.idle()
        assertTrue(app.top is RemovePermissionDialogController)
        // The permission is a TRANSPONDER one and this test sets up no network, yet confirming
        // deletes it, pops the dialog and empties the list.
        app.view<android.widget.Button>(R.id.dialogSecondButtonId).performClick()
        app.idle()
        assertTrue(app.top is ScheduleDetailsDrawerlessController)
        assertEquals(0, rows(R.id.recycler_view).size)
        assertNull(database.permissionDao().findPermission("lock-1", "anna"))
    }
}

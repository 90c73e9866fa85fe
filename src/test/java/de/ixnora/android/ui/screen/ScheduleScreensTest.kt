package de.ixnora.android.ui.screen

import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import de.ixnora.android.R
import de.ixnora.android.domain.model.ScheduleSlot
import de.ixnora.android.domain.model.ScheduleTime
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

    private fun rows(listId: Int): List<android.view.View> = app.view<RecyclerView>(listId).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theDrawerOpensTheScheduleEditorAndTheNewSlotScreenFromTheirArguments() {
        app.openFromDrawer(R.id.menu_add_schedule)
        assertTrue(app.top is AddEditScheduleDrawerlessController)
        assertEquals("New schedule", title())
        assertEquals(0, rows(R.id.week_schedule_recycler_view).size)

        // the editor for two weekdays of a schedule with a saved Saturday slot
        val eight = ScheduleTime(8, 0)
        val saved = ScheduleSlot("s1", listOf(Weekday.SATURDAY), ScheduleTime(9, 30), ScheduleTime(10, 0))
        app.push(AddEditScheduleDrawerlessController.createForWeekdays(
            false, hashSetOf(Weekday.MONDAY), eight, ScheduleTime(12, 0), "Office", "u1", listOf(saved), null,
        ))
        assertEquals("Office", title())
        assertEquals(
            listOf("Saturday 09:30 – 10:00", "Monday 08:00 – 12:00"),
            rows(R.id.week_schedule_recycler_view).map { it.requireViewById<TextView>(R.id.time_slot_label).text.toString() },
        )

        app.activity.onBackPressed()
        app.activity.onBackPressed()
        app.idle()
        app.openFromDrawer(R.id.menu_add_schedule_slot)
        assertTrue(app.top is AddScheduleSlotDrawerlessController)
        assertEquals("New time slot", title())
        val days = rows(R.id.slotRecyclerView).map { it.requireViewById<CheckBox>(R.id.dayCheckBox) }
        assertEquals(Weekday.values().map { it.displayName() }, days.map { it.text.toString() })
        assertTrue(days.all { it.isChecked })
    }

    @Test
    fun scheduleDetailsListThePermissionsOfTheSlotAndRemoveOne() {
        val database = app.instance<AppDatabase>()
        database.personDao().insert(Person("anna", "Anna"))
        database.deviceDao().insert(Device("lock-1", "Front door"))
        database.permissionDao().insert(PermissionEntity("p1", "lock-1", "anna", KeyType.TRANSPONDER))
        database.scheduleSlotDao().insert(ScheduleSlotEntity("slot-1", days = 0b0000011, startMinute = 8 * 60, endMinute = 12 * 60))
        database.scheduleAssignmentDao().insert(ScheduleAssignmentEntity("p1", "slot-1"))

        app.openFromDrawer(R.id.menu_schedule_details)
        assertTrue(app.top is ScheduleDetailsDrawerlessController)
        assertEquals("Monday, Tuesday 08:00 – 12:00", title())
        val row = rows(R.id.recycler_view).single()
        assertEquals("Anna", row.requireViewById<TextView>(R.id.permission_title_text).text.toString())
        assertEquals("Front door", row.requireViewById<TextView>(R.id.permission_subtitle_text).text.toString())

        row.performClick()
        app.idle()
        assertTrue(app.top is RemovePermissionDialogController)
        app.view<android.widget.Button>(R.id.dialogFirstButtonId).performClick()
        app.idle()
        assertTrue(app.top is ScheduleDetailsDrawerlessController)
        assertEquals(0, rows(R.id.recycler_view).size)
        assertNull(database.permissionDao().findPermission("lock-1", "anna"))
    }
}

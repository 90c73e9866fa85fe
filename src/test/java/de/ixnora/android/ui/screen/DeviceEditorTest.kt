/*
 * Exercises the device editor opened from the drawer in a started app with a real database. It
 * covers name and passive-reader validation on save, what a saved device reopens with, and the
 * access-time, special-function and buzzer controls with their reset button. Fields are found by
 * numbered ids such as editText_8 and inputLayout_8, which text and error resolve at run time. A
 * valid save writes the device and pops back to a one-controller backstack.
 */
package de.ixnora.android.ui.screen

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import de.ixnora.android.R
import de.ixnora.android.domain.model.SpecialFunction
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.model.AccessTime
import de.ixnora.android.ui.StartedApp
import de.ixnora.android.ui.screen.person.addedit.AddEditDeviceController
import de.ixnora.android.ui.screen.person.addedit.DeviceEditorMvpLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wrapper.DeviceWrapper
import wrapper.DeviceWrapper.LoqProductionData

@RunWith(RobolectricTestRunner::class)
class DeviceEditorTest {

    private val app = StartedApp()
    private val database = app.instance<AppDatabase>()

    @After
    fun close() = app.close()

    private fun open(): DeviceEditorMvpLayout {
        app.openFromDrawer(R.id.menu_add_device)
        assertTrue(app.top is AddEditDeviceController)
        return app.view(R.id.editor)
    }

    private fun save() {
        // performIdentifierAction runs the save item's action directly, the same as selecting it
        // in the toolbar menu; idle then lets the save finish.
        app.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_save, 0)
        app.idle()
    }

    /**
     * The id is built from the field number, so text(12) resolves R.id.editText_12; error gives
     * the layout's error text, or null when none is set.
     */
    private fun text(n: Int) = app.view<EditText>(app.app.resources.getIdentifier("editText_$n", "id", app.app.packageName))
    private fun error(n: Int) = app.view<TextInputLayout>(app.app.resources.getIdentifier("inputLayout_$n", "id", app.app.packageName)).error?.toString()

    private fun tap(view: View) {
        // A down then an up event at (1, 1) makes a full touch sequence, which tap(text(12)) uses
        // to open the access-time popup.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        app.idle()
    }

    @Test
    fun aNewDeviceNeedsANameAndIsStoredOnSave() {
        open()
        val name = app.view<EditText>(R.id.editText_8)
        // A name of only spaces is refused: the error shows, the text is trimmed to empty, focus
        // moves to the field and nothing is stored.
        name.setText("   ")
        save()
        assertEquals("Enter a name", error(8))
        assertEquals("", name.text.toString())
        assertTrue(name.hasFocus())
        assertTrue(database.deviceDao().getAll().isEmpty())

        name.setText("Front door")
        // Typing a new name clears the error before any save.
        assertFalse(app.view<TextInputLayout>(R.id.inputLayout_8).isErrorEnabled)
        save()
        assertEquals(listOf("Front door"), database.deviceDao().getAll().map { it.name })
        assertEquals(1, app.activity.router.backstackSize)
    }

    @Test
    fun aSavedDeviceReopensWithWhatTheEditorStoredAndItsPassiveReadersAreChecked() {
        open()
        // The passive-reader fields stay hidden for a new device and appear only when an existing
        // one is edited.
        assertEquals(View.GONE, app.view<View>(R.id.inputLayout_9).visibility)
        text(8).setText("Back door")
        tap(text(12))
        (shadowOf(app.app).latestPopupWindow.contentView as ListView).performItemClick(null, 2, 0)
        // Popup item 2 is the 10 s access time, checked on reopening; the buzzer switch starts on,
        // so one click saves it off.
        app.view<SwitchMaterial>(R.id.switch_1).performClick()
        save()

        // the saved device from the drawer: its settings, and the passive readers to fill in
        app.openFromDrawer(R.id.menu_edit_device)
        assertTrue(app.top is AddEditDeviceController)
        assertEquals("Edit device", app.view<Toolbar>(R.id.toolbar).title.toString())
        assertEquals(listOf("Back door", "10 s"), listOf(8, 12).map { text(it).text.toString() })
        assertFalse(app.view<SwitchMaterial>(R.id.switch_1).isChecked)
        assertEquals(View.VISIBLE, app.view<View>(R.id.inputLayout_9).visibility)
        text(9).setText("12ab")
        text(10).setText("0000ABCD")
        text(11).setText("0000ABCD")
        // Field 9 is upper-cased as typed, and 12AB is too short for eight hex digits; 10 and 11
        // hold the same value, so both get the duplicate error, and focus lands on the first
        // failing field.
        assertEquals("12AB", text(9).text.toString())
        save()
        assertEquals("8 hex digits (0-9, A-F)", error(9))
        assertEquals(listOf("Already used for another reader", "Already used for another reader"), listOf(error(10), error(11)))
        assertTrue(text(9).hasFocus())

        // a change validates all readers again, and a reader that passes loses its error
        text(9).setText("1234ABCD")
        // Emptying field 11 removes the duplicate, and an empty reader is accepted, as the saved
        // empty passiveReader3 shows.
        text(11).setText("")
        assertEquals(listOf(false, false), listOf(10, 11).map { error(it) != null })
        save()
        assertEquals(1, app.activity.router.backstackSize)
        val device = database.deviceDao().getAll().single()
        // Fields 9, 10 and 11 map in order to passiveReader, passiveReader2 and passiveReader3.
        assertEquals(listOf("Back door", "1234ABCD", "0000ABCD", ""), device.run { listOf(name, passiveReader, passiveReader2, passiveReader3) })
        assertEquals(Pair(AccessTime.SECONDS_10, false), device.run { accessTime to isBuzzerEnabled })

        app.openFromDrawer(R.id.menu_edit_device)
        assertEquals(listOf("1234ABCD", "0000ABCD", ""), listOf(9, 10, 11).map { text(it).text.toString() })
    }

    @Test
    fun accessTimeSpecialFunctionSwitchesAndDefaultConfiguration() {
        val editor = open()
        // saveDevice is called directly with production data, bypassing the form, so the read-only
        // block shows 80 as 80 %, 3660 s (61 min) as 1 h 01 min, and 0x12345678 padded to ten
        // digits as 0012345678.
        editor.saveDevice(DeviceWrapper("lock-3", loqProductionData = LoqProductionData(true, 12, 80, 0x12345678, 3660)), null)
        app.idle()
        assertEquals(View.VISIBLE, app.view<View>(R.id.linearLayout_2).visibility)
        assertEquals(listOf("80 %", "1 h 01 min", "0012345678"), listOf(25, 27, 26).map { text(it).text.toString() })
        assertEquals(View.GONE, app.view<View>(R.id.inputLayout_9).visibility)

        tap(text(12))
        val menu = shadowOf(app.app).latestPopupWindow.contentView as ListView
        // The popup lists one item per AccessTime value, and position 2 is SECONDS_10, shown as 10
        // s.
        assertEquals(AccessTime.values().size, menu.adapter.count)
        menu.performItemClick(null, 2, 0)
        app.idle()
        assertEquals("10 s", text(12).text.toString())
        assertEquals(AccessTime.SECONDS_10, editor.deviceWrapper.accessTime)

        tap(text(13))
        // Confirming the dialog that field 13 opens selects MULTI_USER_MODE, which hides the
        // access-time field.
        app.view<Button>(R.id.dialogSecondButtonId).performClick()
        app.idle()
        assertEquals(SpecialFunction.MULTI_USER_MODE, editor.deviceWrapper.specialFunction)
        assertEquals("Multi-user mode", text(13).text.toString())
        assertEquals(View.GONE, app.view<View>(R.id.inputLayout_12).visibility)

        app.view<SwitchMaterial>(R.id.switch_1).performClick()
        assertFalse(editor.deviceWrapper.isBuzzerEnabled)

        // The button restores the defaults: SECONDS_5, no special function and the buzzer on; with
        // NONE the access-time field shows again and has no error.
        app.view<Button>(R.id.button).performClick()
        assertEquals(Triple(AccessTime.SECONDS_5, SpecialFunction.NONE, true), editor.deviceWrapper.run { Triple(accessTime, specialFunction, isBuzzerEnabled) })
        assertTrue(app.view<SwitchMaterial>(R.id.switch_1).isChecked)
        assertEquals(View.VISIBLE, app.view<View>(R.id.inputLayout_12).visibility)
        assertNull(error(12))
    }
}

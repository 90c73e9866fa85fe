package de.ixnora.android.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import de.ixnora.android.R
import de.ixnora.android.service.tapkey.ServiceUrls
import de.ixnora.android.stubs.AppBackendStandInServer
import de.ixnora.android.stubs.TapkeyStandInServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Walks from the start by touch, on a phone of 360 by 740 dp, to each screen and dialog within
 * three touches of the drawer; on each, every shown control and text has a size, lies on the
 * screen, and a touch at a control's centre reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreensWalkTest {
    private val app = StartedApp()
    /**
     * The server is started and its url stored in ServiceUrls as the test instance is built,
     * before the test method runs; close stops it again, as it does the one below.
     */
    private val tapkey = TapkeyStandInServer().start().also { ServiceUrls.tapkey = it.url }
    private val backend = AppBackendStandInServer().start().also { ServiceUrls.backend = it.url }
    /**
     * This is a getter, so it is read anew on each use and always follows the current
     * app.activity.
     */
    private val window get() = app.activity.window.decorView
    /**
     * Faults gather over the whole walk. tap and the end of the test compare them with an empty
     * list, so the first bad screen fails at the next touch.
     */
    private val faults = mutableListOf<String>()

    @After
    fun close() {
        tapkey.stop()
        backend.stop()
        app.close()
    }

    /**
     * This gives, for example, EditText#editText_8 "Front door"; the id part and the text part are
     * left out when absent or empty.
     */
    private fun name(view: View) = view.javaClass.simpleName +
        (if (view.id != View.NO_ID) "#" + view.resources.getResourceEntryName(view.id) else "") +
        ((view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "")

    /**
     * The result is the view's rectangle in window coordinates, built from its top-left location
     * and its current width and height.
     */
    private fun onScreen(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The view that a touch at ([x], [y]) of [view] reaches: the top-most shown clickable one under it. */
    private fun touched(view: View, x: Float, y: Float): View? {
        // Here x and y are relative to view's own top-left corner, so a point outside its bounds
        // or on a hidden view reaches nothing.
        if (view.visibility != View.VISIBLE || x < 0 || y < 0 || x >= view.width || y >= view.height) return null
        if (view is ViewGroup) {
            (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }.reversed().forEach {
                // The point is moved into the child's frame. With parent scrollY 100, child top
                // 300 and y 250, the child gets y 50.
                touched(it, x + view.scrollX - it.left - it.translationX, y + view.scrollY - it.top - it.translationY)?.let { hit -> return hit }
            }
        }
        // A group with no clickable child under the point answers itself only when clickable;
        // otherwise it returns null, and its parent tries the next sibling.
        return view.takeIf { it.isClickable }
    }

    /**
     * Notes [view] if it has no size, lies off the screen or, a control, no touch at its centre
     * reaches it; in a list or scroll view ([viewport] on the screen) only where it is scrolled to.
     */
    private fun inspect(view: View, viewport: Rect?) {
        val place = onScreen(view)
        when {
            // The cases are checked in order. A view with zero size is always a fault, even inside
            // a list.
            view.width == 0 || view.height == 0 -> faults += "${name(view)}: 0 px"
            // A view whose centre lies outside its scrolling container is not scrolled to, so it
            // is skipped.
            viewport != null && !viewport.contains(place.centerX(), place.centerY()) -> Unit
            !Rect(0, 0, window.width, window.height).contains(place) && viewport == null -> faults += "${name(view)}: off the screen at $place"
            // The walk goes from the touched view up through its parents, so a touch landing on a
            // clickable child still counts. If nothing is reached, the sequence is empty and the
            // fault is noted.
            view.isClickable -> generateSequence(touched(window, place.exactCenterX(), place.exactCenterY())) { it.parent as? View }
                .none { it === view }.let { if (it) faults += "${name(view)}: a touch does not reach it" }
        }
    }

    /**
     * Inspects each shown control and text of the top screen, once it is drawn (a drawn frame ends
     * the drawer's slide, as on a device).
     */
    private fun inspectScreen(view: View = app.top.view!!, viewport: Rect? = null) {
        // Only the screen's root draws a frame; recursive calls for children skip this step.
        if (view === app.top.view) window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        if (view.visibility != View.VISIBLE) return
        if (view.isClickable || (view is TextView && view.text.isNotEmpty())) inspect(view, viewport)
        // Children of a scrolling container get that container's screen rectangle as their
        // viewport, and nested containers pass on the innermost one.
        val scrolls = view is RecyclerView || view is ScrollView || view is NestedScrollView || view is AdapterView<*>
        if (view is ViewGroup) for (i in 0 until view.childCount) inspectScreen(view.getChildAt(i), if (scrolls) onScreen(view) else viewport)
    }

    /**
     * distinct drops the repeats that come from inspecting the same screen before several touches.
     */
    private fun assertNoFaults() = assertEquals("on ${app.top.javaClass.simpleName}", emptyList<String>(), faults.distinct())

    /** Touches [view] at its centre, as a finger does, once the screen is inspected. */
    private fun tap(view: View) {
        inspectScreen()
        // The target is inspected on its own as well, because inspectScreen passes over it when it
        // is neither clickable nor showing text.
        inspect(view, null)
        assertNoFaults()
        val centre = onScreen(view)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up go to the same point at the same time, with no meta keys, and the window
            // routes them as it would a real touch.
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, it, centre.exactCenterX(), centre.exactCenterY(), 0))
        }
        settle()
    }

    /** Lets a second pass, so the screen's changes and animations finish. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The search defaults to the top controller's view. Drawer entries lie outside it, so drawer
     * searches the whole window.
     */
    private fun find(id: Int, within: View = app.top.view!!): View = requireNotNull(within.findViewById(id)) {
        "no ${app.app.resources.getResourceEntryName(id)} on ${app.top.javaClass.simpleName}"
    }

    private fun tap(id: Int) = tap(find(id))

    /**
     * The field is touched first, so it gets focus and is inspected before the text is set.
     */
    private fun type(id: Int, text: String) = tap(id).also { (find(id) as EditText).setText(text) }

    /** Opens the drawer, as a swipe from the edge does, and touches its entry [item]. */
    private fun drawer(item: Int) {
        // When another screen has been pushed over the first, one back press returns to it before
        // the drawer opens.
        if (app.top !== app.activity.router.backstack.first().controller) back()
        (find(R.id.navigationView, window).parent as DrawerLayout).openDrawer(Gravity.START, false)
        settle()
        tap(find(item, window))
    }

    private fun back() {
        // The screen being left is inspected, but its faults are asserted only at the next touch
        // or at the end.
        inspectScreen()
        app.activity.onBackPressed()
        settle()
    }

    @Test
    fun eachScreenNearTheStartShowsItsControlsWhereATouchReachesThem() {
        app.activity
        // the device editor, its special-function dialog; a device saved, then edited with its passive readers
        drawer(R.id.menu_add_device)
        tap(R.id.editText_13)
        tap(R.id.dialogFirstButtonId)
        type(R.id.editText_8, "Front door")
        tap(R.id.menu_save)
        drawer(R.id.menu_edit_device)
        // a schedule: its editor, the FAB menu, the slot screen; saved, then its details
        drawer(R.id.menu_add_schedule)
        tap(R.id.fab)
        tap(R.id.first_menu_item)
        tap(R.id.floatingButton)
        type(R.id.schedule_name_input, "Office")
        tap(R.id.fab)
        tap(R.id.second_menu_item)
        drawer(R.id.menu_schedule_details)
        // the slot screen from the drawer, its time picker
        drawer(R.id.menu_add_schedule_slot)
        tap(R.id.firstInputEditText)
        drawer(R.id.menu_logging_settings)
        tap(R.id.first_switch)
        drawer(R.id.menu_send_mobile_key_logs)
        tap(R.id.dialogFirstButtonId)
        // the backup screen and its frequency dialog
        drawer(R.id.menu_backup)
        // The switch is looked up inside the schedule_setting row, so that row's switch is the one
        // touched.
        tap(find(R.id.settingsItemSwitch, find(R.id.schedule_setting)))
        tap(R.id.dialogFirstButtonId)
        back()
        // This catches faults found by the last back, which inspects but does not assert.
        assertNoFaults()
    }
}

/*
 * Inflates real screen layouts through their view bindings into a plain AppCompatActivity and
 * drives the custom widgets those layouts place, as a user would. Each test shows one layout with
 * show, which replaces the activity's content and drains the main looper, then acts through
 * clicks, raw touches, key events and text changes and checks the resulting views and reported
 * callbacks. Debounced search is timed with a TestScheduler installed as the RxJava 2 computation
 * scheduler, so time moves only when the test advances it; resetRx removes that hook after every
 * test.
 */
package de.ixnora.android.ui

import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import de.ixnora.android.R
import de.ixnora.android.databinding.AddEditScheduleMenuViewBinding
import de.ixnora.android.databinding.AddEditScheduleViewBinding
import de.ixnora.android.databinding.AssignMobileKeyViewBinding
import de.ixnora.android.databinding.ConfigureAutoBackupViewBinding
import de.ixnora.android.databinding.DeleteMobileKeysPermissionsViewBinding
import de.ixnora.android.databinding.ItemsToolbarViewBinding
import de.ixnora.android.databinding.PersonDetailViewBinding
import de.ixnora.android.databinding.SetupEnterEmailViewBinding
import de.ixnora.android.databinding.SetupEnterFacilityInformationViewBinding
import de.ixnora.android.MainActivity
import de.ixnora.android.initializeWorkManagerOnItsOwnThread
import de.ixnora.android.ui.binding.BindingHolder
import de.ixnora.android.ui.screen.widget.fab.FabMenuView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each widget in the screen layout that places it, shown in an activity and driven as a user would. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * JUnit creates a new instance of the class for each test, so every test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * setContentView replaces any earlier content, so the shown binding becomes the whole screen;
     * idle lets posted layout and attach work finish before the test reads views.
     */
    private fun <B : ViewBinding> show(binding: B): B = binding.also {
        activity.setContentView(it.root)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * getLocationInWindow fills x then y, so index 1 is the view's top edge in window coordinates.
     */
    private fun screenY(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /**
     * Builds an event at point 0,0 with down and event time 0 and no meta state; the target view
     * only needs the action to tell down from up.
     */
    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun settingRowShowsItsAttributesAndTakesTheSwitchOrTheClick() {
        val screen = show(ConfigureAutoBackupViewBinding.inflate(activity.layoutInflater))
        val backup = screen.backupSetting
        assertEquals("Back up now", backup.requireViewById<TextView>(R.id.settingsItemTitle).text.toString())
        assertEquals("Creates a backup now", backup.requireViewById<TextView>(R.id.settingsItemSubtitle).text.toString())
        assertEquals(View.VISIBLE, backup.requireViewById<ImageView>(R.id.settingsItemIcon).visibility)
        assertEquals(View.GONE, backup.requireViewById<SwitchCompat>(R.id.settingsItemSwitch).visibility)
        // a row without switch_button_enabled refuses every switch call
        try {
            // If setChecked returns, the AssertionError fails the test; only
            // IllegalArgumentException counts as the expected refusal.
            backup.setChecked(true)
            throw AssertionError("setChecked without a switch")
        } catch (expected: IllegalArgumentException) {
        }

        val schedule = screen.scheduleSetting
        val switch = schedule.requireViewById<SwitchCompat>(R.id.settingsItemSwitch)
        assertEquals(View.GONE, schedule.requireViewById<ImageView>(R.id.settingsItemIcon).visibility)
        val changes = mutableListOf<Boolean>()
        schedule.setOnCheckedChangeListener { _, checked -> changes += checked }
        // The click toggles the switch to true and reports it once; setChecked(false) from code
        // moves it back without calling the listener, which is why changes holds only true and the
        // switch ends unchecked.
        switch.performClick()
        schedule.setChecked(false)
        assertEquals(listOf(true), changes)
        assertFalse(switch.isChecked)
        // click mode: the touch goes to the callback and the switch keeps its state
        var clicks = 0
        // Setting a click listener turns the row to click mode; a full down then up pair on the
        // switch makes exactly one click and does not toggle it.
        schedule.setOnClickListener(fun() { clicks++ })
        touch(switch, MotionEvent.ACTION_DOWN)
        touch(switch, MotionEvent.ACTION_UP)
        assertEquals(1, clicks)
        assertFalse(switch.isChecked)
    }

    @Test
    fun fabOpensAndClosesTheMenuAndItemsGreyOut() {
        val screen = show(AddEditScheduleViewBinding.inflate(activity.layoutInflater))
        // The cast to FabMenuView with the binding's type argument cannot be checked at runtime,
        // hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val fabMenu = screen.fabMenu as FabMenuView<AddEditScheduleMenuViewBinding>
        // The holder is given the menu binding class and null; inflate adds the menu views to
        // fabMenu and bindMenuView hands the holder to the FAB menu, after which menu.get()
        // returns a binding whose root id must be fab_menu_items.
        val menu = BindingHolder(AddEditScheduleMenuViewBinding::class.java, null)
        menu.inflate(activity.layoutInflater, fabMenu)
        fabMenu.bindMenuView(menu)
        idle()
        val items = listOf(menu.get().firstMenuItem, menu.get().secondMenuItem)
        val fab = fabMenu.requireViewById<FloatingActionButton>(R.id.fab)
        assertEquals(R.id.fab_menu_items, menu.get().root.id)

        // After the first click every item is GONE, and the click after reattaching makes them
        // VISIBLE, so each click flips the menu between closed and open.
        fab.performClick()
        assertTrue(items.all { it.visibility == View.GONE })
        // detached and attached again: the views are bound again, not inflated a second time
        val parent = fabMenu.parent as android.view.ViewGroup
        // Removing and re-adding the view runs its detach and attach callbacks; the child counts
        // that follow show the attach rebinds rather than inflating again.
        parent.removeView(fabMenu)
        parent.addView(fabMenu)
        idle()
        assertEquals(2, fabMenu.childCount)
        assertEquals(2, items[0].childCount)
        fabMenu.requireViewById<FloatingActionButton>(R.id.fab).performClick()
        idle()
        assertTrue(items.all { it.visibility == View.VISIBLE })
        // opened, the items stand on the screen above the FAB, each with a word and an icon
        val fabTop = screenY(fabMenu.requireViewById(R.id.fab))
        // Each item's top must be at least 0 and its bottom, top plus height, at most the FAB's
        // top, so every item fits between the window's top edge and the FAB.
        assertTrue(items.all { screenY(it) >= 0 && screenY(it) + it.height <= fabTop })
        assertEquals(listOf("Add time slot", "Save"), items.map { it.requireViewById<TextView>(R.id.fab_menu_item_text).text.toString() })
        assertTrue(items.all { it.requireViewById<FloatingActionButton>(R.id.fab_menu_item_button).drawable != null })

        // Disabling an item disables both its button and its text and leaves the other item's
        // button enabled.
        items[0].isEnabled = false
        assertFalse(items[0].requireViewById<View>(R.id.fab_menu_item_button).isEnabled)
        assertFalse(items[0].requireViewById<View>(R.id.fab_menu_item_text).isEnabled)
        assertTrue(items[1].requireViewById<View>(R.id.fab_menu_item_button).isEnabled)
    }

    @Test
    fun toolbarCountsItemsReportsDebouncedQueriesAndCollapsesOnBack() {
        // With the TestScheduler as the RxJava 2 computation scheduler, timed work such as a
        // debounce runs only when advanceTimeBy reaches it.
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val toolbar = show(DeleteMobileKeysPermissionsViewBinding.inflate(activity.layoutInflater)).toolbarTitleView
        // The title view sits in the toolbar's first child and is reached by binding that child
        // with ItemsToolbarViewBinding; itemsCount 3 must read as 3 items.
        val title = ItemsToolbarViewBinding.bind(toolbar.getChildAt(0)).titleView
        toolbar.itemsCount = 3
        assertEquals("3 items", title.text.toString())
        val queries = mutableListOf<String>()
        toolbar.searchChanged = { queries += it }

        // Expanding the search view must give it focus and hide the title.
        toolbar.searchView.isIconified = false
        idle()
        assertTrue(toolbar.searchView.hasFocus())
        assertEquals(View.GONE, title.visibility)
        // Worked timing: lo is set at 0 ms, lock at 100 ms, then time advances to 400 ms, and only
        // lock is reported, so a newer query replaces a pending one and a query is sent once it
        // has stood for longer than 100 ms and at most 300 ms.
        toolbar.searchView.setQuery("lo", false)
        time.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        toolbar.searchView.setQuery("lock", false)
        time.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(listOf("lock"), queries)
        // a cleared field reports the empty query, so the list is no longer filtered
        toolbar.searchView.setQuery("", false)
        time.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(listOf("lock", ""), queries)

        // an editor action in the search field hides the keyboard
        val input = toolbar.requireViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        val keyboard = activity.getSystemService(InputMethodManager::class.java)!!
        // showSoftInput marks the keyboard shown in Robolectric's shadow, so the later check
        // proves the search action hid it.
        keyboard.showSoftInput(input, 0)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)

        // While search is expanded, pre-IME back is consumed, returning true, and collapses the
        // search so the title shows again.
        assertTrue(toolbar.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        idle()
        assertTrue(toolbar.searchView.isIconified)
        assertEquals(View.VISIBLE, title.visibility)
        // collapsed, back goes on to the screen
        assertFalse(toolbar.dispatchKeyEventPreIme(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
    }

    @Test
    fun toolbarSearchEndsWithTheActivityThatShowedIt() {
        // A second test with its own TestScheduler, set before the toolbar subscribes, so
        // advancing it can only release queries from the ended search.
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        // WorkManager is set up before MainActivity is built, as the other MainActivity tests do.
        initializeWorkManagerOnItsOwnThread(activity.application)
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = DeleteMobileKeysPermissionsViewBinding.inflate(launcher.get().layoutInflater)
        launcher.get().setContentView(screen.root)
        idle()
        val queries = mutableListOf<String>()
        screen.toolbarTitleView.searchChanged = { queries += it }
        // The toolbar is shown and given its listener inside MainActivity, then that activity is
        // paused, stopped and destroyed; the assertion below expects searchChanged to get nothing
        // after this.
        launcher.pause().stop().destroy()

        // the same views shown again elsewhere: the ended search reports nothing
        (screen.root.parent as android.view.ViewGroup).removeView(screen.root)
        val toolbar = show(screen).toolbarTitleView
        toolbar.searchView.isIconified = false
        // The query is set and 300 ms advanced as in the earlier test, enough to report it if the
        // search were still live.
        toolbar.searchView.setQuery("lock", false)
        time.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(listOf<String>(), queries)
    }

    @Test
    fun syncIconStaysHiddenUntilAnImageIsSet() {
        // The sync view starts GONE; resource id 0 sets no image and keeps it GONE, while a real
        // drawable makes it VISIBLE.
        val sync = show(PersonDetailViewBinding.inflate(activity.layoutInflater)).syncView1
        assertEquals(View.GONE, sync.visibility)
        sync.setImageResource(0)
        assertEquals(View.GONE, sync.visibility)
        sync.setImageResource(R.drawable.ic_backup_notification)
        assertEquals(View.VISIBLE, sync.visibility)
    }

    @Test
    fun emailViewReportsBothFieldsFilledAndMovesFocusOnImeAction() {
        val emailView = show(SetupEnterEmailViewBinding.inflate(activity.layoutInflater)).emailView
        val email = emailView.requireViewById<EditText>(R.id.emailTextInputId)
        val confirm = emailView.requireViewById<EditText>(R.id.confirmEmailTextInputId)
        val reports = mutableListOf<Boolean>()
        emailView.onDataEnteredFunction = { reports += it }

        // Each text change reports whether both fields are filled: email alone gives false, then
        // both give true, then clearing email gives false; confirmEmail still returns the confirm
        // field's text.
        email.setText("a@b.de")
        confirm.setText("a@b.de")
        email.setText("")
        assertEquals(listOf(false, true, false), reports)
        assertEquals("a@b.de", emailView.confirmEmail)

        email.requestFocus()
        // IME_ACTION_NEXT on the email field must move focus to the confirm field.
        email.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertTrue(confirm.hasFocus())
    }

    @Test
    fun facilityViewNeedsANameAndACountryAndShowsTheChosenCountry() {
        val facility = show(SetupEnterFacilityInformationViewBinding.inflate(activity.layoutInflater)).facilityInfoView
        val name = facility.requireViewById<EditText>(R.id.edit_text)
        val reports = mutableListOf<Boolean>()
        facility.onDataEnteredFunction = { reports += it }
        var countryClicks = 0
        facility.onCountryClickListener = { countryClicks++ }

        val countryName = facility.requireViewById<TextView>(R.id.name_text)
        assertEquals(View.GONE, countryName.visibility)
        // A name without a country reports false; the selector click only calls
        // onCountryClickListener and sets no country, which comes from selectCountry with a
        // country id.
        name.setText("Town hall")
        assertEquals(listOf(false), reports) // no country yet
        facility.requireViewById<View>(R.id.country_selector).performClick()
        assertEquals(1, countryClicks)
        // Once a country is selected, the next name change reports true because both a name and a
        // country are present; appending gives the name Town hall 2.
        facility.selectCountry("country_picker_germany")
        name.append(" 2")
        assertEquals(true, reports.last())
        assertEquals("country_picker_germany", facility.country)
        assertEquals("Town hall 2", facility.facilityName)
        // The id country_picker_germany is shown as the name Germany, with the name view made
        // visible and a flag drawable set.
        assertEquals("Germany", countryName.text.toString())
        assertEquals(View.VISIBLE, countryName.visibility)
        assertNotNull(facility.requireViewById<ImageView>(R.id.flag_image).drawable)

        val layout = facility.requireViewById<TextInputLayout>(R.id.text_layout)
        // setError puts the message on the TextInputLayout and clearError removes it, leaving
        // error null.
        facility.setError("Name taken")
        assertEquals("Name taken", layout.error.toString())
        facility.clearError()
        assertNull(layout.error)
    }

    @Test
    fun countryAndCodeGiveTheInternationalNumber() {
        val view = show(AssignMobileKeyViewBinding.inflate(activity.layoutInflater)).countryCodeView
        val code = view.requireViewById<TextView>(R.id.phone_code_text)
        val phone = view.requireViewById<EditText>(R.id.phone_input)
        var clicks = 0
        view.onCountryClickListener = { clicks++ }

        // The view starts at +49, and internationalPhoneNumber joins the code and the typed digits
        // with nothing between, so +49 and 301234 give +49301234.
        assertEquals("+49", code.text.toString())
        phone.setText("301234")
        assertEquals("+49301234", view.internationalPhoneNumber)
        // The flag and the arrow both call onCountryClickListener, giving two clicks.
        view.requireViewById<View>(R.id.flag_image).performClick()
        view.requireViewById<View>(R.id.arrow_image).performClick()
        assertEquals(2, clicks)

        // Selecting the Austria id changes the code to +43 and empties the field, and the joined
        // number is then empty rather than the bare code; typing 1234 afterwards gives +431234.
        view.setSelectedCountryId("country_picker_austria")
        assertEquals("+43", code.text.toString())
        assertEquals("", phone.text.toString())
        // the number typed for the country before is gone with it
        assertEquals("", view.internationalPhoneNumber)
        phone.setText("1234")
        assertEquals("+431234", view.internationalPhoneNumber)
        assertNotNull(view.requireViewById<ImageView>(R.id.flag_image).drawable)
    }
}

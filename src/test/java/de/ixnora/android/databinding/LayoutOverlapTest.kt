/*
 * Inflates each binding's layout with a recording inflater into a FrameLayout that becomes the
 * activity's content. It fills empty texts and images, then measures and lays out at 720x1600 px.
 * Next it compares the bounds of every pair of shown siblings, descending into the groups the
 * layouts own. The first resource recorded names each layout in the report. All layouts with
 * overlaps are printed, and the assertion fails only for names in SHOWN.
 */
package de.ixnora.android.databinding

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import de.ixnora.android.R
import de.ixnora.android.ui.screen.widget.fab.FabMenuView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Lays out every binding's layout on a 720x1600 px screen, with a word in each empty text and the
 * placeholder in each empty image, and reports the shown sibling views drawn over each other (a
 * floating button over a list is allowed). Fails when a layout that a job shows has one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutOverlapTest {
    /**
     * One activity per test instance; each layout in turn replaces its content view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)
    /**
     * Layout ids inflated for the current binding, cleared before each: the first is the binding's
     * own layout, any later ones its includes.
     */
    private val inflated = mutableListOf<Int>()

    /** The plain inflater, noting each layout it inflates. */
    private val inflater = object : LayoutInflater(LayoutInflater.from(context), context) {
        // Returning itself keeps the recording inflater when a view clones it for another context,
        // so those inflations are recorded too.
        override fun cloneInContext(newContext: Context) = this

        override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            // Recorded before inflating, so the outer layout's id is first even when includes are
            // inflated inside it.
            inflated += resource
            return super.inflate(resource, root, attachToRoot)
        }

        // Plain tag names are tried under android.widget. and then android.webkit.; the first that
        // creates a view wins, and otherwise the default lookup is used.
        override fun onCreateView(name: String, attrs: AttributeSet): View =
            listOf("android.widget.", "android.webkit.").firstNotNullOfOrNull {
                runCatching { createView(name, it, attrs) }.getOrNull()
            } ?: super.onCreateView(name, attrs)
    }

    @Test
    fun shownLayoutsDrawNoViewOverAnother() {
        val dir = File(RootViewBinding::class.java.getResource("RootViewBinding.class")!!.toURI()).parentFile!!
        val report = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted().associate {
            inflated.clear()
            val group = layOut(Class.forName("de.ixnora.android.databinding." + it.removeSuffix(".class")))
            // Keys each report entry by the entry name of the binding's own layout, for example
            // "root_view".
            context.resources.getResourceEntryName(inflated.first()) to overlaps(group)
        }.filterValues { it.isNotEmpty() }
        // Every layout with overlaps is printed, so the output shows the whole list even when the
        // test passes.
        report.forEach { (layout, found) -> println("$layout: ${found.joinToString("; ")}") }
        println("${report.size} layouts have views drawn over each other")
        // Only layouts in SHOWN fail the test, and comparing with an empty map puts them and their
        // overlaps into the failure message.
        assertEquals(emptyMap<String, List<String>>(), report.filterKeys { it in SHOWN })
    }

    private fun layOut(cls: Class<*>): ViewGroup {
        val parent = FrameLayout(context)
        // Same choice as in BindingsInflateTest: merge bindings lack the three-argument inflate
        // and always attach.
        val merge = cls.methods.none { it.name == "inflate" && it.parameterCount == 3 }
        if (merge) {
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
        } else {
            cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, true)
        }
        // Attaching the parent to the activity gives the views a window before they are measured.
        activity.setContentView(parent)
        // Filling comes before measuring, so sizes reflect the words and the placeholder images.
        fill(parent)
        // Exact specs fix the screen at 720x1600 pixels, which at xhdpi (factor 2) is the
        // configured 360x800 dp.
        parent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        // After layout, each child's bounds are relative to its parent, which is what overlaps
        // compares.
        parent.layout(0, 0, 720, 1600)
        // Idling the main looper runs anything the views posted, before the bounds are read.
        shadowOf(Looper.getMainLooper()).idle()
        return parent
    }

    /** A word in each empty text and the placeholder in each empty image, as the screens fill them. */
    private fun fill(view: View) {
        when {
            // A text with a hint stays empty because the hint already takes space; only images
            // without a drawable get the placeholder.
            view is TextView && view.text.isNullOrEmpty() && view.hint.isNullOrEmpty() -> view.text = "Word"
            view is ImageView && view.drawable == null -> view.setImageResource(R.drawable.ic_placeholder)
            // Groups are walked only where descends allows, so library widgets keep their own
            // content.
            view is ViewGroup && descends(view) -> for (i in 0 until view.childCount) fill(view.getChildAt(i))
        }
    }

    /** Library widgets place their own parts; the layouts' own groups are looked into. */
    private fun descends(group: ViewGroup) = !(group is Toolbar || group is TextInputLayout || group is SearchView ||
        group is NavigationView || group is DatePicker || group is TimePicker || group is NumberPicker ||
        group is RecyclerView || group is AdapterView<*> || group.javaClass.name.startsWith("androidx.viewpager"))

    private fun overlaps(group: ViewGroup): List<String> {
        val found = mutableListOf<String>()
        // Only visible children with a nonzero size count; constraint helpers and guidelines are
        // skipped as layout aids.
        val shown = (0 until group.childCount).map { group.getChildAt(it) }
            .filter { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 && it !is ConstraintHelper && it !is Guideline }
        // Each unordered pair is compared once: n shown children give n(n-1)/2 checks, for example
        // 3 for 3.
        for (i in shown.indices) for (j in i + 1 until shown.size) {
            val a = shown[i]
            val b = shown[j]
            // Rect.intersect is false for rectangles that only share an edge, and when true it
            // shrinks overlap to the shared area, which floatsOverList then uses.
            val overlap = Rect(a.left, a.top, a.right, a.bottom)
            // Either view of the pair may be the floating one, so both orders are tried.
            if (overlap.intersect(b.left, b.top, b.right, b.bottom) && !floatsOverList(a, b, overlap) && !floatsOverList(b, a, overlap)) {
                found += "${name(a)} and ${name(b)} in ${name(group)}"
            }
        }
        // Siblings are compared first, then each shown group that descends allows is searched the
        // same way, depth first.
        for (child in shown) if (child is ViewGroup && descends(child)) found += overlaps(child)
        return found
    }

    /** A floating button may lie over a list, or over the part of a group that is a list. */
    private fun floatsOverList(floating: View, under: View, overlap: Rect): Boolean {
        // Only a FloatingActionButton or the FAB menu may float over anything.
        if (floating !is FloatingActionButton && floating !is FabMenuView<*>) return false
        if (isList(under)) return true
        if (under !is ViewGroup) return false
        // The overlap moves into under's own coordinates. For example (100,200)-(150,250) under a
        // group at (40,60) becomes (60,140)-(110,190), so it can be compared with the group's
        // children.
        val inner = Rect(overlap).apply { offset(-under.left, -under.top) }
        return (0 until under.childCount).map { under.getChildAt(it) }.any {
            // A child qualifies only if it is visible, holds the whole overlap, and is a list
            // itself or holds one further down; the same check repeats with the next offset.
            it.visibility == View.VISIBLE && Rect(it.left, it.top, it.right, it.bottom).contains(inner) && floatsOverList(floating, it, inner)
        }
    }

    /**
     * Scroll views count as lists, like recycler and adapter views.
     */
    private fun isList(view: View) = view is RecyclerView || view is AdapterView<*> || view is ScrollView || view is NestedScrollView

    /**
     * Simple class name plus the id's entry name when the view has an id, for example
     * TextView#title; without an id only the class.
     */
    private fun name(view: View) = view.javaClass.simpleName +
        (if (view.id != View.NO_ID) "#" + view.resources.getResourceEntryName(view.id) else "")

    /**
     * Report keys are layout entry names, so each SHOWN name must match a layout file name
     * exactly; a name that matches none is never checked.
     */
    companion object {
        /** The layouts that the jobs' screens, dialogs and widgets show (merge layouts: in their widgets). */
        val SHOWN = setOf(
            // the shell, logging settings and the dialogs
            "root_view", "home", "navigation_header", "logging_settings_view", "dialog_view_layout",
            "apply_special_function_dialog_view", "special_function_item",
            // the schedule screens
            "add_edit_schedule_view", "add_edit_schedule_header", "add_edit_time_slot_item", "weekday",
            "add_schedule_slot_view", "add_schedule_slot_header", "add_time_slot_day_item", "schedule_time_picker",
            "overlapping_time_slots_view", "schedule_details_view", "schedule_details_header",
            "schedule_permissions_list_item", "schedule_permissions_list_title_item",
            // the device editor
            "add_edit_device_view", "add_edit_device_layout", "replace_device_view",
            // the backup screens and the settings row
            "configure_auto_backup_view", "auto_backup_frequency_dialog_view", "backup_options_view", "settings_item_complex",
            // the FAB menu, its menus and the screens that place it (and the sync icon)
            "add_edit_schedule_menu_view", "device_permissions_menu_view", "person_permissions_menu_view",
            "manage_mobile_keys_menu_view", "device_detail_view", "manage_keys_view", "person_detail_view",
            // the toolbar with subtitle and its screens
            "items_toolbar", "delete_mobile_keys_permissions_view", "edit_permissions_target_view_layout", "set_permissions_target_view",
            // email, facility and country widgets and their screens
            "setup_enter_email_view", "setup_enter_facility_information_view", "selected_country_view",
            "selected_country_and_code_view", "assign_mobile_key_view",
        )
    }
}

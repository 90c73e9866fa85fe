/*
 * Combines a main floating action button with a menu of items that the caller supplies as a view
 * binding, placed above the button. bindMenuView must run before hideMenuItems, showMenuItems,
 * toggleMenu or areAllChildrenHidden, because they read the lateinit holder and would throw before
 * it is set. Each attach registers a click on the button that calls toggleMenu. toggleMenu shows
 * every direct child of the menu root when all of them are GONE, and hides them otherwise.
 */
package de.ixnora.android.ui.screen.widget.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import de.ixnora.android.ui.binding.BindingHolder
import de.ixnora.android.ui.binding.viewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.ixnora.android.databinding.ViewFabMenuBinding
import de.ixnora.android.R
import views.childViews
import views.hide
import views.onClick
import views.show

class FabMenuView<V : ViewBinding>(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var menuViewBindingHolder: BindingHolder<V>

    /**
     * With no children, all returns true, so a toggle calls showMenuItems over an empty list.
     */
    private val areAllChildrenHidden: Boolean
        get() = (menuViewBindingHolder.get().root as ViewGroup).childViews().all { it.visibility == View.GONE }

    private val bindingHolder by viewBinding(ViewFabMenuBinding::class.java)

    fun bindMenuView(menuViewBindingHolder: BindingHolder<V>) {
        val fabItemOffset = context.resources.getDimensionPixelOffset(R.dimen.fab_menu_item_offset)

        this.menuViewBindingHolder = menuViewBindingHolder
        menuViewBindingHolder.get().root.apply {
            // The root needs this id because ConstraintSet connects views by id.
            id = R.id.fab_menu_items
            // Inside apply, addView resolves to this layout, and index 0 draws the menu beneath
            // the other children.
            addView(this, 0)

            // Place the menu above the FAB, aligned with its end edge
            ConstraintSet().apply {
                // Cloning after addView copies the constraints of every current child, the menu
                // included, so applyTo keeps the existing layout.
                clone(this@FabMenuView)
                connect(id, ConstraintSet.BOTTOM, R.id.fab, ConstraintSet.TOP, 0)
                connect(id, ConstraintSet.END, R.id.fab, ConstraintSet.END, fabItemOffset)
                applyTo(this@FabMenuView)
            }
        }
    }

    fun hideMenuItems() {
        (menuViewBindingHolder.get().root as ViewGroup).childViews().forEach {
            // Both branches read alike, but a smart-cast FloatingActionButton calls its own member
            // hide rather than the imported extension.
            when (it) {
                is FloatingActionButton -> it.hide()
                else -> it.hide()
            }
        }
    }

    fun showMenuItems() {
        (menuViewBindingHolder.get().root as ViewGroup).childViews().forEach {
            when (it) {
                is FloatingActionButton -> it.show()
                else -> it.show()
            }
        }
    }

    fun toggleMenu() {
        if (areAllChildrenHidden) {
            showMenuItems()
        } else {
            hideMenuItems()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindingHolder.get().fab.onClick {
            toggleMenu()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bindingHolder.clear()
    }

    internal fun setFabIcon(@DrawableRes icon: Int) {
        bindingHolder.get().fab.setImageResource(icon)
    }
}

/*
 * Toolbar frame showing an icon, two text lines and a SearchView that widens while focused and
 * shrinks back when focus leaves. After inflation it streams debounced query text to searchChanged
 * and snapshots the layout into two ConstraintSets. Once attached, a focus listener animates
 * between those sets. Pressing back or calling clearSearchFocus clears focus on an open search,
 * and the focus listener then collapses the layout. The lateinit sets must exist before any focus
 * change, so inflation has to finish before attach.
 */
package de.ixnora.android.ui.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import de.ixnora.android.R
import de.ixnora.android.databinding.ItemsToolbarViewBinding
import de.ixnora.android.ui.binding.viewBinding
import extensions.autoDispose
import extensions.hideKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.appcompat.queryTextChangeEvents
import com.jakewharton.rxbinding3.widget.editorActions
import rxview.composeEvents

@Suppress("LeakingThis")
class ToolbarWithSubtitleView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {

    /**
     * Holds a string resource id and writes that text into subtitleView, not titleView.
     */
    @get:StringRes
    final var title = 0
        set(@StringRes value) {
            bindingHolder.binding.subtitleView.setText(value)
            field = value
        }

    @get:DrawableRes
    final var titleIcon = 0
        set(@DrawableRes value) {
            bindingHolder.binding.iconView.setImageResource(value)
            field = value
        }

    /**
     * Formats R.string.n_items with the count into titleView; setSubtitle writes the same view, so
     * the later call wins.
     */
    final var itemsCount: Int = 0
        set(value) {
            bindingHolder.binding.titleView.text = resources.getString(R.string.n_items, value)
            field = value
        }

    /**
     * Receives each debounced query on the main thread; the default does nothing.
     */
    final var searchChanged: (String) -> Unit = {}


    private val bindingHolder by viewBinding(ItemsToolbarViewBinding::class.java)

    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var collapsedSet: ConstraintSet

    private lateinit var expandSet: ConstraintSet

    val searchView: SearchView
        get() = bindingHolder.binding.searchView

    /**
     * Returns true only when the search was open and lost focus, so a caller can treat the back
     * action as handled.
     */
    fun clearSearchFocus(): Boolean {
        bindingHolder.binding.searchView.run {
            if (!isIconified) {
                clearFocus()
                return true
            }
        }
        return false
    }

    /**
     * Runs before the IME sees the key, so back on release closes an open search instead of only
     * dismissing the keyboard.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP
        ) {
            bindingHolder.binding.searchView.run {
                if (!isIconified) {
                    clearFocus()
                    return true
                }
            }
        }

        return super.dispatchKeyEventPreIme(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindingHolder.binding.run {
            searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
                TransitionManager.endTransitions(toolbarLayout)
                TransitionManager.beginDelayedTransition(
                    toolbarLayout,
                    AutoTransition().setDuration(140L)
                )
                if (hasFocus) {
                    // Sides 6 and 7 are ConstraintSet START and END, so the search starts where
                    // the title view ends.
                    expandSet.connect(
                        R.id.searchView, 6,
                        R.id.toolbarTitleView, 7, 0
                    )
                    // Width 0 is match-constraint, letting the search fill the remaining space.
                    expandSet.constrainWidth(R.id.searchView, 0)
                    expandSet.setVisibility(R.id.toolbarIconView, View.VISIBLE)
                    expandSet.setVisibility(R.id.toolbarTitleLayout, View.GONE)
                    expandSet.applyTo(toolbarLayout)
                } else {
                    // Shrinks the search back to its icon before restoring the original
                    // constraints.
                    searchView.setIconified(true)
                    collapsedSet.applyTo(bindingHolder.binding.toolbarLayout)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bindingHolder.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindingHolder.binding.searchView.run {
            // Query text is not restored by the framework, so a recreated view starts with an
            // empty search.
            isSaveEnabled = false
            // skipInitialValue drops the current text at subscribe time; with the 300 ms debounce,
            // typing "abc" quickly yields one callback with "abc".
            queryTextChangeEvents()
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .composeEvents(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { searchChanged(it.queryText.toString()) }
                .autoDispose()

            // AppCompat SearchView's inner text field; if it is missing, this step is skipped.
            findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.let { textView ->
                textView.isSaveEnabled = false
                // hide the keyboard of the search view on an editor action
                textView.editorActions()
                    .subscribe { hideKeyboard() }
            }
        }

        // Both sets clone the inflated layout; only expandSet is changed on focus, so collapsedSet
        // keeps the original constraints.
        collapsedSet = ConstraintSet().apply { clone(bindingHolder.binding.toolbarLayout) }
        expandSet = ConstraintSet().apply { clone(bindingHolder.binding.toolbarLayout) }

        // Runs the setter so titleView shows the zero-count text right after inflation.
        itemsCount = 0
    }

    fun setSubtitle(subtitle: String) {
        bindingHolder.binding.titleView.text = subtitle
    }

    companion object
}

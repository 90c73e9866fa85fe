package views

import android.view.View
import android.view.ViewGroup

/** The direct children, in drawing order. */
fun ViewGroup.childViews(): List<View> = (0 until childCount).map { getChildAt(it) }

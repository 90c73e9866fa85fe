/*
 * Lets one generic adapter serve any list with a single row layout. onCreateViewHolder inflates a
 * binding with the given inflate function, the Row holder keeps it, and onBindViewHolder hands it
 * and the item at that position to bind.
 */
package de.ixnora.android.ui.screen.controller

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list of [items], each shown in a row of binding [B] that [bind] fills. */
class BindingListAdapter<B : ViewBinding, T>(
    items: List<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val bind: (B, T) -> Unit,
) : RecyclerView.Adapter<BindingListAdapter.Row<B>>() {

    var items: List<T> = items
        set(value) {
            field = value
            // Every assignment redraws all rows, even when it is the same list. Callers use this
            // to force a full rebind.
            notifyDataSetChanged()
        }

    class Row<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Row<B>, position: Int) = bind(holder.binding, items[position])

    override fun getItemCount() = items.size
}

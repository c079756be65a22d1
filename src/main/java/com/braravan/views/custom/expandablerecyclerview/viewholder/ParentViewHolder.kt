package com.braravan.views.custom.expandablerecyclerview.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a parent row of an expandable list. A click anywhere on the row opens or closes it.
 * Subclasses show the state: [setExpanded] sets it at rest, with no animation (on bind and before
 * each toggle), and [onExpansionToggled] follows a click with the new state.
 */
open class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var expanded = false

    /** Set by the adapter: does the data side of a click, given the row's position and new state. */
    internal var onToggle: ((position: Int, expanded: Boolean) -> Unit)? = null

    init {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val nowExpanded = !expanded
                setExpanded(nowExpanded)
                onExpansionToggled(nowExpanded)
                onToggle?.invoke(position, nowExpanded)
            }
        }
    }

    fun isExpanded(): Boolean = expanded

    open fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    open fun onExpansionToggled(expanded: Boolean) {
    }
}

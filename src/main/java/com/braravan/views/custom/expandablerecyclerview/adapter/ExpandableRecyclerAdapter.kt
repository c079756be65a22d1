package com.braravan.views.custom.expandablerecyclerview.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braravan.views.custom.expandablerecyclerview.listener.ExpandCollapseListener
import com.braravan.views.custom.expandablerecyclerview.model.ParentListItem
import com.braravan.views.custom.expandablerecyclerview.viewholder.ChildViewHolder
import com.braravan.views.custom.expandablerecyclerview.viewholder.ParentViewHolder

/**
 * A list of parent rows, each of which opens to show its children just below it. The list shown is
 * the parents in order, with the children of every open parent after it. Clicking a parent opens
 * or closes it; the children are inserted or removed as a range, so RecyclerView animates them.
 */
abstract class ExpandableRecyclerAdapter<PVH : ParentViewHolder, CVH : ChildViewHolder> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A parent row, with the children it showed when it was opened (those are what close removes). */
    private class ParentRow(val item: ParentListItem, var shownChildren: List<Any?>?)

    private val parents = ArrayList<ParentRow>()
    // The rows on screen: ParentRow for a parent, the child item itself for a child.
    private val rows = ArrayList<Any?>()
    private var expandCollapseListener: ExpandCollapseListener? = null

    abstract fun onCreateParentViewHolder(parentViewGroup: ViewGroup): PVH

    abstract fun onCreateChildViewHolder(parentViewGroup: ViewGroup): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, position: Int, parentListItem: ParentListItem)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, position: Int, childListItem: Any)

    /** Replaces the whole list. Parents that are initially expanded show their children at once. */
    fun setExpandableParentItemList(parentItemList: List<ParentListItem>) {
        parents.clear()
        rows.clear()
        for (item in parentItemList) {
            val parent = ParentRow(item, null)
            parents.add(parent)
            rows.add(parent)
            if (item.isInitiallyExpanded()) {
                val children = item.getChildItemList().orEmpty()
                parent.shownChildren = children
                rows.addAll(children)
            }
        }
        notifyDataSetChanged()
    }

    fun setExpandCollapseListener(listener: ExpandCollapseListener?) {
        expandCollapseListener = listener
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position] is ParentRow) TYPE_PARENT else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PARENT) {
            val holder = onCreateParentViewHolder(parent)
            holder.onToggle = { position, expanded -> if (expanded) expand(position) else collapse(position) }
            return holder
        }
        return onCreateChildViewHolder(parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (row is ParentRow) {
            val parentHolder = holder as PVH
            parentHolder.setExpanded(row.shownChildren != null)
            onBindParentViewHolder(parentHolder, position, row.item)
        } else {
            onBindChildViewHolder(holder as CVH, position, row as Any)
        }
    }

    private fun expand(position: Int) {
        val parent = rows[position] as? ParentRow ?: return
        if (parent.shownChildren != null) return
        val children = parent.item.getChildItemList().orEmpty()
        parent.shownChildren = children
        rows.addAll(position + 1, children)
        notifyItemRangeInserted(position + 1, children.size)
        expandCollapseListener?.onExpandChildren(parents.indexOf(parent))
    }

    private fun collapse(position: Int) {
        val parent = rows[position] as? ParentRow ?: return
        val children = parent.shownChildren ?: return
        parent.shownChildren = null
        rows.subList(position + 1, position + 1 + children.size).clear()
        notifyItemRangeRemoved(position + 1, children.size)
        expandCollapseListener?.onCollapseChildren(parents.indexOf(parent))
    }

    private companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
    }
}

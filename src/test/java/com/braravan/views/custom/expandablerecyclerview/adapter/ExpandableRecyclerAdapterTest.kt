/*
 * Drives an expandable list adapter through a real RecyclerView and checks which rows are shown
 * after parents are clicked, along with the adapter's insert and remove notifications and its
 * expand and collapse callbacks. A parent row expands or collapses when clicked, and its children
 * appear directly below it. Both the data observer and the expand listener log into one events
 * list, so the final assertion also checks the order in which they fire. The shown rows are read
 * back only after a forced measure and layout, because view holders exist only for rows that have
 * been laid out.
 */
package com.braravan.views.custom.expandablerecyclerview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braravan.views.custom.expandablerecyclerview.listener.ExpandCollapseListener
import com.braravan.views.custom.expandablerecyclerview.model.ParentListItem
import com.braravan.views.custom.expandablerecyclerview.viewholder.ChildViewHolder
import com.braravan.views.custom.expandablerecyclerview.viewholder.ParentViewHolder

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpandableRecyclerAdapterTest {

    /**
     * Each section is a parent whose children are plain strings. A section passed with open = true
     * is shown expanded from the start.
     */
    private class Section(val name: String, val children: List<String>, val open: Boolean = false) : ParentListItem {
        override fun getChildItemList(): List<*> = children
        override fun isInitiallyExpanded(): Boolean = open
    }

    /**
     * Binds each row to a bare TextView holding the section name or the child string, so the shown
     * rows can be compared as text.
     */
    private class TextAdapter : ExpandableRecyclerAdapter<ParentViewHolder, ChildViewHolder>() {
        override fun onCreateParentViewHolder(parentViewGroup: ViewGroup) = ParentViewHolder(TextView(parentViewGroup.context))
        override fun onCreateChildViewHolder(parentViewGroup: ViewGroup) = ChildViewHolder(TextView(parentViewGroup.context))
        override fun onBindParentViewHolder(parentViewHolder: ParentViewHolder, position: Int, parentListItem: ParentListItem) {
            (parentViewHolder.itemView as TextView).text = (parentListItem as Section).name
        }
        override fun onBindChildViewHolder(childViewHolder: ChildViewHolder, position: Int, childListItem: Any) {
            (childViewHolder.itemView as TextView).text = childListItem as String
        }
    }

    private val events = ArrayList<String>()
    private val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())
    private val adapter = TextAdapter()

    /**
     * The height of 2000 is large enough for all seven rows to be laid out at once. Without that,
     * findViewHolderForAdapterPosition would return null and the !! would throw.
     */
    private fun shownRows(): List<String> {
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 480, 2000)
        // Collects the text of every adapter position in order, so each assertion compares the
        // whole flattened list.
        return (0 until adapter.itemCount).map {
            (recyclerView.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        }
    }

    private fun clickRow(position: Int) {
        // Clicks whatever row is currently at this adapter position, so the positions used below
        // follow the list as it stands after the previous click.
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun parentClickExpandsThenCollapsesItsChildrenRightBelowIt() {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // With no item animator, the inserted and removed rows settle during the next layout pass,
        // and none are left mid-animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events.add("inserted $positionStart+$itemCount") }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events.add("removed $positionStart+$itemCount") }
        })
        adapter.setExpandCollapseListener(object : ExpandCollapseListener {
            override fun onExpandChildren(groupPosition: Int) { events.add("expand group $groupPosition") }
            override fun onCollapseChildren(groupPosition: Int) { events.add("collapse group $groupPosition") }
        })
        // Only C starts open, so the starting list is A, B, C, c1.
        adapter.setExpandableParentItemList(listOf(
            Section("A", listOf("a1", "a2")), Section("B", listOf("b1")), Section("C", listOf("c1"), open = true)))
        assertEquals(listOf("A", "B", "C", "c1"), shownRows())

        // Clicking B, at position 1, inserts its one child at position 2, giving the first logged
        // event "inserted 2+1".
        clickRow(1)
        assertEquals(listOf("A", "B", "b1", "C", "c1"), shownRows())
        // Clicking A inserts its two children at position 1, which pushes B down to position 3.
        clickRow(0)
        assertEquals(listOf("A", "a1", "a2", "B", "b1", "C", "c1"), shownRows())
        clickRow(0)
        assertEquals(listOf("A", "B", "b1", "C", "c1"), shownRows())
        // After A collapses, C is at position 3, so its child c1 at position 4 is removed:
        // "removed 4+1", reported as group 2.
        clickRow(3)
        assertEquals(listOf("A", "B", "b1", "C"), shownRows())

        // For each click, the range notification comes before the expand or collapse callback, and
        // the group number is the parent's index among the sections, not its row position.
        assertEquals(listOf(
            "inserted 2+1", "expand group 1",
            "inserted 1+2", "expand group 0",
            "removed 1+2", "collapse group 0",
            "removed 4+1", "collapse group 2"), events)
        // B, now at row 1, is still expanded. C, at row 3, reports itself collapsed.
        assertEquals(true, (recyclerView.findViewHolderForAdapterPosition(1) as ParentViewHolder).isExpanded())
        assertEquals(false, (recyclerView.findViewHolderForAdapterPosition(3) as ParentViewHolder).isExpanded())
    }
}

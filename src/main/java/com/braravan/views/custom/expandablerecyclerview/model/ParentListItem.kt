package com.braravan.views.custom.expandablerecyclerview.model

/**
 * A parent row of an expandable list: the children shown under it, and whether it starts open.
 */
interface ParentListItem {
    fun getChildItemList(): List<*>?

    fun isInitiallyExpanded(): Boolean
}

package com.braravan.views.custom.expandablerecyclerview.listener

/**
 * Told when a parent row opens or closes. [groupPosition] counts parents only, from 0, whatever
 * children are open above.
 */
interface ExpandCollapseListener {
    fun onExpandChildren(groupPosition: Int)

    fun onCollapseChildren(groupPosition: Int)
}

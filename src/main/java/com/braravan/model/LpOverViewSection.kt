/*
 * Describes one overview section, with its records, ids, name, count and display order, and acts
 * as an expandable list parent whose children are those records.
 */
package com.braravan.model

import com.braravan.views.custom.expandablerecyclerview.model.ParentListItem

data class LpOverViewSection(
    var records: List<LpOverViewContent>? = null,
    var orgId: Int? = 0,
    var sectionId: String? = null,
    var sectionName: String? = null,
    var totalRecordsCount: Int? = 0,
    var sectionDisplayOrder: String? = null

) : ParentListItem {
    override fun getChildItemList(): List<LpOverViewContent> {
        // A section without records has no children.
        return records.orEmpty()
    }

    /**
     * Sections always start collapsed.
     */
    override fun isInitiallyExpanded(): Boolean {
        return false
    }
}

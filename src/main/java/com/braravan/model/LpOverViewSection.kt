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
        // Throws NullPointerException while records is still null, its default.
        return records!!
    }

    /**
     * Sections always start collapsed.
     */
    override fun isInitiallyExpanded(): Boolean {
        return false
    }
}

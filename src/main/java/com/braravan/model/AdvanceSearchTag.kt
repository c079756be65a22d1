/*
 * Mutable holder for a top-level tag listed in the metadata of an advanced search result.
 */
package com.braravan.model

import java.util.ArrayList

class AdvanceSearchTag {
    var isMetadata: Boolean? = false
    var title: String? = null
    var tagId: String? = null
    var orgId: String? = null
    var displayOrder: String? = null
    var matchedStatus: Int? = null
    var tagDetailsWithAssociation: String? = null
    var isActive: Boolean? = false
    var isShowInCRX: Boolean? = false
    /**
     * Starts empty and forms the top level of the tag, parent and child hierarchy.
     */
    var tagDetails: ArrayList<AdvanceSearchParentTag> = ArrayList<AdvanceSearchParentTag>()
}

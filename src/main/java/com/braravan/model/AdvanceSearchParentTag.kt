/*
 * Mutable holder for a parent tag in advanced search data, grouping its child tags.
 */
package com.braravan.model

import java.util.ArrayList

class AdvanceSearchParentTag  {
    var matchedStatus : Int? = null
    var tagId : String? = null
    var title : String? = null
    var orgId : String? = null
    var displayOrder : String? = null
    var isActive : Boolean? = false
    var  isMetadata: Boolean? = false
    /**
     * Starts empty rather than null, so it can be iterated without a null check.
     */
    var subTagDetails: ArrayList<AdvanceSearchChildTag> = ArrayList<AdvanceSearchChildTag>()
}

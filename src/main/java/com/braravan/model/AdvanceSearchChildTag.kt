/*
 * Mutable holder for one child tag in advanced search data, with every field nullable and flags
 * starting false.
 */
package com.braravan.model

class AdvanceSearchChildTag {
    var matchedStatus : Int? = null
    var tagId : String? = null
    var title : String? = null
    var orgId : String? = null
    var displayOrder : String? = null
    var tagDetailsWithAssociation : String? = null
    var isActive : Boolean? = false
    var  isShowInCRX: Boolean? = false
    var  isMetadata: Boolean? = false
}

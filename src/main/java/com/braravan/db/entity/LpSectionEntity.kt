/*
 * Mutable section record; sectionId, lpId and sectionName must be passed, while orgId defaults to
 * 0 and userId to null.
 */
package com.braravan.db.entity

data class LpSectionEntity(
    var sectionId: Int?,
    var orgId:Int?=0,
    var userId: String?=null,
    var lpId: Int?,
    var sectionName: String?
)

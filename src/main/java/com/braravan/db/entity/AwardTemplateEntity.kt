/*
 * Mutable award template record in which every field accepts null.
 */
package com.braravan.db.entity

/**
 * Only orgId and userId may be omitted, defaulting to 0 and null.
 */
data class AwardTemplateEntity(
    var templateCode: Int?,

    var orgId: Int? = 0,
    var userId: String?=null,
    var lbTemplateId: Int?,
    var message: String?,
    var imageUrl: String?
)

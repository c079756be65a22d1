/*
 * Holds one sub-comment's fields, and every property is nullable with a null or zero default.
 */
package com.braravan.model

data class LPSubComments(
    var commentId: Int? = 0,
    var comments: String? = null,
    var parentId: Int? = 0,
    var emailId: String? = null,
    var userName: String? = null,
    var editable: Int? = 0,
    var createdDate: String? = null,
    var profileImageUrl: String? = null
)

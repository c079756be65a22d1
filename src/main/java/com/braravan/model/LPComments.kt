/*
 * Models one comment with its author details and nested replies.
 */
package com.braravan.model

/**
 * All fields are nullable with defaults, so an instance can be built with no arguments.
 */
data class LPComments(
    var contentId: Int? = 0,
    var contentMode: Int? = 0,
    var commentId: Int? = 0,
    var comments: String? = null,
    var parentId: Int? = 0,
    var emailId: String? = null,
    var userName: String? = null,
    var editable: Int? = 0,
    var createdDate: String? = null,
    var profileImageUrl: String? = null,
    var subComments: ArrayList<LPSubComments>? = null
)

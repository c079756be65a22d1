/*
 * Carries a comment action's integer result alongside an error flag and code.
 */
package com.braravan.model

data class LPCommentActionResponse(
    var result: Int? = 0,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
)

/*
 * Wraps a list of comments with an error flag and response code.
 */
package com.braravan.model

data class LPCommentsResponse(
    var result: ArrayList<LPComments>? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
)

/*
 * Holds a rating reply as nullable result text, an error flag and a numeric code.
 */
package com.braravan.model

data class LPRatingResponse(
    var result: String? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
)

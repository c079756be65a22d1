/*
 * Holds an error reply's numeric code and message; both may be null.
 */
package com.braravan.model

data class ErrorResponse(
    var code: Int? = 0,
    var message: String? = null
)

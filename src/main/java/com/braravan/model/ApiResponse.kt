/*
 * Response holder that pairs an integer result with an error flag and a code.
 */
package com.braravan.model

data class ApiResponse(
    var result: Int? = 0,
    var hasErrors: Boolean? =false,
    var code: Int? = 0
)

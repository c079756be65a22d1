/*
 * Holds a response whose Result records carry only a nullable labelInfo string.
 */
package com.braravan.model

data class GEFormFieldResponse(
    var result: ArrayList<Result>? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    data class Result(
        var labelInfo: String? = null,

        )
}

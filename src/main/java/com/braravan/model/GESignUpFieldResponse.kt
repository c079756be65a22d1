/*
 * Holds a reply listing id, field and value entries, with an error flag and numeric code.
 */
package com.braravan.model

data class GESignUpFieldResponse(
        var result: ArrayList<Result>? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
) {
    data class Result(
            var id: String? = null,
            var field: String? = null,
            var value: String? = null
    )
}

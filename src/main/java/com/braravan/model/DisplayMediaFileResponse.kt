/*
 * Wraps a nested launch result with an error flag and numeric code.
 */
package com.braravan.model

data class DisplayMediaFileResponse(
        var result: Result? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
)
{
    /**
     * Nested, so it is referenced as DisplayMediaFileResponse.Result.
     */
    data class Result(
            var launchUrl: String? = null,
            var contentStatus: Int? = 0
    )
}

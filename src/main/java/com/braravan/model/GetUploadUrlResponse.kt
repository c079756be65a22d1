/*
 * Carries a reply holding a signed URL and an actual URL, with an error flag and code.
 */
package com.braravan.model

data class GetUploadUrlResponse(
        var result: Result? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
) {
    data class Result(
            var signedUrl: String? = null,
            var actualUrl: String? = null
    )
}

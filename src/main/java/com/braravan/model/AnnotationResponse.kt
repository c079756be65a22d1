/*
 * Nested mutable holders for an annotation response: an error flag and code wrap a result carrying
 * status text, which wraps the annotation details.
 */
package com.braravan.model

data class AnnotationResponse(
    var result: AnnotationResult? = null,
    var hasErrors: Boolean?=false,
    var code: Int? = 0
) {
    data class AnnotationResult(
        var records: AnnotationDetails? = null,
        var status: String? = null,
        var message: String? = null,
        var deviceActivation: Int? = 0
    ) {
        /**
         * All fields are nullable with defaults, so any of them may be absent.
         */
        data class AnnotationDetails(
            var contentId: Int? = 0,
            var annotationString: String? = null,
            var channelContent: Boolean? = false,
            var keyValue: String? = null,
            var fillableForm: Boolean? = false,
        )
    }
}

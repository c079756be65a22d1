/*
 * Models a response as nested data classes: the outer level carries a result, an error flag and a
 * code, and the result wraps a single content item.
 */
package com.braravan.model

data class LPDetailResponse(
    var result: LpResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    data class LpResult(
        var content: Content? = null
    ) {
        /**
         * Every constructor call must pass demoAccess and forceOrder, which have no defaults;
         * demoAccess alone is a non-null type.
         */
        data class Content(
            var contentId: Int? = 0,
            var contentMode: Int? = 0,
            var title: String? = null,
            var contentType: String? = null,
            var thumbnailUrl: String? = null,
            var duration: String? = null,
            var demoAccess: Boolean,
            var shortDescription: String? = null,
            var longDescription: String? = null,
            var hasViewed: Boolean? = false,
            var viewedStatus: Int? = 0,
            var lastViewed: String? = null,
            var completedDate: String? = null,
            var viewCount: String? = null,
            var forceOrder: Boolean?,
            var dueDate: String? = null
        )
    }
}

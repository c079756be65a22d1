/*
 * Models a grader-instruction API response: an envelope with an error flag and numeric code
 * wrapping one nested assessment record.
 */
package com.braravan.model

/**
 * Every property is a nullable var with a default, so an instance can be built with no arguments
 * and filled in later.
 */
data class GraderInstructionResponse(
        var result: ApiResult? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
) {

    /**
     * Assessment details, where the numeric fields default to 0 and the text fields default to
     * null.
     */
    data class ApiResult(
            var assessmentId: Int? = 0,
            var title: String? = null,
            var description: String? = null,
            var thumbnailImage: String? = null,
            var externalId: String? = null,
            var contentId: Int? = 0,
            var contentName: String? = null,
            var contentType: String? = null,
            var gradingDuration: String? = null,
            var managers: Int? = 0,
            var graders: Int? = 0,
            var draft: Boolean? = false,
            var graderInstruction: String? = null,
            var showVideoComment: Boolean? = false,
            var dueDate: String? = null,
            var dueDays: Int? = 0,
            var dueMode: Int? = 0,
            var liveVideo: Boolean? = false,
            var upload: Boolean? = false
    )
}

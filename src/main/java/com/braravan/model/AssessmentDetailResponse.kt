/*
 * Models one assessment's detail response and its nested result. Every property is a nullable var
 * with a default, so both classes can be built with no arguments.
 */
package com.braravan.model

data class AssessmentDetailResponse(
        var result: ApiResult? = null,
        var hasErrors: Boolean? = false, var code: Int? = 0) {


    /**
     * Referenced outside as AssessmentDetailResponse.ApiResult; graders is held as a single
     * nullable String.
     */
    data class ApiResult(
            var assessmentId: Int? = 0,
            var title: String? = null,
            var description: String? = null,
            var contentId: Int? = 0,
            var contentType: String? = null,
            var contentName: String? = null,
            var graderInstruction: String? = null,
            var showVideoComment: Boolean? = false,
            var liveVideo: Boolean? = false,
            var upload: Boolean? = false,  var screenCapture: Boolean? = false,  var graders: String? = null)

}

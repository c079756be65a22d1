/*
 * Models a response envelope: an error flag, an integer code and a nullable list of per-submission
 * records nested below.
 */
package com.braravan.model

data class OpenCompletedResponse(
    var result: ArrayList<OpenCompleted>? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    /**
     * Every field is nullable and mutable; numeric fields default to 0 and text fields to null.
     */
    data class OpenCompleted(
        var assessmentVersionId: Int? = 0,
        var gradingStatusId: Int? = 0,
        var learnerId: Int? = 0,
        var userSubmissionId: Int? = 0,
        var gradedPoints: Int? = 0,
        var totalPoints: Int? = 0,
        var remainingDays: Int? = 0,
        var reviewStatus: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var avatarUrl: String? = null,
        var packageExpired: Int? = 0,
        var version: Int? = 0,
        var createdDate: String? = null,
    )
}

/*
 * Models a learner submission response as nested mutable data classes: the outer object wraps one
 * result with an error flag and code, and the result holds lists of documents, grade points and
 * timestamped comments plus the allowed submission types. Every property is nullable with a
 * default, so each class can also be built with no arguments.
 */
package com.braravan.model

import java.io.Serializable
import java.util.ArrayList

data class LearnerSubmissionResponse(
    var result: ContentDetailResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    /**
     * Lists default to null rather than empty, so callers must treat a missing list apart from an
     * empty one.
     */
    data class ContentDetailResult(
        var organizationId: Int? = 0,
        var submissionId: Int? = 0,
        var gradingStatusId: Int? = 0,
        var assessmentId: Int? = 0,
        var comments: String? = null,
        var draft: Boolean? = false,
        var showVideoComment: Boolean? = false,
        var enableResubmission: Boolean? = false,
        var requestForResubmit: Boolean? = false,
        var graderFlag: Boolean? = false,
        var submissionDocuments: ArrayList<SubmissionDocument?>? = null,
        var gradePoints: ArrayList<GradePoint?>? = null,
        var submissionType: SubmissionType? = null,
        var graderId: Int? = 0,
        var submittedDate: String? = null,
        var timeStampComments: ArrayList<TimeStampComments?>? = null
    ) {
        /**
         * Here graderFlag is an Int, unlike the Boolean graderFlag on the enclosing result.
         */
        data class SubmissionDocument(
            var id: Int? = 0,
            var fileName: String? = "",
            var fileType: String? = "",
            var fileTypeCode: Int? = 0,
            var url: String? = "",
            var userSubmissionId: Int? = 0,
            var graderFlag: Int? = 0,
            var isLiveVideoFile: Boolean? = false,
            var isNewFile: Boolean? = false
        )

        /**
         * point is held as text while totalPoint is an Int, so comparing them needs a conversion
         * first.
         */
        data class GradePoint(
            var gradePointId: Int? = 0,
            var criteriaId: Int? = 0,
            var criteriaName: String? = "",
            var point: String? = "",
            var gradeDescription: String? = "",
            var totalPoint: Int? = 0,
            var userSubmissionId: Int? = 0,
            var xPosition: Int? = 0,
            var yPosition: Int? = 0
        )

        /**
         * The four flags are independent; nothing here stops several, or none, from being true.
         */
        data class SubmissionType(
            var liveVideo: Boolean? = false,
            var upload: Boolean? = false,
            var screenCapture: Boolean? = false,
            var linkUrlSubmission: Boolean? = false
        )

        /**
         * Only this nested class implements Serializable; its enclosing classes do not, so they
         * cannot go through Java serialization.
         */
        data class TimeStampComments(
            var id: Int? = 0,
            var comments: String? = "",
            var commentAddedOn: Int? = 0,
            var userSubmissionId: Int? = 0
        ) : Serializable
    }
}

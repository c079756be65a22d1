/*
 * Holds a learner's submission history as nested mutable data classes: the response wraps a list
 * of Result entries, and each Result nests documents, grade points, submission type, timestamped
 * comments, profile and a distribute link. Every parameter has a default, so each class can be
 * built with no arguments and filled later, but every property stays nullable.
 */
package com.braravan.model

import java.util.ArrayList

/**
 * With no arguments, hasErrors is false and code is 0, while result stays null rather than an
 * empty list.
 */
data class LearnerSubmissionHistoryResponse(
    var result: ArrayList<Result>? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {

    /**
     * The generated equals and hashCode cover all twenty fields, including the nested lists, so
     * entries differing in one comment are unequal.
     */
    data class Result(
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
        var submissionDocuments: ArrayList<SubmissionDocument>? = null,
        var gradePoints: ArrayList<GradePoints>? = null,
        var submissionType: SubmissionType? = null,
        var graderId: Int? = 0,
        var learnerProfile: Profile? = null,
        var submittedDate: String? = null,
        var timeStampComments: ArrayList<TimeStampComments>? = null,
        var gradedPoints: Int? = 0,
        var totalPoints: Int? = 0,
        var distributeLink: DistributeLink? = null
    ) {

        /**
         * The link a grader opens to review the assessment itself, rather than one of the
         * learner's files.
         */
        data class DistributeLink(
            var applicationLink: String? = null
        )

        /**
         * graderFlag is an Int here but a Boolean on Result, and url and fileName default to an
         * empty string, not null.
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
         * Nothing here stops several of these flags from being true at once, or all of them from
         * staying false.
         */
        data class SubmissionType(
            var liveVideo: Boolean? = false,
            var `upload`: Boolean? = false,
            var screenCapture: Boolean? = false,
            var linkUrlSubmission: Boolean? = false
        )

        /**
         * commentAddedOn is an Int, while Result keeps submittedDate as a String.
         */
        data class TimeStampComments(
            var id: Int? = 0,
            var comments: String? = "",
            var commentAddedOn: Int? = 0,
            var userSubmissionId: Int? = 0
        )

        data class Profile(
            var organizationId: Int? = 0,
            var userIdentityId: Int? = 0,
            var firstName: String? = null,
            var lastName: String? = null,
            var userName: String? = null,
            var avatarUrl: String? = null,
            var company: String? = null,
            var emailId: String? = null,
            var secondaryEmailId: String? = null,
            var avatarFile: String? = null,
            var newAvatarFile: String? = null,
            var avatarRemoved: Boolean? = false,
            var acceptGdpr: Boolean? = false,
            var country: String? = null,
            var title: String? = null
        )

        /**
         * point and totalPoint are Strings, while Result keeps its totals as Ints, so any
         * arithmetic must parse them first.
         */
        data class GradePoints(
            var gradePointId: Int? = 0,
            var criteriaId: Int? = 0,
            var criteriaName: String? = null,
            var point: String? = null,
            var gradeDescription: String? = null,
            var totalPoint: String? = null,
            var userSubmissionId: Int? = 0
        )
    }
}

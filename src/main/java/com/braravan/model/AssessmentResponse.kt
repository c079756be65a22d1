/*
 * Holds an assessment summary as nested data classes: a wrapper with error flag and code, counters
 * and an average score, then assessment entries that each carry channel and learning-path lists.
 * Every property is a nullable var with a default, so each class can be built with no arguments.
 */
package com.braravan.model

import java.util.ArrayList

/**
 * Equality and hashCode cover every var, so mutating an instance changes its hash; avoid that
 * while it sits in a hashed collection.
 */
data class AssessmentResponse(
    var result: ApiResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    /**
     * Unlike the counters below, totalCount defaults to null rather than 0.
     */
    data class ApiResult(
        var result: Result? = null,
        var totalCount: Int? = null
    ) {
        /**
         * The lists default to null, not empty, so readers must check them before iterating.
         */
        data class Result(
            var toComplete: Int? = 0,
            var overDue: Int? = 0,
            var completed: Int? = 0,
            var toGrade: Int? = 0,
            var graded: Int? = 0,
            var averageScore: Float? = 0.0f,
            var assessments: ArrayList<Assessment>? = null,
            var categories: ArrayList<Category>? = null
        ) {
            /**
             * Each entry can list several channels and learning paths.
             */
            data class Assessment(
                var assessmentId: Int? = 0,
                var assessmentVersionId: Int? = 0,
                var title: String? = null,
                var thumbnailImage: String? = null,
                var totalGrade: Int? = 0,
                var graded: Int? = 0,
                var date: String? = null,
                var contentMode: Int? = 0,
                var packageExpired: Int? = 0,
                var channel: ArrayList<Channel>? = null,
                var learningPath: ArrayList<LearningPath>? = null,
                var assignedDate: String? = null,
                var isOverdueSubmission: Boolean? = false
            ) {
                data class Channel(
                    var packageId: Int? = 0,
                    var channelId: Int? = 0,
                    var channelName: String? = null,
                    var contentCount: Int? = 0,
                    var assessmentId: Int? = 0,
                    var demoAccess: Int? = 0
                )

                data class LearningPath(
                    var learningPathId: Int? = 0,
                    var learningPathTitle: String? = null
                )
            }
        }
    }
}

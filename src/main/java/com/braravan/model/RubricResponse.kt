/*
 * Models a rubric as a tree of mutable data classes: a response wraps one result, whose criteria
 * each hold a list of grade points. Every property is a nullable var with a default, so any class
 * here can be built with no arguments.
 */
package com.braravan.model

import java.util.ArrayList

data class RubricResponse(
    var result: Result? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0,
) {
    data class Result(
        var assessmentId: Int? = 0,
        var rubricId: Int? = 0,
        var rubricVersionId: Int? = 0,
        var rubricName: String? = null,
        var createdOn: String? = null,
        var selectedRubric: Boolean? = false,
        var criterias: ArrayList<Criteria>? = null
    ) {
        data class Criteria(
            var criteriaId: Int? = 0,
            var criteriaName: String? = null,
            var description: String? = null,
            var gradePoints: ArrayList<GradePoint>? = null,
            var progress: Int? = 0
        ) {
            /**
             * Carries its criterion's id and name again; point is text, defaulting to "0", unlike
             * the Int totalPoint.
             */
            data class GradePoint(
                var gradePointId: Int? = 0,
                var criteriaId: Int? = 0,
                var criteriaName: String? = "",
                var point: String? = "0",
                var gradeDescription: String? = "",
                var totalPoint: Int? = 0,
                var userSubmissionId: Int? = 0,
                var xPosition: Int? = 0,
                var yPosition: Int? = 0
            )
        }
    }
}

/*
 * Holds the details of one survey as two nested data classes: an outer wrapper with an error flag
 * and a code, and a Result with the survey, submission and user fields plus lists of questions,
 * answers and columns. All properties are nullable vars with defaults, so an instance can be built
 * empty and filled in later.
 */
package com.braravan.model

import com.braravan.survey.AnswersDto
import com.braravan.survey.ColumnsDto
import com.braravan.survey.QuestionsDto

import java.util.ArrayList

/**
 * Flags and numbers default to false and 0 rather than null, but they can still be set to null.
 */
data class SurveyDetailResponse(

        var result: Result? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
) {

    /**
     * The three lists default to null rather than empty, so callers must null-check them before
     * iterating.
     */
    data class Result(

            var surveyId: Int? = 0,
            var surveyName: String? = null,
            var createdDate: String? = null,
            var surveyDescription: String? = null,
            var active: Boolean? = false,
            var archive: Boolean? = false,
            var isDraft: Boolean? = false,
            var completed: Boolean? = false,
            var mappingId: Int? = 0,
            var contentId: Int? = 0,
            var contentName: String? = null,
            var contentMode: Int? = 0,
            var submissionId: Int? = 0,
            var submissionDate: String? = null,
            var userName: String? = null,
            var userEmail: String? = null,
            var firstName: String? = null,
            var lastName: String? = null,
            var userNameEnabled: Boolean? = false,
            var userEmailEnabled: Boolean? = false,
            var userEmailValid: Boolean? = false,
            var userNameValid: Boolean? = false,
            var launchedFrom: Int? = 0,
            var questions: ArrayList<QuestionsDto>? = null,
            var answers: ArrayList<AnswersDto>? = null,
            var columns: ArrayList<ColumnsDto>? = null,
            var learningPathId: Int? = 0
    )
}

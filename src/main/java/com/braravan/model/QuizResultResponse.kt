/*
 * Models a quiz result as nested mutable data classes: the response wraps one Result, which holds
 * per-question AssessmentResult entries and two timing blocks. Every property is nullable with a
 * default, so each class also has a no-argument constructor.
 */
package com.braravan.model

import java.util.ArrayList

/**
 * result defaults to null, so readers must null-check it before use.
 */
data class QuizResultResponse(
        var result: Result? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
) {

    /**
     * Flag-like fields such as showResult and retake are Int?, not Boolean?; assessmentResults
     * starts null, not empty.
     */
    data class Result(
            var markSecured: Int? = 0,
            var assessmentName: String? = null,
            var assessmentId: Int? = 0,
            var showResult: Int? = 0,
            var sendResult: Int? = 0,
            var shareResult: Int? = 0,
            var assessmentResults: ArrayList<AssessmentResult>? = null,
            var retake: Int? = 0,
            var retakeCount: Int? = 0,
            var lockDetails: LockDetails? = null,
            var retakeLockDetails: ReTakeLockDetails? = null,
            var noOfRetake: Int? = 0,
            var showAnswer: Boolean? = false,
            var resultForAll: Boolean? = false
    ) {

        data class AssessmentResult(
                var question: String? = null,
                var questionId: Int? = 0,
                var questionType: Int? = 0,
                var explaination: String? = null,
                var selectedAnswerIsCorrect: Int? = 0,
                var selectedAnswerResponseForMobile: String? = null,
                var correctAnswerResponseForMobile: String? = null
        )

        /**
         * Time is kept both as days, hours, minutes and sec and as totalDuration, and nothing here
         * keeps the two forms in step.
         */
        data class LockDetails(
                var showTimeDuration: Boolean? = false,
                var days: Int? = 0,
                var hours: Int? = 0,
                var minutes: Int? = 0,
                var sec: Int? = 0,
                var timetoComplete: String? = null,
                var isTimeLimitExceeded: Boolean? = false,
                var totalDuration: Int? = 0
        )

        /**
         * Uses the same time split as LockDetails, with isRetakeLocked and remainingDuration in
         * place of the completion fields.
         */
        data class ReTakeLockDetails(
                var isRetakeLocked: Boolean? = false,
                var days: Int? = 0,
                var hours: Int? = 0,
                var minutes: Int? = 0,
                var sec: Int? = 0,
                var remainingDuration: String? = null,
                var totalDuration: Int? = 0
        )
    }
}

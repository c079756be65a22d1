/*
 * Holds a quiz detail response as nested data classes: QuizDetailResponse wraps one QuiResult,
 * which may carry a LockDetails and a ReTakeLockDetails. Every field is a mutable var with a
 * default, so each class can be built with no arguments and filled in field by field.
 */
package com.braravan.model

data class QuizDetailResponse(
    var result: QuiResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {

    /**
     * Every field except latestAssessmentResultId is nullable, so readers must handle null even
     * though the defaults are non-null; latestAssessmentResultId is a plain Int that falls back to
     * 0.
     */
    data class QuiResult(
        var assessmentId: Int? = 0,
        var assessmentName: String? = null,
        var assessmentDescription: String? = null,
        var orgId: Int? = 0,
        var draft: Int? = 0,
        var deleted: Boolean? = false,
        var passMark: Int? = 0,
        var displayResult: Int? = 0,
        var sendResult: Int? = 0,
        var shareResult: Int? = 0,
        var questionCount: Int? = 0,
        var retake: Int? = 0,
        var retakeCount: Int? = 0,
        var noOfRetake: Int? = 0,
        var saveProgress:Boolean? = false,
        var assessmentResultId: Int? = 0,
        var latestAssessmentResultId: Int = 0,
        var questionId:Int? = 0,
        var displayOrder:Int? = 0,
        var showAnswer:Boolean? = false,
        var resultForAll:Boolean? = false,
        var successMessage:String? = null,
        var lockDetails: LockDetails ?= null,
        var lastAttemptScore: String? = null,
        var  lastAttemptDate: String? = null,
        var retakeLockDetails: ReTakeLockDetails ?= null
    ) {

        /**
         * The span is held both as separate days, hours, minutes and sec counts and as
         * timetoComplete and totalDuration; nothing here derives one from the other.
         */
        data class LockDetails(
            var showTimeDuration:Boolean? = false,
            var days: Int? = 0,
            var hours: Int? = 0,
            var minutes: Int ? = 0,
            var sec: Int? = 0,
            var timetoComplete:String? = null,
            var isTimeLimitExceeded:Boolean? = false,
            var totalDuration:Int? = 0
        )

        /**
         * Like LockDetails, the counts, remainingDuration and totalDuration are stored
         * independently, and no code here keeps them consistent.
         */
        data class ReTakeLockDetails(
            var isRetakeLocked:Boolean? = false,
            var days: Int? = 0,
            var hours: Int? = 0,
            var minutes: Int ? = 0,
            var sec: Int? = 0,
            var remainingDuration:String? = null,
            var totalDuration:Int? = 0
        )
    }
}

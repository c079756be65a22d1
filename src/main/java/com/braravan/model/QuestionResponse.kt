/*
 * Data classes model a question reply: a wrapper with an error flag and code around a nested
 * Result.
 */
package com.braravan.model

import java.util.ArrayList

//region Question Response
data class QuestionResponse(
        var result: Result? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0) {
    /**
     * Every field has a default, so a Result can be built empty.
     */
    data class Result(
            var assessmentQuestion: QuestionModel? = null,
            var answers: ArrayList<OptionModel>? = null,
            var selectedAnswer: String? = null,
            var isAnswerShown: Boolean? = false) {
    }
}
//endregion

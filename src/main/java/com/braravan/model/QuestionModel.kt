/*
 * Mutable assessment question record whose option list can be reduced to a joined string of
 * correct answer ids.
 */
package com.braravan.model

data class QuestionModel(
    var organizationId: Int? = 0,
    var assessmentId: Int? = 0,
    var questionId: String? = null,
    var questionType: Int? = 0,
    var question: String? = null,
    var description: String? = null,
    var attachmentUrl: String? = null,
    var isCorrectNext: Boolean? = false,
    var answerHint: Boolean? = false,
    var answerHintsDescription: String? = null,
    var addExplanation: Boolean? = false,
    var answerExplanationDescription: String? = null,
    var trueOrFalseAnswer: Boolean? = false,
    var options: ArrayList<OptionModel>? = null,
    var selectedAnswer: List<String>? = null
) {
    // Comma-separated answer ids of the options marked as correct
    fun getCorrectAnswerId(): String {
        var correctAns = ""
        // A null or empty options list returns an empty result rather than throwing.
        if (options != null && options!!.isNotEmpty()) {
            for (i in options!!.indices) {
                // Comparing with true skips options whose flag is null or false.
                if (options!![i].isCorrectAnswer == true) {
                    // Commas go only between ids, never leading or trailing: if options a, b and c
                    // have a and c correct, the result is "a,c".
                    if (correctAns.isNotEmpty()) {
                        correctAns += ","
                    }
                    correctAns += options!![i].answerId
                }
            }
        }

        return correctAns
    }
}

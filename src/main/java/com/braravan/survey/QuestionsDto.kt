/*
 * Holds one survey question's settings, together with its answer options and grid columns.
 */
package com.braravan.survey

import com.google.gson.annotations.SerializedName

/**
 * Gson fills answersDtoList and columnsDtoList from the JSON keys "answers" and "columns".
 */
data class QuestionsDto(
    var questionId: String,
    var surveyId: String,
    var questionTitle: String,
    var questionType: String,
    var displayOrder: String,
    var required: Boolean,
    var minChar: String,
    var maxChar: String,
    var isCommentEnabled: String,
    var commentLabel: String,

    @SerializedName("answers")
    var answersDtoList: ArrayList<AnswersDto> = ArrayList(),

    @SerializedName("columns")
    var columnsDtoList: ArrayList<ColumnsDto> = ArrayList()
)

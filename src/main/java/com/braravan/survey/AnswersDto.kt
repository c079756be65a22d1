package com.braravan.survey

import java.util.ArrayList

/*
This is data class of single answer which contains all field,
column id is used to answers that which column is associated with given answers
 */

data class AnswersDto(var answerId: String,var questionId: String,var answerTitle: String,
                      var isSelected: Boolean,var columnId: String,var selectedColumns: ArrayList<String> = ArrayList())

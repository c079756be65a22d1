package com.braravan.survey

/*
This the matrix column representation
 */
data class ColumnsDto(var columnId: String,var questionId: String,var answerId: String,var columnTitle: String,
                      var isSelected: Boolean)

package com.braravan.survey

import com.braravan.views.activity.UserAnswerDto
import java.util.ArrayList

/*
Model class of a question which stores all information of user answers
*/

data class InputFromUserDto(var questionId: String="",var feedback: String="",var questionType: String="",
                                 var scoreValue: String="",var otherComment: String="",
                                 var answers: ArrayList<UserAnswerDto> = ArrayList())

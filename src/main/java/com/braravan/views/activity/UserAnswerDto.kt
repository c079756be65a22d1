/*
 * Mutable holder pairing one answer id with its column selections.
 */
package com.braravan.views.activity

import com.braravan.survey.UserColumnSelectionDto

/**
 * All defaults allow a no-argument constructor, giving empty id and list.
 */
data class UserAnswerDto(
    var answerId: String = "",
    var columns: ArrayList<UserColumnSelectionDto> = ArrayList()
)

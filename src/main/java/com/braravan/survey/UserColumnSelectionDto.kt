/*
 * Holds the id of one chosen column, empty by default.
 */
package com.braravan.survey

data class UserColumnSelectionDto(
    var columnId: String = "",
)

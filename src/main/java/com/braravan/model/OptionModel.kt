/*
 * Holds one answer option with a text id, correctness flag and answer text.
 */
package com.braravan.model

data class OptionModel(
    var answerId: String? = "0",
    var isCorrectAnswer: Boolean? = false,
    var answer: String? = ""
)

/*
 * Callback interface: implementers receive a selected score value as a string.
 */
package com.braravan.survey

interface ScoreSelection {
    fun selectedScore(value: String)
}

/*
 * Callback through which a nested column list reports a column being checked or unchecked for a
 * given answer.
 */
package com.braravan.survey

interface MatrixSelection {
    fun selectedMatrix(columnId: String?, answerId: String?)
    fun removedMatrix(columnId: String?, answerId: String?)
}

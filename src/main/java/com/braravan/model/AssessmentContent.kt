/*
 * Mutable holder for an assessment's integer id, name and isLp flag, all nullable.
 */
package com.braravan.model

data class AssessmentContent(
    var id:Int? =0,
    var name:String?="",
    var isLp: Boolean? = false
)

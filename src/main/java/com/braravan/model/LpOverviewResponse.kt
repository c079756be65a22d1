/*
 * Wraps a response: nullable LpOverViewSection list, error flag and numeric code.
 */
package com.braravan.model

data class LpOverviewResponse(
    var result : List<LpOverViewSection> ? = null,
    var hasErrors : Boolean? = false,
    var code : Int? = 0
)

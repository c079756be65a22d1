/*
 * Wraps a nested carousel list and record count with an error flag and code.
 */
package com.braravan.model

data class HomeResponse(
    var result: HomeResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    data class HomeResult(
        var carouselList : ArrayList<HomeCarosal>? = null,
        var totalRecordCount : Int
    )
}

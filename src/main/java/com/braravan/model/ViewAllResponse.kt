/*
 * Holds one carousel's paged listing: an error flag plus an optional result with paging counts,
 * carousel details and its records.
 */
package com.braravan.model

import java.util.ArrayList

data class ViewAllResponse(
    var result: HomeResult? = null,
    var hasErrors: Boolean? = false
) {
    data class HomeResult(
        var pageNumber: String? = null,
        var pageSize: String? = null,
        var totalRecordsCount: String? = null,
        var carouselId: Int? = null,
        var carouselName: String? = null,
        var sliderType: String? = null,
        var carouselCount: String? = null,
        var records: ArrayList<HomeContent>? = null
    )
}

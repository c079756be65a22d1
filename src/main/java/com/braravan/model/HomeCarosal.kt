/*
 * Models one page of a home carousel, with paging counts kept as strings, the carousel's identity,
 * and a nullable list of HomeContent records.
 */
package com.braravan.model

import java.util.ArrayList

data class HomeCarosal(
    var pageNumber: String? = null,
    var pageSize: String? = null,
    var totalRecordsCount: String? = null,
    var carouselId: Int? = null,
    var carouselName: String? = null,
    var sliderType: String? = null,
    var carouselCount: String? = null,
    var records: ArrayList<HomeContent>? = null
)

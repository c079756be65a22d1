/*
 * Holds leaderboard request filters: a date range as strings plus filter, sort and paging
 * integers, each nullable with empty or zero defaults.
 */
package com.braravan.model

data class LeaderBoardInput(

    var FilterSettings: FilterSetting? = null
) {
    data class FilterSetting(
        var FromDate: String? = "",
        var ToDate: String? = "",
        var FilterBy: Int? = 0,
        var SortBy: Int? = 0,
        var SortOrder: Int? = 0,
        var PageIndex: Int? = 0,
        var PageSize: Int? = 0
    )
}

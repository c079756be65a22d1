/*
 * Carries one page of favourites: string paging counts and related-content records.
 */
package com.braravan.model

import java.util.ArrayList

/**
 * hasErrors defaults to false, while result stays null until set.
 */
data class FavouriteResponse(
    var result: FavouriteResult? = null,
    var hasErrors: Boolean? = false
) {

    //Model to hold child object
    data class FavouriteResult(
        var pageNumber: String? = null,
        var pageSize: String? = null,
        var totalRecordsCount: String? = null,
        var records: ArrayList<LPRelatedContent>? = null
    )
}

/*
 * Data classes for an advanced search reply, in which an error flag and code wrap a result that
 * holds content, tag metadata and paging figures.
 */
package com.braravan.model

import java.util.ArrayList

data class AdvanceSearchResponse(
        var result: AdvanceSearchResult? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0
) {
    /**
     * Only the content list is required, and the paging counts are strings.
     */
    data class AdvanceSearchResult(

            var advanceSearchResult: ArrayList<ChannelContent>,

            var metaDataResult: ArrayList<AdvanceSearchTag>? = null,

            var pageNumber: String? = null,

            var pageSize: String? = null,

            var totalRecordsCount: String? = null
    )
}

/*
 * Models a paged content reply: a result holding records and paging details, plus an error flag.
 */
package com.braravan.model

data class LPResponse(var result: LPResult? = null, var hasErrors: Boolean? = false) {
    /**
     * totalRows is the only parameter here without a default, so callers must always supply it.
     */
    data class LPResult(
        var pagerInfo: Array<PagerInfo>? = null,
        var records: ArrayList<LPContent>? = null,
        var pageNumber: String? = null,
        var pageSize: String? = null,
        var totalRecordsCount: String? = null,
        var totalRows: Int
    ) {
        data class PagerInfo(
            var totalRows: Int? = 0,
            var pageIndex: Int? = 0,
            var pageSize: Int? = 0
        )
    }
}

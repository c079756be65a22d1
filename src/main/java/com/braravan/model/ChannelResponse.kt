/*
 * Holds a channel reply: an error flag and a nested result with a list of channel records.
 */
package com.braravan.model

import java.util.ArrayList

data class ChannelResponse(
        var result:ChannelResult?=null,
        var hasErrors:Boolean?=false
) {
    data class ChannelResult(
            var records:ArrayList<ChannelContent>?=null,
            var pageNumber:String?=null,
            var pageSize:String?=null,
            var totalRecordsCount:String?=null

    )
}

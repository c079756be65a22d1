/*
 * Data classes for a content-detail response: an outer envelope with an error flag and code wraps
 * a result, which carries status, message, a device activation value and one detail record.
 */
package com.braravan.model

/**
 * Without arguments, result is null, hasErrors is false and code is 0, so an empty envelope reads
 * as error-free.
 */
data class ContentDetailResponse(var result: ContentDetailResult? = null, var hasErrors : Boolean? =false, var code : Int? =  0)
{
    /**
     * records holds one ContentDetail object, not a collection, and deviceActivation defaults to
     * 0.
     */
    data class ContentDetailResult(
        var records: ContentDetail? = null,
        var status: String? = null,
        var message: String? = null,
        var deviceActivation: Int? = 0
    ) {
        /**
         * No parameter has a default, so every field must be passed; counts, ratings, sizes and
         * dates are all kept as strings, and only enableSeekBar and watermarkEnabled are Booleans.
         */
        data class ContentDetail(
            var filepathurl: String?,
            var basepage: String?,
            var offlinezipurl: String?,
            var watermark: String? ,
            var watermarkfontcolor: String?,
            var watermarkfontsize: String? ,
            var watermarkopacity: String? ,
            var watermarkposition: String? ,
            var isfavourite: String? ,
            var totalviews: String? ,
            var totalrated: String? ,
            var averagerating: String? ,
            var percentagerating: String? ,
            var ratings: String? ,
            var keyvalue: String?,
            var titleid: String? ,
            var isOffline: String?,
            var offlineDays: String? ,
            var offlineEnabledDate: String? ,
            var serverDate: String? ,
            var offlineExpiredDate: String? ,
            var validity: String? ,
            var size:  String?,
            var offlineAnnotation:String?,
            var enableSeekBar:Boolean?,
            var watermarkEnabled:Boolean?
        )
    }

}

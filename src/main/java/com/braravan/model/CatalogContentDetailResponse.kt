/*
 * Nested data classes describe a catalog content detail response. An outer envelope with an error
 * flag and an integer code wraps a result holding status, message and device activation. That
 * result's records carry file, watermark and offline fields.
 */
package com.braravan.model

/**
 * Every parameter has a default, so the class can be built with no arguments, and any field may
 * stay null.
 */
data class CatalogContentDetailResponse(
        var result: ContentDetailResult? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0) {


        data class ContentDetailResult(
                var records: ContentDetail? = null,
                var status: String? = null,
                var message: String? = null,
                var deviceActivation: Int? = 0
        ) {
                /**
                 * Watermark styling, offline days and all dates stay raw strings, so callers must
                 * parse them before use.
                 */
                data class ContentDetail(
                        var filePathUrl: String? = null,
                        var basePage: String? = null,
                        var offlineZipUrl: String? = null,
                        var watermark: String? = null,
                        var watermarkFontColor: String? = null,
                        var watermarkFontSize: String? = null,
                        var watermarkOpacity: String? = null,
                        var watermarkPosition: String? = null,
                        var offlineDays: String? = null,
                        var serverDate: String? = null,
                        var offlineActivatedDate: String? = null,
                        var offlineExpiredDate: String? = null,
                        var status: String? = null
                )
        }
}

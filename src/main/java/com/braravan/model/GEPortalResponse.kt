/*
 * Models a response holding a result list, an error flag and a code, all nullable with defaults.
 */
package com.braravan.model

import java.util.ArrayList

data class GEPortalResponse(
    var `result`: ArrayList<Result>?= null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0,
){
    /**
     * Each entry's four strings default to null.
     */
    data class Result(
        var privacyPolicy: String? = null,
        var termsAndConditions: String? = null,
        var agreeToSms: String? = null,
        var portalId: String? = null
    )
}

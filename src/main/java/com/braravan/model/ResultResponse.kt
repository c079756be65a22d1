/*
 * Data classes nest three levels: a reply wrapper with an error flag and code, a Result with a
 * list, and each Results entry.
 */
package com.braravan.model

import java.util.ArrayList

data class ResultResponse(
        var result: Result? = null,
        var hasErrors: Boolean? = false,
        var code: Int? = 0 ){
    data class Result(
            var results: ArrayList<Results>? = null){
        /**
         * Numeric fields default to 0 and text fields to null when not given.
         */
        data class Results(
                var graderId: Int? = 0,
                var graderName: String? = null,
                var requestForResubmit: String? = null,
                var reviewStatus: String? = null,
                var reviewSubmittedOn: String? = null,
                var pointsEarned: Int? = 0,
                var totalPoints: Int? = 0,
                var profileImage      : String? = null,
                var organizationId      : Int? = 0)
        }
}

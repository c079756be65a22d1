/*
 * Models a response carrying a result, an error flag and a code.
 */
package com.braravan.model

data class LPRatingBreakDownResponse(var result: Result? = null,
                                     var hasErrors: Boolean? = false,
                                     var code: Int? = 0) {

    /**
     * Holds five nullable Int counts, named one to five, each defaulting to zero.
     */
    data class Result(var one: Int? = 0,
                      var two: Int? = 0,
                      var three: Int? = 0,
                      var four: Int? = 0,
                      var five: Int? = 0)

}

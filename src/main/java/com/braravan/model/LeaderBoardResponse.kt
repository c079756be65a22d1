/*
 * Models a leaderboard reply: an error flag and code plus a result holding ranked entries, the
 * current user and a total count.
 */
package com.braravan.model

import java.util.ArrayList

data class LeaderBoardResponse(
    var result: ApiResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {

    data class ApiResult(

        var leaderBoardDetails: ArrayList<LeaderBoardDetails>? = null,
        var currentUser: CurrentUser? = null,
        var totalCount: Int? = 0
    ) {

        /**
         * One ranked row, where points, badges and rank default to 0 until set.
         */
        data class LeaderBoardDetails(

            var profileDetails: ProfileDetails? = null,
            var totalPoints: Int? = 0,
            var totalBadges: Int? = 0,
            var rank: Int? = 0
        )
    }
}

/*
 * Holds a player-info reply: a nullable result with user detail and a list of badge entries, plus
 * an error flag that defaults to false but may be null.
 */
package com.braravan.model

data class PlayerInfoResponse(
    var result: ApiResult? = null,
    var hasErrors: Boolean? = false
) {
    data class ApiResult(
        var userDetail: UserDetail? = null,
        var badgeDetail: ArrayList<BadgeDetail>? = null

    ) {
        /**
         * A badge left unset has id 0 and null text fields.
         */
        data class BadgeDetail(
            var badgeId: Int = 0,
            var name: String? = null,
            var shortDescription: String? = null,
            var longDescription: String? = null,
            var imageUrl: String? = null
        )

    }

}

/*
 * Models a trophy-case reply: a nullable list of badge entries, plus an error flag and a numeric
 * code.
 */
package com.braravan.model

data class TrophyCaseResponse(var result: ArrayList<TrophyContent>? = null, var hasErrors: Boolean? = false, var code: Int? = 0) {

    /**
     * Every field has a default, so an entry can be built with no arguments.
     */
    data class TrophyContent(var badgeId: Int? = 0, var badgeTypeId: Int? = 0, var name: String? = null, var shortDescription: String? = null, var longDescription: String? = null, var imageUrl: String? = null, var pointsRequired: Int? = 0, var pointsRewarded: Int? = 0, var completedOn: String? = null, var earned: Boolean? = false)


}

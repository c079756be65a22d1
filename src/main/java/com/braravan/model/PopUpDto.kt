/*
 * Carries the data for a pop-up: award and badge text, an action button, points and a nested level
 * summary, with every field a nullable string.
 */
package com.braravan.model

data class PopUpDto(
    var awardCode: String? = null,
    var levelDto: LevelDto? = null,
    var badgeId: String? = null,
    var name: String? = null,
    var shortDesc: String? = null,
    var longDesc: String? = null,
    var imgUrl: String? = null,
    var message: String? = null,
    var badgeType: String? = null,
    var actionType: String? = null,
    var buttonTitle: String? = null,
    var buttonUrl: String? = null,
    var pointsRewarded: String? = null
) {
    /**
     * Unlike the outer fields, each level value starts as an empty string rather than null, though
     * null can still be assigned.
     */
    data class LevelDto(
        var totalPoints: String? = "",
        var currentLevel: String? = "",
        var nextLevel: String? = "",
        var remainingPoints: String? = ""
    )
}

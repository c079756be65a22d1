/*
 * Nested data classes model an awards overview reply: an envelope with an error flag and code
 * wraps an optional result that holds template entries.
 */
package com.braravan.model

/**
 * All parameters have defaults, so a no-argument constructor exists.
 */
data class AwardsOverViewResponse(
    var result: AwardsResult? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0) {

    /**
     * Rank, points, level and streak values are strings, so parse and null-check them before
     * arithmetic.
     */
    data class AwardsResult(
        var currentRank: String? = null,
        var totalRank: String? = null,
        var totalPoints: String? = null,
        var badgeCount: String? = null,
        var totalBadges: String? = null,
        var currentLevel: String? = null,
        var nextLevel: String? = null,
        var remainingPoints: String? = null,
        var currentStreak: String? = null,
        var bestStreak: String? = null,
        var streakCode: String? = null,
        var accessStatus: String? = null,
        var templateInfo: ArrayList<TemplateInfo>? = null
    ) {
        /**
         * Numeric IDs default to 0, while the text fields default to null.
         */
        data class TemplateInfo(
            var leaderBoardTemplateId: Int? = 0,
            var templateCode: Int? = 0,
            var message: String? = null,
            var imageUrl: String? = null
        )

    }

}

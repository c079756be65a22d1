/*
 * Models an awards reply as nested data classes: a wrapper holds a list of award entries, each of
 * which may carry one level-detail object. Every property is a nullable var with a default, so
 * each class also has a no-argument constructor and can be filled in field by field.
 */
package com.braravan.model

/**
 * An empty instance reads as no errors and code 0, while result stays null.
 */
data class AwardsResponse(
    var result: List<Result>? = null,
    var hasErrors: Boolean? = false,
    var code: Int? = 0
) {
    data class Result(
        var awardCode: Int? = 0,
        var levelDetails: LevelDetail? = null,
        var badgeId: Int? = 0,
        var badgeTypeId: Int? = 0,
        var name: String? = null,
        var shortDescription: String? = null,
        var longDescription: String? = null,
        var imageUrl: String? = null,
        var pointsRequired: Int? = 0,
        var pointsRewarded: Int? = 0,
        var message: String? = null,
        var badgeType: Int? = 0,
        var actionType: Int? = 0,
        var buttonTitle: String? = null,
        var buttonUrl: String? = null,
        var levelId: Int? = 0,
        var levelName: String? = null,
        var streakDuration: Int? = 0,
        var completedOn: String? = null,
        var earned: Boolean? = false,
        var active: Boolean? = false,
        var displayOrder: Int? = 0
    ) {
        /**
         * Unset numbers read as 0, so they look like real zeros.
         */
        data class LevelDetail(
            var currentRank: Int? = 0,
            var totalRank: Int? = 0,
            var totalPoints: Int? = 0,
            var badgeCount: Int? = 0,
            var totalBadges: Int? = 0,
            var currentLevel: Int? = 0,
            var nextLevel: Int? = 0,
            var remainingPoints: Int? = 0,
            var currentStreak: Int? = 0,
            var bestStreak: Int? = 0,
            var streakCode: Int? = 0,
            var accessStatus: Boolean? = false
        )
    }
}

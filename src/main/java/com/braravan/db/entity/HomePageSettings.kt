/*
 * Carries home page display options, such as which sections appear and the search placeholder
 * text.
 */
package com.braravan.db.entity

/**
 * adminSettingId is the only parameter without a default, so every construction must supply it;
 * the rest default to false, 0 or null.
 */
data class HomePageSettings(
    var adminSettingId: Int,
    var searchInHeader: Boolean? = false,
    var carouselCount: Int? = 0,
    var mostPopular: Boolean? = false,
    var highestRated: Boolean? = false,
    var channel: Boolean? = false,
    var learningPath: Boolean? = false,
    var searchPlaceHolder: String? = null,
    var recentlyAdded: Boolean? = false,
    var isAwardsEnabled: Boolean? = false,
    var isNotificationEnabled: Boolean? = false
)

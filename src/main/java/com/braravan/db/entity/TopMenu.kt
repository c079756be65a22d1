/*
 * Holds one set of menu labels and enable flags for an admin setting, organization and user; every
 * field is a mutable nullable var with a default, so an instance can start empty and be filled
 * later.
 */
package com.braravan.db.entity

/**
 * Flag defaults differ: isHomeEnabled starts null while the other Boolean flags start false, and
 * isAssessmentEnabled is an Int defaulting to 0.
 */
data class TopMenu(
    var adminSettingId: Int? = 0,
    var orgId: Int? = 0,
    var userId: String? = null,
    var home: String? = null,
    var channel: String? = null,
    var favorite: String?= null,
    var subscription:String? = null,
    var learningPath: String? = null,
    var advanceSearch: String? = null,
    var catalog: String? = null,
    var isHomeEnabled: Boolean? = null,
    var isChannelEnabled: Boolean? = false,
    var isFavoriteEnabled: Boolean? = false,
    var isSubscriptionEnabled: Boolean? = false,
    var isLearningPathEnabled: Boolean? = false,
    var isAdvanceSearchEnabled: Boolean? = false,
    var library: String? = null,
    var isMobileLibrary: Boolean? = false,
    var mobileLibrary: String? = null,
    var isCatalogEnabled: Boolean? = false,
    var isAssessmentEnabled: Int? = 0,
    var awards: String? = null,
    var isAwardsEnabled: Boolean? = false,
    var isNotificationEnabled: Boolean? = false

    )
